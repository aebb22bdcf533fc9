/*
 * A themed two-button dialog with an optional title, sized to 80% of the screen width. When built
 * as not cancelable, it ignores touches and the back key, so only its buttons can be used to leave
 * it. The title must be set before the first show, because onCreate applies it only once. Button
 * listeners are attached after show, because the views are looked up in onCreate.
 */
package com.telvafen.servicepersonal.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;

public class CustomDialog extends Dialog {

    private TextView btn_cancel, btn_sure,dialog_title;
    private LinearLayout lyrame;
    private Context context;
    private String title ;
    /**
     * The value is unboxed in the event handlers, so it must not be null.
     */
    private Boolean cancelAble = true;

    public CustomDialog(Context context, Boolean cancelAble) {
        super(context, R.style.comm_load_dialog);
        this.context = context;
        this.cancelAble = cancelAble;

    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog);

        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int width = metric.widthPixels; // 屏幕宽度（像素）

        lyrame = (LinearLayout) findViewById(R.id.ll_dialog);
        btn_cancel= (TextView) findViewById(R.id.btn_cancel);
        btn_sure = (TextView) findViewById(R.id.btn_sure);
        dialog_title = (TextView) findViewById(R.id.dialog_title);


        lyrame.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams lyframParams = lyrame.getLayoutParams();
        // The container's existing layout params are changed in place: a screen 1080 px wide gives
        // (int)(1080 * 0.8) = 864 px.
        lyframParams.width = (int) (width * 0.8);

        if(title!=null)
            dialog_title.setText(title);



    }

    /**
     * show() must come first, because the first show runs onCreate, which fills in the button
     * fields. One listener serves both buttons, so it must tell them apart by view id.
     */
    public void showCustomDialog(View.OnClickListener clicker){
        show();

        btn_cancel.setOnClickListener(clicker);
        btn_sure.setOnClickListener(clicker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不可取消时不处理触摸事件

        if(!cancelAble)
            return false;
        // Dialog's own touch handling can cancel the dialog when it is touched outside, which is
        // why it is skipped above when the dialog is not cancelable.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false skips Dialog's own back-key tracking, so the key-up never reaches
        // onBackPressed and the dialog stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelAble) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
