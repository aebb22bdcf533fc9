/*
 * Renders a view to a PNG in the cache directory. It hands back that path together with a matching
 * mp4 path, which is not created here, in one comma-separated string.
 */
package com.telvafen.servicepersonal.record.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaUtils {

    /**
     * 把水印视图画成 PNG，回调 "png路径,输出视频路径"（两者都在缓存目录）
     */
    public static void getImageForVideo(final View view, final OnLoadVideoImageListener listener) {
        // 等文字更新后的布局完成再绘制
        view.post(new Runnable() {
            @Override
            public void run() {
                // A view that is not laid out yet is measured without limits and laid out at its
                // natural size, so it has something to draw.
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                }
                // Each side is at least 1 pixel because createBitmap rejects a zero dimension.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                Context context = view.getContext();
                File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                // One timestamp names both files, which gives a matching <time>.png and <time>.mp4
                // pair.
                long time = System.currentTimeMillis();
                File image = new File(dir, time + ".png");
                try (FileOutputStream out = new FileOutputStream(image)) {
                    // A write failure is only logged; the listener still receives the PNG path.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
                listener.onLoadImage(image.getAbsolutePath() + "," + new File(dir, time + ".mp4").getAbsolutePath());
            }
        });
    }

    public interface OnLoadVideoImageListener {
        void onLoadImage(String path);
    }
}
