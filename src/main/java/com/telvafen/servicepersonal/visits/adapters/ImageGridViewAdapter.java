/*
 * Grid adapter for image thumbnails. Strings that StringUtils.isUrl accepts are loaded
 * asynchronously by Universal Image Loader with a shape placeholder. Any other string is treated
 * as a local file path and decoded to a reduced bitmap by BitmapUtil. The helper methods load an
 * image synchronously through the same loader to return its size or a Base64 JPEG.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.utils.BitmapUtil;
import com.telvafen.servicepersonal.utils.ImageLoaderUtils;
import com.telvafen.servicepersonal.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ImageGridViewAdapter extends CommonAdapter<String> {

    public ImageGridViewAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, String item, final int position) {
        // The grid cell's image comes from the loader for URLs or from BitmapUtil for local paths.
        if (StringUtils.isUrl(item)) {
            ImageView image = (ImageView) helper.getView(R.id.iv_item);
            ImageLoader.getInstance().displayImage(item, image, ImageLoaderUtils.getDisplayImageOptions(R.drawable.shape_image_bg));
        } else {
            Bitmap bitmap = BitmapUtil.getSmallBitmap(item);
            helper.setImageBitmap(R.id.iv_item, bitmap);
        }

    }

    /**
     * Blocks the calling thread while the image loads, then compresses it as JPEG at quality 50.
     * It encodes the result with Base64.DEFAULT, which inserts line breaks, and returns null when
     * loading yields no bitmap.
     */
    public String getItemDrawable(String path) {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(path);
        String base64 = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            // Base64二进制流转换
            base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
        return base64;
    }

    /**
     * Each call loads the image again, and 0 is returned when no bitmap is produced;
     * getBitmapHeight behaves the same way.
     */
    public int getBitmapWidth(String filePath) {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(filePath);
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getBitmapHeight(String filePath) {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(filePath);
        return bitmap == null ? 0 : bitmap.getHeight();
    }

}
