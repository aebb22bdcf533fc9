/*
 * Records a video clip of at most 60 seconds from a camera preview, then burns a watermark into it
 * with FFmpeg and hands the result to PreviewActivity. A tap on the round button starts recording
 * and arms a Timer whose ticks reach the main thread through `handler`. Stopping, whether by a
 * second tap or at the 60 s mark, stops the camera, merges the recorded parts and calls setWater.
 * setWater then chains an asynchronous location lookup, an optional reverse geocode, a server-time
 * request, rendering of the watermark layout to an image and an FFmpeg run. MyRxFFmpegSubscriber
 * closes the chain by resetting the UI and opening the preview.
 */
package com.telvafen.servicepersonal.record;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.map.MyLocation;
import com.telvafen.servicepersonal.record.beans.MediaObject;
import com.telvafen.servicepersonal.record.ui.CameraView;
import com.telvafen.servicepersonal.record.ui.FocusImageView;
import com.telvafen.servicepersonal.record.utils.MediaUtils;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SystemUtils;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.widgets.CustomCircleProgressBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class RecorderActivity extends BaseActivity implements View.OnTouchListener {

    private static final String TAG = "RecorderActivity";

    /**
     * Request code for PreviewActivity; onActivityResult only resets for a new take when the reply
     * carries this code.
     */
    private static final int VIDEO_RESULT = 1000;

    @BindView(R.id.img_type)
    ImageView imgType;

    @BindView(R.id.img_playrecord)
    ImageView imgPlayrecord;

    @BindView(R.id.timer_str)
    TextView timerStr;

    @BindView(R.id.ccpb_progressbar)
    CustomCircleProgressBar ccpbProgressbar;

    @BindView(R.id.camera_view)
    CameraView mRecordCameraView;

    @BindView(R.id.recorder_focus_iv)
    FocusImageView mRecorderFocusIv;

    @BindView(R.id.iv_hlight)
    ImageView ivHlight;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;

    private MediaObject mMediaObject;

    /**
     * Set true when recording starts and cleared only by MyRxFFmpegSubscriber, so it stays true
     * through the whole watermark run; back presses during that time ask before leaving.
     */
    private boolean isRecording = false;

    private MyHandler mMyHandler = new MyHandler(this);

    AlertDialog progressDialog;

    /**
     * Flash state mirrored in the icon; onStopRecording forces it off after every take.
     */
    private boolean isOpen;

    TextView loadText;

    Timer timer;

    /**
     * Ticks counted by the Timer; at 60 it wraps to 0 with minute set to 1, so minute * 60 +
     * second never exceeds 60.
     */
    private int second = 0;

    private int minute = 0;

    /**
     * Holds the server time, or the placeholder text when the request fails or returns no readable
     * time; shown in the watermark.
     */
    String serveTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recorder;
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void initView() {
        // Keeps an existing MediaObject so the recorded parts are not replaced if initView runs
        // again.
        if (mMediaObject == null) {
            mMediaObject = new MediaObject();
        }
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        executorService = Executors.newSingleThreadExecutor();
        mRecordCameraView.setOnTouchListener(this);

        // On API 21+ the window stops being translucent and paints its own status bar, which is
        // set to white.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        // Matches the 60 one-second ticks, so the ring fills exactly at the forced stop.
        ccpbProgressbar.setMaxProgress(60);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.ccpb_progressbar, R.id.iv_hlight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ccpb_progressbar:
                // imgType carries the tag "false" from the start of a take until the fourth tick,
                // so a stop tap before then only shows a toast and recording goes on.
                if("false".equals(imgType.getTag()) && isRecording){
                    showToast("拍摄时间小于3秒");
                    return;
                }

                if (!isRecording) {
                    onStartRecording();
                } else {
                    onStopRecording();
                    if (mMediaObject != null) {
                        // mergeVideo runs right after onStopRecording, before the delayed
                        // stopRecord message from onStopRecording has been handled.
                        videoFileName = mMediaObject.mergeVideo();
                        setWater(videoFileName);
                    }
                }
                break;
            case R.id.iv_hlight:
                if (!isOpen) {
                    //闪光灯开
                    mRecordCameraView.setHight(true);
                    isOpen = true;
                    ivHlight.setImageResource(R.mipmap.icon_flashlight_on);
                } else {
                    //闪光灯关
                    ivHlight.setImageResource(R.mipmap.icon_flashlight_off);
                    mRecordCameraView.setHight(false);
                    isOpen = false;

                }
                break;
        }

    }

    private void recordTime() {
        // The task runs on the Timer's own thread, so only the counter and progress update happen
        // there; text and button changes go through `handler` to the main thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                second++;
                ccpbProgressbar.setProgress(second, second);
                // Example: after the 60th tick second is 0 and minute is 1, so the handler sees 60
                // and ends the take; the display reads "1:00".
                if (second == 60) {
                    second = 0;
                    minute = 1;
                }
                handler.sendEmptyMessage(1);
            }
        };
        timer = new Timer();
        // The first tick comes one second after start, then one every second, so the value equals
        // elapsed whole seconds.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Created while the activity object is built, so it is bound to the main looper and may touch
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (minute * 60 + second <= 60) {
                // Formats as minutes:two-digit seconds, e.g. minute 0, second 7 gives "0:07".
                timerStr.setText(String.format("%1$01d:%2$02d", minute, second));
            }
            // After the fourth tick the stop button is enabled, which sets the minimum clip length
            // enforced in onViewClicked.
            if (minute * 60 + second == 4) {
                setButton(true);
            }
            // The 60-second limit does the same work as a manual stop: cancel the timer, reset the
            // counters, stop, merge and watermark.
            if (minute * 60 + second == 60) {
                if (timer != null) {
                    timer.cancel();
                    minute = 0;
                    second = 0;
                }
                onStopRecording();
                if (mMediaObject != null) {
                    videoFileName = mMediaObject.mergeVideo();
                    setWater(videoFileName);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * While a take is active or its watermark is still being made, leaving needs confirmation in
     * showExitDialog.
     */
    public void onBackPressed() {
        if (isRecording) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRecordCameraView != null) {
            mRecordCameraView.onResume();
        }
    }

    String videoFileName;
    String waterUrl;

    public void showExitDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.service_close_video);
        normalDialog.setPositiveButton(getString(R.string.sure),
                (dialog, which) -> {
                    // Confirming removes the part being recorded (the true flag is passed on to
                    // removePart) before the screen closes.
                    MediaObject.MediaPart part = mMediaObject.getCurrentPart();
                    if (part != null) {
                        mMediaObject.removePart(part, part.getMediaPath(), true);
                    }
                    finish();
                });
        normalDialog.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                });
        normalDialog.show();
    }

    /**
     * Used instead of opening the preview directly when FFmpeg finishes while the app is in the
     * background, so the user chooses when to continue.
     */
    public void showNextDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("水印已处理完成，点击确定至预览页");
        // Not cancelable, so the user must either open the preview or discard the result.
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton(getString(R.string.sure),
                (dialog, which) -> {
                    Intent intent = new Intent(RecorderActivity.this, PreviewActivity.class);
                    intent.putExtra("video_path", waterUrl);
                    startActivityForResult(intent, VIDEO_RESULT);
                });
        normalDialog.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                    // Discarding deletes the watermarked file and resets the timer text, counters
                    // and ring in the same way as a finished preview in onActivityResult.
                    FilesUtil.deleteFile(waterUrl);
                    myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
                    timerStr.setText("可拍摄3-60秒视频");
                    second = 0;
                    minute = 0;
                    ccpbProgressbar.setMaxProgress(60);
                    MediaObject.MediaPart part = mMediaObject.getCurrentPart();
                    if (part != null) {
                        mMediaObject.removePart(part, waterUrl, true);
                    }
                });
        normalDialog.show();
    }

    private void onStartRecording() {
        setButton(false);
        isRecording = true;
        // Each take is written to a new file named after the current time in milliseconds, so
        // takes never share a path.
        String Path = getStorageMp4(String.valueOf(System.currentTimeMillis()));
        second = 0;
        minute = 0;
        // A fresh subscriber for each take; the FFmpeg run at the end of this take subscribes
        // whichever instance is current then.
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
        mMediaObject.buildMediaPart(Path);
        mRecordCameraView.setSavePath(Path);
        timerStr.setText("0:00");
        ccpbProgressbar.setProgress(0, 0);
        // The timer starts before the camera records, so the first tick comes about one second
        // after startRecord.
        recordTime();
        mRecordCameraView.startRecord();
    }

    /**
     * true shows the enabled stop icon and tags it "true"; false shows the disabled icon and tags
     * it "false", which onViewClicked checks.
     */
    public void setButton(boolean type) {
        imgPlayrecord.setVisibility(View.GONE);
        imgType.setVisibility(View.VISIBLE);
        if (type) {
            imgType.setImageResource(R.mipmap.icon_pause_square_1);
            imgType.setTag("true");
        } else {
            imgType.setImageResource(R.mipmap.icon_pause_square_0);
            imgType.setTag("false");
        }

    }

    private void onStopRecording() {
        if (timer != null) {
            timer.cancel();
        }
        mRecordCameraView.stopRecord();
        mRecordCameraView.setHight(false);
        ivHlight.setImageResource(R.mipmap.icon_flashlight_off);
        isOpen = false;
        // Finalizing the media object is posted 250 ms later through MyHandler rather than done
        // inline.
        mMyHandler.sendEmptyMessageDelayed(1, 250);
    }

    /**
     * Builds a path under the "Azhulao" folder in the root of external storage and creates the
     * folder if it is missing; the .mp4 file itself is not created here.
     */
    public static String getStorageMp4(String name) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Azhulao";
        File file = new File(path);
        if (!file.exists()) {//如果文件夹不存在
            file.mkdirs();//创建文件夹
        }
        file = new File(path, name + ".mp4");
        return file.getPath();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch is passed to the camera view first; focusing below is only done for the back
        // camera.
        mRecordCameraView.onTouch(event);
        if (mRecordCameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Returning false for the front camera means later events of the gesture are not
            // delivered to this listener.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

            float sRawX = event.getRawX();
            float sRawY = event.getRawY();
            // Maps the screen touch into the rotated preview: x' = y * W / H and y' = (W - x) * H
            // / W. With W = 1080, H = 1920 and a tap at (270, 960), x' = 960 * 1080 / 1920 = 540
            // and y' = 810 * 1920 / 1080 = 1440.
            float rawY = sRawY * SystemUtils.getScreenWidth(this) / SystemUtils.getScreenHeight(this);
            float temp = sRawX;
            float rawX = rawY;
            float rawY1 = (SystemUtils.getScreenWidth(this) - temp) * SystemUtils.getScreenHeight(this) / SystemUtils.getScreenWidth(this);
            Point point = new Point((int) rawX, (int) rawY1);
            mRecordCameraView.onFocus(point, new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        mRecorderFocusIv.onFocusSuccess();
                    } else {
                        //错误
                        mRecorderFocusIv.onFocusFailed();
                    }
                }
            });
            // The focus ring is drawn at the unrotated screen point, while the camera gets the
            // converted point.
            mRecorderFocusIv.startFocus(new Point((int) sRawX, (int) sRawY));

        }
        return true;
    }

    /**
     * Holds the activity only weakly, so a delayed message still pending after the activity is
     * gone does nothing.
     */
    private static class MyHandler extends Handler {

        private WeakReference<RecorderActivity> mVideoRecordActivity;

        public MyHandler(RecorderActivity videoRecordActivity) {
            mVideoRecordActivity = new WeakReference<>(videoRecordActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecorderActivity videoRecordActivity = mVideoRecordActivity.get();
            if (videoRecordActivity != null) {
                if (msg.what == 1) {
                    // Message 1, sent by onStopRecording, finalizes recording through the media
                    // object.
                    videoRecordActivity.mMediaObject.stopRecord(videoRecordActivity, videoRecordActivity.mMediaObject);
                }
            }
        }
    }

    /**
     * Created when the activity is built and released in onDestroy.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();

    public void setWater(String videoFileName) {
        // The returned label receives the FFmpeg progress text later.
        loadText = showProgressDialog();
        MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A ready address string skips geocoding; otherwise the coordinates are reverse
                // geocoded and either outcome ends in getServeTime.
                if (!MaStringUtil.jsonIsEmpty(location.getAddrStr())) {
                    getServeTime(location.getAddrStr());
                } else {
                    double latitude = location.getLatitude();    //获取纬度信息
                    double longitude = location.getLongitude();    //获取经度信息
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
                    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                                //详细地址获取失败
                                getServeTime("未获取到位置信息");
                            } else {
                                //详细地址获取成功
                                getServeTime(geoCodeResult.getAddress());
                            }
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                                //反地理编码获取详细地址失败
                                getServeTime("未获取到位置信息");
                            } else {
                                //反地理编码获取详细地址成功
                                getServeTime(reverseGeoCodeResult.getAddress());
                            }
                        }
                    });
                }
            }
        }).startLocation();
    }

    /**
     * Fills the hidden watermark views with the user name, address and time, then has MediaUtils
     * render them to an image and starts FFmpeg on the merged video.
     */
    public void createWatermarkImage(String address, String serveTime) {
        // An empty user name gives an empty name after the label instead of the raw value.
        tvName.setText("助老员：" + (MaStringUtil.jsonIsEmpty(BaseApplication.userInfo.getName()) ? "" : BaseApplication.userInfo.getName()));
        tvAddress.setText(address);
        tvTime.setText(serveTime);
        MediaUtils.getImageForVideo(ll_watermark_info, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(String path) {
                // The callback path holds two paths separated by a comma: index 0 is the watermark
                // image, index 1 the output video path.
                String[] arr = path.split(",");
                // Vertical overlay offset: 1280 minus 60 dp in pixels; at density 3.0 that is 1280
                // - 180 = 1100.
                int dp2px = 1280 - MaDensityUtils.dp2px(RecorderActivity.this, 60);
                waterUrl = arr[1];
                // Overlays the image at x = 20, scales to 320x544, copies the audio, sets 15 fps
                // and a 200K video bitrate, and stops output at 4 MB.
                String[] commands = new String[]{"ffmpeg", "-i",
                        videoFileName, "-vf",
                        "movie= " + arr[0] + "[watermark]; [in][watermark] overlay=20:" + dp2px + " [out]", "-s", "320x544", "-acodec", "copy", "-r", "15", "-b:v", "200K",
                        "-ab", "64", "-fs", "4MB", waterUrl};
                // Posted on the main handler 1.5 s later; the label is reset to 0% just before the
                // run starts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadText.setText("视频处理中 0%");
                        RxFFmpegInvoke.getInstance()
                                .runCommandRxJava(commands)
                                .subscribe(myRxFFmpegSubscriber);
                    }
                }, 1500);
            }
        });
    }

    /**
     * Builds a non-cancelable loading dialog, keeps it in progressDialog for closeProgressDialog
     * and returns its hint label.
     */
    public TextView showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_video_loading, null);
        builder.setView(view);
        TextView tv_hint = view.findViewById(R.id.tv_hint_text);
        progressDialog = builder.create();
        progressDialog.show();
        return tv_hint;
    }

    public void closeProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the play icon in place of the stop icon and fills the ring.
     */
    public void setDefault() {
        imgPlayrecord.setVisibility(View.VISIBLE);
        imgType.setVisibility(View.GONE);
        ccpbProgressbar.setProgress(60, 60);
    }

    class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        @Override
        public void onFinish() {
            isRecording = false;
            // The unwatermarked merged video is deleted once the watermarked copy exists.
            FilesUtil.deleteFile(videoFileName);
            closeProgressDialog();
            setDefault();
            // The preview opens directly only in the foreground; otherwise showNextDialog waits
            // for the user, and that path does not pass the duration.
            if (SystemUtils.isAppOnForeground(RecorderActivity.this)) {
                Intent intent = new Intent(RecorderActivity.this, PreviewActivity.class);
                intent.putExtra("video_path", waterUrl);
                intent.putExtra("duration", mMediaObject.getDuration());
                startActivityForResult(intent, VIDEO_RESULT);
            } else {
                showNextDialog();
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            // Ignores progress of 0 or less so the "0%" text set at start is kept.
            if (loadText != null && progress > 0) {
                loadText.setText("视频处理中 " + progress + "%");
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(String message) {
            // On failure the UI resets like a finish, but no file is deleted and no preview opens.
            isRecording = false;
            closeProgressDialog();
            setDefault();
            showToast("水印错误");
        }
    }

    ExecutorService executorService;

    MyRxFFmpegSubscriber myRxFFmpegSubscriber;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the preview resets for a new take and removes the current part, passing
        // the watermarked path to removePart.
        if (resultCode == RESULT_OK) {
            if (requestCode == VIDEO_RESULT) {
                myRxFFmpegSubscriber = new MyRxFFmpegSubscriber();
                timerStr.setText("可拍摄3-60秒视频");
                second = 0;
                minute = 0;
                ccpbProgressbar.setMaxProgress(60);
                MediaObject.MediaPart part = mMediaObject.getCurrentPart();
                if (part != null) {
                    mMediaObject.removePart(part, waterUrl, true);
                }
            }
        } else if (resultCode == 10005) {
            String path = data.getStringExtra("video_path");
            Intent intent = new Intent();
            intent.putExtra("video_path", path);
            setResult(10006, intent);
            finish();
        }
    }

    public void getServeTime(String address) {
        // Posts the login token to the serve-time endpoint; the raw body text is passed to
        // onResponse.
        OkHttpUtils
                .post()
                .url(new Method().GET_SERVE_TIME)
                .addParams("token", BaseApplication.token)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure still builds the watermark, so the processing chain always goes
                        // on to FFmpeg.
                        serveTime = "未获取到时间信息";
                        createWatermarkImage(address, serveTime);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A network error or a reply without a readable time gives the
                        // placeholder text, and the watermark is built either way.
                        serveTime = Utils.serverTime(response.toString());
                        if (serveTime == null) {
                            serveTime = "未获取到时间信息";
                        }
                        createWatermarkImage(address, serveTime);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks and the FFmpeg subscription, releases the geocoder and clears the shared
        // location listener so callbacks no longer reach this finished screen.
        if (timer != null) {
            timer.cancel();
        }
        if(myRxFFmpegSubscriber != null){
            myRxFFmpegSubscriber.dispose();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        MyLocation.getInstance().setMyLocationListener(null);
    }
}
