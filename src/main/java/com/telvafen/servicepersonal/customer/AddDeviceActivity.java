/*
 * Screen for adding, editing or deleting one equipment card of a customer, returning the outcome
 * to the opening screen through setResult. Before layout it picks up the customer id and, if
 * present, an existing card from the intent; a present card switches the screen into edit mode
 * with the model row and delete button shown. Card numbers and model names are chosen on
 * SearchActivity and come back through onActivityResult, while the model row first asks the
 * presenter for the customer's devices and shows a single-choice dialog when any exist. Save and
 * delete go through the presenter, which answers via success, displayPrompt and refreshListView.
 */
package com.telvafen.servicepersonal.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.DeviceListEntity;
import com.telvafen.servicepersonal.bean.ExtendInfoEntity;
import com.telvafen.servicepersonal.bean.ExtendInfoNonXmEntity;
import com.telvafen.servicepersonal.customer.presenter.AddDeviceContract;
import com.telvafen.servicepersonal.customer.presenter.AddDevicePresenter;
import com.telvafen.servicepersonal.dialogs.AlertDialog2;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

import java.util.ArrayList;
import java.util.List;
import butterknife.BindView;
import butterknife.OnClick;

public class AddDeviceActivity extends BaseActivity implements AddDeviceContract.View {
    /**
     * Request codes telling onActivityResult which SearchActivity launch is returning: 10000 for
     * picking a card number, 20000 for picking a model name.
     */
    private final int EXTRAS_KEY_CARDID = 10000;
    private final int EXTRAS_KEY_CARDNAME = 20000;
    /**
     * oldCard is the card number the screen opened with and stays null in add mode; equipmentName
     * tracks the model currently chosen so the dialog can pre-check it.
     */
    String customerid, newCard, oldCard, equipmentName;

    /**
     * Pre-built so the wait_type branch can copy fields into it; it ends up null when no card was
     * passed, which initData reads as add mode.
     */
    ExtendInfoEntity.EquipmentCardList entity = new ExtendInfoEntity().new EquipmentCardList();
    ExtendInfoNonXmEntity.EquipmentCardList entity2 = new ExtendInfoNonXmEntity().new EquipmentCardList();

    @BindView(R.id.tv_device_icard)
    LineSpaceExtraCompatTextView tvDeviceIcard;
    @BindView(R.id.tv_device_name)
    LineSpaceExtraCompatTextView tvDeviceName;
    @BindView(R.id.ll_device_edit)
    LinearLayout llDeviceEdit;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    RadioButton rb;
    AlertDialog2 alertDialog;
    private AddDeviceContract.Presenter mParesenter;
    boolean isDelect;
    int status;
    private List<ExtendInfoEntity.EquipmentList> equipmentLists = new ArrayList<>();

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        customerid = getIntent().getStringExtra("extras:client_id");
        // Two callers pass the card as different entity types; with wait_type set, the card number
        // and model name are copied from the other type into entity so the rest of the screen
        // handles a single type.
        if (getIntent().getBooleanExtra("extras:wait_type", false)) {
            entity2 = (ExtendInfoNonXmEntity.EquipmentCardList) ActivityUtils.getSerializableExtra(this);
            if (entity2 != null) {
                entity.setCardNumber(entity2.getCardNumber());
                entity.setModelName(entity2.getModelName());
            } else {
                entity = null;
            }
        } else {
            // Without wait_type the extra is cast directly and replaces the pre-built instance, so
            // a missing extra also leaves entity null.
            entity = (ExtendInfoEntity.EquipmentCardList) ActivityUtils.getSerializableExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        //左右键可见
        setCivLeftVisible(View.VISIBLE);
        setTvRightVisible(View.VISIBLE);
        // Created here with the application token; setPresenter can later replace it.
        mParesenter = new AddDevicePresenter(BaseApplication.token, this);
    }

