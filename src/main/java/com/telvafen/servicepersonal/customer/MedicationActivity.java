/*
 * Edits a single medication record for a customer, or creates a new one, and posts it to the
 * server. Intent extras decide the mode: when extras:is_delete is true, the passed MedicationInfo
 * fills the form and a delete button appears. The form fields are a name text box, a daily dosage
 * set through a number picker, a compliance value picked from a server-side dictionary, and
 * medication times chosen in a multi-choice dialog. Saving or deleting sends a request; on success
 * the screen returns RESULT_OK with the list position and, for saves, a MedicationInfo rebuilt
 * from the form. Back navigation calls isModify to decide whether to ask before leaving.
 */
package com.telvafen.servicepersonal.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.MedicationInfo;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.AlertDialogFragment;
import com.telvafen.servicepersonal.dialogs.NumberPickerDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

public class MedicationActivity extends BaseActivity implements AlertDialogFragment.OnDialogChoiceListener, NumberPickerDialog.OnNumberSetListener {
    @BindView(R.id.et_name)
    EditTextWithDel etName;
    @BindView(R.id.tv_daily)
    TextView tvDaily;
    @BindView(R.id.tv_compliance)
    TextView tvCompliance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Present only in edit mode; in create mode it stays null, which is the case isModify and
     * postEditData test for.
     */
    private MedicationInfo info;
    // 是否从修改的
    private boolean isDelete;
    /**
     * Index of the record in the caller's list, echoed back unchanged in every result; -1 when
     * none was passed.
     */
    private int position = -1;
    private String customerId;
    /**
     * Filled from the "Id" field of the save response before onResponse runs, and copied into the
     * returned MedicationInfo.
     */
    String medicationId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_medication;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        isDelete = getIntent().getBooleanExtra("extras:is_delete", false);
        position = getIntent().getIntExtra("extras:position", -1);
        info = (MedicationInfo) getIntent().getSerializableExtra("extras:medication_info");
        customerId = getIntent().getStringExtra("extras:client_id");
    }

    @Override
    public void initView() {
        // Edit mode fills the form from info and shows the delete button; create mode leaves the
        // layout's defaults and hides it.
        if (isDelete) {
            setTitleName(R.string.edit_medication_title_edit);
            btnDelete.setVisibility(View.VISIBLE);
            initMedicationInfo(info);
            hideInput(etName);
        } else {
            setTitleName(R.string.edit_medication_title);
            btnDelete.setVisibility(View.GONE);
        }
        setCivLeftImage(R.mipmap.nav_back);
        setTvRightName(R.string.save);
        // The save button starts enabled only when the name box already holds text, which in this
        // code happens only in edit mode. onTextChanged keeps it in step afterwards.
        if (etName.getText().toString().length() <= 0) {
            setTvRightEnable(false);
        } else {
            setTvRightEnable(true);
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    private void initMedicationInfo(MedicationInfo info) {
        // Dosage, compliance and time overwrite the layout's defaults only when the stored value
        // is non-null and non-empty; otherwise the view keeps its initial text and color.
        if (info.getDosageDay() != null && !info.getDosageDay().isEmpty()) {
            tvDaily.setText(info.getDosageDay());
            tvDaily.setTextColor(getResources().getColor(R.color.color_content_515559));
        }
        if (info.getMedicationCompliance() != null && !info.getMedicationCompliance().isEmpty()) {
            tvCompliance.setText(info.getMedicationCompliance());
            tvCompliance.setTextColor(getResources().getColor(R.color.color_content_515559));
        }
        if (info.getMedicationTime() != null && !info.getMedicationTime().isEmpty()) {
            tvTime.setText(info.getMedicationTime());
            tvTime.setTextColor(getResources().getColor(R.color.color_content_515559));
        }
        etName.setText(info.getMedicationName());
        // Puts the cursor after the last character of the loaded name.
        etName.setSelection(etName.getText().toString().length());
        etName.setTextColor(getResources().getColor(R.color.color_content_515559));
    }

    @Override
    public void back(View v) {
        // Only the title bar's left icon checks for unsaved changes; any other view that calls
        // back closes the screen directly.
        if (v.getId() == R.id.civ_left) {
            // With changes pending, the screen does not close here but calls showDialog instead.
            if (isModify()) {
                showDialog();
            } else {
                finish();
                hideInput(etName);
            }
        } else {
            finish();
            hideInput(etName);
        }
    }

    @OnClick({R.id.tv_right, R.id.tv_daily, R.id.tv_compliance, R.id.tv_time, R.id.btn_delete})
    public void onClick(View view) {
        // Moving focus to the title makes the name box lose focus before any dialog or request
        // starts.
        tvTitleName.setFocusable(true);
        tvTitleName.setFocusableInTouchMode(true);
        tvTitleName.requestFocus();
        switch (view.getId()) {
            case R.id.tv_right:
                // The name is trimmed, so whitespace-only input is rejected here even though
                // onTextChanged enabled the save button for it.
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    showToast(R.string.edit_medication_name_input);
                    return;
                }
                postEditData();
                break;
            case R.id.tv_daily:
                // The picker starts from the current dosage text; the chosen value comes back
                // through numberSet.
                NumberPickerDialog numberPicker = new NumberPickerDialog(this, tvDaily.getText().toString());
                numberPicker.setOnNumberSetListener(this);
                numberPicker.show();
                break;
            case R.id.tv_compliance:
                // Loads the "medication_compliance" dictionary and writes the chosen entry into
                // tvCompliance.
                new DataDictionary(this, "medication_compliance", "请选择服药依从性", tvCompliance, 3).postCustomerDetail();
                break;
            case R.id.tv_time:
                // The current time text is passed so its comma-separated entries start out
                // checked; the result comes back through onMultChoose.
                showMultChoiceNoWhichDialog(R.array.medication_time, "请选择用药时间", tvTime.getText().toString());
                break;
            case R.id.btn_delete:
                showDeleteDialog();
                break;
        }
    }

    /*修改/新增用药记录*/
    private void postEditData() {
        // Sends id "0" in create mode and the stored record id in edit mode, so the same endpoint
        // handles both. Blank time and compliance are sent as empty strings.
        OkHttpUtils.post().url(new Method().EDIT_MEDICATION)
                .addParams("token", BaseApplication.token)
                .addParams("customerInfoId", StringUtils.isEmpty(customerId) ? "" : customerId)
                .addParams("id", !isDelete ? "0" : info.getMedicationId())
                .addParams("medicationName", etName.getText().toString().trim())
                .addParams("dosageDay", tvDaily.getText().toString())
                .addParams("medicationTime", StringUtils.isEmpty(tvTime.getText().toString()) ? "" : tvTime.getText().toString())
                .addParams("medicationCompliance", !StringUtils.isEmpty(tvCompliance.getText().toString()) ? tvCompliance.getText().toString() : "")
                .build().execute(new Callback<Result>() {
            @Override
            public Result parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                JSONObject jsonObject = new JSONObject(string);
                // Reads "Id" from the raw body before Gson parsing. org.json's getString throws
                // JSONException when the key is missing.
                medicationId = jsonObject.getString("Id");
                return new Gson().fromJson(string, Result.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                new RequestError(MedicationActivity.this, e);
            }

            @Override
            public void onResponse(Result response, int id) {
                // On a failed result the screen stays open, shows the server message and returns
                // nothing.
                if (response.isSuccess()) {
                    Intent intent = new Intent();
                    MedicationInfo medicationInfo = new MedicationInfo();
                    medicationInfo.setMedicationId(medicationId);
                    // The returned record is built from the form as it was when the save
                    // succeeded, with blank fields mapped to "", rather than taken from the server
                    // response.
                    medicationInfo.setDosageDay(StringUtils.isEmpty(tvDaily.getText().toString()) ? "" : tvDaily.getText().toString());
                    medicationInfo.setMedicationCompliance(StringUtils.isEmpty(tvCompliance.getText().toString()) ? "" : tvCompliance.getText().toString());
                    medicationInfo.setMedicationName(etName.getText().toString().trim());
                    medicationInfo.setMedicationTime(!StringUtils.isEmpty(tvTime.getText().toString()) ? tvTime.getText().toString() : "");
                    intent.putExtra("extras:position", position);
                    intent.putExtra("extras:medication_info", medicationInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    /*删除用药记录*/
    private void postDelectData() {
        // An empty stored id is sent as "0". info is dereferenced here, so this path is only
        // reached in edit mode, where the delete button is visible.
        OkHttpUtils.post().url(new Method().GET_DELETE_MEDICATIONINFO)
                .addParams("token", BaseApplication.token)
                .addParams("id", StringUtils.isEmpty(info.getMedicationId()) ? "0" : info.getMedicationId())
                .build().execute(new Callback<Result>() {
            @Override
            public Result parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                return new Gson().fromJson(string, Result.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                new RequestError(MedicationActivity.this, e);
            }

            @Override
            public void onResponse(Result response, int id) {
                if (response.isSuccess()) {
                    // A successful delete returns only the position, with no medication_info
                    // extra.
                    Intent intent1 = new Intent();
                    intent1.putExtra("extras:position", position);
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    private void showDeleteDialog() {
        // The positive button triggers the delete request; the negative button only dismisses the
        // dialog.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否删除该条信息?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postDelectData();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ;
                    }
                });
        normalDialog.show();
    }

    private void showSingleChoiceDialog(int res, final String title, String text, final TextView tv) {
        // Offers the string array as single choices, with text marking the current selection; the
        // picked entry is written into tv and its color is changed.
        final String[] arr = getResources().getStringArray(res);
        com.telvafen.servicepersonal.dialogs.AlertDialog alertDialog = new com.telvafen.servicepersonal.dialogs.AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(arr, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(arr[which]);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));

            }
        });
        alertDialog.show();
    }

    private void showMultChoiceNoWhichDialog(int res, String title, String text) {
        String[] arr = getResources().getStringArray(res);
        // Splits the current text on commas to preselect items. For example, "A,B" gives ["A",
        // "B"], and an empty text gives a single empty string.
        String[] choiceText = text.split(",");
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(title, arr, choiceText, 1);
        fragment.show(getSupportFragmentManager(), toString());
        // The listener is attached after show(); the selection is delivered to onMultChoose with
        // the type value 1 given above.
        fragment.setmListener(this);
    }

    private boolean isModify() {
        String daily = tvDaily.getText().toString();
        String compliance = tvCompliance.getText().toString();
        String time = tvTime.getText().toString();
        String name = etName.getText().toString();
        // In edit mode a field counts as changed only when it is non-empty and differs from the
        // stored value. The name is compared even when empty. For example, a stored dosage of "2"
        // against tvDaily "3" returns true.
        if (info != null) {
            if (!StringUtils.isEmpty(daily) && !daily.equals(info.getDosageDay())) {
                return true;
            } else if (!StringUtils.isEmpty(compliance) && !compliance.equals(info.getMedicationCompliance())) {
                return true;
            } else if (!StringUtils.isEmpty(time) && !time.equals(info.getMedicationTime())) {
                return true;
            } else if (!name.equals(info.getMedicationName())) {
                return true;
            }
        } else {
            // In create mode any non-empty field counts as a change.
            if (!StringUtils.isEmpty(daily)) {
                return true;
            } else if (!StringUtils.isEmpty(compliance)) {
                return true;
            } else if (!StringUtils.isEmpty(time)) {
                return true;
            } else if (!name.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @OnFocusChange(R.id.et_name)
    public void onFocusChange(View view, boolean b) {
        ((EditTextWithDel) view).onFocusChange(view, b);
    }

    @OnTextChanged(R.id.et_name)
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The save button is enabled only while the name box has at least one character, counting
        // whitespace.
        if (charSequence.length() <= 0) {
            setTvRightEnable(false);
        } else {
            setTvRightEnable(true);
        }
    }

    @Override
    public void onMultChoose(String arr, int type) {
        // A non-empty result replaces the time text and applies the content color.
        if (!arr.isEmpty()) {
            tvTime.setText(arr);
            tvTime.setTextColor(getResources().getColor(R.color.color_content_515559));


        } else {
            // An empty selection clears the text, restores the hint and sets the arrow drawable at
            // the end of the view.
            tvTime.setText("");
            tvTime.setHint(R.string.please_choose_mult);
            tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_next), null);
        }
    }

    @Override
    public void numberSet(int value) {
        // Stores the integer as text, for example 2 becomes "2". This is the value later sent as
        // dosageDay and used as the picker's starting value.
        tvDaily.setText(value + "");
    }
}
