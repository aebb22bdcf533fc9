/*
 * Plays a voice recording from a path in a VoiceDialog, with a MediaPlayer and a progress bar that
 * counts whole seconds. The path and the length in seconds (endTime) come from the second
 * constructor or the chained setters, and they must be set before showVoiceDialog wires the
 * buttons. isStart_Stop holds the play state (0 stopped, 1 playing). The play button starts both
 * the MediaPlayer and a java.util.Timer that moves the counter ii once a second.
 * initVoiceDialogPlay is the shared reset that stops both and restores the play icon. Because the
 * timer's ticks go through runOnUiThread, the Context must be an Activity.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.VoiceDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放器Dailog控制器
 */
public class VoicePlayDialogManager {

    private Context mContext;
    private VoiceDialog mVoiceDialog;
    private Timer timer;
    private String fileName = null;
    private static final int MY_PERMISSIONS_REQUEST_AUDIO = 1;
    private String path = "";
    private MediaPlayer mPlayer = null;
    private MediaRecorder mRecorder = null;
    private boolean isPausePlay = false;
    private int second = 0;
    private int minute = 0;
    private long limitTime = 0;
    /**
     * Recording length in seconds; it also sets the progress bar maximum and the number of ticks
     * before the timer stops itself.
     */
    int endTime = 0;
    int aa = 0;
    Timer mTimer;
    private TimerTask mMTimerTask;
    int startTime = 0;
    /**
     * 0 means stopped and the next tap plays; 1 means playing and the next tap resets.
     */
    private int isStart_Stop = 0;
    /**
     * Seconds counted by the playback timer; a reset sets it to endTime, and the play button uses
     * that nonzero value to rebuild the timer.
     */
    int ii = 0;
    // 声明一个判断是否读完的变量
    public boolean exit = false;
    String voice_time;
    /**
     * 每秒发送一次播放进度的子线程
     */
    Thread mThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Each pass counts startTime from 0 to endTime and sends one message a second; once
            // exit is true, no messages are sent and the loop ends after the current pass.
            while (!exit) {
                startTime = 0;
                while (startTime <= endTime) {
                    if (!exit) {
                        handler.sendEmptyMessage(startTime);
                    } else {
                        startTime = 0;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    startTime++;
                }
            }
        }
    });

    /**
     * 播放音频时，异步更新UI操作
     */
    Handler handler = new Handler(new Handler.Callback() {

        // msg.what is the elapsed second; it moves the bar and shows the time, with the seconds
        // turned into milliseconds for timeParse.
        @Override
        public boolean handleMessage(Message msg) {
            // 更新滚动条
            mVoiceDialog.voice_progressbar.setProgress(msg.what, msg.what);
            // 更新TextView上显示的时间
            mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(msg.what * 1000));
            // The last second sets exit, which stops the counting loop in mThread.
            if (msg.what == endTime) {
                // 将读指针置为0
                startTime = 0;
                System.out.println("播放完========");
                exit = true;
            }
            return false;
        }
    });

    /**
     * 初始化语音播放对话框
     */
    public VoicePlayDialogManager(Context mContext) {
        this.mContext = mContext;
        // Both constructors build the dialog the same way: centered, and not closed by a touch
        // outside it.
        mVoiceDialog = new VoiceDialog(mContext, true);
        mVoiceDialog.setCanceledOnTouchOutside(false);
        Window window = mVoiceDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }

    /**
     * 初始化语音播放对话框
     *
     * @param voiceUrl    语音地址
     * @param voiceLength 语音长度（秒）
     */
    public VoicePlayDialogManager(Context mContext, String voiceUrl, int voiceLength) {
        this.mContext = mContext;
        mVoiceDialog = new VoiceDialog(mContext, true);
        mVoiceDialog.setCanceledOnTouchOutside(false);
        Window window = mVoiceDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        this.path = voiceUrl;
        this.endTime = voiceLength;
    }

    /**
     * Returns this, so the path and length can be chained before showVoiceDialog.
     */
    public VoicePlayDialogManager setVioicePath(String voiceUrl) {
        this.path = voiceUrl;
        return this;
    }

    /**
     * 设置语音长度
     */
    public VoicePlayDialogManager setVoiceLength(int voiceLength) {
        this.endTime = voiceLength;
        return this;
    }

    /**
     * 显示语音播放Dialog
     */
    public VoiceDialog showVoiceDialog() {
        // Marks the dialog as playing; when endTime is positive, the reset below sets it back to
        // 0, so the first tap starts playback.
        isStart_Stop = 1;
        mVoiceDialog.showVoiceDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_close:
                        // Closing stops the timer and frees the player before dismissing, so no
                        // tick or audio outlives the dialog.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        mVoiceDialog.dismiss();

                        break;
                    case R.id.img_playrecord:
                        if (isStart_Stop == 0) {
                            // 未播放状态
                            mVoiceDialog.img_playrecord.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_stoprecord));
                            mVoiceDialog.tv_voice_time.setText("0:00");
                            // 设置进度条最大值
                            mVoiceDialog.voice_progressbar.setMaxProgress(endTime);
                            // 播放语音
                            playRecord();
                            // 改变播放状态
                            isStart_Stop = 1;
                            // A cancelled java.util.Timer cannot be scheduled again, so after a
                            // reset (ii == endTime) the old timer and task are dropped and new
                            // ones are made.
                            if (ii != 0) {
                                mTimer = null;
                                mMTimerTask = null;
                                mVoiceDialog.voice_progressbar.setProgress(0, 0);
                            }
                            // 开始定时器
                            if (mTimer == null && mMTimerTask == null) {
                                mTimer = new Timer();
                                mMTimerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // With endTime 3 the ticks show 1, 2 and 3, and the
                                                // fourth tick resets the bar and icon, cancels the
                                                // timer and marks the state stopped.
                                                if (ii == endTime) {
                                                    mVoiceDialog.voice_progressbar.setProgress(0, 0);
                                                    mVoiceDialog.img_playrecord.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_playrecord));
                                                    mTimer.cancel();
                                                    isStart_Stop = 0;
                                                } else {
                                                    ii++;
                                                    mVoiceDialog.voice_progressbar.setProgress(ii, ii);
                                                    mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(ii * 1000));
                                                }
                                            }
                                        });
                                    }
                                };
                                mTimer.schedule(mMTimerTask, 0, 1000);
                            }
                            // Set after scheduling, but the first posted tick only runs after this
                            // click handler returns, so it always starts counting from 0.
                            ii = 0;
                        } else if (isStart_Stop == 1) {
                            // 若处于播放状态,则将播放状态转为停止状态
                            initVoiceDialogPlay();
                        }
                        break;
                }
            }
        });
        // With a known length, the dialog opens stopped and shows the total duration instead of
        // 0:00.
        if (endTime > 0) {
            initVoiceDialogPlay();
        }
        return mVoiceDialog;
    }

    /**
     * 将音频播放对话框重置为未播放状态
     */
    private void initVoiceDialogPlay() {
        // Setting ii to endTime makes the next play tap rebuild the timer, and it also makes any
        // tick still queued take the finish branch.
        ii = endTime;
        mVoiceDialog.voice_progressbar.setProgress(0, 0);
        mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(endTime * 1000));
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mVoiceDialog.img_playrecord.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_playrecord));
        isStart_Stop = 0;
    }

    /**
     * 播放语音
     */
    private void playRecord() {
        // Releases any earlier player so that only one MediaPlayer exists at a time.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion only frees the player; the bar and icon are reset by the timer when
                // ii reaches endTime.
                mPlayer.release();
                mPlayer = null;
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                initVoiceDialogPlay();
                Toast.makeText(mContext, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
                return true;
            }
        });
        try {
            //设置要播放文件的位置
            mPlayer.setDataSource(path);
            // prepareAsync() returns at once and playback starts when the source is ready. A
            // failure shows a toast and resets the dialog to the stopped state.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            Toast.makeText(mContext, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
            // playRecord runs before the click handler sets isStart_Stop to 1 and starts the
            // timer, so the reset is posted to run afterwards and undo both; this holds when the
            // manager was created on the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initVoiceDialogPlay();
                }
            });
        }
    }

}
