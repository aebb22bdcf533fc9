/*
 * A form that records one blood-pressure and heart-rate measurement for a customer, then opens the
 * analysis page the server returns. Three text fields, a measurement-time picker and, when no
 * customer id arrives with the intent, a customer picker all feed shared string fields.
 * judgeComplete enables the complete button only when the customer and all three readings are
 * present. Tapping complete range-checks the readings and passes them to the presenter. The
 * presenter's submitSuccess callback then opens the web page and closes this screen.
 */
package com.telvafen.servicepersonal.healthdata;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.bean.InputHealthDataEntity;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.dialogs.PickerTimeActivityDialog;
import com.telvafen.servicepersonal.healthdata.presenter.InputHealthDataContract;
import com.telvafen.servicepersonal.healthdata.presenter.InputHealthDataPresenter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class InputHealthDataActivity extends BaseActivity implements TextWatcher, InputHealthDataContract.View {

    TextView tvTimeSelect;
    EditTextWithDel etHighPressure;
    EditTextWithDel etLowPressure;
    EditTextWithDel etHeartRate;
    TextView tvClientName;
    String customerId;
    LinearLayout llClient;
    /**
     * These hold the current inputs as trimmed strings, refreshed on every edit. They start empty,
     * so judgeComplete keeps the button disabled until each one is filled in.
     */
    String measureTime = "";
    String highPressure = "";
    String lowPressure = "";
    String heartRate = "";
    private InputHealthDataContract.Presenter mPresenter;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            customerId = ActivityUtils.getStringExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_health_data;
    }

    @Override
    public void initView() {
        setTvLeftName(R.string.cancel);
        setTvRightName(R.string.complete);
        getTvRight().setEnabled(false);
        // Moves focus to the time label, so none of the three input fields holds focus when the
        // screen opens.
        tvTimeSelect.setFocusable(true);
        tvTimeSelect.setFocusableInTouchMode(true);
        tvTimeSelect.requestFocus();
        tvTimeSelect.requestFocusFromTouch();
        etHighPressure.addTextChangedListener(this);
        etLowPressure.addTextChangedListener(this);
        etHeartRate.addTextChangedListener(this);
        // The customer row is made visible only when no customer id came with the intent;
        // otherwise the passed-in id is used.
        if (MaStringUtil.isEmpty(customerId)) {
            llClient.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Sets the measurement time to now, formatted as yyyy-MM-dd HH:mm, and shows it as the
        // starting value for the picker.
        measureTime = MaDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        tvTimeSelect.setText(measureTime);
        // mPresenter is filled only through setPresenter, so submitting relies on this presenter
        // calling back into it.
        new InputHealthDataPresenter(BaseApplication.token, this);
    }

    @Override
    public int setTitleResource() {
        return R.string.input_health_data;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_measure:
                showTimeSelectDialog(tvTimeSelect.getText().toString(), tvTimeSelect);
                break;
            case R.id.ll_client:
                ActivityUtils.startForResult(this, CustomerListActivity.class, 6, "extras:input_health_data");
                break;
            case R.id.tv_right:
                // Parsing is reached only when the button is enabled, which judgeComplete allows
                // only for non-empty fields. The checks run in order and stop at the first
                // failure: high 80 to 230, low 40 to 110, heart rate 30 to 200, then high above
                // low. For example, 120/80 with rate 70 passes. 100/100 with rate 70 passes the
                // ranges but fails the last check.
                if (Long.parseLong(highPressure) < 80 || Long.parseLong(highPressure) > 230) {
                    showToast(R.string.input_health_data_hight_blood_format_wrong);
                    return;
                }
                if (Long.parseLong(lowPressure) < 40 || Long.parseLong(lowPressure) > 110) {
                    showToast(R.string.input_health_data_low_blood_format_wrong);
                    return;
                }
                if (Long.parseLong(heartRate) < 30 || Long.parseLong(heartRate) > 200) {
                    showToast(R.string.input_health_data_heart_rate_format_wrong);
                    return;
                }
                if (Long.parseLong(highPressure) <= Long.parseLong(lowPressure)) {
                    showToast(R.string.input_health_data_low_blood_must_less_than_hight_blood);
                    return;
                }
                mPresenter.submit(customerId, highPressure, lowPressure, heartRate, measureTime);
                break;
        }

    }

    private void showTimeSelectDialog(String time, TextView dateTextView) {
        final PickerTimeActivityDialog pop = new PickerTimeActivityDialog(this, time, true, dateTextView);
        pop.show();
        pop.setPickerDataOnClickListener(new PickerTimeActivityDialog.PickerDataOnClickListener() {
            @Override
            public void Onclick(String choiceTime) {
                // The label is passed to the dialog itself. This callback updates measureTime,
                // which is the value submit sends, and re-runs judgeComplete.
                measureTime = choiceTime;
                judgeComplete();
            }
        });
        WindowManager.LayoutParams wmParams = pop.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        pop.getWindow().setAttributes(wmParams);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // One watcher serves all three fields and cannot tell which one changed, so every edit
        // re-reads all three.
        highPressure = etHighPressure.getText().toString().trim();
        lowPressure = etLowPressure.getText().toString().trim();
        heartRate = etHeartRate.getText().toString().trim();
        judgeComplete();
    }

    public void judgeComplete() {
        // customerId counts along with the three readings, so an empty id from the intent keeps
        // the button off until a customer is picked.
        if (!MaStringUtil.isEmpty(customerId) && !MaStringUtil.isEmpty(highPressure) && !MaStringUtil.isEmpty(lowPressure) && !MaStringUtil.isEmpty(heartRate)) {
            getTvRight().setEnabled(true);
        } else {
            getTvRight().setEnabled(false);
        }
    }

    public void toNextActivity(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("extras:to_web_title", getString(R.string.health_data_blood_pressure_analysis));
        intent.putExtra("extras:to_web_url", url);
        startActivity(intent);
        // Reports RESULT_OK to the caller before finishing, while the web page opens on top.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a customer pick, whatever the request code. The numeric id
        // is turned into a string before judgeComplete re-evaluates the button.
        if (resultCode == RESULT_OK) {
            CustomerListEntity.Customer customer = (CustomerListEntity.Customer) ActivityUtils.getSerializableExtra(data);
            customerId = customer.getId() + "";
            tvClientName.setText(customer.getName());
            judgeComplete();
        }
    }

    @Override
    public void showErrorToast(Exception e) {
        new RequestError(getApplicationContext(), e);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    /**
     * true while a submit is in flight: it shows progress and disables complete to block a second
     * submit. false hides progress and re-enables the button.
     */
    @Override
    public void setProgress(boolean pullUp) {
        if (pullUp) {
            showProgress();
            getTvRight().setEnabled(false);
        } else {
            closeProgress();
            getTvRight().setEnabled(true);
        }
    }

    @Override
    public void Toast(String msg) {
        showToast(msg);
    }

    @Override
    public void submitSuccess(InputHealthDataEntity inputHealthDataEntity) {
        toNextActivity(inputHealthDataEntity.getResultUrl());
    }

    @Override
    public void setPresenter(InputHealthDataContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
