/*
 * Lets a user add or edit a customer's disability certificate record: whether a certificate is
 * held, plus its number, category, date and levels per disability type. Existing values arrive as
 * intent extras in onBeforeSetContentLayout. iniContent shows them after initData has wired the
 * yes/no radio group, and onClick opens dictionary pickers and a date dialog to edit them. Saving
 * sends getPostData to the presenter, and success then returns the edited values under the same
 * extra keys as a RESULT_OK result and closes the screen. The fields hasCertificate and
 * disableLevelMince carry state between loading, posting and returning.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.customer.presenter.AddDpfInfoContract;
import com.telvafen.servicepersonal.customer.presenter.AddDpfInfoPresenter;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class AddDpfInfoActivity extends BaseActivity implements AddDpfInfoContract.View {
    RadioButton rbYes;
    RadioButton rbNo;
    RadioGroup radiobtnGp;
    EditTextWithDel etwInputNumber;
    LinearLayout llNumber;
    LineSpaceExtraCompatTextView tvClassily;
    LinearLayout llClassily;
    LineSpaceExtraCompatTextView tvIntelligence;
    LineSpaceExtraCompatTextView tvHeart;
    LineSpaceExtraCompatTextView tvLimbs;
    LineSpaceExtraCompatTextView tvLanguage;
    LineSpaceExtraCompatTextView tvVision;
    LineSpaceExtraCompatTextView tvSpirit;
    LineSpaceExtraCompatTextView tvDpfTime;
    /**
     * Customer id from the intent, posted unchanged as customerId.
     */
    String customerid;
    private AddDpfInfoContract.Presenter mPresenter;
    // 传递过来的数据 修改操作

    private String hasCertificate = "";
    /**
     * Holds the comma-split pieces of the incoming level string; only iniContent uses it.
     */
    private String[] arr;
    /**
     * Both start as the intent values. getPostData overwrites disableLevelMince with the joined,
     * trimmed levels read from the six text views, and that is the value success returns.
     */
    private String disableCategory, disableLevelMince;
    private String certificateNumber, certificateTime;
    /**
     * Raw certificate flag from the intent; only '1' and '0' preselect a radio button.
     */
    private String disableObject;
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Read before the layout is set so that initData and iniContent see these values; any
        // missing extra is null.
        customerid = getIntent().getStringExtra("extras:client_id");
        disableObject = getIntent().getStringExtra("extras:dpf_is_icard");
        certificateNumber = getIntent().getStringExtra("extras:dpf_number");
        disableCategory = getIntent().getStringExtra("extras:dpf_classily");
        disableLevelMince = getIntent().getStringExtra("extras:dpf_level");
        certificateTime = getIntent().getStringExtra("extras:dpf_time");

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dpf_info;
    }

    @Override
    public void initView() {
        // 构造时通过 setPresenter 回传
        new AddDpfInfoPresenter(BaseApplication.token, this);
        setCivLeftVisible(View.VISIBLE);
        setTvRightName(R.string.save);

    }

    @Override
    public void initData() {
        // 监听是否有残联证
        radiobtnGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rbYes.getId()) {
                    hasCertificate = "1";
                } else {
                    hasCertificate = "0";
                }
            }
        });
        iniContent();
    }

    private boolean isDpfEmpty() {
        // Passes all five values to MaStringUtil and uses the verdict only to choose between the
        // add title and the edit title.
        return MaStringUtil.jsonIsEmpty(MaStringUtil.stringsIsEmpty(hasCertificate, certificateNumber, disableCategory, disableLevelMince, certificateTime));
    }


    /**
     * 初始化 重复修改残联证信息
     */
    private void iniContent() {
        if (isDpfEmpty()) {
            setTitleName("添加残联对象信息");
        } else {
            setTitleName("编辑残联对象信息");
        }

        // An empty flag unchecks both buttons and leaves hasCertificate untouched; a value other
        // than '1' or '0' also selects nothing.
        if (MaStringUtil.jsonIsEmpty(disableObject)) {
            rbYes.setChecked(false);
            rbNo.setChecked(false);
        } else {
            if ("1".equals(disableObject)) {
                rbYes.setChecked(true);
                hasCertificate = "1";
            } else if ("0".equals(disableObject)) {
                rbNo.setChecked(true);
                hasCertificate = "0";
            }
        }
        etwInputNumber.setText(certificateNumber);
        tvClassily.setText(disableCategory);
        tvDpfTime.setText(certificateTime);
        if (!MaStringUtil.jsonIsEmpty(disableLevelMince)) {
            // The stored levels form one comma-separated string. Each piece goes to the first text
            // view whose keyword it contains, checked in the order intelligence, hearing, limbs,
            // speech, vision, spirit. For example, '智力二级,视力一级' puts '智力二级' in tvIntelligence and
            // '视力一级' in tvVision. A piece matching no keyword is dropped, and a later piece with
            // the same keyword overwrites an earlier one.
            arr = disableLevelMince.split(",");
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].contains("智力")) {
                    tvIntelligence.setText(arr[i]);
                } else if (arr[i].contains("听力")) {
                    tvHeart.setText(arr[i]);
                } else if (arr[i].contains("肢体")) {
                    tvLimbs.setText(arr[i]);
                } else if (arr[i].contains("言语")) {
                    tvLanguage.setText(arr[i]);
                } else if (arr[i].contains("视力")) {
                    tvVision.setText(arr[i]);
                } else if (arr[i].contains("精神")) {
                    tvSpirit.setText(arr[i]);
                }
            }
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void displayPrompt(String tip) {

    }

    @Override
    public void success() {
        // Uses the same extra keys that onBeforeSetContentLayout reads, so the caller can pass
        // this result straight back in to edit again.
        Intent intent = new Intent();
        intent.putExtra("extras:dpf_is_icard", hasCertificate);
        intent.putExtra("extras:dpf_number", etwInputNumber.getText().toString());
        intent.putExtra("extras:dpf_classily", tvClassily.getText().toString());
        // Takes the field rather than the views, so it holds what getPostData last stored there.
        intent.putExtra("extras:dpf_level", disableLevelMince);
        intent.putExtra("extras:dpf_time", tvDpfTime.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setPresenter(AddDpfInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Joins the six level views with ',' in the same fixed order that iniContent routes pieces
     * into. Each call reads the views afresh.
     */
    public String disableLevelMince() {
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        list.add(tvIntelligence.getText().toString());
        list.add(tvHeart.getText().toString());
        list.add(tvLimbs.getText().toString());
        list.add(tvLanguage.getText().toString());
        list.add(tvVision.getText().toString());
        list.add(tvSpirit.getText().toString());

        return MaStringUtil.list2String(list, ',');
    }

    private LinkedHashMap<String, String> getPostData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        // A null token is posted as an empty string.
        map.put("token", BaseApplication.token != null ? BaseApplication.token : "");
        map.put("customerId", customerid);
        map.put("hasCertificate", hasCertificate);
        map.put("disableCategory", tvClassily.getText().toString());
        map.put("certificateTime", tvDpfTime.getText().toString());
        // When the joined levels end in a comma, exactly one trailing comma is cut, so 'A,B,'
        // becomes 'A,B'. The result is both posted and stored in the field, so success later
        // returns what was sent.
        if (!MaStringUtil.jsonIsEmpty(disableLevelMince()) && ",".equals(disableLevelMince().substring(disableLevelMince().length() - 1))) {
            map.put("disableLevelMince", disableLevelMince().substring(0, disableLevelMince().length() - 1));
            disableLevelMince = disableLevelMince().substring(0, disableLevelMince().length() - 1);
        } else {
            map.put("disableLevelMince", disableLevelMince());
            disableLevelMince = disableLevelMince();
        }
        map.put("certificateNumber", etwInputNumber.getText().toString());

        return map;
    }

    // 选择按钮 用方法
    private void showTimeSelectDialog(TextView awakeBtn) {

        PickerActivityDialog dialog = new PickerActivityDialog(this, awakeBtn.getText().toString(), true, false, awakeBtn);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(new Date().getTime());
        // Selectable years run from 2010 to the device's current year, read from a Calendar set to
        // now.
        dialog.setBeginYearAndEndYear(2010, cal.get(Calendar.YEAR));
        dialog.show();
        // Window attributes are changed after show(), setting the background dim to 0.3.
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.3f;
        dialog.getWindow().setAttributes(wmParams);
    }

    /**
     * Single click handler for the views wired in AddDpfInfoActivity_ViewBinding; an id not listed
     * here does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // tv_right is the save action named in initView. mPresenter must already be set
                // through setPresenter, or this call throws a NullPointerException.
                mPresenter.saveData(getPostData());
                break;
            case R.id.tv_classily:
                // 残疾类别
                new DataDictionary(this, "disability_category", getString(R.string.extend_info_dpf_classly),
                        tvClassily, 4).postCustomerDetail();
                break;
            case R.id.tv_dpf_time:
                // 时间选择
                showTimeSelectDialog(tvDpfTime);
                break;
            case R.id.tv_intelligence:
                // 残疾类别智力等级
                new DataDictionary(this, "intelligence_level", "智力等级",
                        tvIntelligence, 4).postCustomerDetail();
                break;
            case R.id.tv_heart:
                // 残疾类别听力等级
                new DataDictionary(this, "hearing_level", "听力等级",
                        tvHeart, 4).postCustomerDetail();
                break;
            case R.id.tv_limbs:
                // 残疾类别肢体等级
                new DataDictionary(this, "limb_level", "肢体等级",
                        tvLimbs, 4).postCustomerDetail();
                break;
            case R.id.tv_language:
                // 言语等级
                new DataDictionary(this, "speech_level", "言语等级",
                        tvLanguage, 4).postCustomerDetail();
                break;
            case R.id.tv_vision:
                // 残疾类别视力
                new DataDictionary(this, "sight_level", "视力等级",
                        tvVision, 4).postCustomerDetail();
                break;
            case R.id.tv_spirit:
                // 残疾类别精神等级
                new DataDictionary(this, "spirit_level", "精神等级",
                        tvSpirit, 4).postCustomerDetail();
                break;
        }
    }


}
