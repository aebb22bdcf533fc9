// Small replacement for the xzh image picker's screen: the multi_image_selector grid, listing images and/or videos
// as ImagePicker is set, loading thumbnails through its ImageLoader and returning bean.MediaFile items.
package com.xzh.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ImagePickerActivity extends MultiImageSelectorActivity {
    private final ImagePicker picker = ImagePicker.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(EXTRA_COUNT, picker.maxCount);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String title() {
        return picker.title != null ? picker.title : super.title();
    }

    @Override
    protected List<String> query() {
        List<Uri> tables = new ArrayList<>();
        if (picker.showImage) tables.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (picker.showVideo) tables.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        return query(tables.toArray(new Uri[0]));
    }

    @Override
    protected void load(ImageView view, String path) {
        if (picker.imageLoader != null) picker.imageLoader.loadImage(view, path);
        else super.load(view, path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picker.imageLoader != null) picker.imageLoader.clearMemoryCache();
    }

    @Override
    protected Intent result(ArrayList<String> paths) {
        ArrayList<MediaFile> files = new ArrayList<>();
        for (String path : paths) files.add(new MediaFile(path));
        return new Intent().putExtra("selectItems", files);
    }
}
