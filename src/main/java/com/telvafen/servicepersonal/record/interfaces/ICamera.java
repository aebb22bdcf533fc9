/*
 * Describes a camera that a caller opens by id, gives a preview texture and a per-frame byte
 * callback, configures with Config, and then starts previewing, and that reports its preview and
 * picture sizes.
 */
package com.telvafen.servicepersonal.record.interfaces;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

public interface ICamera {

    void open(int cameraId);

    boolean close();

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    void setOnPreviewFrameCallback(PreviewFrameCallback callback);

    void setConfig(Config config);

    void preview();

    Point getPreviewSize();

    Point getPictureSize();

    interface PreviewFrameCallback {

        /**
         * Receives each preview frame's raw bytes together with the frame's width and height.
         */
        void onPreviewFrame(byte[] data, int width, int height);
    }

    public static class Config {
        public float    rate           = 1.778f;
        public int      minPreviewWidth;
        public int      minPictureWidth;
    }
}
