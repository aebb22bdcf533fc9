/*
 * Adds or edits one contact's name, phone and role. A Serializable `ContactEntity` extra selects
 * edit mode, which prefills the fields, shows the delete button and sets its own title and
 * buttons. Save checks the fields in turn, writes them into the entity (a new one in add mode) and
 * returns it with `RESULT_OK`. Delete returns the entity with an empty owner name. The back button
 * and the back key both use `isEditInfo` to choose between the dialog and finish.
 */
package com.telvafen.servicepersonal.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.ContactEntity;
import com.telvafen.servicepersonal.other.DataDictionary;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

/**
 * 新增/编辑联系人界面
 */

public class EditContactPersonActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_contact_name)
    EditTextWithDel etContactName;
    @BindView(R.id.et_contact_phone)
    EditTextWithDel etContactPhone;
    @BindView(R.id.tv_contact_role)
    TextView tvContactRole;
    @BindView(R.id.tv_delete_contact)
    TextView tvDeleteContact;

    //联系人实例
    ContactEntity contactEntity;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            // A missing extra leaves `contactEntity` null, which means add mode.
            contactEntity = (ContactEntity) ActivityUtils.getSerializableExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_contact_person;
    }

    @Override
    public void initView() {
        if (contactEntity != null) {
            setTitleName(R.string.contact_person_title_edit);
            setTvRightName(R.string.complete);
            etContactName.setText(contactEntity.getOwnerName());
            // Puts the cursor at the end of the name, capped at 8; a 10-character name puts it at
            // 8, and a 5-character name puts it at 5.
            etContactName.setSelection(contactEntity.getOwnerName().length() > 8 ? 8 : contactEntity.getOwnerName().length());
            etContactPhone.setText(contactEntity.getPhoneNumber());
            tvContactRole.setText(contactEntity.getContactRole());
            tvContactRole.setTextColor(getResources().getColor(R.color.color_content_515559));
            tvDeleteContact.setVisibility(View.VISIBLE);
            setTvLeftName(R.string.cancel);
        } else {
            setTitleName(R.string.contact_person_title_add);
            setTvRightName(R.string.save);
            setCivLeftImage(R.mipmap.nav_back);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int setTitleResource() {
        // Returns 0 because `initView` sets the title itself by mode.
        return 0;
    }

    @OnClick({R.id.tv_contact_role, R.id.tv_right, R.id.tv_delete_contact})
    public void onClick(View view) {
        // Focus moves to the title view before the click is handled, taking it off the edit
        // fields.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_contact_role://选择联系人角色
                // The role is chosen through `DataDictionary`, which is given `tvContactRole` as
                // its target view.
                new DataDictionary(this, "contact_role", "选择角色", tvContactRole, 3).postCustomerDetail();//3:获取联系人角色
                break;
            case R.id.tv_right://保存编辑的信息
                // Checks run in this order: trimmed name, role, phone non-empty, phone format. The
                // first failure shows a toast and returns with no result; the empty-phone check is
                // untrimmed, while the format check uses trimmed text.
                if (etContactName.getText().toString().trim().isEmpty()) {
                    showToast("请输入联系人姓名");
                    return;
                }
                if (tvContactRole.getText().toString().isEmpty()) {
                    showToast("请选择联系人角色");
                    return;
                }
                if (etContactPhone.getText().toString().isEmpty()) {
                    showToast("请输入联系人电话");
                    return;
                }
                if (!MaStringUtil.isMobileOrPhone(etContactPhone.getText().toString().trim())) {
                    showToast("联系人电话格式不正确");
                    return;
                }
                // Add mode creates a new entity. Edit mode writes into the received object and
                // returns it.
                if (contactEntity == null) {
                    contactEntity = new ContactEntity();
                }
                contactEntity.setContactRole(tvContactRole.getText().toString().trim());
                contactEntity.setOwnerName(etContactName.getText().toString().trim());
                contactEntity.setPhoneNumber(etContactPhone.getText().toString().trim());
                ActivityUtils.setResult(this, Activity.RESULT_OK, contactEntity);
                break;
            case R.id.tv_delete_contact://删除信息
                showDeleteDialog();
                break;
        }
    }

    @OnFocusChange({R.id.et_contact_name, R.id.et_contact_phone})
    public void onFocusChange(View view, boolean hasFocus) {
        // Passes the focus change to the field's own handler; the cast holds because both bound
        // ids are `EditTextWithDel`.
        EditTextWithDel edit = (EditTextWithDel) view;
        edit.onFocusChange(view, hasFocus);
    }

    @Override
    public void back(View v) {
        if (isEditInfo(contactEntity)) {
            showDialog();
        } else {
            finish();
        }
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same choice as `back`; returning false means `super` does not handle the back
                // key, while other keys go to `super`.
                if (isEditInfo(contactEntity)) {
                    showDialog();
                } else {
                    finish();
                }
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否有编辑联系人信息
     */
    private boolean isEditInfo(ContactEntity contactEntity) {
        // In add mode, any non-empty field counts as an edit.
        if (contactEntity == null) {
            if (!etContactName.getText().toString().isEmpty())
                return true;
            if (!tvContactRole.getText().toString().isEmpty())
                return true;
            if (!etContactPhone.getText().toString().isEmpty())
                return true;
        } else {
            // In edit mode, the raw field text is compared with the stored values, so a stored
            // name "Li" and a field "Li " count as an edit.
            if (!contactEntity.getOwnerName().equals(etContactName.getText().toString()))
                return true;
            if (!contactEntity.getContactRole().equals(tvContactRole.getText().toString()))
                return true;
            if (!contactEntity.getPhoneNumber().equals(etContactPhone.getText().toString()))
                return true;
        }

        return false;
    }


    /**
     * 显示删除联系人信息对话框
     */
    private void showDeleteDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否删除该条信息?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is reported as `RESULT_OK` with the owner name set to an empty
                        // string. The delete button is made visible here only in edit mode, where
                        // `contactEntity` is set.
                        contactEntity.setOwnerName("");
                        ActivityUtils.setResult(EditContactPersonActivity.this, Activity.RESULT_OK, contactEntity);
                    }
                });
        // Cancel does nothing beyond closing the dialog.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }
}
