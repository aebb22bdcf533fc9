/*
 * Edits one text value, either the analysis content or the exceptional case, chosen by the `type`
 * read from the incoming Bundle, and returns the text as the result on save. The save button is
 * enabled only while the text is non-empty. Back compares the text with the original and shows a
 * dialog when it differs.
 */
package com.telvafen.servicepersonal.customer;

import android.os.Bundle;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

/**
 * 需求分析、例外情况编辑界面
 */
public class DemandContentEditActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditTextWithDel etContent;

    private String content;
    private int type;

    @Override
    protected void onBeforeSetContentLayout() {
        // Without the Bundle, `content` stays null and `type` stays 0, which selects the
        // analysis-content title and hint.
        Bundle extras = (Bundle) ActivityUtils.getParcelableExtra(this);
        if (extras == null) return;
        content = extras.getString("extras:demand_content");
        type = extras.getInt("extras:demand_title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_content_edit;
    }

    @Override
    public void initView() {
        setTvLeftName(R.string.cancel);
        setTvRightName(R.string.save);
        setTvRightEnable(false);
    }

    @Override
    public void initData() {
        etContent.setText(content);
        // The keyboard opens only when the screen starts with no text.
        if (etContent.getText().toString().isEmpty())
            openInput(etContent);
    }

    /**
     * Besides returning the title, this sets the matching hint. Any `type` other than 2 takes the
     * analysis branch.
     */
    @Override
    public int setTitleResource() {
        // 2: 例外情况
        if (type == 2) {
            etContent.setHint(R.string.demand_info_input_exceptional_case);
            return R.string.demand_info_exceptional_case_edit;
        } else {
            etContent.setHint(R.string.demand_info_input_analysis_content);
            return R.string.demand_info_analysis_content_edit;
        }
    }

    @OnTextChanged(R.id.et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even only spaces, enables save.
        if (!etContent.getText().toString().isEmpty())
            setTvRightEnable(true);
        else setTvRightEnable(false);
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            String res = etContent.getText().toString();
            ActivityUtils.setResult(this,RESULT_OK,res);
        }
    }

    @Override
    public void back(View v) {
        // The keyboard is hidden before either the dialog or finish.
        hideInput(etContent);
        if (haveEdit())
            showDialog();
        else
            finish();
    }

    private boolean haveEdit() {
        // With an original value, any difference counts as an edit (original "abc" and text "abc"
        // gives false and back finishes at once). Without one, any text counts.
        if (content != null)
            return !etContent.getText().toString().equals(content);
        return !etContent.getText().toString().isEmpty();
    }
}
