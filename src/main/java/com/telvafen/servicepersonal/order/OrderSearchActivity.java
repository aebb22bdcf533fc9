/*
 * Collects the search criteria: a type label picked from arr in a single-choice dialog, start and
 * end dates from a picker dialog, and a free-text keyword. initView and cleanUp fill the same
 * defaults, which are the second label of arr and a range from the first of the current month to
 * today. Confirm hides the keyboard and passes all four values as plain text to
 * OrderSearchResultActivity through intent extras, and no search runs here.
 */
package com.telvafen.servicepersonal.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

/**
 * 日历搜索页面
 */

public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.tv_filter_state)
    TextView tvFilterState;
    @BindView(R.id.tv_calendar_time_start)
    TextView tvCalendarTimeStart;
    @BindView(R.id.tv_calendar_time_end)
    TextView tvCalendarTimeEnd;

    @BindView(R.id.etw_search_keyword)
    EditTextWithDel etwSearchKeyword;
    @BindView(R.id.tv_clean_up)
    TextView tvCleanUp;
    @BindView(R.id.tv_confirm_filter)
    TextView tvConfirmFilter;
    @BindView(R.id.ll_filter_condition)
    LinearLayout llFilterCondition;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;


    /**
     * Type labels offered by the filter dialog. The result screen matches the sent text against
     * the first two strings exactly, so editing them changes which list it searches.
     */
    String arr[] = new String[]{"救助", "拜访", "订单"};

    String date = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public void initView() {
        date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        tvFilterState.setText("拜访");
        // Dropping the two day digits and appending 01 gives the first of the month: a
        // ten-character yyyy-MM-dd value keeps its first eight characters (year, month and both
        // dashes), then gains 01.
        tvCalendarTimeStart.setText(date.substring(0, date.length() - 2) + "01");
        tvCalendarTimeEnd.setText(date);
    }

    @Override
    public void initData() {
        setCivLeftVisible(View.VISIBLE);
    }

    @Override
    public int setTitleResource() {
        return R.string.order_calendar_search;
    }


    /**
     * Opens the picker seeded with tv's current text and hands it tv itself. The 0.3 background
     * dim is applied to the dialog window after show().
     */
    private void showTimeSelectDialog(final TextView tv) {
        PickerActivityDialog activityDialog = new PickerActivityDialog(this, tv.getText().toString(), true, true, tv);
        activityDialog.show();
        WindowManager.LayoutParams wmParams = activityDialog.getWindow().getAttributes();
        wmParams.dimAmount=0.3f;
        activityDialog.getWindow().setAttributes(wmParams);
    }

    /**
     * The current label is passed as the String which. The listener's int which shadows it and
     * indexes arr, writing the picked label into tv and switching tv to the content colour.
     */
    private void showSingleChoiceDialog(final String[] arr, String which, final TextView tv, String title) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(arr, which, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(arr[which]);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            }
        });
        alertDialog.show();
    }

    /**
     * Runs on both gaining and losing focus. It forwards to the EditTextWithDel handler, requests
     * the keyboard with SHOW_FORCED either way, then swaps the search box background between the
     * entered and idle shapes.
     */
    @OnFocusChange({R.id.etw_search_keyword})
    public void onFocusChange(View view, boolean b) {
        if (view instanceof EditTextWithDel)
            ((EditTextWithDel) view).onFocusChange(view, b);
        ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
        if (view.getId() == R.id.etw_search_keyword) {
            if (b) {
                llSearchContent.setBackgroundResource(R.drawable.shape_edit_entered);
                openInput(etwSearchKeyword);
            } else {
                llSearchContent.setBackgroundResource(R.drawable.shape_order_time);
            }
        }
    }

    /**
     * Restores the initView defaults from a freshly read current date and empties the keyword.
     */
    private void cleanUp() {
        String cleanTime = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        tvFilterState.setText("拜访");
        tvCalendarTimeStart.setText(cleanTime.substring(0, date.length() - 2) + "01");
        tvCalendarTimeEnd.setText(cleanTime);
        etwSearchKeyword.setText("");
    }

    @OnClick({R.id.tv_filter_state, R.id.tv_calendar_time_start, R.id.tv_calendar_time_end, R.id.tv_clean_up, R.id.tv_confirm_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_state:
                // 筛选状态
                showSingleChoiceDialog(arr, tvFilterState.getText().toString(), tvFilterState, getString(R.string.order_order_state));
                break;
            case R.id.tv_calendar_time_start:
                // 开始日期选择
                showTimeSelectDialog(tvCalendarTimeStart);
                break;
            case R.id.tv_calendar_time_end:
                // 结束日期选择
                showTimeSelectDialog(tvCalendarTimeEnd);
                break;
            case R.id.tv_clean_up:
                // 清理信息
                cleanUp();
                break;
            case R.id.tv_confirm_filter:
                // 确认筛选
                hideInput(etwSearchKeyword);
                // Keys must match those read in
                // OrderSearchResultActivity.onBeforeSetContentLayout. search_type carries the
                // label text, which the result screen turns into a number.
                Intent intent = new Intent();
                intent.setClass(this, OrderSearchResultActivity.class);
                intent.putExtra("extras:search_starttime", tvCalendarTimeStart.getText().toString());
                intent.putExtra("extras:search_endtime", tvCalendarTimeEnd.getText().toString());
                intent.putExtra("extras:search_keyword", etwSearchKeyword.getText().toString());
                intent.putExtra("extras:search_type", tvFilterState.getText().toString());

                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the keyword field's keyboard before the base back handling runs.
     */
    @Override
    public void back(View v) {
        hideInput(etwSearchKeyword);
        super.back(v);
    }
}
