/*
 * Shows one customer's details and lets the user act on them. The customer id (and, when the
 * launch extras are a Bundle, a visit type) is read from the launching intent. Each onResume asks
 * the presenter for the customer detail, and the presenter's setCustomreInfo callback hands the
 * response to updateView, which fills the profile header and the visit, health, care and order
 * cards. Clicks open list or detail screens keyed by customerId, toggle the collection state
 * through the presenter, or open a popup from the add icon to enter health data or add a visit.
 * mPresenter is only assigned through setPresenter, so that callback must have run before onResume
 * calls it.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseCallPhoneActivity;
import com.telvafen.servicepersonal.bean.CurrentMapEntity;
import com.telvafen.servicepersonal.bean.CustomerDetailEntity;
import com.telvafen.servicepersonal.bean.DomicileMapEntity;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.customer.adapter.CustomerVisitRecordAdapter;
import com.telvafen.servicepersonal.customer.presenter.CustomerInfoContract;
import com.telvafen.servicepersonal.customer.presenter.CustomerInfoPresenter;
import com.telvafen.servicepersonal.dialogs.VisitDialog;
import com.telvafen.servicepersonal.healthdata.HealthDataActivity;
import com.telvafen.servicepersonal.healthdata.InputHealthDataActivity;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.visits.AddVisitActivity;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe:客户信息
 */

public class CustomerInformationActivity extends BaseCallPhoneActivity implements VisitDialog.OnClickDialogItemListener,CustomerInfoContract.View {
    @BindView(R.id.civ_right)
    ClickImageView       civRight;//主页的右边图标
    @BindView(R.id.tv_customer_name)
    TextView             tvCustomerName;//客户名称
    @BindView(R.id.tv_customer_sex)
    TextView             tvCustomerSex;//客户性别
    @BindView(R.id.tv_age)
    TextView             tvAge;//客户年龄
    @BindView(R.id.tv_customer_phone)
    TextView             tvCustomerPhone;//客户手机号
    @BindView(R.id.img_call_phone)
    ImageView            imgCallPhone;//拨打电话
    @BindView(R.id.tv_domicile_adress)
    TextView             tvDomicileAdress;//户籍地址
    @BindView(R.id.tv_present_land_adress)
    TextView             tvPresentLandAdress;//现住地址
    @BindView(R.id.lv_visit_record)
    ListViewNoScroll     lvVisitRecord;//拜访记录列表
    @BindView(R.id.tv_see_more)
    TextView             tvSeeMore;//查看全部按钮
    /**
     * Container for the visit-record section; updateView hides it when the visit count is zero.
     */
    @BindView(R.id.ll_visit_info)
    LinearLayout         llVisitInfo;
    @BindView(R.id.tv_visit_record)
    TextView             tvVisitRecord;
    /**
     * Shows the update date of the first health entry.
     */
    @BindView(R.id.tv_time)
    TextView             tvTime;
    /**
     * Shows the first health entry's result name, coloured by whether that name contains "正常".
     */
    @BindView(R.id.tv_state)
    TextView             tvState;
    @BindView(R.id.ll_health_data)
    LinearLayout         llHealthData;
    @BindView(R.id.tv_health_data)
    TextView             tvHealthData;
    /**
     * Care card; it is also a click target that opens the care record list.
     */
    @BindView(R.id.ll_careinfo)
    LinearLayout         llCareinfo;
    @BindView(R.id.tv_order_data)
    TextView             tvOrderData;
    /**
     * "No record" layout, shown in place of the scroll view when all four section counts are zero.
     */
    @BindView(R.id.ll_no_order_record)
    LinearLayout         llNoRecord;
    @BindView(R.id.scrollview_layout)
    ScrollView           scrollView;
    /**
     * Filled from the first order's seller name or operator seller name.
     */
    @BindView(R.id.tv_order_name)
    TextView             tvOrderName;
    @BindView(R.id.tv_order_time)
    TextView             tvOrderTime;
    @BindView(R.id.tv_order_content)
    TextView             tvOrderContent;
    @BindView(R.id.tv_order_type)
    TextView             tvOrderType;
    @BindView(R.id.tv_order_state)
    TextView             tvOrderState;
    @BindView(R.id.tv_care_data)
    TextView             tvCareData;
    @BindView(R.id.tv_creator_name)
    TextView             tvCreatorName;
    @BindView(R.id.tv_care_time)
    TextView             tvCareTime;
    @BindView(R.id.tv_care_content)
    TextView             tvCareContent;
    @BindView(R.id.tv_care_details)
    TextView             tvCareDetails;
    @BindView(R.id.tv_order_details)
    TextView             tvOrderDetails;
    @BindView(R.id.tv_customer_detail_information)
    TextView             tvCustomerDetailInformation;
    @BindView(R.id.ll_order_info)
    LinearLayout         llOrderInfo;
    @BindView(R.id.tv_health_more)
    TextView             tvHealthMore;//健康数据更多按钮
    @BindView(R.id.tv_care_more)
    TextView             tvCareMore;//关怀记录更多按钮

