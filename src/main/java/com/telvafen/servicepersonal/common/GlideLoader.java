/*
 * Adapts the image picker's ImageLoader callbacks to Glide: grid images load center-cropped,
 * preview images load without that transform, and cache clearing goes through the application-wide
 * Glide instance.
 */
package com.telvafen.servicepersonal.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.xzh.imagepicker.utils.ImageLoader;

/**
 * 图片选择器用Glide加载图片
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Needs BaseApplication.instance set before it runs, and Glide requires clearMemory to be
        // called on the main thread.
        Glide.get(BaseApplication.instance).clearMemory();
    }
}
