/*
 * Recording dialog built from voice_dialog2, with a record icon, an end label and a text field for
 * the recording time. Views are found in onCreate on the first show(), so showVoiceDialog2 calls
 * show() before attaching the caller's listener to the icon. A non-cancelable instance ignores
 * touches and Back; otherwise Back triggers the icon's listener.
 */
package com.telvafen.servicepersonal.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;

public class VoiceDialog2 extends Dialog {

    private Context context;
    private Boolean cancelAble = true;
    private LinearLayout lyrame;
    private ImageView icon_record;
    private TextView tv_end;
    /**
     * Public so the caller can write the elapsed time; null until the dialog is first shown.
     */
    public TextView tv_voice_time;
    String  voiceTimeText;


    public VoiceDialog2(Context context, Boolean cancelAble) {
        super(context, R.style.comm_load_dialog);
        this.context = context;
        this.cancelAble = cancelAble;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.voice_dialog2);
        final int sw = context.getResources().getDisplayMetrics().widthPixels;
        lyrame = (LinearLayout) findViewById(R.id.ll_voiceDialog2);
        icon_record = (ImageView) findViewById(R.id.icon_record);//播放录音
        tv_end=(TextView)findViewById(R.id.tv_end);
        tv_voice_time = (TextView) findViewById(R.id.tv_voice_time);//录音时间

        lyrame.setGravity(Gravity.CENTER); // 设置居中显示
        if(tv_voice_time.getText()==null){
            voiceTimeText=(String)tv_voice_time.getText();
        }

    }


    /**
     * The listener is attached after show() because icon_record is assigned in onCreate.
     */
    public void showVoiceDialog2(View.OnClickListener posClicker) {
        this.show();
        icon_record.setOnClickListener(posClicker);


    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Skipping super keeps an outside touch from cancelling a non-cancelable dialog.
        if (!cancelAble) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys are not consumed, and Back is consumed only when the icon has a listener,
        // since performClick returns false otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelAble) {
            return false;
        } else {
            // Back closes through icon_record, whose listener stops the recording before dismissing.
            return keyCode == KeyEvent.KEYCODE_BACK && icon_record.performClick();
        }
    }

}
