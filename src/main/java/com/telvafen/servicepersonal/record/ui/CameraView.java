/*
 * Shows the back camera's preview on this surface and records it to a file with MediaRecorder.
 * surfaceCreated opens the camera, and surfaceDestroyed stops any recording and releases it.
 * onResume reopens the camera only while the surface exists and no camera is held. startRecord
 * needs an open camera and a path from setSavePath; it lends the camera to the recorder, and
 * releaseRecorder takes it back. Zoom and focus do nothing while the camera is closed.
 */
package com.telvafen.servicepersonal.record.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.List;

/**
 * 后置摄像头预览 + MediaRecorder 录像（竖屏，1280x720）
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;
    private MediaRecorder mRecorder;
    private final int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private String mSavePath;
    /**
     * This flag is true from surfaceCreated until surfaceDestroyed, because openCamera needs this
     * surface as its preview display.
     */
    private boolean mSurfaceReady;
    /**
     * Holds the finger distance in pixels at the last zoom step, or at the moment the second
     * finger touched down.
     */
    private float mOldDist;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * If the surface is not ready yet, surfaceCreated opens the camera later instead.
     */
    public void onResume() {
        if (mSurfaceReady && mCamera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Recording stops first because the recorder is using the camera that is released next.
        stopRecord();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void openCamera() {
        try {
            // Any failure while opening or configuring releases the camera and leaves mCamera
            // null, so later calls return early.
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }
    }

    public int getCameraId() {
        return mCameraId;
    }

    public void setSavePath(String path) {
        mSavePath = path;
    }

    /**
     * 闪光灯常亮 / 关闭
     */
    public void setHight(boolean open) {
        if (mCamera == null) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // Torch keeps the flash lit continuously; if the device lists no such mode, the
            // parameters are left unchanged.
            String mode = open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void startRecord() {
        // Returns without recording if the camera failed to open or no save path was set.
        if (mCamera == null || mSavePath == null) return;
        try {
            mRecorder = new MediaRecorder();
            // The camera must be unlocked before MediaRecorder can take it; releaseRecorder locks
            // it again.
            mCamera.unlock();
            mRecorder.setCamera(mCamera);
            // MediaRecorder requires this order: sources first, then the output format, then
            // encoders and settings, then the output file and prepare.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The bitrate is 3 * 1024 * 1024 = 3,145,728 bits per second, and the 90-degree hint
            // marks the 1280x720 frames for portrait playback.
            mRecorder.setVideoSize(1280, 720);
            mRecorder.setVideoFrameRate(30);
            mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
            mRecorder.setOrientationHint(90);
            mRecorder.setOutputFile(mSavePath);
            mRecorder.setPreviewDisplay(getHolder().getSurface());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // On any setup or start failure, the recorder is freed and the camera is locked back
            // to this view.
            e.printStackTrace();
            releaseRecorder();
        }
    }

    public void stopRecord() {
        if (mRecorder == null) return;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 录制过短时 stop 会抛异常
            e.printStackTrace();
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            mCamera.lock();
        }
    }

    /**
     * 双指缩放
     */
    public boolean onTouch(MotionEvent event) {
        // Single-touch events return false and stay unconsumed for the caller.
        if (mCamera == null || event.getPointerCount() < 2) return false;
        float dist = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            mOldDist = dist;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dist - mOldDist) > 10) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                if (parameters.isZoomSupported()) {
                    int zoom = parameters.getZoom() + (dist > mOldDist ? 1 : -1);
                    parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
                    mCamera.setParameters(parameters);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mOldDist = dist;
        }
        // Any two-finger event is reported as handled, even when it changed nothing.
        return true;
    }

    /**
     * 按点对焦；point 的 x 按屏宽、y 按屏高换算到传感器坐标 -1000..1000
     */
    public void onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (mCamera == null) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Multiplying before dividing keeps integer precision. Example: on a 1080-wide
                // screen, x = 540 maps to 0, and x = 1080 maps to 1000, which gives a clamped area
                // from 900 to 1000.
                int x = point.x * 2000 / dm.widthPixels - 1000;
                int y = point.y * 2000 / dm.heightPixels - 1000;
                Rect rect = new Rect(clamp(x - 100), clamp(y - 100), clamp(x + 100), clamp(y + 100));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
                mCamera.setParameters(parameters);
            }
            mCamera.autoFocus(callback);
        } catch (RuntimeException e) {
            // A camera error is reported as a failed focus, so the caller's callback still runs.
            callback.onAutoFocus(false, mCamera);
        }
    }

    private int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
