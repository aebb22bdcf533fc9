/*
 * Scans QR codes from camera preview frames and posts each decoded text to the server with the
 * current address. The camera opens only when both the surface exists and the permission is
 * granted, so it is tried from either event. Each preview frame runs through a flag-guarded
 * pipeline: it is decoded on a single background thread, a result is posted on the UI thread, and
 * on failure scanning resumes 2 seconds later. On success the flag stays set and the app moves to
 * the scan record screen.
 */
package com.zbar.lib;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.BaiduMapUtils;
import com.zbar.lib.decode.Constants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 二维码扫描：相机预览帧解码，结果提交二次扫码校验，成功后进入扫码记录
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.sv_capture)
    SurfaceView svCapture;
    @BindView(R.id.iv_light)
    ImageView ivLight;

    private Camera mCamera;
    /**
     * Set by the surface callbacks. openCamera refuses to run without it, because the preview
     * needs a surface to draw on.
     */
    private boolean isSurfaceReady;
    // 正在解码或提交时不再处理新的帧
    private volatile boolean isBusy;
    /**
     * The reader is used only by the single decode thread, so at most one decode runs at a time.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Starts empty, so a scan made before the location arrives is posted with an empty address.
     */
    private String locationAddress = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void initView() {
        setTitleName("二维码");
        setCivLeftImage(R.mipmap.nav_back);
        setTvRightName(R.string.scan_code_record);
        // The torch flag is static and shared, so it is reset here to make every visit start with
        // the light off.
        Constants.isWeakLight = false;
        // The reader is limited to QR codes only.
        mReader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE)));
        svCapture.getHolder().addCallback(this);
    }

    @Override
    public void initData() {
        // The location arrives asynchronously and only overwrites the address when one is present.
        BaiduMapUtils.getInstance().requestLocation(new BaiduMapUtils.MyLocationListener() {
            @Override
            public void myLocation(BDLocation location) {
                if (location != null && location.getAddrStr() != null) {
                    locationAddress = location.getAddrStr();
                }
            }
        });
        // If permission is already granted, no request is made, and surfaceCreated opens the
        // camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_PERMISSION_CODE_CAMARA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_CAMARA) {
            // An empty result array, which happens when the request is interrupted, is treated as
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast("很遗憾你把相机权限禁用了。");
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClickRight(View v) {
        ActivityUtils.overlay(this, ScanRecordActivity.class);
    }

    @OnClick(R.id.iv_light)
    public void onClick(View view) {
        // The toggle changes the shared flag, then setFlash applies it if the camera is open.
        Constants.isWeakLight = !Constants.isWeakLight;
        ivLight.setImageResource(Constants.isWeakLight ? R.mipmap.icon_flashlight_on : R.mipmap.icon_flashlight_off);
        setFlash();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceReady = false;
        if (mCamera != null) {
            // Removing the callback before stopping the preview means no frames arrive for a
            // released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void openCamera() {
        // Returns early when there is no surface, the camera is already open or permission is
        // missing. This makes repeated calls from both entry points harmless.
        if (!isSurfaceReady || mCamera != null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is only set when the device lists it. Otherwise the default focus
            // mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Only the on-screen preview is rotated for portrait. The frame data given to
            // onPreviewFrame stays in landscape.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(svCapture.getHolder());
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            // Applies the current torch state to the newly opened camera.
            setFlash();
        } catch (Exception e) {
            // On any failure the half-opened camera is released and mCamera cleared, so a later
            // call can try again.
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            showToast("无法打开相机");
        }
    }

    private void setFlash() {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        String mode = Constants.isWeakLight ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // A flash mode the device does not support is skipped without a message.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Frames that arrive while a decode or post is running are dropped.
        if (isBusy || data == null) return;
        // The flag is set on the preview thread before the work is handed off, so the next frame
        // sees it.
        isBusy = true;
        // The preview size is read now, because the camera may be released before the background
        // decode runs.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        mDecodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no result, or while closing, the flag clears at once so the next
                        // frame is decoded. A result keeps it set until the server replies.
                        if (text == null || isFinishing()) {
                            isBusy = false;
                        } else {
                            commitQrInfo(text);
                        }
                    }
                });
            }
        });
    }

    // 二维码可任意方向识别，横向的预览帧无需旋转
    private String decode(byte[] data, int width, int height) {
        try {
            // The whole frame is used as the scan area, and the luminance is read straight from
            // the preview bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Resetting after every attempt, success or failure, clears the reader's state before
            // the next frame.
            mReader.reset();
        }
    }

    private void commitQrInfo(String qrInfo) {
        showProgress();
        // The request is tagged with this activity so onDestroy can cancel it. A missing token is
        // sent as an empty string.
        OkHttpUtils.post().url(new Method().COMMIT_QRINFO).tag(this)
                .addParams("token", BaseApplication.token == null ? "" : BaseApplication.token)
                .addParams("qrInfo", qrInfo)
                .addParams("locationAddress", locationAddress)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs on the HTTP library's background thread and turns the JSON body
                        // into a Result.
                        return new Gson().fromJson(response.body().string(), Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        showErrorToast(e);
                        // Network errors resume scanning after the delay, like a rejected code.
                        resumeScan();
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            showToast(response.getMessage() == null ? "扫码成功" : response.getMessage());
                            // On success isBusy stays true, so no further frames are decoded while
                            // the app moves on.
                            ActivityUtils.forward(CaptureActivity.this, ScanRecordActivity.class);
                        } else {
                            // A login flag of 0 starts the login flow again. The server message is
                            // still shown and scanning still resumes.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                            showToast(response.getMessage());
                            resumeScan();
                        }
                    }
                });
    }

    // 失败后隔2秒再识别，避免同一个码反复提交
    private void resumeScan() {
        // Posted on the surface view, so the flag is cleared on the UI thread after 2000 ms.
        svCapture.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBusy = false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending tagged requests and interrupts the decode thread.
        OkHttpUtils.getInstance().cancelTag(this);
        mDecodeExecutor.shutdownNow();
    }
}
