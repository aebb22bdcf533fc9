/*
 * A dialog with a title, subtitle, an optional list of tappable strings and a confirm button,
 * assembled through the nested Bulider. The builder inflates the layout and wires the buttons in
 * its constructor. The setters then change those views directly, and build wraps them in a styled
 * Dialog held by CallPhoneDialog, whose show and hide act only when the dialog is in the opposite
 * state. setDialogList measures the rows to size the list so that about maxLine rows show at once.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.DialogCommonAdapter;
import com.telvafen.servicepersonal.app.ViewHolder;

public class CallPhoneDialog {

    private Dialog mDialog;

    private CallPhoneDialog(Dialog dialog){
        mDialog = dialog;
    }

    public Dialog show() {
        // Showing an already visible dialog is skipped; the same Dialog is returned either way.
        if (mDialog != null && !mDialog.isShowing()) mDialog.show();
        return mDialog;
    }

    public Dialog hide() {
        // Dialog.hide only makes the window invisible without dismissing it, so show can bring it
        // back.
        if (mDialog != null && mDialog.isShowing()) mDialog.hide();
        return mDialog;
    }


    public static class Bulider{
        private Context mContext;
        private View mDialogView;
        private TextView mDialogTitle;
        private TextView mDialogSubtitle;
        private ListView mDialogListView;
        private View mDialogClose;
        private TextView mDialogBtnSure;

        /**
         * Created only in build; the button and list click handlers read it when tapped, which is
         * after build has run.
         */
        private Dialog callPhoneDialog;
        /**
         * May be fractional so that the last visible row is cut part way, which tells the user the
         * list scrolls.
         */
        private float maxLine = 5.5f;   //最大展示的item数量

        private Display display;
        private int minHight;
        private int minWidth;
        private View.OnClickListener afterBtnSureOnClick;

        public Bulider(Context context){
            this.mContext = context;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            display = windowManager.getDefaultDisplay();

            // Both minimums come from the display width: on a 1080 px wide display the list is at
            // least 540 px tall.
            minHight =  (int) (display.getWidth() * 0.5);
            minWidth = (int) (display.getWidth() * 0.75);

            mDialogView= LayoutInflater.from(context).inflate(R.layout.call_phone_dialog,null);
            mDialogTitle =  (TextView) mDialogView.findViewById(R.id.dialog_title);
            mDialogSubtitle =  (TextView) mDialogView.findViewById(R.id.dialog_subtitle);
            mDialogListView = (ListView) mDialogView.findViewById(R.id.dialog_listView);
            mDialogClose =   mDialogView.findViewById(R.id.dialog_close);
            mDialogBtnSure =   ((TextView) (mDialogView.findViewById(R.id.btn_sure)));

            // The dialog is dismissed before the caller's handler runs, and the handler is
            // optional.
            mDialogBtnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog.dismiss();
                    if(afterBtnSureOnClick != null) afterBtnSureOnClick.onClick(v);
                }
            });

            mDialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog.dismiss();
                }
            });
        }

        private Bulider setMinWidth(int width) {
            this.minWidth = width;
            return this;
        }

        /**
         * 设置标题
         */
        public Bulider setTitle(String title) {
            mDialogTitle.setText(title);
            return this;
        }

        /**
         * 设置副标题
         */
        public Bulider setSubtitle(String subtitle) {
            mDialogSubtitle.setText(subtitle);
            return this;
        }

        /**
         * 设置确定按钮的提示文字和点击事件
         */
        public Bulider setBtnSure(String text, View.OnClickListener sureOnClick) {
            if(text!=null) mDialogBtnSure.setText(text);
            this.afterBtnSureOnClick = sureOnClick;
            return this;
        }

        /**
         * 设置dialog自适应大小的最大显示item数量，默认： 5.5个
         */
        public Bulider setMaxLine(float maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        /**
         * 隐藏确定按钮
         */
        public Bulider hideBtnSure() {
            mDialogBtnSure.setVisibility(View.GONE);
            return this;
        }

        /**
         * 显示确定按钮
         */
        public Bulider showBtnSure() {
            mDialogBtnSure.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * 设置dialog dismiss监听
         */
        public Bulider setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            callPhoneDialog.setOnDismissListener(dismissListener);
            return this;
        }

        /**
         * 装载ListView内容，并且设置点击事件
         */
        public Bulider setDialogList(String[] resArr, AdapterView.OnItemClickListener listener){
           // Each row gets its text and the same outlined background drawable.
           DialogCommonAdapter<String> adapter = new DialogCommonAdapter<String>(mContext,resArr, R.layout.item_phone_no) {
                @Override
                public void convert(ViewHolder helper, String item, int position) {
                    helper.setText(R.id.tv_item,item);
                    helper.getView(R.id.tv_item).setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_1dp_stoke_4dp_corner));
                }
            };
            mDialogListView.setVisibility(View.VISIBLE);
            // The caller's listener runs first, then the dialog closes, so every row tap ends the
            // dialog.
            mDialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listener.onItemClick(parent, view, position, id);
                    callPhoneDialog.dismiss();
                }
            });
            mDialogListView.setAdapter(adapter);
            int currentItmeHeight = 0;
            float maxline = maxLine;
            int maxLineInt = (int) maxline;
            // The whole and fractional parts of maxLine are split: 5.5 gives 5 rows to measure
            // plus half a row.
            float maxFloat =  (maxline - maxLineInt);

            int i = 0;
            // Only the first maxLineInt rows are measured. The fraction is added as that share of
            // their average height: with 5 rows of 100 px and 5.5, the height is 500 plus 100
            // times 0.5, giving 550. With no rows, i stays 0 and the division is skipped.
            for (; i < adapter.getCount() && i< maxLineInt; i++) {
                View itemView = adapter.getView(i, null, mDialogListView);
                itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                currentItmeHeight += itemView.getMeasuredHeight();
            }
            if (i > 0) {
                Log.d(getClass().getSimpleName(),"itemHeight="+currentItmeHeight/i);
                currentItmeHeight += currentItmeHeight/i*maxFloat;
            }

            // A minimum height set on the ListView takes precedence over half the display width.
            // Either way the result is stored back into minHight for later calls.
            minHight = mDialogListView.getMinimumHeight()>0?mDialogListView.getMinimumHeight():minHight;  //最小高度
            Log.d(getClass().getSimpleName(),"currentItmeHeight="+currentItmeHeight+"minHight="+minHight);
            // A short list is raised to minHight. A list with more rows than maxLineInt is set to
            // the measured partial height. Otherwise the layout height is left as inflated. For
            // example, 3 rows of 100 px give 350, which is below 540, so the list gets 540 px.
            if(currentItmeHeight < minHight){
                ViewGroup.LayoutParams layoutParams = mDialogListView.getLayoutParams();
                layoutParams.height = minHight;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mDialogListView.setLayoutParams(layoutParams);
            }else if(adapter.getCount() > maxLineInt){
                ViewGroup.LayoutParams layoutParams = mDialogListView.getLayoutParams();
                layoutParams.height = currentItmeHeight;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mDialogListView.setLayoutParams(layoutParams);
            }
            return this;
        }


        public CallPhoneDialog build(){
            // The inflated view is reused; the Dialog only wraps it with the CallPhoneDialog
            // style.
            callPhoneDialog = new Dialog(mContext, R.style.CallPhoneDialog);
            callPhoneDialog.setContentView(mDialogView);
            return new CallPhoneDialog(callPhoneDialog);
        }


    }
}
