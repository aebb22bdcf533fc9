package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

/**
 * 单选列表弹窗：标题、选项列表、底部取消按钮，点击选项后回调并关闭
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout root;
    private TextView txtTitle;
    private ListView listView;
    private TextView btnCancel;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundRect(context, Color.WHITE));
        txtTitle = text(context, 17, "#232425");
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle);
        listView = new ListView(context);
        listView.setId(R.id.lv_alert_dialog);
        listView.setDivider(new android.graphics.drawable.ColorDrawable(Color.parseColor("#E5E7ED")));
        listView.setDividerHeight(1);
        root.addView(listView);
        btnCancel = text(context, 16, "#65ACFF");
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(btnCancel);
        dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** 隐藏底部取消按钮 */
    public AlertDialog setButtonGone() {
        btnCancel.setVisibility(View.GONE);
        return this;
    }

    /** 单选列表，与 checkedText 相同的选项为选中状态 */
    public AlertDialog setSingleChoiceItems(final String[] items, final String checkedText, DialogInterface.OnClickListener listener) {
        return setSingleChoiceItem(new ItemAdapter(items, R.layout.item_alert_dialog) {
            @Override
            void bind(TextView tv, String item) {
                if (tv instanceof CompoundButton) {
                    ((CompoundButton) tv).setChecked(item.equals(checkedText));
                }
            }
        }, listener);
    }

    /** 普通选项列表，选项使用 layoutId 布局 */
    public AlertDialog setSingleChoiceItems(String[] items, int layoutId, DialogInterface.OnClickListener listener) {
        return setSingleChoiceItem(new ItemAdapter(items, layoutId), listener);
    }

    public AlertDialog setSingleChoiceItem(BaseAdapter adapter, DialogInterface.OnClickListener listener) {
        bindList(dialog, listView, adapter, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    static void bindList(final Dialog dialog, ListView listView, BaseAdapter adapter, final DialogInterface.OnClickListener listener) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, position);
                }
            }
        });
    }

    static TextView text(Context context, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        int p = MaDensityUtils.dp2px(context, 14);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    static GradientDrawable roundRect(Context context, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(MaDensityUtils.dp2px(context, 8));
        return d;
    }

    /** 字符串选项的适配器 */
    private class ItemAdapter extends BaseAdapter {
        private final String[] items;
        private final int layoutId;

        ItemAdapter(String[] items, int layoutId) {
            this.items = items;
            this.layoutId = layoutId;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.length;
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            }
            TextView tv = findText(convertView);
            // 行内的单选按钮不拦截点击，由列表处理
            tv.setClickable(false);
            tv.setFocusable(false);
            tv.setText(items[position]);
            bind(tv, items[position]);
            return convertView;
        }

        void bind(TextView tv, String item) {
        }
    }

    /** 选项布局中的第一个TextView（含RadioButton） */
    private static TextView findText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView tv = findText(((ViewGroup) v).getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}
