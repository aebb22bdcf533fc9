/*
 * Shows a form to add or edit one hospitalization record of a customer: admission time, reason,
 * institution and recovery. "extras:is_delete" chooses edit mode, which fills the form from the
 * passed HospitalInfo and shows a delete button; otherwise the form starts empty for adding.
 * Saving posts the form and returns the position and a HospitalInfo built from the form and the
 * server's new id through setResult. Deleting posts the record id and returns only the position.
 * Save is enabled only while the reason field has text, and back with unsaved changes goes to
 * showDialog instead of closing.
 */
package com.telvafen.servicepersonal.customer;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.HospitalInfo;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.PickerActivityDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HospitalizedActivity extends BaseActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_recovery)
    TextView tvRecovery;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_name)
    EditTextWithDel etName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    private DatePickerDialog datePickerDialog;
    /**
     * True when editing an existing record; info must then be non-null, since it is read in
     * initView and when saving.
     */
    private boolean isDelete;
    private HospitalInfo info;
    /**
     * Index of the record in the caller's list, echoed back in the result; -1 when not supplied.
     */
    private int position = -1;
    private String customerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_hospital;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        isDelete = getIntent().getBooleanExtra("extras:is_delete",false);
        position = getIntent().getIntExtra("extras:position",-1);
        customerId = getIntent().getStringExtra("extras:client_id");
        info = (HospitalInfo) getIntent().getSerializableExtra("extras:hospital_info");
    }

    @Override
    public int setTitleResource() {
        // The title is set in initView with setTitleName instead, depending on add or edit mode.
        return 0;
    }

    @Override
    public void initView() {
        if (isDelete) {
            setTitleName(R.string.edit_hospital_title_edit);
            btnDelete.setVisibility(View.VISIBLE);
            // Fills the form before the save-button check below, so an existing record with a
            // reason starts with save enabled.
            initHospitalInfo(info);
            hideInput(etReason);
        } else {
            setTitleName(R.string.edit_hospital_title_add);
            btnDelete.setVisibility(View.GONE);
        }
        setCivLeftImage(R.mipmap.nav_back);
        setTvRightName(R.string.save);
        // Sets the initial state of the save button; onTextChanged keeps it in step with the
        // reason field afterwards.
        if (etReason.getText().toString().length() <= 0) {
            setTvRightEnable(false);
        } else {
            setTvRightEnable(true);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Time and recovery are written only when non-empty, so otherwise those views keep their
     * layout text and colour. Reason and institution treat null as "", and the cursor is moved to
     * the end of the text.
     */
    private void initHospitalInfo(HospitalInfo info) {
        if (info.getEnterHospitalTime() != null && !info.getEnterHospitalTime().isEmpty()) {
            tvTime.setText(info.getEnterHospitalTime());
            tvTime.setTextColor(getResources().getColor(R.color.color_content_515559));
        }

        if (info.getRecoverySituation() != null && !info.getRecoverySituation().isEmpty()) {
            tvRecovery.setText(info.getRecoverySituation());
            tvRecovery.setTextColor(getResources().getColor(R.color.color_content_515559));
        }

        etReason.setText(info.getEnterHospitalReason()!=null?info.getEnterHospitalReason():"");
        etReason.setSelection(etReason.getText().toString().length());
        etReason.setTextColor(getResources().getColor(R.color.color_content_515559));

        etName.setText(info.getMedicalInstitution()!=null?info.getMedicalInstitution():"");
        etName.setSelection(etName.getText().toString().length());
        etName.setTextColor(getResources().getColor(R.color.color_content_515559));
    }
    @Override
    public void back(View v) {
        // Only the left nav icon checks for unsaved changes; any other back view closes the
        // activity directly.
        if (v.getId() == R.id.civ_left) {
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

    @OnClick({R.id.tv_time, R.id.tv_recovery, R.id.btn_delete,R.id.tv_right})
    public void onClick(View view) {
            // Moves focus to the title before handling a click, so the text fields lose focus.
            tvTitleName.setFocusable(true);
            tvTitleName.setFocusableInTouchMode(true);
            tvTitleName.requestFocus();
        switch (view.getId()) {
            case R.id.btn_delete:
                showDeleteDialog();
                break;
            case R.id.tv_recovery:
                // Passes tvRecovery as the view that receives the chosen recovery value.
                new DataDictionary(this, "recovery_situation", getString(R.string.edit_hospital_recovery), tvRecovery, 3).postCustomerDetail();
                break;
            case R.id.tv_right:
                // The check uses the trimmed text, so a reason of only spaces passes onTextChanged
                // (save enabled) but still shows this toast.
                if (etReason.getText().toString().trim().isEmpty()) {
                    showToast(R.string.edit_hospital_reason_input);
                    return;
                }
                postEditData();
                break;
            case R.id.tv_time:
                showTimeSelectDialog(tvTime.getText().toString(), tvTime);
                break;
            default:
                break;
        }

    }

    /**
     * Set by parseNetworkResponse from the "Id" field of the save response. It is read in
     * onResponse, which runs after parsing.
     */
    String hospitalId="";
    /**
     * Sends id "0" when adding and the existing hospital id when editing. The reason and
     * institution are trimmed, and an empty recovery is sent as "".
     */
    private void postEditData(){
        OkHttpUtils.post()
                .url(new Method().EDIT_HOSPITALHISTORY)
                .addParams("token", BaseApplication.token)
                .addParams("customerInfoId",StringUtils.isEmpty(customerId)?"":customerId)
                .addParams("id",!isDelete?"0":info.getHospitalId())
                .addParams("enterHospitalTime",tvTime.getText().toString())
                .addParams("enterHospitalReason", etReason.getText().toString().trim())
                .addParams("medicalInstitution", etName.getText().toString().trim())
                .addParams("recoverySituation", !StringUtils.isEmpty(tvRecovery.getText().toString())?tvRecovery.getText().toString():"")
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        // getString throws when the response has no "Id" key, so parsing fails
                        // before the Result is built.
                        hospitalId = jsonObject.getString("Id");
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(HospitalizedActivity.this, e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        // The record is rebuilt from the same form values that were sent plus the
                        // server id, so the caller can update or insert its row at position
                        // without reloading.
                        if (response.isSuccess()) {
                            Intent intent = new Intent();
                            HospitalInfo hospitalInfo = new HospitalInfo();
                            hospitalInfo.setHospitalId(hospitalId);
                            hospitalInfo.setEnterHospitalTime(StringUtils.isEmpty(tvTime.getText().toString())?"":tvTime.getText().toString());
                            hospitalInfo.setEnterHospitalReason(etReason.getText().toString().trim());
                            hospitalInfo.setMedicalInstitution(etName.getText().toString().trim());
                            hospitalInfo.setRecoverySituation(!StringUtils.isEmpty(tvRecovery.getText().toString())?tvRecovery.getText().toString():"");
                            intent.putExtra("extras:position",position);
                            intent.putExtra("extras:hospital_info",hospitalInfo);
                            showToast(R.string.savesuccess);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                });

    }

    /**
     * Deletes the record being edited; an empty hospital id is sent as "0". The result intent
     * carries only the position.
     */
    private void postDelectData() {
        OkHttpUtils.post()
                .url(new Method().GET_DELETE_RECENTHISTOR)
                .addParams("token", BaseApplication.token)
                .addParams("id",StringUtils.isEmpty(info.getHospitalId())?"0":info.getHospitalId())
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(HospitalizedActivity.this, e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        if (response.isSuccess()) {
                            Intent intent = new Intent();
                            intent.putExtra("extras:position",position);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The current text and the target TextView are handed to the picker. The window dim is set to
     * 0.2 after show().
     */
    private void showTimeSelectDialog(String time, TextView dateTextView) {
        PickerActivityDialog dialog = new PickerActivityDialog(this, time, true, false, dateTextView);
        dialog.show();
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(wmParams);
    }

    /**
     * Confirmation before deleting; only the positive button posts the delete.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否删除该条信息?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        postDelectData();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();
    }
    /**
     * When editing, time and recovery count as changed only when non-empty and different from the
     * stored value. Reason is compared exactly, untrimmed. A null reason or institution is
     * compared as "". When adding, any non-empty field counts as a change.
     */
    private boolean isModify(){
        String time = tvTime.getText().toString();
        String reason = etReason.getText().toString();
        String name = etName.getText().toString();
        String recovery = tvRecovery.getText().toString();

        if(info!=null){
            // The exact comparison means a stored reason "fever" against field text "fever "
            // counts as changed, while a time field left empty never does.
            if(!StringUtils.isEmpty(time) && !time.equals(info.getEnterHospitalTime())){
                return true;
            }else if(!StringUtils.isEmpty(recovery) && !recovery.equals(info.getRecoverySituation())){
                return true;
            }else if(!reason.equals(info.getEnterHospitalReason()!=null?info.getEnterHospitalReason():"")){
                return true;
            }else if(!name.equals(info.getMedicalInstitution()!=null?info.getMedicalInstitution():"")){
                return true;
            }

        }else{

            if(!StringUtils.isEmpty(time)){
                return true;
            }else if(!reason.isEmpty()){
                return true;
            }else if(!name.isEmpty()){
                return true;
            }else if(!recovery.isEmpty()){
                return true;
            }
        }
        return false;
    }

    /**
     * Passes focus changes on to EditTextWithDel's own handler.
     */
    @OnFocusChange(R.id.et_name)
    public void onFocusChange(View view, boolean hasFocus) {
        ((EditTextWithDel)view).onFocusChange(view, hasFocus);
    }

    @OnTextChanged(R.id.et_reason)
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Uses the untrimmed length, so any character, even a space, enables save; the trimmed
        // check happens on click.
        if(charSequence.length() <= 0){
            setTvRightEnable(false);
        }else{
            setTvRightEnable(true);
        }
    }
}
