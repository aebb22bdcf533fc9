/*
 * A bottom-anchored dialog with a bar of cancel, title and OK texts above a row of five
 * WheelViews, each shown only when its column is given an array. setItems stores each column's
 * array and hands it to its wheel. On OK, selected() maps each wheel's selected index back into
 * the stored array, and the typed results go to the callback, whose return value decides whether
 * the dialog stays open.
 */
package com.telvafen.servicepersonal.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的多列（最多 5 列）滚轮选择框。setItems 传 null 的列不显示。
 */
public class ColumnWheelDialog<T0 extends IWheel, T1 extends IWheel, T2 extends IWheel, T3 extends IWheel, T4 extends IWheel>
        extends Dialog {

    /**
     * Items for columns without items arrive as null.
     */
    public interface OnClickCallBack<D0 extends IWheel, D1 extends IWheel, D2 extends IWheel, D3 extends IWheel, D4 extends IWheel> {
        /** 返回 true 时对话框不关闭 */
        boolean callBack(View v, D0 item0, D1 item1, D2 item2, D3 item3, D4 item4);
    }

    private final TextView mTitle, mCancel, mOk;
    /**
     * Wheel i shows mItems[i]; both arrays are indexed by column, 0 to 4.
     */
    private final WheelView[] mWheels = new WheelView[5];
    private final IWheel[][] mItems = new IWheel[5][];

    public ColumnWheelDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        mCancel = newText(context, 0xFF8291A2, pad);
        mTitle = newText(context, 0xFF232425, pad);
        mOk = newText(context, 0xFF65ACFF, pad);
        bar.addView(mCancel);
        // The title takes all the width left between the two buttons.
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mOk);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 5; i++) {
            mWheels[i] = new WheelView(context);
            mWheels[i].setVisibility(View.GONE);
            // Visible wheels share the row width equally through weight 1; gone wheels take no
            // space.
            row.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        setContentView(root);
        // The window fills the screen width and sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // These defaults just close the dialog until setCancelButton or setOKButton replaces them.
        mCancel.setOnClickListener(v -> dismiss());
        mOk.setOnClickListener(v -> dismiss());
    }

    private static TextView newText(Context context, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        mCancel.setText(text);
        // The dialog is dismissed before the listener runs.
        mCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * The casts hold because setItems stores only arrays of T0 to T4 in their matching slots.
     */
    @SuppressWarnings("unchecked")
    public void setOKButton(String text, OnClickCallBack<T0, T1, T2, T3, T4> callBack) {
        mOk.setText(text);
        mOk.setOnClickListener(v -> {
            // A null callback, or one that returns false, closes the dialog; returning true keeps
            // it open, for example to reject a choice.
            if (callBack == null || !callBack.callBack(v, (T0) selected(0), (T1) selected(1), (T2) selected(2),
                    (T3) selected(3), (T4) selected(4))) {
                dismiss();
            }
        });
    }

    private IWheel selected(int column) {
        IWheel[] items = mItems[column];
        // Returns null for a column with a null or empty array; otherwise the wheel's selected
        // index is used directly as the array index.
        return items == null || items.length == 0 ? null : items[mWheels[column].getSelectedIndex()];
    }

    public void setItems(T0[] items0, T1[] items1, T2[] items2, T3[] items3, T4[] items4) {
        IWheel[][] all = {items0, items1, items2, items3, items4};
        for (int i = 0; i < 5; i++) {
            mItems[i] = all[i];
            // A null array hides its wheel; an empty array still shows it.
            mWheels[i].setVisibility(all[i] == null ? View.GONE : View.VISIBLE);
            mWheels[i].setItems(all[i]);
        }
    }

    public void setSelected(int index0, int index1, int index2, int index3, int index4) {
        int[] all = {index0, index1, index2, index3, index4};
        for (int i = 0; i < 5; i++) {
            // Indices go to each wheel as given, including wheels that are hidden.
            mWheels[i].setSelectedIndex(all[i]);
        }
    }
}