    /**
     * Boolean launch extra, forwarded to ArchivesInformationActivity when the profile row is
     * clicked.
     */
    public boolean onlyShow;
    @BindView(R.id.civ_right_add)
    ClickImageView       civRightAdd;
    /**
     * 客户id
     */
    public String customerId = "";

    /**
     * Wraps visitList itself; updateView refills that same list in place and then notifies, so
     * visitList must never be reassigned.
     */
    private CustomerVisitRecordAdapter adapter;
    /**
     * Only set when the launch extras are a Bundle; while it stays null, adding a visit asks for
     * the type through a VisitDialog.
     */
    private String                     visitType;
    /**
     * Each of these lists is cleared and refilled from every response; element 0 is the entry
     * shown on its card.
     */
    private List<VisitRecord.Record>             visitList        = new ArrayList<>();
    private List<CustomerDetailEntity.HealthList>  healthList    = new ArrayList<>();
    private List<CustomerDetailEntity.CareInfoList> careInfoList = new ArrayList<>();//关怀信息列表
    private List<CustomerDetailEntity.OrderList>    orderList    = new ArrayList<>();//服务记录列表

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            Bundle bundle = (Bundle) ActivityUtils.getParcelableExtra(this);
            if (bundle != null) {
                visitType = bundle.getString("extras:wait_to_customer_visit_type");
                customerId = bundle.getString("extra:string_key");
            } else {
                customerId = ActivityUtils.getStringExtra(this);
            }
            onlyShow = ActivityUtils.getBooleanExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_information;
    }

    @Override
    public void initView() {
        // Sets the back arrow on the left icon and always shows the add icon.
        setCivLeftImage(R.mipmap.nav_back);
        civRightAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        //presenter 通过 setPresenter 回传
        new CustomerInfoPresenter(BaseApplication.token, this);
        adapter = new CustomerVisitRecordAdapter(CustomerInformationActivity.this, visitList, R.layout.item_customer_info_visit_record);
        lvVisitRecord.setAdapter(adapter);
    }

    @Override
    public int setTitleResource() {
        return R.string.customer_information;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so records added in screens launched from here
        // appear when the user comes back.
        mPresenter.postCustomerInfo(customerId);
    }

    @OnClick({R.id.tv_see_more, R.id.tv_health_more, R.id.tv_care_more, R.id.tv_order_details, R.id.ll_order_info, R.id.ll_customer_information, R.id.civ_right, R.id.ll_careinfo, R.id.tv_care_details, R.id.tv_order_more, R.id.img_call_phone, R.id.civ_right_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_right:
                // isCollection follows the server state set by updateView or setCollection, so the
                // same icon either cancels or adds the collection.
                if (isCollection) {
                    mPresenter.cancelCollection(customerId);

                } else {
                    mPresenter.collection(customerId);
                }
                break;
            case R.id.tv_see_more:
                ActivityUtils.overlay(CustomerInformationActivity.this, CustomerVisitRecordActivity.class, customerId);
                break;
            case R.id.tv_health_more:
                ActivityUtils.overlay(CustomerInformationActivity.this, HealthDataActivity.class, customerId);
                break;
            case R.id.img_call_phone:
                // customer stays null until the first response, so before then a tap on the call
                // icon does nothing.
                if (customer != null) {
                    // The mobile field may hold several numbers joined by commas; split turns
                    // "a,b" into ["a","b"], and each becomes a choice for callPhone.
                    callPhone(customer.getName(), customer.getMobile().split(","));
                }
                break;
            case R.id.tv_care_more:
            case R.id.ll_careinfo://关怀信息
                Intent iCare = new Intent();
                iCare.setClass(CustomerInformationActivity.this, RecordListActivity.class);
                iCare.putExtra("extras:contacts_state", "care");
                iCare.putExtra("extras:contacts_id", customerId);
                startActivity(iCare);
                break;
            case R.id.ll_customer_information:
                ActivityUtils.overlay(this, ArchivesInformationActivity.class, customerId, onlyShow);
                break;
            case R.id.tv_order_more:
            case R.id.ll_order_info:
                Intent iRecord = new Intent();
                iRecord.setClass(CustomerInformationActivity.this, RecordListActivity.class);
                iRecord.putExtra("extras:contacts_state", "order");
                iRecord.putExtra("extras:contacts_id", customerId);
                startActivity(iRecord);
                break;
            case R.id.tv_care_details:
                // The details link sits on the care card, which is visible only when the care
                // count is positive. It passes the first care entry, the same one the card shows.
                ActivityUtils.overlay(CustomerInformationActivity.this, CareInfoDetailActivity.class, careInfoList.get(0));
                break;
            case R.id.tv_order_details:
                Intent intent = new Intent();
                // Orders whose type equals "平台派单" open OrderDetailsActivity in display-only mode
                // with the client id; every other type opens ServeDetailActivity. Both receive the
                // first order's number.
                if ("平台派单".equals(orderList.get(0).getOrderType())) {
                    intent.setClass(CustomerInformationActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("extras:client_id", customerId);
                    intent.putExtra("extras:onlyshow", true);
                } else {
                    intent.setClass(CustomerInformationActivity.this, ServeDetailActivity.class);
                }
                intent.putExtra("extras:order_number", orderList.get(0).getOrderNumber());//订单号
                startActivity(intent);
                break;
            case R.id.civ_right_add:
                // The add popup requires the user's single-project flag; otherwise a toast is
                // shown and nothing opens.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                showListPopulWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Last detail response, stored by setCustomreInfo.
     */
    CustomerDetailEntity                 bean;
    private CustomerDetailEntity.Customer customer;

    /**
     * Renders a detail response. Each section clears its list, hides its container when the server
     * count is zero, and otherwise copies the list and shows the first entry plus a title with the
     * count. The counts come from the count getters, not from list sizes.
     */
    public void updateView(CustomerDetailEntity bean) {

        //客户信息
        customer = bean.getCustomer();
        if (customer != null) {
            civRight.setVisibility(View.VISIBLE);
            if (customer.getCollection()) {
                isCollection = true;
                civRight.setImageResource(R.mipmap.nav_collection_s);
            } else {
                isCollection = false;
                civRight.setImageResource(R.mipmap.nav_collection_n);
            }
            // The literal string "null" from the server is shown as empty text.
            tvCustomerName.setText(customer.getName().equals("null") ? "" : customer.getName());
            tvCustomerSex.setText(customer.getSex().equals("null") ? "" : customer.getSex());
            tvAge.setText(customer.getAge().equals("null") ? "" : customer.getAge());
            if (!TextUtils.isEmpty(customer.getMobile()) && !customer.getMobile().equals("null")) {
                imgCallPhone.setVisibility(View.VISIBLE);
                // Commas and slashes become full-width commas for display, so "a,b/c" is shown as
                // "a，b，c" after the label.
                tvCustomerPhone.setText(getString(R.string.customer_information_contact_number) + customer.getMobile().replace(",", "，").replace("/", "，"));
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                imgCallPhone.setVisibility(View.INVISIBLE);
            }

        }

        // With an empty joined address only the label is shown; otherwise the label is followed by
        // the address. The same holds for the current address below.
        tvDomicileAdress.setText(domicileMap(bean.getDomicileMap()).equals("") ? getString(R.string.customer_information_domicile_adress) : getString(R.string.customer_information_domicile_adress) + domicileMap(bean.getDomicileMap()));
        tvPresentLandAdress.setText(currentAdress(bean.getCurrentMap()).equals("") ? getString(R.string.customer_information_present_land_adress) : getString(R.string.customer_information_present_land_adress) + currentAdress(bean.getCurrentMap()));
        //拜访记录
        visitList.clear();
        if (bean.getVisitRecordCount() == 0) {
            llVisitInfo.setVisibility(View.GONE);
        } else {
            llVisitInfo.setVisibility(View.VISIBLE);
            lvVisitRecord.setVisibility(View.VISIBLE);
            tvVisitRecord.setText(String.format("拜访记录(%d)", bean.getVisitRecordCount()));
            visitList.addAll(bean.getVisitRecordList());
            adapter.notifyDataSetChanged();
        }
        //健康信息
        healthList.clear();
        if (bean.getHealthCount() == 0) {
            llHealthData.setVisibility(View.GONE);
        } else {
            llHealthData.setVisibility(View.VISIBLE);
            healthList.addAll(bean.getHealthList());
            tvTime.setText(healthList.get(0).getUpdateDate());
            tvState.setText(healthList.get(0).getResultName());
            // A result name containing "正常" uses the normal text colour; any other name uses the
            // error colour.
            if (healthList.get(0).getResultName().contains("正常")) {
                tvState.setTextColor(getResources().getColor(R.color.color_app_bar_232425));
            } else {
                tvState.setTextColor(getResources().getColor(R.color.color_error_ff5447));
            }
            tvHealthData.setText(String.format("健康记录(%d)", bean.getHealthCount()));
        }
        //关怀记录
        careInfoList.clear();
        // The order list is cleared here with the care list, before either section refills.
        orderList.clear();
        if (bean.getCareInfoCount() == 0) {
            llCareinfo.setVisibility(View.GONE);
        } else {
            llCareinfo.setVisibility(View.VISIBLE);
            careInfoList.addAll(bean.getCareInfoList());
            tvCreatorName.setText(careInfoList.get(0).getName());
            tvCareTime.setText(careInfoList.get(0).getCreateTime());
            // When isConnect is "0" the card shows a fixed "call not connected" text instead of
            // the care content.
            if ("0".equals(careInfoList.get(0).getIsConnect())) {
                tvCareContent.setText("电话未接通");
            } else {
                tvCareContent.setText(careInfoList.get(0).getCareContent());
            }
            tvCareData.setText(String.format("关怀记录(%d)", bean.getCareInfoCount()));
        }
        //服务记录
        if (bean.getOrderSize() == 0) {
            llOrderInfo.setVisibility(View.GONE);
        } else {
            llOrderInfo.setVisibility(View.VISIBLE);
            orderList.addAll(bean.getOrderList());
            tvOrderState.setText(orderList.get(0).getOrderType());
            // The seller name is checked after the operator seller name, so when both are
            // non-empty the seller name wins. When neither is set, the view keeps its earlier
            // text.
            if (!MaStringUtil.jsonIsEmpty(orderList.get(0).getOperatorSellerName())) {
                tvOrderName.setText(orderList.get(0).getOperatorSellerName());
            }
            if (!MaStringUtil.jsonIsEmpty(orderList.get(0).getSellerName())) {
                tvOrderName.setText(orderList.get(0).getSellerName());
            }
            tvOrderTime.setText(orderList.get(0).getServeTime());
            tvOrderContent.setText("服务项目：" + orderList.get(0).getServeName());
            tvOrderType.setText("服务状态：" + orderList.get(0).getStatus());
            tvOrderData.setText(String.format("服务记录(%d)", bean.getOrderSize()));
        }

        //客户详情判断是否需要显示无记录的界面
        if (bean.getHealthCount() + bean.getVisitRecordCount() + bean.getCareInfoCount() + bean.getOrderSize() > 0) {
            llNoRecord.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            llNoRecord.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        // Returns to the top after each reload, since onResume re-renders into the same scroll
        // view.
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onClickHouse(String houseType) {
        VisitRecord.Record item = new VisitRecord().new Record();
        VisitRecord.Customer   customerInfo = new VisitRecord().new Customer();
        customerInfo.setId(Long.valueOf(customerId));
        customerInfo.setName(tvCustomerName.getText().toString());
        item.setCustomerInfo(customerInfo);

        Intent intent = new Intent();
        intent.setClass(CustomerInformationActivity.this, AddVisitActivity.class);
        intent.putExtra("extras:add_visit_type", houseType);
        intent.putExtra("extras:visit_record_item", item);
        startActivity(intent);
    }

    @Override
    public void onClickTelephone(String telephoneType) {
        VisitRecord.Record item = new VisitRecord().new Record();
        VisitRecord.Customer   customerInfo = new VisitRecord().new Customer();
        customerInfo.setId(Long.valueOf(customerId));
        customerInfo.setName(tvCustomerName.getText().toString());
        item.setCustomerInfo(customerInfo);

        Intent intent = new Intent();
        intent.setClass(CustomerInformationActivity.this, AddVisitActivity.class);
        intent.putExtra("extras:add_visit_type", telephoneType);
        intent.putExtra("extras:visit_record_item", item);
        startActivity(intent);

    }

    /**
     * Returns "" for a null map; otherwise it joins seven parts, from province down to the
     * detailed address, through MaStringUtil.stringsAdd.
     */
    public String domicileMap(DomicileMapEntity domicileMap) {
        if (domicileMap == null) {
            return "";
        }
        return MaStringUtil.stringsAdd(
                domicileMap.getDomicileProvince(),
                domicileMap.getDomicileCity(),
                domicileMap.getDomicileCounty(),
                domicileMap.getDomicileStreet(),
                domicileMap.getDomicileCommunity(),
                domicileMap.getDomicileVillage(),
                domicileMap.getDomicileAddress());
    }

    /**
     * Same joining as domicileMap, applied to the current-address fields.
     */
    public String currentAdress(CurrentMapEntity currentMap) {
        if (currentMap == null) {
            return "";
        }
        return MaStringUtil.stringsAdd(
                currentMap.getCurrentProvince(),
                currentMap.getCurrentCity(),
                currentMap.getCurrentCounty(),
                currentMap.getCurrentStreet(),
                currentMap.getCurrentCommunity(),
                currentMap.getCurrentVillage(),
                currentMap.getCurrentAddress());
    }

    /**
     * Replaced by each showListPopulWindow call, so hidePopupWindow acts on the most recent popup.
     */
    PopupWindow popupWindow;

    /**
     * Builds a 170×107 dp popup with two actions and shows it below the add icon. The window
     * behind is dimmed to alpha 0.7, and the dismiss listener restores it to 1 however the popup
     * closes. The touch interceptor returns false, so touches reach the popup's own handling.
     */
    private void showListPopulWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_customer_information, null);

        contentView.findViewById(R.id.tv_input_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens health data entry for this customer, then closes the popup, which also
                // restores the window alpha.
                ActivityUtils.overlay(CustomerInformationActivity.this, InputHealthDataActivity.class, customerId);
                hidePopupWindow();
            }
        });

        contentView.findViewById(R.id.tv_add_visit_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dimmed window is restored before the visit screen or
                // dialog appears.
                hidePopupWindow();
                //已知拜访方式时直接跳转，否则弹出选择框

                if (visitType != null) {
                    // "visit_mode_001" takes the house-visit path; any other non-null type takes
                    // the telephone path.
                    if (visitType.equals("visit_mode_001")) {
                        onClickHouse(visitType);
                    } else {
                        onClickTelephone(visitType);
                    }
                } else {
                    final VisitDialog dialog = new VisitDialog(CustomerInformationActivity.this);
                    dialog.show();
                    // This activity is the dialog's listener, so the chosen item arrives in
                    // onClickHouse or onClickTelephone.
                    dialog.setOnClickDialogItemListener(CustomerInformationActivity.this);
                }
            }
        });
        //设置弹窗宽高
        popupWindow = new PopupWindow(contentView, MaDensityUtils.dp2px(this, 170), MaDensityUtils.dp2px(this, 107), true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失后恢复背景为不透明
                backgroundAlpha(1f);
            }
        });
        //设置可以获得焦点
        popupWindow.setFocusable(true);
        //设置弹窗内可点击
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果返回true的话,touch事件将被拦截
                //拦截后,PoPuwindow的onTouchEvent不被调用,这样点击外部区域无法dismiss
                return false;
            }
        });
        // 设置背景变暗
        backgroundAlpha(0.7f);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //显示指定控件的下方
        popupWindow.showAsDropDown(civRightAdd);
    }

    /**
     * Changes the alpha of this activity's own window. The attributes must be written back with
     * setAttributes for the change to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        //在android中通过WindowManager.LayoutParams.alpha （窗口透明度）可以设置窗口的透明效果。
        //Params属性alpha的取值范围是0.0~1.0 。0.0时完全透明，1.0时完全不透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 隐藏弹窗
     */
    public void hidePopupWindow() {
        // Guards against a popup that was never created or is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void showErrorToast(Exception e) {
        // Hands the exception and the application context to RequestError.
        new RequestError(getApplicationContext(), e);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void setProgress(boolean isShow) {
        // Maps the presenter's loading flag to the base class's progress show and close calls.
        if (isShow) {
            showProgress();
        } else {
            closeProgress();
        }
    }


    /**
     * Current collection state; it decides whether the right icon adds or cancels the collection.
     */
    boolean isCollection = false;

    @Override
    public void setCustomreInfo(CustomerDetailEntity response) {
        bean = response;
        updateView(response);
    }

    @Override
    public void setCollection(boolean isCollection) {
        this.isCollection = isCollection;
        if (isCollection) {
            civRight.setImageResource(R.mipmap.nav_collection_s);
        } else {
            civRight.setImageResource(R.mipmap.nav_collection_n);
        }
    }

    /**
     * Assigned only through setPresenter; onResume and the collection click call it.
     */
    private CustomerInfoContract.Presenter mPresenter;

    @Override
    public void setPresenter(CustomerInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

}
