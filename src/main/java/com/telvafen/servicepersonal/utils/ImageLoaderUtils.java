package com.telvafen.servicepersonal.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal-Image-Loader 显示配置
 */
public class ImageLoaderUtils {

    /** 加载中、地址为空、加载失败都显示占位图 */
    public static DisplayImageOptions getDisplayImageOptions(int placeholderRes) {
        return builder().showImageOnLoading(placeholderRes).showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes).build();
    }

    /** 加载中不显示占位，只在地址为空或加载失败时显示 */
    public static DisplayImageOptions getDisplayImageOptionsNoLoad(int placeholderRes) {
        return builder().showImageForEmptyUri(placeholderRes).showImageOnFail(placeholderRes).build();
    }

    private static DisplayImageOptions.Builder builder() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
    }
}
