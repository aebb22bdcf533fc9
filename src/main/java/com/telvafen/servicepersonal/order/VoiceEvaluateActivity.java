/*
 * Records a spoken evaluation to an MP3 file, plays it back and uploads it. The first tap on the
 * record icon checks permissions, then starts the recorder and a one-second counter. A second tap,
 * or running past five minutes, stops both and stores the length in endTime. The play button
 * starts a MediaPlayer and a separate Timer that moves the circular progress bar once a second up
 * to endTime. Upload posts the file as Base64 to one of two endpoints, chosen by whether a visit
 * record id came in the intent; integer flags carry the state between taps and dialogs.
 */
package com.telvafen.servicepersonal.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjd.mp3lame.MP3Recorder;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.utils.AudioFileUtils;
import com.telvafen.servicepersonal.utils.AudioPermissionCheckUtils;
import com.telvafen.servicepersonal.utils.CustomCircleProgressBar;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.VisitDetailsActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class VoiceEvaluateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    @BindView(R.id.tv_voice_time)
    TextView mChronometerTime;
    @BindView(R.id.icon_record)
    ImageView icon_record;
    @BindView(R.id.voice_progressbar)
    CustomCircleProgressBar progressBar;
    @BindView(R.id.img_playrecord)
    ImageView img_playrecord;
    @BindView(R.id.tv_start_end)
    TextView tv_start_end;
    @BindView(R.id.btn_again_voice)
    TextView btn_again_voice;
    @BindView(R.id.btn_upload_voice)
    TextView btn_upload_voice;
    @BindView(R.id.ll_btn_voice)
    LinearLayout ll_btn_voice;
    String visitRecordId;
    String orderNumber;
    /**
     * 0 means the next tap on the record icon starts recording and 1 means it stops it. voice()
     * sets it to 1; the re-record dialog and a failed start put it back to 0.
     */
    private int click_voice = 0;//记录是否点击过完成按钮
    /**
     * 0 while idle and 1 while playing; each tap on the play button toggles it, and the playback
     * timer sets it back to 0 when it reaches endTime.
     */
    private int isStart_Stop = 0;//播放停止
    /**
     * Absolute path of the current MP3, set in startRecord and cleared by deleteRecord. Playback,
     * upload and deleteRecord all expect it to be non-null.
     */
    private String fileName = null;
    private MediaPlayer mPlayer = null;
    private boolean isPausePlay = false;
    private MP3Recorder audioRecorder;
    /**
     * True only between a successful recorder start and stopRecord, so finish() stops the recorder
     * only while it is running.
     */
    private boolean isRecording = false;
    /**
     * Elapsed recording time, advanced on the recordTime timer thread and read by the handler and
     * by stopRecord.
     */
    private int second = 0, minute = 0;
    /**
     * Recorded length in whole seconds. It sets the progress bar maximum, the tick at which
     * playback ends, and the voiceLength sent on upload.
     */
    int endTime = 0;
    Timer mTimer;
    private TimerTask mMTimerTask;
    public boolean exit = false;
    /**
     * Seconds of playback shown so far. It equals endTime after playback finishes or is stopped,
     * and that non-zero value tells the next play tap to build a new Timer.
     */
    int ii = 0;
    /**
     * Set once a recording has started. If it is still set, confirming the leave dialog deletes
     * the file unless the re-record dialog already did.
     */
    boolean isVoice = false;
    private static final int MY_PERMISSIONS_REQUEST_AUDIO = 1;

    @Override
    public int getLayoutId() {
        return R.layout.transcribe_voice_evaluate;
    }

    /**
     * Besides wiring the listeners, this reads visitRecordId and orderNumber from the intent;
     * visitRecordId later decides which upload endpoint is used.
     */
    @Override
    public void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(R.string.no_evaluation);
        tv_right.setTextSize(17);
        tv_right.setOnClickListener(this);
        icon_record.setOnClickListener(this);
        img_playrecord.setOnClickListener(this);
        btn_again_voice.setOnClickListener(this);
        btn_upload_voice.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent!=null){
            visitRecordId = intent.getStringExtra("visitRecordId");
            orderNumber = intent.getStringExtra("orderNumber");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return R.string.transcribe_voice_evaluate;
    }

    /**
     * Confirming discards the current recording and returns every control to the state before the
     * first recording, so the user can record again.
     */
    public void showDialogVoice() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getResources().getString(R.string.delete_voice));
        normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tells the leave dialog that the file is already gone. deleteRecord leaves
                // fileName null, and calling it again would pass null to the File constructor,
                // which throws NullPointerException.
                isAgain = 1;
                // Playback ticks and the player are stopped before deleteRecord removes the file
                // they read.
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }
                progressBar.setProgress(0, 0);
                mChronometerTime.setText(FilesUtil.timeParse(endTime * 1000));
                img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
                isStart_Stop = 0;
                deleteRecord();
                click_voice = 0;
                icon_record.setVisibility(View.VISIBLE);
                icon_record.setBackground(getResources().getDrawable(R.mipmap.icon_record));
                tv_start_end.setText("点击开始录音");
                img_voice.setVisibility(View.GONE);
                mChronometerTime.setVisibility(View.GONE);
                img_playrecord.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                ll_btn_voice.setVisibility(View.GONE);
            }
        });
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normalDialog.show();
    }

    /**
     * Lets the user leave without an evaluation; on confirm a kept recording is deleted before the
     * screen closes.
     */
    public void showNoDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getResources().getString(R.string.voice_title2));
        normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isVoice) {
                    if (isAgain == 0) {
                        deleteRecord();
                    }
                    isVoice = false;
                }
                finish();
            }
        });
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normalDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                showNoDialog();
                break;
            case R.id.icon_record:
                if (click_voice == 0) {
                    // From API 23 permissions are requested at runtime. Only the missing ones are
                    // asked for, and recording starts only when both are already held.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        List<String> permissionList = new ArrayList<>();

                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.RECORD_AUDIO);
                        }

                        // Granting here does not start recording. The next tap on the record icon
                        // finds the permissions held and calls voice().
                        if (permissionList.size() > 0) {
                            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                            //申请权限
                            requestPermissions(permissions, MY_PERMISSIONS_REQUEST_AUDIO);
                        } else {
                            voice();
                        }
                    } else {
                        if (AudioPermissionCheckUtils.checkAudioPermission(this)) {
                            voice();
                        } else {
                            showToast("需要打开录音储存权限！");
                        }
                    }
                } else if (click_voice == 1) {
                    isVoice = true;
                    stopRecord();
                    exit = true;
                    img_voice.setVisibility(View.GONE);
                    tv_start_end.setText("点击播放录音");
                    icon_record.setVisibility(View.GONE);
                    ll_btn_voice.setVisibility(View.VISIBLE);
                    img_playrecord.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.img_playrecord:
                if (isStart_Stop == 0) {
                    img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_stoprecord));
                    img_voice.setVisibility(View.VISIBLE);
                    mChronometerTime.setText("0:00");
                    // The bar is scaled to the recording length, so one tick equals one second.
                    progressBar.setMaxProgress(endTime);
                    playRecord();
                    isStart_Stop = 1;
                    // A Timer cannot be scheduled again after cancel(). When a previous playback
                    // ended or was stopped, ii is endTime, so the old references are dropped and a
                    // new Timer is built below.
                    if (ii != 0) {
                        mTimer = null;
                        mMTimerTask = null;
                        progressBar.setProgress(0, 0);
                    }
                    if (mTimer == null && mMTimerTask == null) {
                        mTimer = new Timer();
                        mMTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example with endTime = 3: ticks at 0 s, 1 s and 2 s move
                                        // ii to 1, 2 and 3. The tick at 3 s finds ii == 3, cancels
                                        // the timer and resets the bar.
                                        if (ii == endTime) {
                                            img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
                                            mTimer.cancel();
                                            progressBar.setProgress(0, 0);
                                            tv_start_end.setText("点击播放录音");
                                            isStart_Stop = 0;
                                        } else {
                                            ii++;
                                            progressBar.setProgress(ii, ii);
                                            mChronometerTime.setText(FilesUtil.timeParse(ii * 1000));
                                        }
                                    }
                                });
                            }
                        };
                        // No initial delay, so the first second is counted as soon as playback
                        // starts.
                        mTimer.schedule(mMTimerTask, 0, 1000);
                    }
                    tv_start_end.setText("点击停止播放");
                    // This reset runs before any tick changes ii. Each tick is posted to the UI
                    // thread, which is still busy with this click handler.
                    ii = 0;
                } else if (isStart_Stop == 1) {//停止播放
                    // Setting ii to endTime marks playback as ended, so the next start builds a
                    // fresh Timer.
                    ii = endTime;
                    progressBar.setProgress(0, 0);
                    mChronometerTime.setText(FilesUtil.timeParse(endTime * 1000));
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    if (mPlayer != null) {
                        mPlayer.release();
                        mPlayer = null;
                    }
                    img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
                    img_voice.setVisibility(View.GONE);
                    tv_start_end.setText("点击播放录音");
                    isStart_Stop = 0;
                }
                break;

            case R.id.btn_again_voice:
                showDialogVoice();
                break;

            case R.id.btn_upload_voice:
                // endTime is 0 when recording stopped before the first counter tick, one second
                // in, so nothing is uploaded in that case.
                if (endTime < 1) {
                    showToast("录音时长必须大于1秒");
                    return;
                }
                // A non-empty visit record id sends the clip to the visit endpoint; otherwise it
                // goes to the order endpoint keyed by orderNumber.
                if (visitRecordId !=null && !visitRecordId.equals("")){//=====上传上门详情接口
                    VisitUpload();
                }else {
                    ServerUpload();//====服务接口
                }
                break;
        }
    }

    /**
     * The counter starts before the recorder. If the recorder fails to start, startRecord cancels
     * the counter and undoes these UI changes.
     */
    private void voice() {
        try {
            isVoice = true;
            click_voice = 1;
            isAgain = 0;
            mChronometerTime.setText("0:00");
            tv_start_end.setText("点击结束录音");
            icon_record.setBackground(getResources().getDrawable(R.mipmap.icon_recording));
            mChronometerTime.setVisibility(View.VISIBLE);
            img_voice.setVisibility(View.VISIBLE);
            recordTime();
            startRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int isAgain = 0;

    /**
     * The whole file is read into memory as Base64 and posted with the token, the order number (an
     * empty string if it is missing) and endTime. All three timeouts are 100000 ms. The screen
     * toasts and closes only when the parsed Result reports success; a network error shows a retry
     * toast.
     */
    public void ServerUpload() {//======服务上传
        OkHttpUtils.post().url(new Method().SERVEODRDER).tag(this)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("orderNumber", (StringUtils.isEmpty(orderNumber) ? "" : orderNumber))
                .addParams("voiceLength", endTime + "")
                .addParams("voice", FilesUtil.encodeBase64File(fileName))
                .build()
                .readTimeOut(100000)
                .writeTimeOut(100000)
                .connTimeOut(100000)
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Result judge = new Gson().fromJson(string, Result.class);
                        return judge;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("===失败====");
                        Toast.makeText(VoiceEvaluateActivity.this, "上传失败,请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        if (response.isSuccess()) {
                            Toast.makeText(VoiceEvaluateActivity.this, "已上传", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Same request as ServerUpload but keyed by visitRecordId. On success it also closes
     * VisitDetailsActivity through AppManager and sets OrderFragment.isRefresh to 0 before closing
     * this screen.
     */
    public void VisitUpload() {//======上门上传
        OkHttpUtils.post().url(new Method().VISITDETAIL).tag(this)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("visitRecordId", visitRecordId)
                .addParams("voiceLength", endTime + "")
                .addParams("voice", FilesUtil.encodeBase64File(fileName))
                .build()
                .readTimeOut(100000)
                .writeTimeOut(100000)
                .connTimeOut(100000)
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Result judge = new Gson().fromJson(string, Result.class);
                        return judge;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("===失败====");
                        Toast.makeText(VoiceEvaluateActivity.this, "上传失败,请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        if (response.isSuccess()) {
                            Toast.makeText(VoiceEvaluateActivity.this, "已上传", Toast.LENGTH_SHORT).show();
                            AppManager.getAppManager().finishActivity(VisitDetailsActivity.class);
                            OrderFragment.isRefresh = 0;
                            finish();
                        }
                    }
                });
    }

    /**
     * Names the file from the current time in milliseconds, so each recording gets a new path. A
     * failure to start resets the recording controls.
     */
    private void startRecord() {
        fileName = AudioFileUtils.getMp3FileAbsolutePath(System.currentTimeMillis() + "");
        audioRecorder = new MP3Recorder(new File(fileName));
        try {
            //启动录音
            audioRecorder.start();
            isRecording = true;
        } catch (IOException e) {
            // Undo what voice() set up, so the next tap on the record icon starts over.
            e.printStackTrace();
            if (timer != null) {
                timer.cancel();
            }
            minute = 0;
            second = 0;
            click_voice = 0;
            isVoice = false;
            // The recorder was created with this path, so any file it left behind is removed and
            // fileName is cleared.
            deleteRecord();
            icon_record.setBackground(getResources().getDrawable(R.mipmap.icon_record));
            tv_start_end.setText("点击开始录音");
            mChronometerTime.setVisibility(View.GONE);
            img_voice.setVisibility(View.GONE);
            showToast("录音启动失败！");
        }
    }

    /**
     * The first tick comes one second after the start, so second counts completed seconds. Each
     * tick asks the handler to update the UI on the main thread.
     */
    private void recordTime() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                second++;
                if (second >= 60) {
                    second = 0;
                    minute++;
                    if (minute >= 60) {
                        minute = 0;
                    }
                }
                handler.sendEmptyMessage(1);
            }
        };
        timer = new Timer();
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Runs on the main thread. Up to 300 seconds it shows the time as m:ss, for example 5 s as
     * 0:05. At 301 s, when minute = 5 and second = 1, it stops recording and switches to the
     * playback controls just as a second tap would.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (minute * 60 + second <= 60 * 5) {
                mChronometerTime.setText(String.format("%1$01d:%2$02d", minute, second));
            } else {
                stopRecord();
                exit = true;
                img_voice.setVisibility(View.GONE);
                tv_start_end.setText("点击播放录音");
                icon_record.setVisibility(View.GONE);
                ll_btn_voice.setVisibility(View.VISIBLE);
                img_playrecord.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                Toast.makeText(VoiceEvaluateActivity.this, "连续录音最长不超过5分钟", Toast.LENGTH_SHORT).show();
            }
            super.handleMessage(msg);
        }
    };
    private Timer timer;


    /**
     * Requires a recorder created by startRecord. Example: minute = 2 and second = 5 give endTime
     * = 125. The counters are then zeroed so the next recording starts from 0:00.
     */
    private void stopRecord() {
        audioRecorder.stop();
        isRecording = false;
        if (timer != null) {
            timer.cancel();
        }
        endTime = minute * 60 + second;
        minute = 0;
        second = 0;
    }

    /**
     * Any earlier player is released first, so only one is open at a time. The player releases
     * itself when the clip ends, while the progress timer in onClick keeps ticking until ii
     * reaches endTime.
     */
    private void playRecord() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayer.release();
                mPlayer = null;
            }
        });
        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            Toast.makeText(VoiceEvaluateActivity.this, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * fileName must not be null, because new File(null) throws NullPointerException. The label is
     * reset only when a file was actually deleted, but the path is cleared in every case.
     */
    private void deleteRecord() {
        File fileTemp = new File(fileName);
        if (fileTemp.exists()) {
            fileTemp.delete();
            mChronometerTime.setText("0:00");
        }
        fileName = null;
    }

    /**
     * Only the first result is checked. A denial shows a toast, and a grant waits for the next tap
     * on the record icon.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_AUDIO: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults == null || grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(VoiceEvaluateActivity.this, "需要打开录音储存权限！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Overridden so that every way of closing the screen, including the dialogs and uploads, stops
     * an active recording and cancels both timers and the player.
     */
    @Override
    public void finish() {
        if (isRecording) {
            stopRecord();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        if (mTimer != null){
            mTimer.cancel();
        }
        exit = true;
        super.finish();
    }

    /**
     * When the screen is no longer visible, the player is released and the playback timer is
     * cancelled.
     */
    @Override
    protected void onStop() {
        if (mPlayer != null){
            mPlayer.release();
            mPlayer = null;
        }
        if (mTimer != null){
            mTimer.cancel();
        }
        exit = true;
        super.onStop();
    }
}
