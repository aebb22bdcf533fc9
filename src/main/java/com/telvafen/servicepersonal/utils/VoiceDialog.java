/*
 * Voice playback dialog whose layout supplies a circular progress bar, play and close buttons, and
 * a Chronometer for elapsed time. The views are looked up in onCreate, which runs on the first
 * show(), so both entry methods call show() before touching them. Built non-cancelable, it ignores
 * touches and the Back key; otherwise Back is routed to the close button's listener.
 */
package com.telvafen.servicepersonal.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;

public class VoiceDialog extends Dialog {

    private Context context;
    private Boolean cancelAble = true;
    private LinearLayout lyrame;

    /**
     * Public so callers can update them, but they stay null until the dialog is first shown.
     */
    public CustomCircleProgressBar voice_progressbar;
    public ImageView img_playrecord; //播放录音
    public TextView tv_voice_time;
    public ImageView img_close;
    public ImageView img_voice;


    public VoiceDialog(Context context, Boolean cancelAble) {
        super(context, R.style.comm_load_dialog);
        this.context = context;
        this.cancelAble = cancelAble;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.voice_dialog);
        final int sw = context.getResources().getDisplayMetrics().widthPixels;
        lyrame = (LinearLayout) findViewById(R.id.ll_voiceDialog);
        voice_progressbar = (CustomCircleProgressBar) findViewById(R.id.voice_progressbar);//进度条
        img_playrecord = (ImageView) findViewById(R.id.img_playrecord);//播放录音
        // The view is a Chronometer held through its TextView supertype; tv_voice_time must be
        // cast back to Chronometer to start or stop it.
        tv_voice_time = (Chronometer) findViewById(R.id.tv_voice_time);//录音时间
        img_close = (ImageView) findViewById(R.id.img_close);
        img_voice = (ImageView) findViewById(R.id.img_voice);

        lyrame.setGravity(Gravity.CENTER); // 设置居中显示
    }


    /**
     * show() must come first because it triggers onCreate, which assigns the buttons; the one
     * listener serves both buttons and has to tell them apart by view.
     */
    public void showVoiceDialog(View.OnClickListener posClicker) {
        this.show();

        img_close.setOnClickListener(posClicker);
        img_playrecord.setOnClickListener(posClicker);

    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-cancelable dialog skips super, which is where an outside touch would cancel it.
        if (!cancelAble) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back are never consumed here. performClick returns false when no
        // listener is set, so Back does nothing until showVoiceDialog has attached one.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelAble) {
            return false;
        } else {
            // Back closes through img_close, whose listener stops the playback before dismissing.
            return keyCode == KeyEvent.KEYCODE_BACK && img_close.performClick();
        }
    }

    /**
     * show() runs first so that voice_progressbar exists before its progress is set.
     */
    public void StartVoice(){
        this.show();
        voice_progressbar.setProgress(100,10000);
    }
}
