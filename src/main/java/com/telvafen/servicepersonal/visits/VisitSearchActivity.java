/*
 * Collects search criteria for visit records (keyword, visiting method and a date range) and opens
 * VisitSearchResultActivity with them. The date range defaults to the first day of the current
 * month through today; initView sets it and cleanUp restores it. The pickers write straight into
 * the TextViews, and the confirm step reads every criterion back from those views, so the views
 * themselves hold the search state.
 */
package com.telvafen.servicepersonal.visits;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

/**
 * 搜索回访记录
 */
public class VisitSearchActivity extends BaseActivity {

    @BindView(R.id.etw_search_keyword)
    EditTextWithDel etwSearchKeyword;
    @BindView(R.id.ll_filter_condition)
    LinearLayout llFilterCondition;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.tv_filter_state)
    TextView tvFilterState;
    @BindView(R.id.tv_calendar_time_start)
    TextView tvCalendarTimeStart;
    @BindView(R.id.tv_calendar_time_end)
    TextView tvCalendarTimeEnd;
    @BindView(R.id.tv_clean_up)
    TextView tvCleanUp;
    @BindView(R.id.tv_confirm_filter)
    TextView tvConfirmFilter;
    //回访方式
    String[] arr = {"电话", "入户", "活动"};
    /**
     * Today's date as yyyy-MM-dd, set in initView; cleanUp uses its length when cutting off the
     * day.
     */
    String date = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_visit;
    }

    @Override
    public void initView() {
        setCivLeftVisible(View.VISIBLE);

        // In yyyy-MM-dd the last two characters are the day of the month, so dropping them and
        // appending 01 gives the first day of the same month. The end date is today.
        date = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        tvCalendarTimeStart.setText(date.substring(0, date.length() - 2) + "01");
        tvCalendarTimeEnd.setText(date);
    }

    @Override
    public void initData() {
    }

    @Override
    public int setTitleResource() {
        return R.string.visit_search_title_tip;
    }

    @OnClick({R.id.tv_calendar_time_start, R.id.tv_filter_state, R.id.tv_calendar_time_end, R.id.tv_confirm_filter,
            R.id.tv_clean_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_state://回访方式
                // The current text is passed in as the preselected choice, and the chosen entry of
                // arr replaces it.
                showSingleChoiceDialog(arr, tvFilterState.getText().toString(), tvFilterState, getString(R.string.visit_search_type_title));
                break;
            case R.id.tv_calendar_time_start://回访开始时间
                showTimeSelectDialog(tvCalendarTimeStart);
                break;
            case R.id.tv_calendar_time_end://回访结束时间
                showTimeSelectDialog(tvCalendarTimeEnd);
                break;
            case R.id.tv_confirm_filter://确认筛选
                // Each criterion is the trimmed text of its view, so an empty keyword or method is
                // sent as an empty string, never null.
                Bundle bundle = new Bundle();
                bundle.putString("extras:visit_search_key_word", etwSearchKeyword.getText().toString().trim());
                bundle.putString("extras:visit_search_time_start", tvCalendarTimeStart.getText().toString().trim());
                bundle.putString("extras:visit_search_time_end", tvCalendarTimeEnd.getText().toString().trim());
                bundle.putString("extras:visit_search_visiting_method", tvFilterState.getText().toString().trim());
                // VisitSearchResultActivity reads this bundle back under the same four keys.
                ActivityUtils.overlay(this, VisitSearchResultActivity.class, bundle);
                break;
            case R.id.tv_clean_up://清除搜索条件
                cleanUp();
                break;
        }
    }

    /**
     * 清除搜索选项内容
     */
    private void cleanUp() {
        // Resets to the same defaults as initView but recomputes them from the current date, so
        // the month is current even if the screen stayed open across a month change.
        String current = MaDateUtil.getCurrentDate("yyyy-MM-dd");
        tvFilterState.setText("");
        tvCalendarTimeStart.setText(current.substring(0, date.length() - 2) + "01");
        tvCalendarTimeEnd.setText(current);
        etwSearchKeyword.setText("");
    }

    /**
     * 显示时间选择
     *
     * @param dateTextView
     */
    private void showTimeSelectDialog(TextView dateTextView) {
        // The picker receives the view's current text as its starting value and the TextView it
        // should fill.
        PickerActivityDialog dialog = new PickerActivityDialog(this, dateTextView.getText().toString(), true, false, dateTextView);
        dialog.show();
        // The dim amount is changed after show by reading the window's attributes, editing them
        // and writing them back; 0.3 gives a light dim behind the picker.
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.3F;
        dialog.getWindow().setAttributes(wmParams);
    }

    /**
     * 以单选列表形式显示列表
     *
     * @param isCheck
     * @param tv
     */
    private void showSingleChoiceDialog(final String[] arr, final String isCheck, final TextView tv, String tittle) {
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(tittle);
        alertDialog.setSingleChoiceItems(arr, isCheck, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the chosen entry in arr. Once a value is picked, the text
                // switches to the content color.
                tv.setText(arr[which]);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));
            }
        });
        alertDialog.show();
    }

    @OnFocusChange({R.id.etw_search_keyword})
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards the event to the EditTextWithDel's own onFocusChange before handling it here.
        if (v instanceof EditTextWithDel) {
            ((EditTextWithDel) v).onFocusChange(v, hasFocus);
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the soft keyboard with SHOW_FORCED on every focus change, whether focus is
        // gained or lost.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        switch (v.getId()) {
            case R.id.etw_search_keyword:
                // The search box background shows whether the keyword field has focus.
                if (hasFocus) {
                    llSearchContent.setBackgroundResource(R.drawable.shape_edit_entered);
                } else {
                    llSearchContent.setBackgroundResource(R.drawable.shape_order_time);
                }
                break;
        }
    }

}
