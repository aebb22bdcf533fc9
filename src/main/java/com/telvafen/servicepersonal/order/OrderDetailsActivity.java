/*
 * Shows one service order and lets the worker act on it. Extras from the launching intent select
 * the order, and every onStart reloads it through the presenter; successResult stores the response
 * and updateView fills the labels, money rows, status buttons, voice review and a deduplicated
 * timeline. Each load then gets a device location fix and geocodes the order address, and
 * onGetGeoCodeResult places a map marker, falling back to the device city's government address.
 * Buttons open the start, complete and voice screens or send refuse and work-number requests, and
 * the presenter's callbacks update the screen in place.
 */
package com.telvafen.servicepersonal.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.OrderStatusEnum;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OrderDetailsEntity;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.dialogs.InputDialog;
import com.telvafen.servicepersonal.dialogs.VoicePlayDialogManager;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.map.MapRouteActivity;
import com.telvafen.servicepersonal.map.MyLocation;
import com.telvafen.servicepersonal.order.adapter.OrderStateAdapter;
import com.telvafen.servicepersonal.order.presenter.OrderDetailsContract;
import com.telvafen.servicepersonal.order.presenter.OrderDetailsPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.utils.VoiceDialog;
import com.telvafen.servicepersonal.widgets.ButtonSelector;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.OrderStateLayout;
import com.telvafen.servicepersonal.widgets.WorkNoTextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单详情界面
 */
