/*
 * Drives the application tab: a recycler of permission groups filled by ApplicationPresenter, a
 * camera button in the toolbar, and a banner and dialog that reopen an unsaved form. Grid taps
 * arrive in onItemClick by item code and open a screen, the visit-type dialog, a phone call or a
 * WeChat mini program; some codes are refused with a toast unless the user has a single project.
 * The camera button checks runtime permissions, then either launches the system camera with a
 * FileProvider output file and starts location tracking, or opens RecorderActivity. Permission
 * replies come back through onRequestPermissionsResult, keyed by request code. The list field is
 * never reassigned: it is refilled in place, and the stored module name read in onStart drives
 * both the banner and setIntent.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zbar.lib.CaptureActivity;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.StatusBarCompat;
import com.telvafen.servicepersonal.applications.ReceiveActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.MallLuoBoBean;
import com.telvafen.servicepersonal.bean.Permission;
import com.telvafen.servicepersonal.bean.PermissionList;
import com.telvafen.servicepersonal.customer.BasicInfoActivity;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.customer.DemandInfoActivity;
import com.telvafen.servicepersonal.customer.ExtendInfoActivity;
import com.telvafen.servicepersonal.customer.HealthInfoActivity;
import com.telvafen.servicepersonal.customer.UnlappedActivity;
import com.telvafen.servicepersonal.dialogs.VisitDialog;
import com.telvafen.servicepersonal.healthdata.InputHealthDataActivity;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.adapters.ApplicationPermissionAdapter;
import com.telvafen.servicepersonal.main.adapters.ApplicationSubItem;
import com.telvafen.servicepersonal.main.listener.PermissionOnItemListener;
import com.telvafen.servicepersonal.main.presenter.ApplicationContract;
import com.telvafen.servicepersonal.main.presenter.ApplicationPresenter;
import com.telvafen.servicepersonal.map.MyLocation;
import com.telvafen.servicepersonal.nonxiamenregion.BasicInfoNonXmActivity;
import com.telvafen.servicepersonal.nonxiamenregion.DemandInfoNonXmActivity;
import com.telvafen.servicepersonal.nonxiamenregion.ExtendInfoNonXmActivity;
import com.telvafen.servicepersonal.nonxiamenregion.HealthInfoNonXmActivity;
import com.telvafen.servicepersonal.order.AllOrderActivity;
import com.telvafen.servicepersonal.record.RecorderActivity;
import com.telvafen.servicepersonal.rescue.RescueActivity;
import com.telvafen.servicepersonal.task.TaskListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.FlyBanner;
import com.telvafen.servicepersonal.utils.HttpJudGe;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.SystemUtils;
import com.telvafen.servicepersonal.visits.AddVisitActivity;
import com.telvafen.servicepersonal.visits.VisitRankingActivity;
import com.telvafen.servicepersonal.visits.VisitRecordActivity;
import com.telvafen.servicepersonal.waitforvisit.WaitVisitActivity;
import com.telvafen.servicepersonal.widgets.ClickImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 应用页面
 */