    @Override
    public void initData() {
        if (entity != null) {
            // The empty-string prefix turns the card number into text whatever type getCardNumber
            // returns, and oldCard is taken the same way so the save call can name the card being
            // replaced.
            tvDeviceIcard.setText("" + entity.getCardNumber());
            tvDeviceName.setText(entity.getModelName());
            oldCard = "" + entity.getCardNumber();
            equipmentName = entity.getModelName();
            llDeviceEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            setTitleName("编辑设备卡信息");
        } else {
            llDeviceEdit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            setTitleName("添加设备卡信息");
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @OnClick({R.id.btn_delete, R.id.ll_device_edit, R.id.tv_device_icard, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                showDeleteDialog();
                break;
            case R.id.ll_device_edit:
                // Does not open the dialog itself; the presenter loads the customer's devices and
                // answers through refreshListView.
                mParesenter.getDeviceInfo(customerid);
                break;
            case R.id.tv_device_icard:
                ActivityUtils.startForResult(this, SearchActivity.class, EXTRAS_KEY_CARDID);
                break;
            case R.id.tv_right://保存按钮
                if (MaStringUtil.jsonIsEmpty(tvDeviceIcard.getText().toString())) {
                    showToast("设备卡号不能为空");
                    return;
                }
                // Cleared before saving so success reports a save rather than a delete.
                isDelect = false;
                // oldCard is null here in add mode, telling the save apart from an edit of an
                // existing card.
                mParesenter.saveDevice(customerid, tvDeviceIcard.getText().toString(), oldCard, tvDeviceName.getText().toString(), isDelect);
                break;
            default:
                break;
        }
    }


    /**
     * 显示删除提示框
     */
    private void showDeleteDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否确认删除该卡信息?");
        normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before the call so that success, reached through the presenter, knows a
                // delete was performed.
                isDelect = true;
                mParesenter.delectDevice(customerid, oldCard, isDelect);

            }
        });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();

    }

    //单项选择
    private void showSingleChoiceDialog(List<DeviceListEntity.ListBean> list, String model_id, TextView tv) {
        alertDialog = new AlertDialog2(this, MaDensityUtils.dp2px(this, 30.0F));
        alertDialog.builder();
        // Each bound row stores its RadioButton in rb and is pre-checked when its model name
        // equals equipmentName; the title and button text are set again on every bind.
        alertDialog.setSingleChoiceItem(new CommonAdapter<DeviceListEntity.ListBean>(this, list, R.layout.item_alert_dialog) {
            @Override
            public void convert(ViewHolder helper, final DeviceListEntity.ListBean item, int position) {
                rb = (RadioButton) helper.getView(R.id.tv_item);
                alertDialog.setTitle("该老人现有设备");
                alertDialog.setButtonTitle("清除已选设备");
                if (("" + item.getModelName()).equals(equipmentName)) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
                helper.setText(R.id.tv_item, item.getModelName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Picking row i records its model name, so the next time the dialog opens that row
                // is pre-checked.
                equipmentName = "" + list.get(i).getModelName();
                tv.setText(list.get(i).getModelName());
            }
        });

        alertDialog.setCleanButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets equipmentName to an empty string, so no row matches it when the
                // dialog is rebuilt.
                rb.setChecked(false);
                equipmentName = "";
                tv.setText("");
            }
        });


        alertDialog.setButtomVisible(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom button searches for a model instead, passing the customer id so the
                // search can be scoped to that customer.
                ActivityUtils.startForResult(AddDeviceActivity.this, SearchActivity.class, EXTRAS_KEY_CARDNAME, customerid);
            }
        });

        alertDialog.show();
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void success(boolean isDelect) {
        if (isDelect) {
            showToast("删除成功");
        } else {
            showToast("保存成功");
        }
        // The result carries the current card and model text, the original card (an empty string
        // in add mode) and whether this was a delete, so the caller can update or remove its own
        // entry.
        Intent intent = new Intent();
        intent.putExtra("icard", tvDeviceIcard.getText().toString());
        intent.putExtra("oldIcard", oldCard == null ? "" : oldCard);
        intent.putExtra("modleName", tvDeviceName.getText().toString());
        intent.putExtra("extra:boolean_key", isDelect);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void refreshListView(DeviceListEntity entity) {
        // With at least one device the user chooses from the dialog; with none the screen goes
        // straight to the model search for this customer.
        if (entity.getList().size() > 0) {
            showSingleChoiceDialog(entity.getList(), "", tvDeviceName);
        } else {
            //跳转到查询页面，把老人ID传过去
            ActivityUtils.startForResult(AddDeviceActivity.this, SearchActivity.class, EXTRAS_KEY_CARDNAME, customerid);
        }
    }

    @Override
    public void setPresenter(AddDeviceContract.Presenter presenter) {
        mParesenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed searches leave the fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EXTRAS_KEY_CARDID:
                    newCard = data.getStringExtra("extra:string_key");
                    tvDeviceIcard.setText(newCard);
                    // Picking a card number reveals the model row, so a newly added card can be
                    // given a model before saving.
                    llDeviceEdit.setVisibility(View.VISIBLE);
                    break;
                case EXTRAS_KEY_CARDNAME:
                    tvDeviceName.setText(data.getStringExtra("extra:string_key"));
                    break;

            }
        }
    }
}
