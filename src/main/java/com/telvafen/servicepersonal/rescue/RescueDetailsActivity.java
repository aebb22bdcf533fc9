/*
 * Shows the details of one rescue task on a screen whose visible panel depends on the task's
 * status: waiting to be executed, unable to execute, or completed. The task passed in the
 * launching intent picks which detail request goes to the presenter, and the presenter answers
 * through one of the three set…View callbacks. Each callback fills the shared header fields,
 * stores photo URL lists for the image viewer, and starts a geocode of the address. The geocode
 * result places a marker and an info window on the Baidu map. Execute and unable-to-execute
 * actions open an edit screen, and a successful result reloads the details and switches panels.
 */
package com.telvafen.servicepersonal.rescue;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.bean.RescueDetails;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.rescue.presenter.RescueDetailsContract;
import com.telvafen.servicepersonal.rescue.presenter.RescueDetailsPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.ImageLoaderUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

public class RescueDetailsActivity extends BaseActivity implements RescueDetailsContract.View, OnGetGeoCoderResultListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_content)
    LineSpaceExtraCompatTextView tvContent;
    @BindView(R.id.tv_address)
    LineSpaceExtraCompatTextView tvAddress;
    @BindView(R.id.ll_execute)
    LinearLayout llExecute;
    @BindView(R.id.ll_rescue_details_image)
    LinearLayout llRescueDetailsImage;
    @BindView(R.id.ll_rescue_details_unexecuted)
    LinearLayout llRescueDetailsUnexecuted;
    @BindView(R.id.ll_rescue_details_completed)
    LinearLayout llRescueDetailsCompleted;
    @BindView(R.id.mv_rescue)
    MapView mvRescue;
    @BindView(R.id.tv_completed_time)
    TextView tvCompletedTime;
    @BindView(R.id.tv_completed_content)
    LineSpaceExtraCompatTextView tvCompletedContent;
    @BindView(R.id.iv_completed_photo)
    ImageView ivCompletedPhoto;
    @BindView(R.id.tv_completed_photo_num)
    TextView tvCompletedPhotoNum;
    @BindView(R.id.tv_unexecuted_reason)
    LineSpaceExtraCompatTextView tvUnexecutedReason;
    @BindView(R.id.iv_unexecuted_photo)
    ImageView ivUnexecutedPhoto;
    @BindView(R.id.tv_unexecuted_photo_num)
    TextView tvUnexecutedPhotoNum;
    @BindView(R.id.ll_unexecuted_image)
    LinearLayout llUnexecutedImage;
    @BindView(R.id.ll_completed_image)
    LinearLayout llCompletedImage;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    /**
     * Request codes for the edit screen; onActivityResult uses them to decide which detail request
     * and panel follow a successful return.
     */
    private final int RESCUE_UNABLE_EXECUTE = 1;
    private final int RESCUE_EXECUTE = 2;
    /**
     * Task read from the launching intent before the layout is set; its id and status drive every
     * detail request, and the execute buttons mutate and forward it.
     */
    private Rescue.ListBean rescueItem;
    private BaiduMap mBaiduMap;
    private GeoCoder geoCoder;

    /**
     * Comma-split photo URL lists for the three photo sections, handed whole to the large-image
     * viewer when the matching thumbnail is tapped.
     */
    private ArrayList<String> rescueImage;
    private ArrayList<String> unexecuteImage;
    private ArrayList<String> completedImage;
    RescueDetailsContract.Presenter mPresenter;
    /**
     * Value returned to the caller on back: 0 after loading waiting details, 2 after
     * unable-to-execute details, 1 after completed details.
     */
    private int refreshingType=0;  //点击返回刷新哪个列表
    /**
     * The geocoder and lists are created at construction, so they exist before initView registers
     * the listener and before any presenter callback appends to the lists.
     */
    public RescueDetailsActivity() {
        geoCoder = GeoCoder.newInstance();
        rescueImage = new ArrayList<>();
        unexecuteImage = new ArrayList<>();
        completedImage = new ArrayList<>();
    }

    @Override
    protected void onBeforeSetContentLayout() {
        rescueItem = (Rescue.ListBean) ActivityUtils.getSerializableExtra(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rescue_details;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        // Registers this activity as the geocode, marker-click and map-click listener, so the map
        // callbacks below only fire once this has run.
        initMapView();
    }

    private void initMapView() {
        mBaiduMap = mvRescue.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);    //设置地图模式
        mvRescue.showZoomControls(false);    //隐藏缩放按钮
        geoCoder.setOnGetGeoCodeResultListener(this);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapClickListener(this);
    }

    @Override
    public void initData() {
        // mPresenter is assigned only in setPresenter, so constructing the presenter must lead to
        // that call before start() runs on the next line.
        new RescueDetailsPresenter(this);
        mPresenter.start();
        // Status 1 requests waiting details and shows the execute buttons, 2 shows the
        // unable-to-execute panel and 3 shows the completed panel. With a null task or any other
        // status, no request is made and the panels keep their layout visibility.
        if (rescueItem != null && rescueItem.getStatus() == 1) {   //救助获取未执行状态详情请求
            mPresenter.getUnexecutedDetailsData(rescueItem.getId());
            llExecute.setVisibility(View.VISIBLE);
            llRescueDetailsUnexecuted.setVisibility(View.GONE);
            llRescueDetailsCompleted.setVisibility(View.GONE);
        } else if (rescueItem != null && rescueItem.getStatus() == 2) {   //救助未完成状态详情请求
            mPresenter.getUncompleteDetailsdData(rescueItem.getId());
            llExecute.setVisibility(View.GONE);
            llRescueDetailsUnexecuted.setVisibility(View.VISIBLE);
            llRescueDetailsCompleted.setVisibility(View.GONE);
        } else if (rescueItem != null && rescueItem.getStatus() == 3) {   //救助完成状态详情请求
            mPresenter.getCompletedDetailsData(rescueItem.getId());
            llExecute.setVisibility(View.GONE);
            llRescueDetailsUnexecuted.setVisibility(View.GONE);
            llRescueDetailsCompleted.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setTitleResource() {
        return R.string.rescue_details_title;
    }

    @OnClick({R.id.tv_customer_name,R.id.iv_photo, R.id.iv_reduce, R.id.iv_add, R.id.tv_unable_execute,
            R.id.tv_execute,R.id.iv_completed_photo,R.id.iv_unexecuted_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_name:   //跳转老人详情
                // The tag is set in initRescueInfo to null when the customer is marked deleted,
                // otherwise to the customer id. A tap before any details arrive also finds no tag
                // and shows this toast.
                if (view.getTag() == null) {
                    showToast("该老人已被删除");
                } else {
                    ActivityUtils.overlay(this, CustomerInformationActivity.class,view.getTag().toString(),false);
                }
                break;
            case R.id.iv_photo:    //查看大图
                toLargeImage(rescueImage);
                break;
            case R.id.iv_reduce:   //地图缩小按钮
                MapStatusUpdate msuReduce = MapStatusUpdateFactory.zoomOut();
                mBaiduMap.setMapStatus(msuReduce);
                break;
            case R.id.iv_add:   //地图放大按钮
                MapStatusUpdate msuAdd = MapStatusUpdateFactory.zoomIn();
                mBaiduMap.setMapStatus(msuAdd);
                break;
            case R.id.tv_unable_execute:  //无法执行按钮
                // Both execute actions are refused with a toast unless the current user's
                // single-project flag is true. Otherwise the task is flagged execute or
                // not-execute and sent to the edit screen, whose request code is read back in
                // onActivityResult.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                rescueItem.setExecute(false);
                ActivityUtils.startForResult(this, RescueEditActivity.class, RESCUE_UNABLE_EXECUTE, rescueItem);
                break;
            case R.id.tv_execute:    //执行按钮
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                rescueItem.setExecute(true);
                ActivityUtils.startForResult(this, RescueEditActivity.class, RESCUE_EXECUTE, rescueItem);
                break;
            case R.id.iv_completed_photo:   //已完成查看大图
                toLargeImage(completedImage);
                break;
            case R.id.iv_unexecuted_photo:    //未执行查看大图
                toLargeImage(unexecuteImage);
                break;
        }
    }

    @Override
    public void showErrorToast(Exception e, int which) {
        new RequestError(this, e);
    }

    @Override
    public void displayPrompt(String content) {
        showToast(content); //显示错误信息
    }

    @Override
    public void setUnexecutedView(RescueDetails.EntityBean rescueDetails) {    //未执行救助详情
        // Waiting details have no execution section, so only the shared header and task photos are
        // filled.
        refreshingType = 0;
        if (rescueDetails != null)
            initRescueInfo(rescueDetails);
    }

    @Override
    public void setUncompletedView(RescueDetails.EntityBean rescueDetails) {   //无法执行救助详情
        refreshingType =2;
        if (rescueDetails != null) {
            initRescueInfo(rescueDetails);
            tvUnexecutedReason.setText(rescueDetails.getExecuteContent());// 救助无法执行的原因
            // A photo string such as "a.jpg,b.jpg" splits into two URLs: the first is shown as the
            // thumbnail and the counter reads "2张". A string made only of commas, such as ",",
            // splits to an empty array because Java drops trailing empty strings, so the counter
            // is hidden.
            if (rescueDetails.getExecutePhotos().isEmpty()) {  //判断救助任务图片列表是否为空
                llUnexecutedImage.setVisibility(View.GONE);
            } else {
                llUnexecutedImage.setVisibility(View.VISIBLE);
                String[] image = rescueDetails.getExecutePhotos().split(",");  //得到图片数组
                // URLs are appended to the list that the unable-to-execute thumbnail opens in the
                // viewer.
                unexecuteImage.addAll(Arrays.asList(image));
                if (image.length > 0) {
                    ImageLoader.getInstance().displayImage(image[0], ivUnexecutedPhoto, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
                    tvUnexecutedPhotoNum.setText(String.format("%d张", image.length));
                    tvUnexecutedPhotoNum.setVisibility(View.VISIBLE);
                } else {
                    tvUnexecutedPhotoNum.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setCompletedView(RescueDetails.EntityBean rescueDetails) {  //已完成救助详情
        refreshingType =1;
        if (rescueDetails != null) {
            initRescueInfo(rescueDetails);
            // Besides the shared header, completed details fill the execution time and content,
            // and the execution photos use the same split and thumbnail rules as the
            // unable-to-execute panel.
            tvCompletedTime.setText(rescueDetails.getExecuteTime());      //完成时间
            tvCompletedContent.setText(rescueDetails.getExecuteContent());  //完成内容
            if (rescueDetails.getExecutePhotos().isEmpty()) {   //判断救助任务图片列表是否为空
                llCompletedImage.setVisibility(View.GONE);
            } else {
                llCompletedImage.setVisibility(View.VISIBLE);
                String[] image = rescueDetails.getExecutePhotos().split(",");   //得到图片数组
                completedImage.addAll(Arrays.asList(image));
                if (image.length > 0) {
                    ImageLoader.getInstance().displayImage(image[0], ivCompletedPhoto, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
                    tvCompletedPhotoNum.setText(String.format("%d张", image.length));
                    tvCompletedPhotoNum.setVisibility(View.VISIBLE);
                } else {
                    tvCompletedPhotoNum.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setPresenter(RescueDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // With no result or an error, nothing is drawn, so the map stays without a marker. The
        // marker text comes from tvAddress, which initRescueInfo filled before starting the
        // geocode.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检索到结果
        } else {
            //获取地理编码结果
            initLocation(geoCodeResult.getLocation(), tvAddress.getText().toString());
        }
    }

    /**
     * Required by the listener interface; only forward geocoding is requested here, so this is not
     * expected to receive results.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * 初始化定位点信息
     */
    private void initLocation(LatLng latLng, String address) {
        // Zooms to level 17, then targets the point at a screen position of 180dp by 157dp. The
        // last newLatLng update centres the map on the same coordinate after the marker is added.
        float level = 17;
        MapStatusUpdate uMapStatusUpdate = MapStatusUpdateFactory.zoomTo(level);  //设置地图初始大小
        mBaiduMap.setMapStatus(uMapStatusUpdate);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_locationpoint_addressofservice);   //定位图标
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        Point mPoint = new Point(MaDensityUtils.dp2px(this, 180), MaDensityUtils.dp2px(this, 157)); //设置地图中自己的位置显示
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).targetScreen(mPoint).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        Marker marker = (Marker) (mBaiduMap.addOverlay(option));
        Bundle bundle = new Bundle();
        // The address is kept on the marker under "extras:location"; marker clicks redisplay the
        // window from tvAddress instead of reading this bundle.
        bundle.putString("extras:location", address);   //自定义信息
        marker.setExtraInfo(bundle);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng)); //更新缩放地图状态

        // Opens the info window right away, so the address label is visible without tapping the
        // marker.
        initMarkDialog(marker, address);
    }

    /**
     * 初始化覆盖物
     */
    private void initMarkDialog(Marker marker, String address) {
        // The popup is inflated without a parent, so it is sized only by its own layout. The route
        // view is hidden, and the window is anchored at the marker position with a vertical offset
        // of -29dp. Only one info window is shown at a time, so calling this again replaces it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_map_onclik_view, null);
        TextView tvLocation = (TextView) view.findViewById(R.id.tv_location); //位置描述
        TextView tv_route = (TextView) view.findViewById(R.id.tv_route);   //路线描述
        TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance); //距离描述
        TextView tv_map_address_title = (TextView) view.findViewById(R.id.tv_map_address_title); //救助地址描述
        tv_map_address_title.setText("救助地址");
        tv_route.setVisibility(View.GONE);  //隐藏导航按钮
        tvLocation.setText(address);
        final LatLng ll = marker.getPosition();
        //创建InfoWindow
        InfoWindow mInfoWindow = new InfoWindow(view, ll, -MaDensityUtils.dp2px(this, 29));
        mBaiduMap.showInfoWindow(mInfoWindow); //显示InfoWindow
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled edit leaves the current panel and data unchanged.
        // After execution succeeds, completed details are requested and that panel is shown. After
        // an unable-to-execute result, the unable-to-execute panel is shown.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESCUE_EXECUTE:  //执行成功进入已完成救助详情页
                    mPresenter.getCompletedDetailsData(rescueItem.getId());
                    llExecute.setVisibility(View.GONE);
                    llRescueDetailsUnexecuted.setVisibility(View.GONE);
                    llRescueDetailsCompleted.setVisibility(View.VISIBLE);
                    break;
                case RESCUE_UNABLE_EXECUTE: //无法执行成功进入无法救助详情页
                    mPresenter.getUncompleteDetailsdData(rescueItem.getId());
                    llExecute.setVisibility(View.GONE);
                    llRescueDetailsUnexecuted.setVisibility(View.VISIBLE);
                    llRescueDetailsCompleted.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 设置救助任务信息
     */
    private void initRescueInfo(RescueDetails.EntityBean rescueDetails) {
        // Shared by all three detail callbacks: fills the customer, time, address and content
        // header, then triggers geocoding and loads the task photos.
        tvCustomerName.setText(rescueDetails.getOldManName());    //老人昵称
        tvCustomerName.setTag(rescueDetails.isOldManDeleted()?null:rescueDetails.getOldManId());
        tvReleaseTime.setText(rescueDetails.getCreateTime());     //发布时间
        tvAddress.setText(rescueDetails.getAddress());            //救助地址
        tvContent.setText(rescueDetails.getContent());            //救助内容

        // An empty customer name hides the customer row; nothing here makes it visible again if
        // later details carry a name.
        if (rescueDetails.getOldManName().isEmpty()) {  //判断老人信息是否为空
            llCustomer.setVisibility(View.GONE);
        }
        if (!rescueDetails.getAddress().isEmpty())   //如果救助地址不为空进行地址解析
            geoCoder.geocode(new GeoCodeOption().city(rescueDetails.getAddress()).address(rescueDetails.getAddress()));
        if (rescueDetails.getTaskPhotos().isEmpty()) {  //判断救助任务图片列表是否为空
            llRescueDetailsImage.setVisibility(View.GONE);
        } else {
            llRescueDetailsImage.setVisibility(View.VISIBLE);
            String[] image = rescueDetails.getTaskPhotos().split(",");   //得到图片数组
            // Unlike the execution photo lists, this list is cleared before refilling, so
            // reloading details replaces the task photos and does not duplicate them.
            rescueImage.clear();
            rescueImage.addAll(Arrays.asList(image));
            if (image.length > 0) {
                ImageLoader.getInstance().displayImage(image[0], ivPhoto, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
                tvPhotoNumber.setText(String.format("%d张", image.length));
                tvPhotoNumber.setVisibility(View.VISIBLE);
            } else {
                tvPhotoNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the viewer at the first image with deletion disabled; the list passed is the same
     * object the detail callbacks fill.
     */
    private void toLargeImage(ArrayList<String> imags) {
        Intent intent = new Intent();
        intent.setClass(this, LargerImageActivity.class);
        intent.putStringArrayListExtra("extras:image_list", imags);  //图片数组
        intent.putExtra("extras:position", 0);   //当前位置
        intent.putExtra("extras:is_delete_image", false);
        startActivity(intent);
    }
    @Override
    public void back(View v) {  //返回事件
        // Returns RESULT_OK with refreshingType as a string, so the caller can tell which list to
        // refresh: "0", "1" or "2".
        ActivityUtils.setResult(this,RESULT_OK,refreshingType+"");
    }
    @Override
    public void onResume() {
        super.onResume();
        // The MapView lifecycle methods are forwarded from the activity's own, so the map pauses
        // and resumes with the screen.
        mvRescue.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvRescue.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the geocoder and the map before the base class tears the activity down.
        geoCoder.destroy();
        mvRescue.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        //在地图上单击时，隐藏所有的overlay上的infowindow
        mBaiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Rebuilds the popup with the current address text. Returning true marks the click as
        // handled by this listener.
        initMarkDialog(marker, tvAddress.getText().toString());
        return true;
    }
}
