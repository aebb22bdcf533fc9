// Small replacement for the xzh image picker: the image loader the app supplies (thumbnails, full previews, cache).
package com.xzh.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