public class ApplicationFragment extends BaseFragment implements PermissionOnItemListener,
        VisitDialog.OnClickDialogItemListener, ApplicationContract.View {
    @BindView(R.id.flyBanner)
    FlyBanner network;
    @BindView(R.id.rl_toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.civ_right)
    ClickImageView civRight;
    @BindView(R.id.tv_into_edit)
    TextView tvIntoEdit;
    @BindView(R.id.ll_not_save)
    LinearLayout llNotSave;
    @BindView(R.id.ll_no_permission)
    LinearLayout llNoPermission;
    @BindView(R.id.rv_application)
    RecyclerView appRecyclerView;
    /**
     * Built in initRecyclerView over the list field; onStart checks it for null before it updates
     * badge counts.
     */
    ApplicationPermissionAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.network)
    ImageView network2;
    /**
     * The adapter's backing list. havePermission clears and refills this same instance, and
     * onStart edits its items in place, so the adapter always sees the current rows without a new
     * adapter being made.
     */
    private List<PermissionList> list = new ArrayList<>();
    /**
     * Cached unsaved-module name, read from SharePreferencesUtil in onStart only when that stored
     * value is non-empty; setIntent switches on it.
     */
    String moudle;
    /**
     * WeChat API handle and mini-program launch request, built once in initView and reused each
     * time the huanxiaoshangcheng item is tapped.
     */
    private IWXAPI api;
    private WXLaunchMiniProgram.Req  req;
    /**
     * Choices shown by showCompeltedDialog, which matches a tapped entry by its text, so changing
     * these strings changes which branch runs.
     */
    String[] arr1 = {"拍摄视频","拍摄照片","取消"};
    /**
     * Request code for the photo permissions (camera, storage, coarse and fine location); answered
     * in onRequestPermissionsResult.
     */
    private static final int REQUEST_CONTACTS = 1000;
    /**
     * Request code for the video permissions, which add RECORD_AUDIO to the photo set.
     */
    private static final int REQUEST_CONTACTS2 = 10002;
    /**
     * Rewritten on every call to openPictureHighApi, so it names the file for the most recent
     * capture.
     */
    private String mPath;//相机返回地址
    private int[] mImagesUrl = null;
    List<MallLuoBoBean.MallListBean> mMallListBeans = new ArrayList<>();
    /**
     * Last address from a network or GPS fix; it stays unchanged when a fix of another type
     * arrives.
     */
    String locationAddress;
    private ApplicationContract.Presenter presenter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_application;
    }

    /**
     * Binds the views, styles the toolbar, prepares the WeChat request and attaches the adapter;
     * the adapter must exist before any presenter result reaches havePermission, which calls
     * notifyDataSetChanged on it.
     */
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        tvTitleName.setText(R.string.main_application_title);
        civRight.setVisibility(View.VISIBLE);
        civRight.setImageResource(R.mipmap.nav_camera);
        tvIntoEdit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvIntoEdit.getPaint().setAntiAlias(true);// 抗锯齿

        // From API 19 the toolbar is pushed down by the status bar height, so its content sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {

            toolbar.setPadding(0, StatusBarCompat.getStatusBarHeight(getActivity()), 0, 0);

            // Height is status bar plus 48dp; for example, a 48px status bar and 48dp at density 2
            // (96px) give a 144px toolbar.
            toolbar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT,
                    (StatusBarCompat.getStatusBarHeight(getActivity())
                            + MaDensityUtils.dp2px(getActivity(), 48.0F))));
        }
        String appId = "YOUR_WECHAT_APP_ID"; // 填写微信小程序appid
        api = WXAPIFactory.createWXAPI(getActivity(), appId);
        req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写微信小程序原始id
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        initRecyclerView();
    }

    /**
     * Offers to resume an unsaved form whenever a module name is stored, then starts the
     * presenter, whose results come back through refreshRecyclerView, displayPrompt and
     * showErrorToast.
     */
    @Override
    public void initData() {
        if(!StringUtils.isEmpty(SharePreferencesUtil.getMoudle(getActivity()))){
            showSaveDialog();
        }
        new ApplicationPresenter(this).start();

    }

    /**
     * Positive choice reopens the saved module through setIntent; the negative choice only closes
     * the dialog and leaves the stored value as it is.
     */
    private void showSaveDialog() {
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder
                (getActivity());
        normalDialog.setMessage(R.string.fragment_save_content);
        normalDialog.setPositiveButton(R.string.fragment_save_into,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setIntent();
                    }
                });
        normalDialog.setNegativeButton(R.string.fragment_save_canle,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    /**
     * Handles taps on ApplicationSubItem rows by type: 1 opens the visit dialog, 2 calls the
     * service line, and any other type opens its activity.
     */
    public void onItemClick(View view, ApplicationSubItem[] items, int position) {
        // A type-0 item with no target activity can't open anything, so the user gets a toast
        // instead.
        if (items[position].getActivity() == null && items[position].getType() == 0) {
            showToast("无跳转页面");
            return;
        }
        if(items[position].getType() == 1){//新建拜访
            VisitDialog dialog = new VisitDialog(getActivity());
            dialog.show();
            dialog.setOnClickDialogItemListener(ApplicationFragment.this);
            return;
        }
        if(items[position].getType() == 2){//拨打电话
            // Without a service number there is nothing to dial, so the tap is ignored silently.
            if(BaseApplication.userInfo.getServiceTelephone() == null){
                return;
            }
            callMobilePhone(BaseApplication.userInfo.getServiceTelephone());
            return;
        }
        ActivityUtils.overlay(getActivity(), items[position].getActivity());
    }
    /**
     * 打开设置网络界面
     */
    public void setNetWorkDialog(String message){
        // Prompts the user to turn networking on; the positive button hands over to
        // HttpJudGe.toggleWiFi.
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(getActivity());
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("去开启",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpJudGe.toggleWiFi(getActivity());
                    }
                });
        normalDialog.setNegativeButton("不开启",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // Not cancelable, so the user must press one of the two buttons to close the dialog.
        normalDialog.setCancelable(false);
        normalDialog.show();
    }
    /**
     * 判断是否有相机请求权限
     */
    public void setCameraPermission(){
        // A camera capture is refused while offline: the network dialog is shown and no permission
        // request is made.
        if(!HttpJudGe.isNetworkConnected(getActivity())){
            setNetWorkDialog("请检查是否开启网络，进入手机系统【设置】-【移动网络】中开启网络，否则将无法使用相机功能");
            return;
        }
        getCameraPermission();
    }

    /**
     * Toolbar camera icon and the unsaved-form banner share this handler.
     */
    @OnClick({R.id.civ_right, R.id.ll_not_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_right:
                // Users whose area project code equals nanan get a choice between video and photo;
                // all others go straight to the photo path.
                if("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())){
                    showCompeltedDialog(arr1, R.layout.item_dialog_text);
                }else {
                    setCameraPermission();
            }
            break;
            case R.id.ll_not_save:
                setIntent();
                break;
        }
    }
    /**
     * Shows the given strings as a single-choice list; the layout id is passed through to the
     * custom dialog.
     */
    private void showCompeltedDialog(final String[] arr,int id) {
        com.telvafen.servicepersonal.dialogs.AlertDialog alertDialog = new com.telvafen.servicepersonal.dialogs.AlertDialog(getActivity());
        alertDialog.builder();
        alertDialog.setSingleChoiceItems(arr, id, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Entries are matched by text, so a tap on an entry that matches no
                        // branch, or on the cancel entry, does nothing.
                        if (arr[i].equals("拍摄照片")) {
                            setCameraPermission();
                        } else if (arr[i].equals("拍摄视频")) {
                            getCameraPermission2();
                        } else if (arr[i].equals(getString(R.string.cancel))) {
                        }
                    }
                });
        alertDialog.setButtonGone();
        alertDialog.show();
    }
    /**
     * @describe  请求拍照权限
     */
    public void getCameraPermission() {
        //检测是否有相机、存储和定位权限
        if (Build.VERSION.SDK_INT >= 23) {
            // All four permissions must already be granted to open the camera at once; if any one
            // is missing, all four are requested together.
            int checkWriteStoragePermission1 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA);
            int checkWriteStoragePermission2 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkWriteStoragePermission3 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkWriteStoragePermission4 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // Location is started right after the camera opens so that an address can be collected
            // while the photo is taken.
            if (checkWriteStoragePermission1 == PackageManager.PERMISSION_GRANTED && checkWriteStoragePermission2 == PackageManager.PERMISSION_GRANTED && checkWriteStoragePermission3 == PackageManager.PERMISSION_GRANTED && checkWriteStoragePermission4 == PackageManager.PERMISSION_GRANTED) {
                openPictureHighApi();
                getLocation();
            } else {
                // The answer arrives asynchronously in onRequestPermissionsResult under
                // REQUEST_CONTACTS, which repeats the camera and location steps on success.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                        .ACCESS_FINE_LOCATION}, REQUEST_CONTACTS);
            }
        } else {
            //如果在6.0以下
            openPictureHighApi();
            // Below API 23 permissions are granted at install time, so the camera opens without a
            // runtime check.
            getLocation();
        }
    }
    /**
     * @describe  请求录像权限
     */
    public void getCameraPermission2() {
        //检测是否有相机、存储、录音和定位权限
        if (Build.VERSION.SDK_INT >= 23) {
            // The video path needs the same checks plus RECORD_AUDIO; when all five are granted,
            // RecorderActivity is opened directly.
            int checkWriteStoragePermission1 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA);
            int checkWriteStoragePermission2 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkWriteStoragePermission3 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.RECORD_AUDIO);
            int checkWriteStoragePermission4 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkWriteStoragePermission5 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkWriteStoragePermission1 == PackageManager.PERMISSION_GRANTED && checkWriteStoragePermission2 == PackageManager.PERMISSION_GRANTED
                    && checkWriteStoragePermission3 == PackageManager.PERMISSION_GRANTED
                    && checkWriteStoragePermission4 == PackageManager.PERMISSION_GRANTED
                    && checkWriteStoragePermission5 == PackageManager.PERMISSION_GRANTED) {
                ActivityUtils.overlay(getActivity(), RecorderActivity.class);
            } else {
                // Five permissions are requested under REQUEST_CONTACTS2; the result handler maps
                // result positions 0 to 3 to camera, storage, audio and coarse location.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission
                        .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CONTACTS2);
            }
        } else {
            //如果在6.0以下
            ActivityUtils.overlay(getActivity(), RecorderActivity.class);
        }
    }
    /**
     * @describe  打开系统相机
     */
    private void openPictureHighApi() {
        // Launches the system camera with an output file, so the full image is written to mPath
        // rather than returned as a thumbnail.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name comes from the current millisecond count, so each capture gets a new file.
        mPath = FilesUtil.getPhotoFileAbsolutePath(System.currentTimeMillis() + "");
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus .provider, and a FileProvider must be declared
        // under that exact authority or getUriForFile throws.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", new File(mPath)));
        camera.putExtra("android.intent.extra.videoQuality", 1);
        // Started on the host activity with request code 1, so the result goes to the activity's
        // onActivityResult, and getPath exposes the target file.
        getActivity().startActivityForResult(camera, 1);
    }
    /**
     * Refreshes the unsaved-form banner and syncs the badge counts each time the tab becomes
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(StringUtils.isEmpty(SharePreferencesUtil.getMoudle(getActivity()))){
            llNotSave.setVisibility(View.GONE);
        }else {
            moudle = SharePreferencesUtil.getMoudle(getActivity());
            llNotSave.setVisibility(View.VISIBLE);
        }
        // Skipped until both the global message counts and the adapter exist.
        if(BaseApplication.msgNumber != null && adapter != null){
            for (int j = 0;j < list.size();j++){
                for (int i = 0;i < list.get(j).getList().size();i++){
                    // Each recycler row is one group j, holding items cast to Permission.ListBean;
                    // jinjijiuzhu takes the task count and jiedan takes the accept count.
                    if(((Permission.ListBean) list.get(j).getList().get(i)).getCodeX().equals("jinjijiuzhu")
                            && ((Permission.ListBean) list.get(j).getList().get(i)).getNumbers() != BaseApplication.msgNumber.getTaskCount()){
                        ((Permission.ListBean) list.get(j).getList().get(i)).setNumbers(BaseApplication.msgNumber.getTaskCount());
                        // Only rows whose count changed are redrawn; for example, if row 2 holds
                        // jiedan with 0 and the accept count is 5, the item is set to 5 and row 2
                        // alone is notified.
                        adapter.notifyItemChanged(j);
                    }
                    if(((Permission.ListBean) list.get(j).getList().get(i)).getCodeX().equals("jiedan")
                            && ((Permission.ListBean) list.get(j).getList().get(i)).getNumbers()!= BaseApplication.msgNumber.getAcceptCount()){
                        ((Permission.ListBean) list.get(j).getList().get(i)).setNumbers(BaseApplication.msgNumber.getAcceptCount());
                        adapter.notifyItemChanged(j);
                    }
                }
            }

        }

    }

    /**
     * Confirms before dialing; the CALL_PHONE permission is checked only after the user agrees.
     */
    private void callMobilePhone(final String mobliePhone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(getString(R.string.do_you_call_a_hotline));
        dialog.setPositiveButton(getString(R.string.order_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the permission is missing it is requested under code 222, and the dial is
                // retried from onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 222);
                    return;
                }
                callPhone(mobliePhone);
            }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    /**
     * Routes permission answers by request code; codes not handled here go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CONTACTS:
                // Success here checks the first three results (camera, storage, coarse location)
                // before opening the camera and starting location.
                if ((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        &&grantResults[1] == PackageManager.PERMISSION_GRANTED
                        &&grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        openPictureHighApi();
                        getLocation();
                } else {
                    if (grantResults == null){
                        getCameraPermission();
                    }
                    //请求被中断时结果为空
                    if (grantResults.length == 0) {
                        break;
                    }
                    // The toast names the first denied permission in result order; for example,
                    // results {granted, denied, granted, granted} show the storage message.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showToast("“相机权限”未允许开启，无法使用相机功能");
                    } else if(grantResults[1] != PackageManager.PERMISSION_GRANTED){
                        showToast("“存储权限”未允许开启，无法使用相机功能");
                    } else {
                        showToast("“定位权限”未允许开启，无法使用相机功能");
                    }
                }
                break;
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The number is read again from userInfo rather than kept from the earlier
                    // call; both callers pass that same service number.
                    callPhone(BaseApplication.userInfo.getServiceTelephone());
                } else {
                    //用户拒绝了该权限。
                    showToast( "很遗憾你把拨打电话权限禁用了。请务必开启拨打电话权限享受我们提供的服务吧。");
                }
                break;
            case REQUEST_CONTACTS2:
                // Success checks results 0 to 3 (camera, storage, audio, coarse location) before
                // opening RecorderActivity.
                if ((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    ActivityUtils.overlay(getActivity(), RecorderActivity.class);
                }  else {
                    //请求被中断时结果为空
                    if (grantResults.length == 0) {
                        break;
                    }
                    // As with the photo path, the first denied entry in order picks the message;
                    // results {granted, granted, denied, granted, granted} name the audio
                    // permission.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showToast("“相机权限”未允许开启，无法使用相机功能");
                    } else if(grantResults[1] != PackageManager.PERMISSION_GRANTED){
                        showToast("“存储权限”未允许开启，无法使用相机功能");
                    } else if(grantResults[2] != PackageManager.PERMISSION_GRANTED){
                        showToast("“录音权限”未允许开启，无法使用相机功能");
                    } else {
                        showToast("“定位权限”未允许开启，无法使用相机功能");
                    }
                }
                break;
            default:
                // Codes not handled here are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * ACTION_CALL dials at once without showing the dialer, which is why CALL_PHONE must be
     * granted first.
     */
    private void callPhone(String phoneNumber) {
        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    /**
     * VisitDialog callback: the chosen visit type is passed to AddVisitActivity under the key
     * extras:add_visit_type.
     */
    @Override
    public void onClickHouse(String house) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AddVisitActivity.class);
        intent.putExtra("extras:add_visit_type",house);
        startActivity(intent);
    }

    /**
     * Same as onClickHouse; only the string passed as the visit type differs.
     */
    @Override
    public void onClickTelephone(String phone) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AddVisitActivity.class);
        intent.putExtra("extras:add_visit_type",phone);
        startActivity(intent);
    }

    /**
     * @describe 有权限显示列表，否则显示无权限界面
     */
    private void havePermission(List<PermissionList> lists) {
        // A non-empty result replaces the rows in place and shows the recycler; an empty one shows
        // the no-permission view and leaves the previous rows in the list, hidden.
        if(!lists.isEmpty()){
            llNoPermission.setVisibility(View.GONE);
            appRecyclerView.setVisibility(View.VISIBLE);
            // Clear and addAll keep the adapter's list instance, so notifyDataSetChanged is enough
            // to redraw.
            list.clear();
            list.addAll(lists);
            adapter.notifyDataSetChanged();
        }else {
            llNoPermission.setVisibility(View.VISIBLE);
            appRecyclerView.setVisibility(View.GONE);
        }

    }
    /**
     * @describe 初始化列表
     */
    private void initRecyclerView() {
        // The adapter gets the list field itself, which is why havePermission must mutate that
        // list instead of replacing it.
        adapter = new ApplicationPermissionAdapter(getActivity(), list);
        appRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        appRecyclerView.setLayoutManager(layoutManager);
        // Row taps come back to this fragment's onItemClick overloads.
        adapter.setOnItemClickListener(ApplicationFragment.this);
    }

    /**
     * 请求网络失败
     */
    @Override
    public void showErrorToast(Exception e) {
        new RequestError(getActivity(),e);
    }

    /**
     * @describe 显示提示信息
     */
    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    /**
     * @describe 刷新权限列表
     */
    @Override
    public void refreshRecyclerView(List<PermissionList> list) {
        havePermission(list);
    }

    /**
     * Stores the presenter given through the contract; this class does not otherwise read it.
     */
    @Override
    public void setPresenter(ApplicationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Dispatches a tapped permission item by its code; a code with no case does nothing.
     */
    @Override
    public void onItemClick(View view, List<Permission.ListBean> item, int position) {
        switch (item.get(position).getCodeX()){
            case "xinjianbaifang":
                // Creating a visit, an elder record or health data needs a single project;
                // otherwise the first project error toast is shown and nothing opens.
                if(!BaseApplication.userInfo.getSingleProject()){
                     showToast(R.string.error_single_project);
                     return;
                 }
                 VisitDialog dialog = new VisitDialog(getActivity());
                 dialog.show();
                 dialog.setOnClickDialogItemListener(ApplicationFragment.this);
                break;
           case "xinjianlaoren":
               if(!BaseApplication.userInfo.getSingleProject()){
                   showToast(R.string.error_single_project);
                    return;
               }
               // The into state is set to jcxx before the basic-info form opens, and the Xiamen
               // flag picks between the two form versions.
               SharePreferencesUtil.setIntoState(getActivity(),"jcxx");
               if(BaseApplication.userInfo.isXiamen()){
                   ActivityUtils.overlay(getActivity(), BasicInfoActivity.class);
               }else {
                   ActivityUtils.overlay(getActivity(), BasicInfoNonXmActivity.class);
               }
                break;
            case "jiankangshuju":
                if(!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project);
                    return;
                }
                ActivityUtils.overlay(getActivity(), InputHealthDataActivity.class);
                break;
            case "baifangjilu":
                ActivityUtils.overlay(getActivity(), VisitRecordActivity.class);
                break;
            // Each of these four codes opens UnlappedActivity with a different extra (year,
            // quarter, month or an empty string) and uses the second project error message.
            case "fugaiyinian":
                if(!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project2);
                    return;
                }
                ActivityUtils.overlay(getActivity(), UnlappedActivity.class,"year");
                break;
            case "fugaisanyue":
                if(!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project2);
                    return;
                }
                ActivityUtils.overlay(getActivity(), UnlappedActivity.class,"quarter");
                break;
            case "fugaiyiyue":
                if(!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project2);
                    return;
                }
                ActivityUtils.overlay(getActivity(), UnlappedActivity.class,"month");
                break;
            case "weifugai":
                if(!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project2);
                    return;
                }
                ActivityUtils.overlay(getActivity(), UnlappedActivity.class,"");
                break;
            case "laoren":
                ActivityUtils.overlay(getActivity(), CustomerListActivity.class);
                break;
            case "jinjijiuzhu":
                ActivityUtils.overlay(getActivity(), RescueActivity.class);
                break;
            case "jiedan":
                ActivityUtils.overlay(getActivity(), ReceiveActivity.class);
                break;
            case "dingdanjilu":
                ActivityUtils.overlay(getActivity(), AllOrderActivity.class);
                break;
            case "erweima":
                ActivityUtils.overlay(getActivity(), CaptureActivity.class);
                break;
            // As in the sub-item handler, boda12349 is ignored when no service number is set.
            case "boda12349":
                if(BaseApplication.userInfo.getServiceTelephone() == null){
                    return;
                }
                callMobilePhone(BaseApplication.userInfo.getServiceTelephone());
                break;
            case "renwu":
                ActivityUtils.overlay(getActivity(), TaskListActivity.class);
                break;
            case "daibaifang":
                ActivityUtils.overlay(getActivity(), WaitVisitActivity.class);
                break;
            case "ruhupaihang":
                ActivityUtils.overlay(getActivity(), VisitRankingActivity.class);
                break;
            // When WeChat is installed, the request prepared in initView is sent; otherwise a
            // dialog offers to open the WeChat download page in a browser.
            case "huanxiaoshangcheng":
                if (SystemUtils.
                        isWeixinAvilible(getContext())) {
                    api.sendReq(req);
                } else {
                    new AlertDialog.Builder(getContext())
                            .setMessage("未检测到微信，请先下载安装微信客户端")
                            .setPositiveButton("去下载",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("https://weixin.qq.com/cgi-bin/readtemplate?t=w_down");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    }
                            )
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;

        }
    }

    /**
     * @describe 根据上一次未保存功能，操作
     */
    public void setIntent() {
        // Maps the stored module name to a type, then reopens that form after recording it as the
        // into state; for example, DemandInfo gives type 1, which opens DemandInfoActivity for
        // Xiamen users and DemandInfoNonXmActivity for everyone else.
        int moudleType = -1;
        switch (moudle) {
                case "BasicInfo":
                    moudleType = 0;
                    break;
                case "DemandInfo":
                    moudleType = 1;
                    break;
                case "ExtendInfo":
                    moudleType = 2;
                    break;
                case "HealthInfo":
                    moudleType = 3;
                    break;
                case "Visit":
                    moudleType = 4;
                    break;
                default:
                    break;
        }
        // An unknown name leaves moudleType at -1, so the default case runs and nothing opens.
        switch (moudleType) {
            case 0:
                SharePreferencesUtil.setIntoState(getActivity(),"BasicInfo");
                if(BaseApplication.userInfo.isXiamen()){
                    ActivityUtils.overlay(getActivity(), BasicInfoActivity.class);
                }else {
                    ActivityUtils.overlay(getActivity(), BasicInfoNonXmActivity.class);
                }
                break;
            case 1:
                SharePreferencesUtil.setIntoState(getActivity(),"DemandInfo");
                if(BaseApplication.userInfo.isXiamen()) {
                    ActivityUtils.overlay(getActivity(), DemandInfoActivity.class);
                }else {
                    ActivityUtils.overlay(getActivity(), DemandInfoNonXmActivity.class);
                }
                break;
            case 2:
                SharePreferencesUtil.setIntoState(getActivity(),"ExtendInfo");
                if(BaseApplication.userInfo.isXiamen()) {
                    ActivityUtils.overlay(getActivity(), ExtendInfoActivity.class);
                }else {
                    ActivityUtils.overlay(getActivity(), ExtendInfoNonXmActivity.class);
                }
                break;
            case 3:
                SharePreferencesUtil.setIntoState(getActivity(),"HealthInfo");
                if(BaseApplication.userInfo.isXiamen()) {
                    ActivityUtils.overlay(getActivity(), HealthInfoActivity.class);
                }else {
                    ActivityUtils.overlay(getActivity(), HealthInfoNonXmActivity.class);
                }
                break;
            case 4:
                // Visit has no region-specific version and always opens AddVisitActivity.
                SharePreferencesUtil.setIntoState(getActivity(),"Visit");
                ActivityUtils.overlay(getActivity(), AddVisitActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * @describe 获取相机返回地址
     */
    public String getPath(){
        // Returns the file chosen by the latest openPictureHighApi call, or null if the camera has
        // not been opened yet.
        return mPath;
    }
    /**
     * 定位监听
     * */
    public String getLocation() {
        // Registers a fresh listener on the MyLocation singleton, replacing any earlier one, and
        // starts locating; addresses arrive through the callback.
        MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                switch (location.getLocType()) {
                    // Only network and GPS results update locationAddress; other result types
                    // leave the previous address in place.
                    case BDLocation.TypeNetWorkLocation:
                    case BDLocation.TypeGpsLocation:
                        //网络定位结果
                        locationAddress = location.getAddrStr();
                        break;
                    default:
                        break;
                }
            }
        }).startLocation();
        // Returns whatever locationAddress holds at this moment; a fix delivered later updates the
        // field but not this return value.
        return locationAddress;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released while the screen finishes, before the screen below resumes and may set its own
        // listener.
        if (getActivity().isFinishing()) {
            MyLocation.getInstance().setMyLocationListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView, so bound views must not be used
        // after this point.
        unbinder.unbind();
    }
}