public class OrderDetailsActivity extends BaseActivity implements OnGetGeoCoderResultListener, OrderDetailsContract.View {
    /**
     * 权限code
     */
    private static final int REQUEST_CONTACTS = 1000;
    /**
     * Request code for the CALL_PHONE permission. It differs from the location request code, 1000,
     * so onRequestPermissionsResult can tell the two grants apart and run either the location
     * setup or the call dialog.
     */
    private static final int REQUEST_CALLPHONE = 2000;
    /**
     * Map for the service address. setSlidingConflict hooks its first child, and onResume, onPause
     * and onDestroy forward to it.
     */
    @BindView(R.id.mv_baidu_map)
    MapView bmapView;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_buystate)
    TextView tvOrderBuystate;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    /**
     * Customer phone label. Both call paths read the number back from this text, not from the
     * entity.
     */
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    /**
     * Shows the contact name, although the view id refers to a phone action.
     */
    @BindView(R.id.tv_make_a_phone)
    TextView tvContactMan;
    @BindView(R.id.tv_service_member)
    TextView tvServiceMember;
    @BindView(R.id.tv_service_remark)
    TextView tvServiceRemark;
    /**
     * Outer scroll view. The map's touch listener stops it from taking over drags that start on
     * the map.
     */
    @BindView(R.id.slv_view)
    ScrollView slvView;
    /**
     * Container for the action buttons. updateView shows it only for the yipaidan and fuwukaishi
     * states, and view-only mode hides it again.
     */
    @BindView(R.id.ll_all_button)
    LinearLayout llAllButton;
    @BindView(R.id.btn_start_service)
    TextView btnStartService;
    @BindView(R.id.btn_complete_service)
    TextView btnCompleteService;
    /**
     * Timeline of call records. updateOrderState fills it through OrderStateAdapter.
     */
    @BindView(R.id.lv_order_state)
    OrderStateLayout lvOrderState;
    @BindView(R.id.tv_state_tip)
    TextView tvStateTip;
    @BindView(R.id.ll_receivedorder)
    LinearLayout llReceivedOrder;
    @BindView(R.id.btn_call_phone)
    TextView btnCallPhone;
    @BindView(R.id.tv_unable_execute)
    TextView tvUnableExecute;
    @BindView(R.id.iv_add)
    ClickImageView ivAdd;
    @BindView(R.id.iv_reduce)
    ClickImageView ivReduce;
    @BindView(R.id.tv_orderdetails_state)
    TextView tvOrderdetailsState;
    /**
     * Shows the voice review length; tapping it plays the recording.
     */
    @BindView(R.id.btn_voice_time)
    TextView btnVoiceTime;
    @BindView(R.id.btn_voice_assess_del)
    TextView btnVoiceAssessDel;
    @BindView(R.id.btn_voice_assess_add)
    TextView btnVoiceAssessAdd;
    @BindView(R.id.tname_tip)
    TextView tvNameTip;
    @BindView(R.id.tv_staffname)
    TextView tvStaffName;
    @BindView(R.id.v_layout)
    View vLayout;
    /**
     * Work number. Its text goes to the start and complete screens and pre-fills the change
     * dialog.
     */
    @BindView(R.id.tv_work_no)
    WorkNoTextView tvWorkNo;
    @BindView(R.id.btn_work_no_change)
    View btnWorkNoChange;
    @BindView(R.id.ll_work_no)
    LinearLayout llWorkNo;
    @BindView(R.id.ll_staffname)
    LinearLayout llStaffName;
    @BindView(R.id.ll_service_remark)
    LinearLayout llServiceRemark;
    @BindView(R.id.ll_service_voice_assess)
    LinearLayout llServiceVoiceAssess;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.civ_left)
    ClickImageView civLeft;
    /**
     * The four views from here down form the confirmed count and money rows, which hold extra
     * units and part money added to the base order.
     */
    @BindView(R.id.ll_sure_money)
    LinearLayout ll_sure_money;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_sum_money)
    TextView tv_sum_money;
    @BindView(R.id.ll_sure_sum)
    LinearLayout ll_sure_sum;
    @BindView(R.id.tv_sure_count)
    TextView tv_sure_count;
    @BindView(R.id.tv_sure_money)
    TextView tv_sure_money;
    /**
     * Taken from bmapView in initData and null before that, so zoom clicks and initLocation depend
     * on initData having run.
     */
    private BaiduMap mBaiduMap;
    /**
     * Created with the activity. initData registers this activity as its result listener, and
     * onDestroy destroys it.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * Geocode attempt counter that onGetGeoCodeResult reads. onStart, refuseResult and
     * orderStartResult reset it to 0 before a new order-address geocode.
     */
    private int LOCATION = 0;
    /**
     * Order number from the intent, passed to every presenter call and to the screens opened from
     * here.
     */
    public String orderNumber;
    /**
     * Timeline entries. Each load replaces the list, and refuse or start results add a local entry
     * at index 0.
     */
    List<OrderDetailsEntity.CallList> callList = new ArrayList<>();
    /**
     * The last successful response. Clicks, geocode requests and showVoice read from it, so
     * successResult assigns it before calling updateView.
     */
    private OrderDetailsEntity orderDetailsEntity = new OrderDetailsEntity();
    /**
     * Status code string. initLocation shows route and distance only while it equals yipaidan;
     * refuse and start results overwrite it locally.
     */
    String orderState;
    /**
     * Position of the geocoded marker, set by initLocation and used as one end of the distance.
     */
    LatLng point1;
    /**
     * Latest device fix from a location callback, the other end of the distance. It stays null
     * until the first fix.
     */
    LatLng point2;
    /**
     * Address of the latest fix, empty until one arrives. It is sent as the service address to the
     * start and complete screens.
     */
    String locationAddress = "";
    boolean isError;
    private VoiceDialog voiceDialog;
    /**
     * Assigned only in setPresenter. onStart and the click handlers use it, so it must be set
     * before onStart runs.
     */
    private OrderDetailsContract.Presenter mPresenter;
    /**
     * Read from the onlyshow extra. When true, updateView hides every editing and action control
     * at the end.
     */
    private boolean isEdit = false;
    public String mobliePhone;
    /**
     * Defaults to empty. getStringExtra returns null when the extra is missing, so this can still
     * be null after onBeforeSetContentLayout.
     */
    private String customerId = "";
    boolean islocation; //百度定位是否成功

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            orderNumber = getIntent().getStringExtra("extras:order_number");
            // A missing flag defaults to false, which means the order can be edited.
            isEdit = getIntent().getBooleanExtra("extras:onlyshow", false);
            customerId = getIntent().getStringExtra("extras:client_id");
        }
    }

    @Override
    public void initView() {
        // The new presenter is not kept here; mPresenter arrives only through setPresenter.
        new OrderDetailsPresenter(BaseApplication.token, this);
        // The progress indicator stays up until successResult or showErrorToast closes it.
        showProgress();
        civLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The built-in zoom controls are hidden because ivAdd and ivReduce zoom the map instead.
        bmapView.showZoomControls(false);
        geoCoder.setOnGetGeoCodeResultListener(this);
        setSlidingConflict();
    }

    /**
     * 解决slidview和滑动地图的事件冲突
     */
    private void setSlidingConflict() {
        // The map's first child is the surface that receives the touches.
        View v = bmapView.getChildAt(0);
        v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                //判定当前是哪种事件
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // On ACTION_UP the scroll view may intercept again. Every other action,
                        // including down, move and cancel, blocks interception so a drag pans the
                        // map instead of scrolling the page.
                        slvView.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        slvView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the map still handles the
                // gesture.
                return false;
            }
        });

    }

    /**
     * 检查权限
     */
    public void checkPermission() {
        // Location counts as granted only when coarse and fine are both granted; if either is
        // missing, both are requested.
        boolean hasLocationPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (hasLocationPermission) {
            // Replaces any listener on the shared MyLocation. Each fix records the device point
            // and address and then geocodes the order address.
            MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // A network or GPS fix counts as located. Any other fix type leaves
                    // islocation false, and the start-service button then refuses to proceed.
                    if (location.getLocType() == BDLocation.TypeNetWorkLocation
                            || location.getLocType() == BDLocation.TypeGpsLocation) {//网络或GPS定位成功
                        islocation = true;
                    } else {
                        islocation = false;
                    }
                    locationAddress = location.getAddrStr();
                    point2 = new LatLng(location.getLatitude(), location.getLongitude()); //当前经纬度
                    // Geocodes the order address within a fixed city, with a null address sent as
                    // an empty string. The result reaches onGetGeoCodeResult, where LOCATION
                    // decides how it is shown.
                    geoCoder.geocode(new GeoCodeOption().city("厦门").address(orderDetailsEntity.getEntity().getAddress() != null ? "" + orderDetailsEntity.getEntity().getAddress() : ""));
                }
            }).startLocation();
        } else {
            // The grant result comes back to onRequestPermissionsResult under REQUEST_CONTACTS.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CONTACTS);
        }
    }

    /**
     * 授予权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CONTACTS:
                // Only the first result, coarse location, is checked before the same fix and
                // geocode listener as in checkPermission is installed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            if (location.getLocType() == BDLocation.TypeNetWorkLocation
                                    || location.getLocType() == BDLocation.TypeGpsLocation) {//网络或GPS定位成功
                                islocation = true;
                            } else {
                                islocation = false;
                            }
                            locationAddress = location.getAddrStr();
                            point2 = new LatLng(location.getLatitude(), location.getLongitude()); //当前经纬度
                            geoCoder.geocode(new GeoCodeOption().city("厦门").address(orderDetailsEntity.getEntity().getAddress() != null ? "" + orderDetailsEntity.getEntity().getAddress() : ""));
                        }
                    }).startLocation();
                } else {
                    //拒绝获取定位权限
                    showToast("定位权限被禁止，相关定位功能无法使用！");
                }
                break;
            case REQUEST_CALLPHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a late grant the call dialog is shown with the number from the phone
                    // label.
                    callMobilePhone(tvServicePhone.getText().toString());
                } else {
                    //拒绝拨打电话权限
                    showToast("电话权限被禁止，拨打电话功能无法使用！");
                }
                break;
        }

    }

    /**
     * 赋值界面
     *
     * @param response
     */
    private void updateView(OrderDetailsEntity response) {
        // Marks the geocode that follows as part of a details load, so a failed geocode may show
        // the address error dialog. Refuse and start results set it to 2 to suppress that dialog.
        dialogState = 1;
        NumberFormat.getNumberInstance().setMinimumFractionDigits(0);
        tvOrderNumber.setText(response.getEntity().getOrderNumber());
        tvOrderdetailsState.setText(response.getEntity().getStatus().getName());
        // Shows the service name alone, or name-option when an option name is present.
        if (StringUtils.isEmpty(response.getEntity().getServeOptionName())) {
            tvOrderName.setText(response.getEntity().getServeName());
        } else {
            tvOrderName.setText(response.getEntity().getServeName() + "-" + response.getEntity().getServeOptionName());
        }
        if (!MaStringUtil.jsonIsEmpty(response.getEntity().getOperatorSellerName())) {
            llStaffName.setVisibility(View.VISIBLE);
            tvStaffName.setText(response.getEntity().getOperatorSellerName());
        } else {
            llStaffName.setVisibility(View.GONE);
        }
        if (!MaStringUtil.jsonIsEmpty(response.getEntity().getOperatorSellerName())) {
            llStaffName.setVisibility(View.VISIBLE);
            tvNameTip.setText("服务人员");
            tvStaffName.setText(response.getEntity().getOperatorSellerName());
        }
        // When both names are present the seller name and its label win, because this block runs
        // last. With neither name the row stays hidden from the first block.
        if (!MaStringUtil.jsonIsEmpty(response.getEntity().getSellerName())) {
            llStaffName.setVisibility(View.VISIBLE);
            tvNameTip.setText("服务商");
            tvStaffName.setText(response.getEntity().getSellerName());
        }
        tvWorkNo.setText(response.getEntity().getServeNo());
        OrderStatusEnum orderStatusEnum = OrderStatusEnum.getValueOf(response.getEntity().getStatus().getCode());
        // INVISIBLE keeps the button's space in the row for returned orders.
        if (OrderStatusEnum.beituihui == orderStatusEnum) {
            btnWorkNoChange.setVisibility(View.INVISIBLE);
        } else {
            btnWorkNoChange.setVisibility(View.VISIBLE);
        }
        // This has no else branch, so in other states the row keeps its layout or earlier
        // visibility.
        if (OrderStatusEnum.yijiedan == orderStatusEnum) {
            llWorkNo.setVisibility(View.GONE);
        }
        // The voice review section appears only for the yipingjia, fuwuwancheng and yiqueren
        // states.
        if (OrderStatusEnum.yipingjia != orderStatusEnum && OrderStatusEnum.fuwuwancheng != orderStatusEnum && OrderStatusEnum.yiqueren != orderStatusEnum) {
            llServiceVoiceAssess.setVisibility(View.GONE);
        } else {
            llServiceVoiceAssess.setVisibility(View.VISIBLE);
        }
        // Always two decimals: 5 becomes "5.00" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        // The extra-amount rows are hidden while the order is dispatched or started, or when both
        // the extra count and the part money are empty.
        if (OrderStatusEnum.yipaidan == orderStatusEnum || OrderStatusEnum.fuwukaishi == orderStatusEnum || (StringUtils.isEmpty(response.getEntity2().getBeyondOrderNumber()) && StringUtils.isEmpty(response.getEntity2().getPartMoney()))) {
            tv_sum.setVisibility(View.GONE);
            tv_sum_money.setVisibility(View.GONE);
            ll_sure_sum.setVisibility(View.GONE);
            ll_sure_money.setVisibility(View.GONE);
        } else {
            ll_sure_sum.setVisibility(View.VISIBLE);
            ll_sure_money.setVisibility(View.VISIBLE);
            tv_sum.setVisibility(View.VISIBLE);
            tv_sum_money.setVisibility(View.VISIBLE);
            // Past the outer check at least one value is non-empty. With no part money and an
            // extra count of exactly "0.0", only the confirmed rows are hidden, and the sum views
            // keep their layout text.
            if (StringUtils.isEmpty(response.getEntity2().getPartMoney()) && response.getEntity2().getBeyondOrderNumber().equals("0.0")) {
                ll_sure_sum.setVisibility(View.GONE);
                ll_sure_money.setVisibility(View.GONE);
            } else if (StringUtils.isEmpty(response.getEntity2().getBeyondOrderNumber()) && !StringUtils.isEmpty(response.getEntity2().getPartMoney())) {
                tv_sum.setText("(0)");
                if (StringUtils.isEmpty(response.getEntity2().getPartMoney())) {
                    tv_sum_money.setText("(0.00)");
                } else {
                    tv_sum_money.setText("(" + df.format(Double.parseDouble(response.getEntity2().getPartMoney())) + ")");
                }
                tv_sure_count.setText("x" + (response.getEntity().getServeCount() + 0.0));
                tv_sure_money.setText("¥" + df.format(Double.parseDouble(response.getEntity2().getPartMoney()) + (response.getEntity().getMoney())));
            } else if (StringUtils.isEmpty(response.getEntity2().getPartMoney()) && !StringUtils.isEmpty(response.getEntity2().getBeyondOrderNumber())) {
                tv_sum.setText("(" + Double.parseDouble(response.getEntity2().getBeyondOrderNumber()) + ")");
                tv_sum_money.setText("(0.00)");
                tv_sure_count.setText("x" + (Double.parseDouble(response.getEntity2().getBeyondOrderNumber()) + response.getEntity().getServeCount()));
                tv_sure_money.setText("¥" + df.format(response.getEntity().getMoney() + 0.0));
            } else {
                tv_sum.setText("(" + response.getEntity2().getBeyondOrderNumber() + ")");
                tv_sum_money.setText("(" + df.format(Double.parseDouble(response.getEntity2().getPartMoney())) + ")");
                tv_sure_count.setText("x" + (Double.parseDouble(response.getEntity2().getBeyondOrderNumber()) + response.getEntity().getServeCount()));
                tv_sure_money.setText("¥" + df.format(Double.parseDouble(response.getEntity2().getPartMoney()) + (response.getEntity().getMoney())));
            }
        }
        tvOrderCount.setText("x" + response.getEntity().getServeCount());
        tvOrderBuystate.setText(getString(R.string.order_buy_state) + ":" + response.getEntity().getPayType().getName());
        tvOrderMoney.setText("¥" + df.format(response.getEntity().getMoney()));
        // The service time label uses the yyyy-MM-dd HH:mm form, which later code extends with
        // ":00".
        tvServiceTime.setText(MaDateUtil.getStringByFormat(response.getEntity().getServeTime(), "yyyy-MM-dd HH:mm"));
        tvServiceAddress.setText(response.getEntity().getAddress());
        tvServicePhone.setText(response.getEntity().getMobilePhone());
        tvContactMan.setText(response.getEntity().getContactMan());
        tvServiceMember.setText(response.getEntity().getMember().getName());
        // Dispatched order: the refuse button is styled and shown, the received-order row is
        // visible and the complete button is hidden.
        if (OrderStatusEnum.yipaidan == orderStatusEnum) {
            ButtonSelector.setStrokeSelector(this, tvUnableExecute, 2
                    , R.color.transparent
                    , R.color.color_app_typeface_CCCCCC
                    , R.color.transparent
                    , R.color.color_line_e5e7ed, 2);
            tvUnableExecute.setVisibility(View.VISIBLE);
            llAllButton.setVisibility(View.VISIBLE);
            llReceivedOrder.setVisibility(View.VISIBLE);
            btnCompleteService.setVisibility(View.GONE);
            vLayout.setVisibility(View.VISIBLE);
            tvOrderdetailsState.setTextColor(getResources().getColor(R.color.color_error_ff5447));
        } else if (OrderStatusEnum.fuwukaishi == orderStatusEnum) {
            llAllButton.setVisibility(View.VISIBLE);
            llReceivedOrder.setVisibility(View.GONE);
            btnCompleteService.setVisibility(View.VISIBLE);
            tvUnableExecute.setVisibility(View.GONE);
            vLayout.setVisibility(View.VISIBLE);
            tvOrderdetailsState.setTextColor(getResources().getColor(R.color.color_error_ff5447));
        } else {
            vLayout.setVisibility(View.GONE);
            tvOrderdetailsState.setTextColor(getResources().getColor(R.color.color_text_8291a2));
            llAllButton.setVisibility(View.GONE);
            tvUnableExecute.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(response.getEntity().getRemark())) {
            tvServiceRemark.setText(response.getEntity().getRemark());
            llServiceRemark.setVisibility(View.VISIBLE);
        } else {
            llServiceRemark.setVisibility(View.GONE);
        }
        // Reads the voice length from the field, which successResult sets to this same response
        // before calling updateView.
        showVoice(orderDetailsEntity.getEntity().getVoiceLength());
        updateOrderState(callList);
        // This runs on every successful load, so each load starts a new location fix and another
        // geocode of the order address.
        checkPermission();
        // View-only mode runs last so its hiding overrides every visibility chosen above.
        if (isEdit) {
            btnWorkNoChange.setVisibility(View.GONE);
            btnVoiceAssessDel.setVisibility(View.GONE);
            llAllButton.setVisibility(View.GONE);
            tvUnableExecute.setVisibility(View.GONE);
            btnVoiceAssessAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新订单状态
     */
    private void updateOrderState(List<OrderDetailsEntity.CallList> callList) {
        // Removes later entries whose comment text matches an earlier one, keeping the first
        // occurrence. The inner loop goes backwards so a removal does not shift indexes it has yet
        // to visit. Example: [A,B,A,C,B] becomes [A,B,C]. The passed list itself is changed.
        if (callList != null && callList.size() > 0) {
            for (int i = 0; i < callList.size() - 1; i++) {
                // 判断是否有相同元素
                // 从后往前查找
                for (int j = callList.size() - 1; j > i; j--) {
                    // 发现相同元素
                    if (callList.get(j).getCallRecordcomment().equals(callList.get(i).getCallRecordcomment())) {
                        // 删除后面的重复元素
                        callList.remove(j);
                    }
                }
            }
            tvStateTip.setText(getString(R.string.order_implementation));
            lvOrderState.setVisibility(View.VISIBLE);
            lvOrderState.removeAllViews();
            // The adapter receives both the deduplicated entries and the loaded entity.
            OrderStateAdapter adapter = new OrderStateAdapter(this, callList, orderDetailsEntity);
            lvOrderState.setAdapter(adapter);
        } else {
            // An empty or null list clears the tip text and hides the timeline.
            tvStateTip.setText("");
            lvOrderState.setVisibility(View.GONE);
        }
    }

    @Override
    public int setTitleResource() {
        return R.string.order_details_tip;
    }

    /**
     * 初始化定位
     *
     * @param point             定位
     * @param address           定位地址
     * @param isGeocodeSuccess1 是否地图上有该条地址
     */
    private void initLocation(LatLng point, String address, boolean isGeocodeSuccess1) {
        // Stores the marker point for the distance and for the route button's target.
        point1 = point;
        // Zooms to level 17 first. The status built below then centres the point at screen
        // position 180dp by 157dp without changing that zoom.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(17f);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_locationpoint_addressofservice);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(option);
        Point mPoint = new Point(MaDensityUtils.dp2px(this, 180), MaDensityUtils.dp2px(this, 157));
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .targetScreen(mPoint)
                .build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        // A fresh info window view is inflated for each call.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_map_onclik_view, null);
        TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
        TextView tv_route = (TextView) view.findViewById(R.id.tv_route);
        TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        DecimalFormat df = new DecimalFormat("######0.0");
        // Distance in metres from DistanceUtil, converted to km with one decimal. For example,
        // 12345 m is shown as "距离12.3km". It is computed only when both points exist and the state
        // is yipaidan.
        if (point1 != null && point2 != null && "yipaidan".equals(orderState)) {
            tv_distance.setText("距离" + df.format(DistanceUtil.getDistance(point1, point2) / 1000) + "km");
        }
        // Route and distance appear only for a dispatched order whose own address was geocoded.
        // Otherwise the address label can widen from 140dp to 220dp.
        if (("yipaidan".equals(orderState)) && isGeocodeSuccess1) {
            tv_route.setVisibility(View.VISIBLE);
            tv_distance.setVisibility(View.VISIBLE);
            tvLocation.setMaxWidth(MaDensityUtils.dp2px(this, 140));
        } else {
            tv_route.setVisibility(View.GONE);
            // INVISIBLE keeps the distance slot's space, while the route button is GONE.
            tv_distance.setVisibility(View.INVISIBLE);
            tvLocation.setMaxWidth(MaDensityUtils.dp2px(this, 220));
        }
        tv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the route screen with the marker point.
                ActivityUtils.overlay(OrderDetailsActivity.this, MapRouteActivity.class, point);
            }
        });
        tvLocation.setText(address);
        LatLng ll = marker.getPosition();
        // Anchors the window at the marker with a negative 29dp y offset.
        InfoWindow mInfoWindow = new InfoWindow(view, ll, -MaDensityUtils.dp2px(this, 29));
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 地图编码获取
     *
     * @param geoCodeResult
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // LOCATION counts geocode attempts: 0 means the next result is for the order's own
        // address. On the first failure it is raised and the device's city hall is geocoded as a fallback. A
        // later success with LOCATION above 0 is treated as that fallback. Example: the order
        // address fails, so LOCATION becomes 1; the fallback succeeds, so the marker is placed
        // with placeholder text and no route, and LOCATION returns to 0.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // A failed geocode increments the counter.
            int i = LOCATION + 1;
            LOCATION = i;
            isError = false;
            // A second failure in a row, meaning the fallback also failed, stops here with no
            // further fallback or dialog. Example: the order address fails, giving 1, and a
            // fallback is requested; the fallback fails, giving 2, and the method returns.
            if (LOCATION > 1) {
                return;
            }
            // Replaces the shared location listener, so the next fix drives the fallback geocode
            // instead of another geocode of the order address.
            MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    closeProgress();
                    if (location.getLocType() == BDLocation.TypeNetWorkLocation
                            || location.getLocType() == BDLocation.TypeGpsLocation) {
                        // The fallback geocode is issued only for a network or GPS fix. Any other
                        // fix type ends here with the progress closed and no marker placed.
                        geoCoder.geocode(new GeoCodeOption().city("中国").address(location.getCity() + "市政府"));
                    }
                }
            }).startLocation();

            // The error dialog appears only during a details load, where dialogState is 1, and
            // only while the activity is not finishing.
            if (!isFinishing() && dialogState == 1) {
                showErrorDialog();
            }
        } else {
            // A counter of 0 means this result is for the order's own address, so the real address
            // is shown and route and distance are allowed.
            if (LOCATION == 0) {
                int i = LOCATION + 1;
                LOCATION = i;
                isError = true;
                initLocation(geoCodeResult.getLocation(), geoCodeResult.getAddress(), true);
            } else {
                LOCATION = 0;
                isError = false;
                initLocation(geoCodeResult.getLocation(), "地图上未查询到详细地址......", false);
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }


    /**
     * 取消订单弹出框
     */
    private void showDialogUnableExecute() {
        // Confirming shows progress and asks the presenter to refuse the order; the outcome
        // arrives in refuseResult. Cancel only closes the dialog.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getString(R.string.order_is_no_execute));
        normalDialog.setPositiveButton(getString(R.string.sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        mPresenter.postRefuseOrder(orderNumber);
                    }
                });
        normalDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    /**
     * 地址名称不能识别弹出框
     */
    private void showErrorDialog() {
        // Shown from onGetGeoCodeResult when the order address cannot be geocoded during a details
        // load.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getString(R.string.order_error_address));
        normalDialog.setNegativeButton(getString(R.string.order_Iknow),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }

    /**
     * 开始服务弹出框
     */
    private void showDialogStartService() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getString(R.string.order_is_start_service));
        normalDialog.setPositiveButton(getString(R.string.order_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent();
                        it.setClass(OrderDetailsActivity.this, BeforeUploadingPicActivity.class);
                        it.putExtra("extras:start_service_order_number", orderNumber);
                        it.putExtra("extras:start_service_address", locationAddress);
                        it.putExtra("extras:start_service_time", tvServiceTime.getText().toString() + ":00");
                        it.putExtra("extras:order_serveno", tvWorkNo.getText().toString());
                        startActivity(it);
                    }

                });
        normalDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        normalDialog.show();
    }

    /**
     * 拨打电话
     *
     * @param mobliePhone 手机号
     */
    private void callMobilePhone(String mobliePhone) {
        // ACTION_CALL dials without further user input and needs CALL_PHONE. Both callers check or
        // request that permission before reaching here.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getString(R.string.order_is_call_phone));
        normalDialog.setPositiveButton(getString(R.string.order_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobliePhone));
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        OrderDetailsActivity.this.startActivity(it);

                    }

                });
        normalDialog.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view must receive the activity's lifecycle calls; onResume and onPause are
        // forwarded from the matching activity callbacks.
        bmapView.onDestroy();
        // Releases the geocoder after the map. No geocode may be issued after this point.
        geoCoder.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the counter so the geocode started by this load is treated as the order's own
        // address.
        LOCATION = 0;
        // Reloads on every start, so coming back from the start, complete or voice screens shows
        // the server's current state.
        mPresenter.getOrderDetails(orderNumber, customerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
        // Released while finishing, before the screen below resumes and may set its own listener.
        if (isFinishing()) {
            MyLocation.getInstance().setMyLocationListener(null);
        }
    }

    @OnClick({R.id.btn_start_service, R.id.btn_complete_service, R.id.btn_call_phone, R.id.tv_unable_execute, R.id.iv_add, R.id.iv_reduce
            , R.id.btn_voice_assess_add, R.id.btn_voice_assess_del, R.id.btn_voice_time, R.id.btn_work_no_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call_phone:
                // Without CALL_PHONE the permission is requested and onRequestPermissionsResult
                // shows the dialog later; with it, the dialog shows now.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALLPHONE);
                } else {
                       callMobilePhone(tvServicePhone.getText().toString());
                }
                break;
            case R.id.btn_complete_service:
                //完成服务
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // The complete screen gets the count, money and pay type from the loaded entity,
                // plus the latest fix address, which may be empty.
                Intent intent = new Intent();
                intent.setClass(this, MoneyConfirmActivity.class);
                intent.putExtra("extras:order_number", orderDetailsEntity.getEntity().getOrderNumber());
                intent.putExtra("extras:order_count", orderDetailsEntity.getEntity().getServeCount());
                intent.putExtra("extras:order_money", orderDetailsEntity.getEntity().getMoney());
                intent.putExtra("extras:order_code", orderDetailsEntity.getEntity().getPayType().getCode());
                intent.putExtra("extras:order_buystate", orderDetailsEntity.getEntity().getPayType().getName());
                intent.putExtra("extras:order_address", locationAddress);
                intent.putExtra("extras:order_serveno", tvWorkNo.getText().toString());
                startActivity(intent);
                break;
            case R.id.btn_start_service:
                //开始服务
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // Start service is blocked until a network or GPS location fix has arrived, since
                // the fix supplies locationAddress.
                if (!islocation) {
                    showToast("正在定位当前位置，请稍候再试");
                    return;
                }
                Intent it = new Intent();
                it.setClass(this, BeforeUploadingPicActivity.class);
                it.putExtra("extras:start_service_order_number", orderNumber);
                it.putExtra("extras:start_service_address", locationAddress);
                // The label is in yyyy-MM-dd HH:mm form, so adding ":00" gives a full yyyy-MM-dd
                // HH:mm:ss value.
                it.putExtra("extras:start_service_time", tvServiceTime.getText().toString() + ":00");
                it.putExtra("extras:order_serveno", tvWorkNo.getText().toString());
                startActivity(it);
                break;
            case R.id.btn_voice_assess_add:  //语音评论
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // The voice evaluation screen receives only the order number; onStart reloads this
                // order when the user returns.
                Intent voiceIntent = new Intent();
                voiceIntent.setClass(this, VoiceEvaluateActivity.class);
                voiceIntent.putExtra("orderNumber", orderNumber);
                startActivity(voiceIntent);

                break;
            case R.id.btn_voice_assess_del:   //删除语音评论
                // Confirming sends the delete with the entity id and customer id. The presenter
                // reports back through the contract callbacks.
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                normalDialog.setMessage(getString(R.string.delete_voice_short));
                normalDialog.setPositiveButton(getString(R.string.order_sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showProgress();
                                mPresenter.delServeOrderVoice(orderNumber, orderDetailsEntity.getEntity().getId(), customerId);

                            }

                        });
                normalDialog.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                normalDialog.show();
                break;
            case R.id.btn_voice_time:  //播放语音评论
                // A non-integer voice length, which showVoice displays as raw text, is passed as 0.
                voiceDialog = new VoicePlayDialogManager(this).setVioicePath(orderDetailsEntity.getEntity().getVoice())
                        .setVoiceLength(Utils.isInteger(orderDetailsEntity.getEntity().getVoiceLength()) ? Integer.parseInt(orderDetailsEntity.getEntity().getVoiceLength()) : 0).showVoiceDialog();

                break;
            case R.id.btn_work_no_change: //修改服务工单
                // The dialog is pre-filled with the current work number. postChangeWorkNoSuccess
                // writes the new value into the label after the presenter succeeds.
                new InputDialog(this).builder("修改服务工单", "确认修改", tvWorkNo.getText().toString(), new InputDialog.TextSubmitListener() {
                    @Override
                    public void onTextSubmit(String str) {
                        mPresenter.postChangeWorkNo(str, orderNumber);
                        showProgress();
                    }
                }).show();
                break;
            case R.id.iv_add:  //增加放大比例
                // Zooms one level in or out from the current map status.
                MapStatusUpdate msuIn = MapStatusUpdateFactory.zoomIn();
                mBaiduMap.setMapStatus(msuIn);
                break;
            case R.id.iv_reduce: //减小放大比例
                MapStatusUpdate msuOut = MapStatusUpdateFactory.zoomOut();
                mBaiduMap.setMapStatus(msuOut);
                break;
            case R.id.tv_unable_execute:  //不能执行
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                showDialogUnableExecute(); //不能执行
                break;
        }
    }

    /**
     * 接口请求弹出dialog统一标识
     */
    private int dialogState;

    @Override
    public void showErrorToast(Exception e, int tag) {
        // Closes the progress and hands the exception to RequestError. The tag argument is not
        // used here.
        closeProgress();
        new RequestError(this, e);
    }

    @Override
    public void displayPrompt(String str) {
        showToast(str);
    }

    @Override
    public void successResult(OrderDetailsEntity response) {
        closeProgress();
        if (response.isSuccess()) {
            // Clears the previous list, which may be the previous response's own list, before the
            // reference is replaced.
            callList.clear();
            // A null call list becomes an empty one, so updateOrderState hides the timeline.
            callList = response.getCallList() != null ? response.getCallList() : new ArrayList<OrderDetailsEntity.CallList>();
            // The entity is stored before updateView because showVoice, the geocode and the click
            // handlers all read this field.
            this.orderDetailsEntity = response;
            updateView(response);
            this.orderState = response.getEntity().getStatus().getCode();
        } else {
            // A login flag of 0 also sends the user to log in again. The message is shown as a
            // toast either way.
            if (response.getLoginFlag() == 0) {
                loginAgain();
            }
            showToast(response.getMessage());
        }
    }

    @Override
    public void refuseResult(Result result) {
        closeProgress();
        if (result.isSuccess()) {
            // Resets the counter and sets orderState before geocoding, so the new marker shows no
            // route or distance. dialogState 2 keeps a geocode failure silent.
            LOCATION = 0;
            this.orderState = "beituihui";
            dialogState = 2;
            geoCoder.geocode(new GeoCodeOption().city("厦门").address(orderDetailsEntity.getEntity().getAddress() == null ? "" : "" + orderDetailsEntity.getEntity().getAddress()));
            // Sets OrderFragment's static refresh fields: the flag to 0 and the data to the
            // service time with seconds.
            OrderFragment.isRefresh = 0;
            OrderFragment.isRefreshData = tvServiceTime.getText().toString() + ":00";
            tvOrderdetailsState.setText(getString(R.string.order_beback));
            tvOrderdetailsState.setTextColor(getResources().getColor(R.color.color_text_8291a2));
            llAllButton.setVisibility(View.GONE);
            tvUnableExecute.setVisibility(View.GONE);
            // Adds a local returned entry at the top of the timeline. Deduplication then removes
            // any older entry with the same text.
            OrderDetailsEntity.CallList bean = new OrderDetailsEntity().new CallList();
            bean.setCallRecordcomment(getString(R.string.order_beback));
            bean.setInsertTime(MaDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            bean.setDetailAddress("");
            callList.add(0, bean);
            updateOrderState(callList);
            // Matches updateView's returned state, where the work-number button stays in place but
            // invisible.
            btnWorkNoChange.setVisibility(View.INVISIBLE);
        } else if (result.getLoginFlag() == 0) {
            loginAgain();
        }
        // The result message is shown whether or not the refuse succeeded.
        showToast(result.getMessage());
    }

    @Override
    public void orderStartResult(Result result) {
        closeProgress();
        showToast(result.getMessage());
        if (result.isSuccess()) {
            // As in refuseResult, the counter is reset and the state is set to fuwukaishi before
            // the order address is geocoded again.
            LOCATION = 0;
            dialogState = 2;
            this.orderState = "fuwukaishi";
            geoCoder.geocode(new GeoCodeOption().city("厦门").address(orderDetailsEntity.getEntity().getAddress() != null ? "" + orderDetailsEntity.getEntity().getAddress() : ""));

            OrderFragment.isRefresh = 0;
            OrderFragment.isRefreshData = tvServiceTime.getText().toString() + ":00";
            llAllButton.setVisibility(View.VISIBLE);
            llReceivedOrder.setVisibility(View.GONE);
            // The work-number row is shown again, since updateView hides it for accepted orders.
            llWorkNo.setVisibility(View.VISIBLE);
            btnCompleteService.setVisibility(View.VISIBLE);
            tvUnableExecute.setVisibility(View.GONE);
            tvOrderdetailsState.setText(getString(R.string.order_service_start));
            tvOrderdetailsState.setTextColor(getResources().getColor(R.color.color_error_ff5447));
            OrderDetailsEntity.CallList bean = new OrderDetailsEntity().new CallList();
            bean.setCallRecordcomment(getString(R.string.order_start_service));
            bean.setInsertTime(MaDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // The local "service started" entry carries the address of the latest device fix.
            bean.setDetailAddress(locationAddress);
            callList.add(0, bean);
            updateOrderState(callList);
        } else if (result.getLoginFlag() == 0) {
            loginAgain();
        }
    }

    @Override
    public void postChangeWorkNoSuccess(String workNo) {
        closeProgress();
        // Only the label is updated; the order is not fetched again.
        tvWorkNo.setText(workNo);
    }

    @Override
    public void setPresenter(OrderDetailsContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        mPresenter = presenter;
    }

    /**
     * @param time 根据时间显示语音
     */
    private void showVoice(String time) {
        // An empty length or "0" means there is no recording, so only the add button and the "无"
        // text are shown.
        if (TextUtils.isEmpty(time) || "0".equals(time)) {
            btnVoiceAssessDel.setVisibility(View.GONE);
            btnVoiceAssessAdd.setVisibility(View.VISIBLE);
            btnVoiceTime.setVisibility(View.GONE);
            tvNothing.setText("无");
            tvNothing.setVisibility(View.VISIBLE);
        } else {
            btnVoiceAssessDel.setVisibility(View.VISIBLE);
            btnVoiceAssessAdd.setVisibility(View.GONE);
            btnVoiceTime.setVisibility(View.VISIBLE);
            // An integer length in seconds is multiplied by 1000, so "75" becomes 75000, and
            // formatted as mm:ss. Any other text is shown as it is.
            btnVoiceTime.setText(Utils.isInteger(time) ? MaDateUtil.getStringByFormat(Long.parseLong(time) * 1000, "mm:ss") : time);
            tvNothing.setText("");
        }
    }
}
