/*
 * Creates or edits a visit record for an elderly client. The intent extra chooses a home visit
 * ("visit_mode_001") or a phone visit ("visit_mode_002"). The form is filled from a passed record,
 * from a home-visit draft cached in shared preferences, or from a record carrying only customer
 * info. The user then picks the client, visit address, region down to community level, joint
 * visitors, up to five photos or videos and an optional MP3 voice note. Submitting validates the
 * form, uploads each local media file through the presenter as base64, gathers the returned URLs
 * in uplodeSuccess and posts the record once every file has a URL. For home visits a location
 * client supplies the position and a timer stores a JSON draft every 10 seconds; the presenter
 * reports back through the AddVisitContract.View methods.
 */
package com.telvafen.servicepersonal.visits;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjd.mp3lame.MP3Recorder;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.bean.Region;
import com.telvafen.servicepersonal.bean.StaffInfoBean;
import com.telvafen.servicepersonal.bean.VisitCurrentMapEntity;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.common.GlideLoader;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.dialogs.AlertDialog2;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.dialogs.VisitTimeActivityDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.record.RecorderActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.ArrayListUtils;
import com.telvafen.servicepersonal.utils.AudioFileUtils;
import com.telvafen.servicepersonal.utils.AudioPermissionCheckUtils;
import com.telvafen.servicepersonal.utils.BitmapUtil;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.VisitRecordBitmapUtils;
import com.telvafen.servicepersonal.utils.VoiceDialog2;
import com.telvafen.servicepersonal.visits.presenter.AddVisitContract;
import com.telvafen.servicepersonal.visits.presenter.AddVisitPresenter;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Location fixes arrive through onReceiveLocation, presenter results through the contract View
 * methods, and touches on the content field through onTouch. The static mList_water list gets one
 * false entry for each media path added in setGridView and is cleared in initView and
 * finishActivity. Because it is static, it is shared by every instance of this screen.
 */
public class AddVisitActivity extends BaseActivity implements BDLocationListener, AddVisitContract.View,View.OnTouchListener {

    //水印标记列表
    public static List<Boolean> mList_water = new ArrayList<>();

    // 标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //完成
    @BindView(R.id.tv_right)
    TextView tvRight;
    //拜访时间
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    /**
     * Hidden in setEditInfo when a home-visit record is loaded; the visit-time row (tvVisitTime)
     * stays visible.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    //添加图片列表
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    //图片滚动区域
    @BindView(R.id.ll_image)
    HorizontalScrollView llImage;
    //选择老人
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    /**
     * Tapping this row opens CustomerListActivity with request code 4. It is disabled when a draft
     * is being edited, and both disabled and hidden when the record came with only customer info.
     */
    @BindView(R.id.rl_client)
    RelativeLayout rlClient;

    //拜访内容
    @BindView(R.id.et_content)
    EditTextWithDel etContent;
    //拜访内容字数提示
    @BindView(R.id.tv_count)
    TextView tvCount;
    //拜访定位地址
    @BindView(R.id.tv_address_map)
    TextView tvAddressMap;
    /**
     * Holds the location line. It is shown when a location fix arrives, or when a home-visit
     * record is loaded.
     */
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    //所属辖区
    @BindView(R.id.tv_subordinate_area)
    TextView tvSubordinateArea;
    /**
     * Tapping this row calls getRegion, which asks the presenter for the next region level; the
     * answer returns through updateDialog.
     */
    @BindView(R.id.ll_subordinate_area)
    LinearLayout llSubordinateArea;
    //添加内部联合拜访人
    @BindView(R.id.rl_joint_visit_staffs)
    RelativeLayout rlJointVisitStaffs;
    //已添加内部联合拜访人
    @BindView(R.id.tv_joint_visit_staffs)
    TextView tvJointVisitStaffs;
    //添加外部联合拜访人
    @BindView(R.id.rl_joint_visit_others)
    RelativeLayout rlJointVisitOther;
    //已添加外部联合拜访人
    @BindView(R.id.tv_joint_visit_others)
    TextView tvJointVisitOthers;
    //添加志愿者
    @BindView(R.id.rl_joint_visit_volunteers)
    RelativeLayout rlJointVisitVolunteers;
    //已添加志愿者
    @BindView(R.id.tv_joint_visit_volunteers)
    TextView tvJointVisitVolunteers;
    // 照片提示
    @BindView(R.id.ll_photo_tip)
    LinearLayout llPhotoTip;
    //拜访地址
    @BindView(R.id.rl_visit_address)
    RelativeLayout rlVisitAddress;//拜访地址layout
    /**
     * Shows the joined address from visitAddressMap. For home visits a non-empty value is one of
     * the conditions for the white "complete" colour and for passing setPostData.
     */
    @BindView(R.id.tv_address)
    TextView tv_visit_address;
    /**
     * Hidden for phone visits together with the photo rows in initVisitTypeView.
     */
    @BindView(R.id.edit_line)
    View editLine;
    /**
     * Made visible in setEditInfo only when the loaded record has status STATUS_DRAFT.
     * showLoadingView disables it while a delete is in flight (postState -1).
     */
    @BindView(R.id.tv_delete_draft)
    TextView tvDeleteDraft;

    /**
     * Disabled by showLoadingView and re-enabled by closeLoaddingView while a draft post is
     * running (postState 0).
     */
    @BindView(R.id.tv_save_as_draft)
    TextView tvSaveAsDraft;
    // 初始化定位
    private LocationClient mLocationClient = null;
    //定位位置信息
    private BDLocation bdLocation = new BDLocation();

    /**
     * Shown in setPostData before uploads start. It is dismissed by showErrorDialog, by the
     * missing-local-file branch, or by closeLoaddingView for complete or draft posts; a delete
     * never shows it.
     */
    LoadingDialog loadingDialog;
    //草稿id
    private String visitRecordId = "";
    //是否上传图片
    private boolean isUpLoad;

    //初始化草稿信息
    private VisitRecord.Record recordItem;
    /**
     * Assigned only in setPresenter. initData calls mPresenter.start() straight after creating
     * AddVisitPresenter, so setPresenter must have run by then. Uploads and posting go through
     * this field, while region, delete and server-time calls go through addVisitPresenter.
     */
    private AddVisitContract.Presenter mPresenter;
    // 语音文件保存路径
    private String fileName = null;
    //当前定位地址
    private String locationAddress;

    /**
     * Sent as visitingMethod. Phone visits hide the address, photo and joint-visitor rows, and
     * they skip the location and photo checks in setPostData.
     */
    private final String TO_ADD_VISIT_TELEPHONE = "visit_mode_002";
    /**
     * Home-visit mode: it turns on location, photo and address validation and the draft autosave.
     * setTitleResource treats any visitType other than the phone code like this one.
     */
    private final String TO_ADD_VISIT_HOUSE = "visit_mode_001";
    //添加内部联合拜访人
    private StringBuilder operatorIds = new StringBuilder();
    //添加内部联合拜访人name
    private StringBuilder operatorNames = new StringBuilder();
    //添加内部联合拜访人色值
    private StringBuilder operatorColors = new StringBuilder();
    //添加内部联合拜访人职务
    private StringBuilder operatorDepartMents = new StringBuilder();
    //添加外部联合拜访人
    private String externalNames = "";
    //添加志愿者
    private StringBuilder voluntaryIds = new StringBuilder();
    //添加志愿者name
    private StringBuilder voluntaryNames = new StringBuilder();
    //志愿者色值
    private StringBuilder voluntaryColors = new StringBuilder();
    //志愿者职务名称
    private StringBuilder voluntaryDepartMents = new StringBuilder();
    //语音文件duration
    int endTime = 0;
    /**
     * startTime counts playback seconds and is advanced by mThread. endTime holds the voice length
     * in seconds, taken from stopRecord or the draft's voiceLength, and is the progress bar
     * maximum.
     */
    int startTime = 0;
    //跟进老人id
    private String visitCustomerId = "";
    //拜访老人的地址信息
    private VisitCurrentMapEntity.CurrentMapBean addressEntity;
    //拜访类型
    private String visitType;
    //拜访时间
    String visitTime;
    /**
     * Levels of the region picker, used as values of count. count names the level whose list is
     * currently shown; after COMMUNITY is picked, count becomes 5 and the adapter falls to its
     * default branch.
     */
    private final int PROVINCE = 0; // 省
    private final int CITY = 1; // 市
    private final int AREA = 2; // 区
    private final int STREET = 3; // 街道
    private final int COMMUNITY = 4; // 社区
    /**
     * Permission request code for storage before opening the gallery; onRequestPermissionsResult
     * handles it as case 123.
     */
    private final int REQUEST_CODE_ALBUM = 123;

    /**
     * Permission request code for coarse and fine location, sent by checkPermission.
     */
    private static final int REQUEST_CONTACTS = 1000;
    /**
     * Serves both as the permission request code and as the activity request code for
     * RecorderActivity. The video result comes back with resultCode 10006 rather than RESULT_OK.
     */
    private static final int REQUEST_CONTACTS2 = 1001;
    /**
     * Set to 1 only when playback completes; no other code in this class reads it.
     */
    int endStop = 0;
    /**
     * Status values posted as "status". They are also compared with the loaded record's status to
     * decide whether the delete-draft button shows.
     */
    private final int STATUS_DRAFT = 0;
    private final int STATUS_COMPLETE = 1;
    /**
     * Tells showLoadingView and closeLoaddingView which button is busy: 1 = complete, 0 = draft,
     * -1 = delete (set in showDraftDialog). setPostData assigns it before any validation, so a
     * rejected submit still changes it.
     */
    private int postState = -1;
    /**
     * Permission request code for storage and audio in checkAudioPermission. A grant here starts
     * nothing; the user has to tap record again.
     */
    private static final int MY_PERMISSIONS_REQUEST_AUDIO = 1;
    /**
     * Photo URLs of the loaded record. editPhoto compares mList against this baseline to set
     * noEditPhoto.
     */
    private List<String> mImagePathList = new ArrayList<>();
    /**
     * Current media items, each a local path or a URL, capped at 5 by the add-tile logic. Its size
     * is posted as "count", and setGridView rebuilds the strip from it.
     */
    private List<String> mList = new ArrayList<>();//用于记录用户选择的图片
    /**
     * URLs to post. setPostData fills it with items that are already URLs, and uplodeSuccess
     * appends one per finished upload. The record is posted when its size reaches mList.size(), so
     * its order is existing URLs first, then uploads in arrival order.
     */
    private ArrayList<String> mList_url = new ArrayList<>();//用于保存需要上传的图片url
    /**
     * Posted as "noEditPhoto". editPhoto sets it to 1 only when the photo list is judged
     * unchanged, otherwise to 0.
     */
    private int noEditPhoto = 1;//是否修改图片
    /**
     * Change flag for things isEditContent cannot compare directly: photos, joint visitors,
     * address and region. When editing, a true value makes back show the discard dialog.
     */
    private boolean isUpdataImv;

    /**
     * Starts as the logged-in user and is overwritten by a loaded record. It is posted as
     * visitOperatorId and written into the JSON draft.
     */
    private long visitOperatorId;
    private String visitOperatorName;
    //intent 区域实体
    private Information.RegionBean region;
    //拜访地址的区域实体
    private Information.RegionBean mRegionEditVisitAddress;
    /**
     * Defaults come from the logged-in user in initData, and a loaded record overwrites them. An
     * empty organizationName makes setPostData refuse to submit.
     */
    private String companyName;
    private String organizationName;

    /**
     * Name at the current picker level; a row whose region name equals it is shown as checked.
     */
    String RegionName;
    /**
     * Region picker dialog, recreated on each updateDialog call.
     */
    AlertDialog2 alertDialog;
    /**
     * Codes of the selected region levels. getRegion passes the parent level's code to postRegion
     * to load the next level.
     */
    private String areaCode;
    private String cityCode;
    private String communityCode;
    private String streetCode;
    private String provinceCode;

    //拍照的图片路径
    private String imagePath;
    //判断是否点击添加照片
    boolean isAdd;

    //录音面板
    VoiceDialog2 mVoiceDialog;
    //录音Recorder
    private MP3Recorder audioRecorder;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    @BindView(R.id.img_delete_voice)
    ImageView img_delete_voice;
    @BindView(R.id.pgsBar)
    ProgressBar pgsBar;
    //  开始录音文字
    @BindView(R.id.tv_start_voice)
    TextView tv_start_voice;
    @BindView(R.id.rl_pingjia)
    RelativeLayout rl_pingjia;
    /**
     * Last radio button bound by the picker adapter. Each row overwrites it, so it only matters
     * inside convert.
     */
    RadioButton rb;
    /**
     * 0 until the first play starts mThread, then 1. A Java Thread can be started only once, so
     * later plays only reset startTime and exit.
     */
    int aa = 0;  // 判断播放状态
    /**
     * Draft-autosave timer. initView creates it, startTime schedules on it, and clearContent or
     * onDestroy cancels it.
     */
    private Timer visitTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_visit;
    }

    /**
     * Reads the extras before the layout is built. visitType decides home-versus-phone behaviour
     * throughout, and a non-null recordItem means edit mode or a prefilled entry.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent() != null) {
            //拜访类型
            visitType = getIntent().getStringExtra("extras:add_visit_type");
            //拜访草稿
            recordItem = (VisitRecord.Record) getIntent().getSerializableExtra("extras:visit_record_item");
        }
    }

    /**
     * Dims the complete button to white_80 until the form is valid, defaults the visit operator to
     * the logged-in user, and draws the empty add-photo tile. It also creates the autosave timer
     * before initData can schedule on it.
     */
    @Override
    public void initView() {
        setTvRightName(R.string.complete);
        setTvLeftName(R.string.cancel);
        //noinspection deprecation
        tvRight.setTextColor(getResources().getColor(R.color.white_80));

        // BaseApplication.userInfo is dereferenced here without a null check; so are
        // getAreaProjectCode calls later.
        visitOperatorId = BaseApplication.userInfo.getId();
        visitOperatorName = BaseApplication.userInfo.getName();

        // A null path adds nothing and only redraws the strip. With mList empty this shows the
        // single add tile with its tip.
        setGridView(null);
        etContent.setOnTouchListener(this);

        // Created here, but it only runs once startTime schedules a task on it, which happens for
        // home visits only.
        visitTimer = new Timer();
        loadingDialog = new LoadingDialog(this, "上传数据中...", R.mipmap.ic_dialog_loading);

        //清空水印标记
        mList_water.clear();
    }

    /**
     * Created in playRecord and released (then nulled) on completion, stop, delete, onStop and
     * finish, so a non-null value means a player is held.
     */
    private MediaPlayer mPlayer;
    //播放文件的时间
    private int second = 0;
    /**
     * minute and second form the recording clock. The TimerTask in recordTime advances them off
     * the UI thread, handler2 reads them, and stopRecord resets them.
     */
    private int minute = 0;

    /**
     * Level of the region list being shown (PROVINCE..COMMUNITY). It is -1 until getRegion sets
     * it, and each pick in the picker increments it.
     */
    int count = -1;
    /**
     * Names of the selected region levels, copied from region by setUserRegion. A non-empty
     * community is required to complete a record and for the white button colour.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String street = "";
    private String community = "";


    /**
     * Order matters here. initRegion must create region before setEditInfo writes the record's
     * region into it, and setUserRegion then copies region into the name and code fields that the
     * colour checks read.
     */
    @Override
    public void initData() {
        addVisitPresenter = new AddVisitPresenter(this);
        mPresenter.start();
        if (BaseApplication.userInfo != null) {
            companyName = MaStringUtil.stringsIsEmpty(BaseApplication.userInfo.getComName());
            organizationName = MaStringUtil.stringsIsEmpty(BaseApplication.userInfo.getOrgNames());
        }
        // Clones the application region into region and mRegionEditVisitAddress. When there is
        // none, it creates empty beans so later setters have a target.
        initRegion();
        // Default visit time is "now" formatted "yyyy-MM-dd HH:mm"; setEditInfo overrides it when
        // the record has visit times.
        visitTime = MaDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        // A record with id 0 carries only customer info, so the full draft copy in setEditInfo is
        // skipped.
        if (recordItem != null && recordItem.getId() == 0) {//供跨模块数据调用
            initFromCustomerInfo(recordItem);
        } else {
            // Restores the autosaved draft only when the stored state is "Visit" and the title
            // text contains "入户". It takes the first record in draftList and forces the home type;
            // otherwise recordItem keeps the intent value, which may be null.
            if ("Visit".equals(SharePreferencesUtil.getIntoState(this)) && tvTitle.getText().toString().contains("入户")) {
                VisitRecord visitRecord = new Gson().fromJson(SharePreferencesUtil.getValue(this), VisitRecord.class);
                recordItem = visitRecord.getDraftList().get(0);
                visitType = TO_ADD_VISIT_HOUSE;
            }
            // setEditInfo does nothing for a null record, so a new visit keeps the defaults from
            // initView.
            setEditInfo(recordItem);
        }
        // Runs after any draft copy so the picker fields reflect the record's region rather than
        // the user's default.
        setUserRegion();
        //设置完成按钮颜色
        if (TO_ADD_VISIT_HOUSE.equals(visitType)) {
            // Home-visit rule: the complete text turns white only with at least one photo,
            // content, a client, a visit address and a community.
            if (mList.size() > 0 && !etContent.getText().toString().isEmpty() && !tvClientName.getText().toString().isEmpty() && !tv_visit_address.getText().toString().isEmpty() && !community.isEmpty()) {
                tvRight.setTextColor(getResources().getColor(R.color.white));
            }
            //定位上门拜访
            if (StringUtils.isEmpty(locationAddress)) {
                // Requests a location only when no address came from a draft; onReceiveLocation
                // fills it later.
                checkPermission();
            }

            //定时保存草稿
            startTime();
        } else {
            // Phone visits hide the address, joint-visitor and photo rows, and their colour rule
            // drops the photo and address conditions.
            initVisitTypeView();
            if (!etContent.getText().toString().isEmpty() && !tvClientName.getText().toString().isEmpty() && !community.isEmpty()) {
                tvRight.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Shows either the default time or the one from setEditInfo; the time dialog later updates
        // this TextView directly.
        tvVisitTime.setText(visitTime);
    }

    /**
     * 外部入口进入，自动填充相关信息
     */
    private void initFromCustomerInfo(VisitRecord.Record visitRecord) {
        // Locks and hides the client row because the client is fixed by the caller, and removes
        // the row's arrow drawable and adjusts its padding.
        if (visitRecord.getCustomerInfo() != null && visitRecord.getCustomerInfo().getName() != null) {
            tvClientName.setText(visitRecord.getCustomerInfo().getName());
            rlClient.setEnabled(false);
            rlClient.setVisibility(View.GONE);
            tvClientName.setCompoundDrawables(null, null, null, null);
            rlClient.setPadding(MaDensityUtils.dp2px(this, 15), 0, MaDensityUtils.dp2px(this, 12), 0);
        }
        // The id is kept as a string and posted as visitCustomerId. postAddress then fetches that
        // client's current address asynchronously.
        if (visitRecord.getCustomerInfo() != null && visitRecord.getCustomerInfo().getId() != null) {
            visitCustomerId = visitRecord.getCustomerInfo().getId() + "";
        }
        //获取当前地址信息
        postAddress();
    }


    /***
     * 初始化草稿相关信息
     */
    private void setEditInfo(VisitRecord.Record visitRecord) {
        // Copies a loaded record into views and fields: operator, status, time, location, content,
        // client, visit address, region, photos, coordinates, joint visitors, company and voice.
        // The region setters below write into the cloned region, so initRegion must run first.
        if (visitRecord != null) {
            //拜访人id和name
            visitOperatorId = visitRecord.getVisitOperatorId();
            // A loaded record keeps its own operator, even when the current user differs.
            visitOperatorName = visitRecord.getVisitOperatorName();

            //状态
            if (visitRecord.getStatus() == STATUS_DRAFT) {
                // Only drafts can be deleted from this screen.
                tvDeleteDraft.setVisibility(View.VISIBLE);
            } else {
                tvDeleteDraft.setVisibility(View.GONE);
            }
            // For home records the location container shows and the separate time view hides.
            if (TO_ADD_VISIT_HOUSE.equals(visitType)) {
                llAddress.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
            }

            String visitTimes = visitRecord.getVisitTimes();
            if (visitTimes != null && !visitTimes.isEmpty()) {
                // ":00" is appended before reformatting, so the stored value is parsed with
                // seconds and shown as "yyyy-MM-dd HH:mm". An empty value keeps the current time.
                visitTime = MaDateUtil.getStringByFormat(visitRecord.getVisitTimes() + ":00", "yyyy-MM-dd HH:mm");
            }
            //定位模块
            if (TextUtils.isEmpty(visitRecord.getVisitAddress())) {
                // The line is hidden when the record has no location address; its text is set
                // below either way.
                tvAddressMap.setVisibility(View.GONE);
            } else {
                tvAddressMap.setVisibility(View.VISIBLE);
            }
            tvAddressMap.setText("定位：" + visitRecord.getVisitAddress());
            // Keeping the stored address means initData skips checkPermission, and the watermark
            // and getPostData reuse it.
            locationAddress = visitRecord.getVisitAddress();

            Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_location_d);
            tvAddressMap.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            // Disabling the line blocks its click, so a loaded record cannot open the map screen
            // from here.
            tvAddressMap.setEnabled(false);
            //noinspection deprecation
            tvAddressMap.setTextColor(getResources().getColor(R.color.color_input_adb4bc));
            //内容
            etContent.setText(visitRecord.getVisitContent());
            // Places the cursor after the restored content.
            etContent.setSelection(etContent.getText().toString().length());
            //拜访老人
            if (visitRecord.getCustomerInfo() != null && !StringUtils.isEmpty(visitRecord.getCustomerInfo().getName())) {
                tvClientName.setText(visitRecord.getCustomerInfo().getName());
                // Drafts fix the client; other loaded records leave the client row selectable.
                if (visitRecord.getStatus() == STATUS_DRAFT) {
                    rlClient.setEnabled(false);
                    tvClientName.setCompoundDrawables(null, null, null, null);
                    rlClient.setPadding(MaDensityUtils.dp2px(this, 15), 0, MaDensityUtils.dp2px(this, 12), 0);
                }
            }
            //地址模块进行展示
            //是否有拜访地址
            if (visitRecord.getVisitProvinceNew() != null) {
                // Rebuilt only when a province is stored, then placed in currentMapBean. That is
                // where visitAddressMap, getPostData and setJsonContent read the visit address.
                addressEntity = new VisitCurrentMapEntity().new CurrentMapBean();
                addressEntity.setProvinceName(visitRecord.getVisitProvinceNew());
                addressEntity.setProvinceCode(visitRecord.getVisitProvinceCodeNew());
                addressEntity.setCityCode(visitRecord.getVisitCityCodeNew());
                addressEntity.setCityName(visitRecord.getVisitCityNew());
                addressEntity.setCountyName(visitRecord.getVisitCountyNew());
                addressEntity.setCountyCode(visitRecord.getVisitCountyCodeNew());
                addressEntity.setStreetCode(visitRecord.getVisitStreetCodeNew());
                addressEntity.setStreetName(visitRecord.getVisitStreetNew());
                addressEntity.setCommunityName(visitRecord.getVisitCommunityNew());
                addressEntity.setCommunityCode(visitRecord.getVisitCommunityCodeNew());
                addressEntity.setVillageName(visitRecord.getVisitVillageNew());
                addressEntity.setAddressName(visitRecord.getVisitDetailAddressNew());
                // Without a stored province, currentMapBean keeps a null map, so visitAddressMap
                // returns "".
                currentMapBean.setCurrentMap(addressEntity);
            }
            // Shows the record's joined address text directly instead of recomputing it with
            // visitAddressMap.
            tv_visit_address.setText(visitRecord.getVisitAppendAddressNew());
            //区域
            region.setDistrictCode(visitRecord.getBelongCountyCode());
            region.setDistrictName(visitRecord.getBelongCounty());
            region.setStreetCode(visitRecord.getBelongStreetCode());
            region.setStreetName(visitRecord.getBelongStreet());
            region.setCommunityCode(visitRecord.getBelongCommunityCode());
            region.setCommunityName(visitRecord.getBelongCommunity());
            region.setCityCode(visitRecord.getBelongCityCode());
            region.setCityName(visitRecord.getBelongCity());
            region.setProvinceName(visitRecord.getBelongProvince());
            region.setProvinceCode(visitRecord.getBelongProvinceCode());
            //图片
            if (visitRecord.getVisitPhotos() != null && !visitRecord.getVisitPhotos().isEmpty()) {
                // Comma-split URLs go into both mImagePathList and mList (through setGridView), so
                // editPhoto starts with equal lists.
                String[] split = visitRecord.getVisitPhotos().split(",");
                mImagePathList.clear();
                for (String s : split) {
                    mImagePathList.add(s);
                    setGridView(s);
                }
            }
            //拜访老人id
            if (visitRecord.getCustomerInfo() != null && visitRecord.getCustomerInfo().getId() != null) {
                visitCustomerId = visitRecord.getCustomerInfo().getId() + "";
            }
            //会员拜访定位地址信息赋值
            if (TO_ADD_VISIT_HOUSE.equals(visitType)) {
                // Double.valueOf throws on null or non-numeric text, so home records must carry
                // numeric longitude and latitude strings.
                bdLocation.setLongitude(Double.valueOf(visitRecord.getLongitude()));
                bdLocation.setLatitude(Double.valueOf(visitRecord.getLatitude()));
                // Stores the record's city and visit address in an Address on bdLocation so the
                // map screen receives them.
                Address address = new Address.Builder().city(visitRecord.getVisitCity()).country(visitRecord.getVisitAddress()).build();
                bdLocation.setAddr(address);
            }
            // String form of the record id, posted as visitRecordId; setJsonContent turns it back
            // into a long.
            visitRecordId = visitRecord.getId() + "";
            //内部联合拜访人名字
            operatorNames.append(StringUtils.toEmpty(visitRecord.getOperatorNames()));
            //Id
            operatorIds.append(StringUtils.toEmpty(visitRecord.getOperatorIds()));
            //颜色值
            operatorColors.append(StringUtils.toEmpty(visitRecord.getOperatorNameColors()));
            //职务名称
            operatorDepartMents.append(StringUtils.toEmpty(visitRecord.getOperatorDepartMents()));
            // Stored names are comma-joined; the display swaps ASCII commas for full-width ones,
            // e.g. "A,B" shows as "A，B".
            tvJointVisitStaffs.setText(StringUtils.isEmpty(operatorNames.toString()) ? "" : operatorNames.toString().replace(",", "，"));
            //志愿者
            voluntaryNames.append(StringUtils.toEmpty(visitRecord.getVolunteerNames()));
            voluntaryIds.append(StringUtils.toEmpty(visitRecord.getVolunteerIds()));
            voluntaryColors.append(StringUtils.toEmpty(visitRecord.getVolunteerNameColors()));
            voluntaryDepartMents.append(StringUtils.toEmpty(visitRecord.getVolunteerDepartMents()));
            // External names stay comma-joined without a trailing comma, in the same form that
            // case 14 of onActivityResult builds.
            externalNames = MaStringUtil.stringsIsEmpty(visitRecord.getExternalNames());
            tvJointVisitOthers.setText(StringUtils.isEmpty(externalNames.toString()) ? "" : externalNames.toString().replace(",", "，"));
            tvJointVisitVolunteers.setText(!StringUtils.isEmpty(voluntaryNames.toString()) ? voluntaryNames.toString().replace(",", "，") : "");
            // A loaded record overrides the user's company and organization, so the record is
            // posted under its own organization.
            companyName = MaStringUtil.stringsIsEmpty(visitRecord.getCompanyName());
            organizationName = MaStringUtil.stringsIsEmpty(visitRecord.getOrgName());

            //语音
            region.setVoice(visitRecord.getVoice());
            // The voice is copied onto region as well as into fileName and endTime.
            region.setVoiceLength(visitRecord.getVoiceLength());

            fileName = visitRecord.getVoice();
            // Integer.parseInt throws on null or non-numeric text, so every record passed here
            // must carry a numeric voiceLength.
            endTime = Integer.parseInt(visitRecord.getVoiceLength());

            // With a voice, the player row replaces the record button and shows the length
            // formatted by FilesUtil.updateTime.
            if (fileName == null || fileName.isEmpty()) {
                rl_yuyin.setVisibility(View.GONE);
                tv_start_voice.setVisibility(View.VISIBLE);
            } else {
                rl_yuyin.setVisibility(View.VISIBLE);
                tv_start_voice.setVisibility(View.GONE);
                tv_voice_time.setText(FilesUtil.updateTime(endTime));  // 工具转换
            }
        }
    }

    /***
     * 根据拜访类型显示标题
     */
    @Override
    public int setTitleResource() {
        // Besides choosing the title, this toggles rl_pingjia: hidden for phone visits and shown
        // otherwise. The edit titles apply whenever recordItem is non-null, including a record
        // carrying only customer info.
        if (recordItem != null) {//编辑
            if (TO_ADD_VISIT_TELEPHONE.equals(visitType)) {
                rl_pingjia.setVisibility(View.GONE);
                return R.string.add_visit_title_edit_telephone;
            } else {
                rl_pingjia.setVisibility(View.VISIBLE);
                return R.string.add_visit_title_edit_house;
            }
        } else {//新建
            if (TO_ADD_VISIT_TELEPHONE.equals(visitType)) {
                rl_pingjia.setVisibility(View.GONE);
                return R.string.add_visit_title_telephone;
            } else {
                rl_pingjia.setVisibility(View.VISIBLE);
                return R.string.add_visit_title_house;
            }
        }
    }

    /**
     * 进行定位
     */
    private void initLocationClient() {
        // Uses the application context so the client is not tied to this activity's context.
        mLocationClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        mLocationClient.registerLocationListener(this);
        // Options must be set before start(); fixes then arrive in onReceiveLocation.
        initLocation();
        //开始定位
        mLocationClient.start();
    }

    private void initVisitTypeView() {
        // Hides every row that only applies to home visits, including the photo strip and its tip.
        rlJointVisitVolunteers.setVisibility(View.GONE);
        rlVisitAddress.setVisibility(View.GONE);
        rlJointVisitStaffs.setVisibility(View.GONE);
        rlJointVisitOther.setVisibility(View.GONE);
        //选择图片
        llImage.setVisibility(View.GONE);
        llPhotoTip.setVisibility(View.GONE);
        editLine.setVisibility(View.GONE);
    }


    /**
     * Updates the remaining-character counter and recomputes the complete colour with the same
     * home and phone rules as initData.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Remaining count is 300 minus the current length; for example, 120 characters shows 180.
        String text = String.format(getString(R.string.add_visit_word_count), 300 - s.length());
        tvCount.setText(text);

        // Here s is the new text, so s.length() > 0 replaces the content check used elsewhere.
        if (TO_ADD_VISIT_HOUSE.equals(visitType)) {
            if (mList.size() > 0 && s.length() > 0 && !tvClientName.getText().toString().isEmpty() && !tv_visit_address.getText().toString().isEmpty() && !community.isEmpty()) {
                tvRight.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvRight.setTextColor(getResources().getColor(R.color.white_80));
            }
        } else {
            if (s.length() > 0 && !tvClientName.getText().toString().isEmpty() && !community.isEmpty()) {
                tvRight.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvRight.setTextColor(getResources().getColor(R.color.white_80));
            }
        }
    }

    private void initLocation() {
        // Requests high-accuracy location in bd09ll coordinates, with address, location
        // description and POI list, and GPS on.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );
        option.setCoorType("bd09ll");
        int span = 1000;
        // 1000 ms makes the client report repeatedly until onReceiveLocation stops it.
        option.setScanSpan(span);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        // setIgnoreKillProcess(false) ties the location service's lifetime to the app's process.
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }


    /**
     * 百度定位
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Only a fix whose location type equals 161 is accepted; any other type leaves the client
        // running, so it reports again a second later. On acceptance the fix is kept for
        // coordinates and the map screen, the address is shown on the UI thread, and the client is
        // stopped, so one accepted fix ends locating.
        if (bdLocation.getLocType() == 161) {
            this.bdLocation = bdLocation;
            final String addr = bdLocation.getAddrStr();
            //这里是进行的主线程添加数据
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // setPostData treats an empty location line as "no location yet" for home
                    // visits, so setting this text unblocks submission.
                    tvAddressMap.setText("定位：" + addr);
                    locationAddress = addr;
                    llAddress.setVisibility(View.VISIBLE);
                }
            });
            //关闭定位服务
            mLocationClient.stop();
        }
    }

    /**
     * One handler for every clickable view; each case below starts a sub-flow whose result returns
     * through onActivityResult or the presenter callbacks.
     */
    @OnClick({R.id.tv_right, R.id.tv_save_as_draft, R.id.tv_delete_draft, R.id.rl_visit_time, R.id.ll_add_image, R.id.rl_client, R.id.rl_joint_visit_staffs, R.id.rl_joint_visit_others, R.id.rl_joint_visit_volunteers, R.id.ll_subordinate_area, R.id.tv_address_map, R.id.rl_visit_address, R.id.img_voice, R.id.img_delete_voice, R.id.tv_start_voice})
    public void onClick(View view) {
        //让标题获取焦点
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        // Moving focus to the title pulls it away from the content field before a dialog or
        // another screen opens.
        tvTitle.requestFocus();
        switch (view.getId()) {
            case R.id.rl_visit_time:
                showTimeSelectDialog(visitTime, tvVisitTime);
                break;
            case R.id.ll_add_image://图片选择
                // isAdd stays true from camera launch until setGridView runs, so a second add
                // cannot start while a photo is being watermarked.
                if (isAdd) {
                    showToast("照片正在处理中，请稍后");
                    return;
                }
                // At five items the add tile is already hidden (setGridView), and this check also
                // blocks the click itself.
                if (mList.size() == 5) {//照片张数为5
                    return;
                }
                // For area project code "nanan" the menu includes video capture; other users get
                // the album/camera menu.
                if ("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())) {
                    showCompeltedDialog1(arr1, R.layout.item_dialog_text);
                } else {
                    showCompeltedDialog(arr, R.layout.item_dialog_text);
                }
                break;
            case R.id.ll_subordinate_area://所属辖区
                getRegion();
                break;
            case R.id.rl_client://老人选取
                // Request code 4; the chosen customer arrives as a serializable extra and triggers
                // postAddress.
                ActivityUtils.startForResult(this, CustomerListActivity.class, 4, "extras:add_visit");
                break;
            case R.id.rl_joint_visit_staffs://内部联合拜访人
                // Passes the current staff selection as four comma-joined strings so the picker
                // can preselect them, but only when both ids and names are non-empty.
                Intent intent = new Intent(this, AddVisitStaffActivity.class);
                intent.putExtra("extras:visit_joint_type", "helper");
                if (operatorIds.length() > 0 && operatorNames.length() > 0) {
                    intent.putExtra("extras:visit_joint_drafts_ids", operatorIds.toString());
                    intent.putExtra("extras:visit_joint_drafts_names", operatorNames.toString());
                    intent.putExtra("extras:visit_joint_drafts_colors", operatorColors.toString());
                    intent.putExtra("extras:visit_joint_drafts_department", operatorDepartMents.toString());
                }
                // Request 13; the result replaces all four staff builders.
                startActivityForResult(intent, 13);

                break;
            case R.id.rl_joint_visit_others://外部联合拜访人
                // Request 14; the current comma-joined external names are passed so they can be
                // edited.
                ActivityUtils.startForResult(this, AddVisitOutsideActivity.class, 14, externalNames);
                break;
            case R.id.rl_joint_visit_volunteers://志愿者
                // Same picker as internal staff, with type "volunteer"; result request 18 fills
                // the volunteer builders.
                Intent cintent = new Intent(this, AddVisitStaffActivity.class);
                cintent.putExtra("extras:visit_joint_type", "volunteer");
                if (voluntaryIds.length() > 0 && voluntaryNames.length() > 0) {
                    cintent.putExtra("extras:visit_joint_drafts_ids", voluntaryIds.toString());
                    cintent.putExtra("extras:visit_joint_drafts_names", voluntaryNames.toString());
                    cintent.putExtra("extras:visit_joint_drafts_colors", voluntaryColors.toString());
                    cintent.putExtra("extras:visit_joint_drafts_department", voluntaryDepartMents.toString());
                }
                startActivityForResult(cintent, 18);
                break;
            case R.id.tv_address_map:
                // Opens the map with the current bdLocation, whether it is a live fix or
                // coordinates from a draft.
                ActivityUtils.overlay(this, MapViewActivity.class, bdLocation);
                break;
            case R.id.tv_save_as_draft://草稿
                // Draft saves skip the content, community, address and photo checks that
                // completion enforces.
                setPostData(STATUS_DRAFT);
                break;
            case R.id.tv_right://完成
                // Completion runs every validation in setPostData before uploading.
                setPostData(STATUS_COMPLETE);
                break;
            case R.id.tv_delete_draft://删除草稿
                // The delete dialog receives visitRecordId; for a new record that is "".
                showDraftDialog(visitRecordId);
                break;
            // 植入拜访地址传参
            case R.id.rl_visit_address:
                // An address can only be edited after a client is chosen, because the address
                // screen needs visitCustomerId.
                if (tvClientName.getText().toString().isEmpty()) {
                    showToast("请先选择一位老人");
                } else {
                    Intent data = new Intent();
                    //对region做clone,拜访地址
                    data.putExtra("region", mRegionEditVisitAddress);
                    data.putExtra("customerId", visitCustomerId);
                    data.putExtra("visitAddress", currentMapBean);
                    data.setClass(this, EditVisitAddressActivity.class);
                    startActivityForResult(data, 20);
                }
                break;

            // 录音播放
            case R.id.img_voice:
                //播放功能
                if (img_voice.getBackground().getConstantState().equals(getResources().getDrawable(R.mipmap.icon_stoprecord_small).getConstantState())) {
                    //正在播放
                    System.out.println("----停止-----");
                    //设置退出标记为真
                    exit = true;
                    //停止正在播放的多媒体并将进度设置为0
                    if (mPlayer != null) {
                        //放开播放资源
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                    }
                    // This stop branch runs when the button shows the stop icon; play state is
                    // read from the background's constant state, not from a field. Setting exit
                    // makes mThread stop sending progress, and the player is stopped and released.
                    startTime = 0;
                    pgsBar.setProgress(0);
                    tv_voice_time.setText(FilesUtil.updateTime(endTime));
                    img_voice.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord_small));
                    return;
                } else {
                    // First play: playRecord starts audio, the bar maximum becomes endTime, the
                    // icon switches to stop, and mThread starts.
                    if (aa == 0) {
                        //第一次点击，开始播放并启动进度线程
                        System.out.println("----开始-----");
                        playRecord();
                        try {
                            exit = false;  // 播放录音
                            //设置背景为暂停状态
                            pgsBar.setMax(endTime);
                            img_voice.setBackground(getResources().getDrawable(R.mipmap.icon_stoprecord_small));
                            //创建进度条线程
                            mThread.start();
                        } catch (Exception ex) {
                            Toast.makeText(this, "minute error !!!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //设置播放控制状态为真，这样下次点击就是停止而不是重新开始
                        aa = 1;
                    } else {
                        //不是第一次
                        System.out.println("----重新开始-----");
                        // Later plays restart playback from scratch and rely on the already
                        // running mThread, which resumes sending progress once exit is false and
                        // counts from the reset startTime.
                        playRecord();
                        pgsBar.setProgress(0);
                        tv_voice_time.setText("0:00");
                        pgsBar.setMax(endTime);
                        startTime = 0;
                        img_voice.setBackground(getResources().getDrawable(R.mipmap.icon_stoprecord_small));
                        exit = false;
                    }
                }
                break;
            // Deletion asks first; confirming removes the file and swaps back to the record
            // button.
            case R.id.img_delete_voice:  // 声音删除
                showDeleteDialog();
                break;
            // Recording starts only after checkAudioPermission has confirmed storage and audio
            // access.
            case R.id.tv_start_voice:
                checkAudioPermission();
                break;


        }
    }


    /**
     * 判断图片是否修改
     */
    private void editPhoto(int state) {

        // The lists are compared when visitRecordId is not "0" and state is the draft value, or
        // when mList is empty. Otherwise noEditPhoto is 0. For example, completing a record (state
        // 1) with two photos always posts 0, while saving a draft of a loaded record compares
        // mList against mImagePathList.
        if (!(visitRecordId.equals("0") || state == 1) || mList.size() <= 0) {
            if (ArrayListUtils.compare(mImagePathList, mList)) {
                noEditPhoto = 1;
            } else {
                noEditPhoto = 0;
            }
        } else {
            noEditPhoto = 0;
        }


    }

    // 删除确认对话框--->共用
    public void showDeleteDialog() {
        // Confirming deletes the voice and shows the record button; cancelling does nothing.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(getResources().getString(R.string.delete_voice));
        normalDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // deleteRecord builds a File from fileName, so this dialog is only
                        // reachable while a voice exists (the player row is visible).
                        deleteRecord();

                        rl_yuyin.setVisibility(View.GONE);
                        tv_start_voice.setVisibility(View.VISIBLE);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    private void openPictureHighApi() {
        // Camera path for API 23 and up. A timestamped file path is created, exposed through
        // FileProvider with authority package name + ".provider", and the camera writes the photo
        // there.
        isAdd = true;
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        imagePath = FilesUtil.getPhotoFileAbsolutePath("" + System.currentTimeMillis());
        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加权限
        // The content Uri is needed because the camera app must write into this app's file; the
        // read-grant flag travels with the intent.
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        getImageByCamera.putExtra("android.intent.extra.videoQuality", 1);
        // Request 1; on RESULT_OK the server time is fetched and getTimeSuccess watermarks
        // imagePath.
        startActivityForResult(getImageByCamera, 1);
    }
    //6.0以下打开相机方法
    private void openPicture() {
        // Below API 23 (see checkPhotoPermission) a plain file Uri is passed in the "output"
        // extra, which is the value of MediaStore.EXTRA_OUTPUT.
        isAdd = true;
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // 创建存放照片的文件
        imagePath = FilesUtil.getPhotoFileAbsolutePath("" + System.currentTimeMillis());
        getImageByCamera.putExtra("output", Uri.fromFile(new File(imagePath)));
        getImageByCamera.putExtra("android.intent.extra.videoQuality", 1);
        startActivityForResult(getImageByCamera, 1);
    }
    /**
     * 图片选择菜单
     */
    String[] arr = {"相册", "相机", "取消"};
    /**
     * Labels are matched by text in the menu listeners. arr's first entry is compared with the
     * string resource R.string.scan_photo, not with a literal.
     */
    String[] arr1 = {"拍摄视频", "拍摄照片", "从相册选择", "取消"};

    /**
     * 打开相册
     */
    private void openGallary() {
        //打开相册
        if ("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())) {
            // The remaining slots are 5 minus the current count; with 3 items, at most 2 more can
            // be picked. This picker also allows videos, and its result arrives under
            // "selectItems".
            ImagePicker.getInstance()
                    .setTitle("欢孝-助老版")//设置标题
                    .showImage(true)//设置显示图片
                    .showVideo(true)//设置显示视频
                    .setMaxCount(5 - mList.size())
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .start(this, 2);
        } else {
            // Other users get an image-only multi-select without an in-picker camera; paths arrive
            // under "select_result", request 2.
            MultiImageSelector.create()
                    .showCamera(false)
                    .count(5 - mList.size())
                    .multi()
                    .start(this, 2);
        }
    }

    /**
     * 显示图片来源选择弹出框
     *
     * @param
     */
    private void showCompeltedDialog(final String[] arr, int r) {
        // Dispatches on the chosen label: gallery goes through checkAlbumPermission, camera
        // through checkPhotoPermission, cancel does nothing.
        com.telvafen.servicepersonal.dialogs.AlertDialog a = new com.telvafen.servicepersonal.dialogs.AlertDialog(this);
        a.builder();
        a.setSingleChoiceItems(arr, r, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a label equal to R.string.scan_photo opens the gallery.
                if (arr[which].equals(getString(R.string.scan_photo))) {
                    checkAlbumPermission();
                } else if (arr[which].equals("相机")) {
                    checkPhotoPermission();
                } else if (arr[which].equals(getString(R.string.cancel))) {

                }
            }
        });
        a.show();
    }

    private void showCompeltedDialog1(final String[] arr, int r) {
        // Four-option variant with video capture; setButtonGone hides the dialog's own button
        // since "取消" is a row.
        com.telvafen.servicepersonal.dialogs.AlertDialog a = new com.telvafen.servicepersonal.dialogs.AlertDialog(this);
        a.builder();
        a.setSingleChoiceItems(arr, r, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (arr[which].equals("从相册选择")) {
                    checkAlbumPermission();
                } else if (arr[which].equals("拍摄照片")) {
                    checkPhotoPermission();
                } else if (arr[which].equals("拍摄视频")) {
                    // Video capture needs camera, storage and audio, checked in
                    // getCameraPermission.
                    getCameraPermission();
                } else if (arr[which].equals(getString(R.string.cancel))) {

                }
            }
        });
        a.setButtonGone();
        a.show();
    }

    //删除草稿提示框
    private void showDraftDialog(final String visitRecordId) {

        // Confirming sets postState to -1 before the presenter deletes, so the loading callbacks
        // toggle the delete button instead of complete or draft.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否确认删除草稿?");
        normalDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postState = -1;
                        addVisitPresenter.deleteVisitRecord(visitRecordId);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are handled first, including the video recorder's code
        // 10006 and returns from the settings page.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // The video path is read from data, so this branch needs a non-null data intent.
            if (resultCode == 10006) {// 录像成功
                //录像返回
                String result = data.getStringExtra("video_path");
                setGridView(result);
            } else {
                // Requests 2000 and 3000 come back from the app-settings page opened by
                // startAppSettings; the location or audio check runs again on return.
                if (requestCode == 2000) {
                    checkPermission();
                }
                if (requestCode == 3000) {
                    checkAudioPermission();
                }
                // Clears the busy flag so a cancelled camera does not block the add tile.
                isAdd = false;
            }
            return;
        }
        switch (requestCode) {
            case 1: //照相
                // The photo is already in imagePath; the presenter fetches server time first
                // because the watermark in setMarkImage prints it.
                addVisitPresenter.getServeTime();
                isUpdataImv = true;
                break;
            case 2: //相册
                if (data != null) {
                    // Both pickers add each returned path through setGridView, which redraws the
                    // strip after every single add.
                    if ("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())) {
                        List<MediaFile> mediaFiles = (List<MediaFile>) data.getSerializableExtra("selectItems");
                        for (int i = 0; i < mediaFiles.size(); i++) {
                            setGridView(mediaFiles.get(i).getPath());
                        }
                    } else {
                        List<String> path = data.getStringArrayListExtra("select_result");
                        for (String url : path) {
                            setGridView(url);
                        }
                    }
                    isUpdataImv = true;
                }
                break;
            case 4://老人的选取
                // A new client triggers a fresh address fetch. The address is cleared right away,
                // and postAddress's asynchronous response refills it later.
                CustomerListEntity.Customer customer = (CustomerListEntity.Customer) ActivityUtils.getSerializableExtra(data);
                if (customer != null) {
                    tvClientName.setText(customer.getName());
                    visitCustomerId = customer.getId() + "";
                    //获取当前地址信息
                    postAddress();
                    currentMapBean.setCurrentMap(null);
                }
                break;
            case 5://图片操作
                // The large-image screen returns the full, possibly shortened, list, which
                // replaces mList outright.
                mList.clear();
                mList.addAll(data.getStringArrayListExtra("extras:image_list"));
                //判断是否删除
                if (data.getBooleanExtra("extras:image_isdelect", false)) {
                    //页面中的图片是否有变化
                    isUpdataImv = true;
                }
                //初始化Gridview
                setGridView(null);
                break;
            case 13://内部人员get
                // The four builders are cleared in place (these locals alias the fields) and then
                // rebuilt from the returned JSON list, so index i in each belongs to the same
                // person.
                StringBuilder name = operatorNames;
                name.delete(0, name.length());
                //Id
                StringBuilder id = operatorIds;
                id.delete(0, id.length());
                //颜色值
                StringBuilder color = operatorColors;
                color.delete(0, color.length());
                //职务名称
                StringBuilder departMent = operatorDepartMents;
                departMent.delete(0, departMent.length());
                // The JSON is parsed into StaffInfoBean objects with Gson using a TypeToken,
                // because a generic list type cannot be passed as a plain class.
                String str = data.getStringExtra("extras:visit_joint_drafts");
                List<StaffInfoBean> list = new Gson().fromJson(str, new TypeToken<List<StaffInfoBean>>() {
                }.getType());
                for (int i = 0; i < list.size(); i++) {
                    // Every entry gets a trailing comma; two people A and B give "A,B,", displayed
                    // as "A，B" after the last character is dropped.
                    name.append(list.get(i).getName() + ",");
                    id.append(list.get(i).getId() + ",");
                    color.append(list.get(i).getAvatarColor() + ",");
                    departMent.append(list.get(i).getRank() + ",");
                }
                // The label drops the final comma and swaps to full-width commas; dataProcess
                // strips the same trailing comma before posting.
                if (!MaStringUtil.jsonIsEmpty(name.toString())) {
                    tvJointVisitStaffs.setText(name.substring(0, name.length() - 1).replace(",", "，"));
                } else {
                    tvJointVisitStaffs.setText("");
                }

                //页面内容是否有变化
                isUpdataImv = true;
                break;
            case 14://外部 参加
                // The list from the outside-visitor screen replaces externalNames.
                List<String> external = data.getStringArrayListExtra("extras:visit_joint_others");
                externalNames = "";
                // Joins with commas but no trailing one; ["X","Y"] becomes "X,Y", and an empty
                // list leaves "".
                for (int i = 0; i < external.size(); i++) {

                    if (i == external.size() - 1) {
                        externalNames += external.get(i);
                    } else {
                        externalNames += external.get(i) + ",";

                    }
                }

                // Display uses full-width commas, while the stored value keeps ASCII ones for
                // posting.
                tvJointVisitOthers.setText(externalNames.replace(",", "，"));
                isUpdataImv = true;
                break;
            case 18:// 志愿者
                // Same rebuild as the staff case, applied to the volunteer builders.
                StringBuilder vName = voluntaryNames;
                vName.delete(0, vName.length());
                //Id
                StringBuilder vId = voluntaryIds;
                vId.delete(0, vId.length());
                //颜色值
                StringBuilder vColor = voluntaryColors;
                vColor.delete(0, vColor.length());
                //职务名称
                StringBuilder vDepartMent = voluntaryDepartMents;
                vDepartMent.delete(0, vDepartMent.length());
                String sdata = data.getStringExtra("extras:visit_joint_drafts");
                List<StaffInfoBean> slist = new Gson().fromJson(sdata, new TypeToken<List<StaffInfoBean>>() {
                }.getType());
                for (int i = 0; i < slist.size(); i++) {
                    vName.append(slist.get(i).getName() + ",");
                    vId.append(slist.get(i).getId() + ",");
                    vColor.append(slist.get(i).getAvatarColor() + ",");
                    vDepartMent.append(slist.get(i).getRank() + ",");
                }
                if (!MaStringUtil.jsonIsEmpty(vName.toString())) {
                    tvJointVisitVolunteers.setText(vName.substring(0, vName.length() - 1).replace(",", "，"));
                } else {
                    tvJointVisitVolunteers.setText("");
                }
                isUpdataImv = true;
                break;
            case 20:
                // The whole VisitCurrentMapEntity is replaced by the edited one, so its map may be
                // null if the screen returned none.
                currentMapBean = (VisitCurrentMapEntity) data.getSerializableExtra("edit_visit_address");
                tv_visit_address.setText(visitAddressMap());
                isUpdataImv = true;
                // Uses the home-visit rule for the complete colour whatever the visit type.
                if (mList.size() > 0 && !etContent.getText().toString().isEmpty() && !tvClientName.getText().toString().isEmpty() && !tv_visit_address.getText().toString().isEmpty() && !community.isEmpty()) {
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvRight.setTextColor(getResources().getColor(R.color.white_80));
                }
                break;
        }
    }

    private void postAddress() {

        // POSTs the token and visitCustomerId and parses the JSON body with Gson into
        // VisitCurrentMapEntity. onResponse then stores the map, shows the joined address and
        // re-evaluates the complete colour.
        OkHttpUtils.post().url(new Method().GET_CUSTOMERCURRENTADDRESS)

                .tag(this)
                .addParams("token", BaseApplication.token)
                .addParams("customerId", visitCustomerId)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<VisitCurrentMapEntity>() {

                    @Override
                    public VisitCurrentMapEntity parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once here; this result is what onResponse receives.
                        String str = response.body().string();
                        return new Gson().fromJson(str, VisitCurrentMapEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are passed to RequestError with the application context; the
                        // address stays as it was.
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(VisitCurrentMapEntity visitCurrentMapEntity, int id) {
                        // Only a success flag updates the address; an unsuccessful reply leaves
                        // the previous value untouched.
                        if (visitCurrentMapEntity.isSuccess()) {
                            currentMapBean.setCurrentMap(visitCurrentMapEntity.getCurrentMap());
                            tv_visit_address.setText(visitAddressMap());
                            //设置完成按钮颜色
                            if (TO_ADD_VISIT_HOUSE.equals(visitType)) {
                                if (mList.size() > 0 && !etContent.getText().toString().isEmpty() && !tvClientName.getText().toString().isEmpty() && !tv_visit_address.getText().toString().isEmpty() && !community.isEmpty()) {
                                    tvRight.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvRight.setTextColor(getResources().getColor(R.color.white_80));
                                }

                            } else {
                                if (!etContent.getText().toString().isEmpty() && !tvClientName.getText().toString().isEmpty() && !community.isEmpty()) {
                                    tvRight.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvRight.setTextColor(getResources().getColor(R.color.white_80));
                                }
                            }
                        }
                    }
                });
    }

    public String visitAddressMap() {
        // With no map the address is "", which blocks home-visit completion and the white colour.
        if (currentMapBean.getCurrentMap() == null) {
            return "";
        }
        // Joins province, city, county, street, community, village and detail address in that
        // order with MaStringUtil.stringsAdd.
        return MaStringUtil.stringsAdd(currentMapBean.getCurrentMap().getProvinceName(), currentMapBean.getCurrentMap().getCityName(),
                currentMapBean.getCurrentMap().getCountyName(), currentMapBean.getCurrentMap().getStreetName(),
                currentMapBean.getCurrentMap().getCommunityName(), currentMapBean.getCurrentMap().getVillageName(),
                currentMapBean.getCurrentMap().getAddressName());
    }

    /**
     * Holds the visit address. It is filled by postAddress, setEditInfo or the edit screen (case
     * 20), and cleared when another client is picked.
     */
    VisitCurrentMapEntity currentMapBean = new VisitCurrentMapEntity();

    private void showTimeSelectDialog(String visitTime, TextView tvDate) {
        // The dialog writes to the passed TextView itself; the listener only copies the choice
        // into visitTime. getPostData posts the TextView text, not this field.
        VisitTimeActivityDialog dateTimeDialog2 = new VisitTimeActivityDialog(this, visitTime, tvDate);
        dateTimeDialog2.show();

        dateTimeDialog2.setPickerDataOnClickListener(new VisitTimeActivityDialog.PickerDataOnClickListener() {
            @Override
            public void Onclick(String choiceTime) {
                // Keeps the field in step so reopening the dialog starts from the last choice.
                AddVisitActivity.this.visitTime = choiceTime;
            }
        });
        // 对话框屏幕灰化度默认为1，现设为0.2
        WindowManager.LayoutParams wmParams = dateTimeDialog2.getWindow().getAttributes();
        // dimAmount 0.2 dims the background less than the default of 1.
        wmParams.dimAmount = 0.2f;
        dateTimeDialog2.getWindow().setAttributes(wmParams);
    }

    /**
     * 利用gridview实现无间隙的网格状
     *
     * @param path 照片的路径
     */

    private void setGridView(String path) {
        // A non-null path is appended to mList (and a false to mList_water); then the strip is
        // rebuilt from scratch. Every add or removal therefore redraws all tiles.
        if (path != null) {
            mList.add(path);
            mList_water.add(false);
        }
        // Views are removed first so repeated calls do not duplicate tiles.
        llAddImage.removeAllViews();//移除所有的视图
        // The empty state is one add tile with the tip text and no counter.
        if (mList.size() == 0) {  // 如果没数据的话，在最前面加加号框
            LayoutInflater mflater = LayoutInflater.from(this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            TextView tvPhotoTip = (TextView) view.findViewById(R.id.tv_photo_tip);
            if ("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())) {
                imageView.setImageResource(R.mipmap.btn_addphoto_nanan);
            }else {
                imageView.setImageResource(R.mipmap.btn_addphoto);
            }
            tvPhotoTip.setVisibility(View.VISIBLE);
            llAddImage.addView(view);
        } else {
            for (int i = 0; i < mList.size(); i++) {// 加载图片数据
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_photo_visit, null);
                final ImageView iv_item = (ImageView) inflate.findViewById(R.id.iv_item);
                ImageView iv_play = (ImageView) inflate.findViewById(R.id.iv_play);
                //图片预览的监听
                iv_item.setTag(i);
                // The index stored in the tag opens the large image at that position; the result
                // returns as request 5.
                iv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forwardLargerImage((Integer) view.getTag());
                    }
                });
                // The extension is the text after the last dot, e.g. "clip.mp4" gives "mp4". Only
                // lowercase "mp4" shows the play overlay.
                String si = mList.get(i).substring(mList.get(i).lastIndexOf(".") + 1);
                if ("mp4".equals(si)) {
                    iv_play.setVisibility(View.VISIBLE);
                } else {
                    iv_play.setVisibility(View.GONE);
                }

                // Glide loads local paths and URLs alike, so restored server photos and new files
                // share this code.
                Glide.with(this).load(mList.get(i)).into(iv_item);
                //将页面添加进布局
                llAddImage.addView(inflate);
            }
            LayoutInflater mflater = LayoutInflater.from(this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            TextView tvImageNum = (TextView) view.findViewById(R.id.tv_image_count);
            TextView tvPhotoTip = (TextView) view.findViewById(R.id.tv_photo_tip);
            tvPhotoTip.setVisibility(View.GONE);
            // Below five items the trailing tile is an add button with the counter; at five the
            // button image hides and only the counter remains.
            if (mList.size() < 5) {

                if ("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())) {
                    imageView.setImageResource(R.mipmap.btn_addphoto_nanan);
                }else {
                    imageView.setImageResource(R.mipmap.btn_addphoto);
                }
                tvImageNum.setVisibility(View.VISIBLE);
                tvImageNum.setText(String.format(getString(R.string.add_visit_image_count), mList.size()));
                llAddImage.addView(view);
            } else {
                imageView.setVisibility(View.GONE);
                tvImageNum.setVisibility(View.VISIBLE);
                tvImageNum.setText(String.format(getString(R.string.add_visit_image_count), mList.size()));
                llAddImage.addView(view);
            }
        }
        //主要是控制照片正在加载中的问题，因为图片处理需要时间
        isAdd = false;
        //控制显示右滑
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Posted with a 100 ms delay so the new tiles are laid out before scrolling to the
                // far right.
                llImage.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100);
        // This colour rule requires a photo, content, client, visit address and community
        // regardless of visit type.
        if (mList.size() > 0 && etContent.getText().toString().length() > 0 && !tvClientName.getText().toString().isEmpty()
                && !tv_visit_address.getText().toString().isEmpty() && !community.isEmpty()) {
            tvRight.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvRight.setTextColor(getResources().getColor(R.color.white_80));
        }
    }

    /**
     * 重新解析照片，如果存在旋转角度，进行旋转
     *
     * @param args
     * @return
     */

    public Bitmap setImage(String args) {
        //解析图片
        Bitmap bitmap = BitmapUtil.getSmallBitmap(args);
        // Decodes a reduced bitmap and rotates it by the degree read from the file when that
        // degree is positive.
        int degree = BitmapUtil.readPictureDegree(args);
        if (degree > 0) {
            bitmap = BitmapUtil.rotaingImageView(degree, bitmap);
        }
        return bitmap;
    }


    public void setMarkImage(String args) {
        // Follows getTimeSuccess. It rotates the photo, stamps it with the user name, serveTime
        // and locationAddress, overwrites the original file as a JPEG at quality 100, asks the
        // media scanner to rescan it, and adds the path to the strip.
        Bitmap bitmap = BitmapUtil.getSmallBitmap(args);
        int degree = BitmapUtil.readPictureDegree(args);
        if (degree > 0) {
            bitmap = BitmapUtil.rotaingImageView(degree, bitmap);
        }
        VisitRecordBitmapUtils.getmInstance(this);
        // serveTime and locationAddress must already be set; an unset locationAddress is passed to
        // the watermark as it is.
        bitmap = VisitRecordBitmapUtils.createWatermark(bitmap, "助老员：" + BaseApplication.userInfo.getName(), serveTime, locationAddress);
        try {
            // The watermarked bitmap replaces the camera file at the same path, so mList keeps
            // pointing at it.
            OutputStream os = new BufferedOutputStream(new FileOutputStream(args));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
        } catch (IOException e) {
            isAdd = false;
            e.printStackTrace();
        }
        //刷新相册中的照片
        Uri uri = Uri.fromFile(new File(args));
        // The scan broadcast makes the rewritten photo appear in the system gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        // setGridView also clears isAdd, ending the busy period that started with the camera
        // launch.
        setGridView(args);  //在gridView中加载图片
    }

    //6.0回调， 调到相册
    private void checkAlbumPermission() {
        // From API 23, storage permission is checked at run time; a missing grant is requested
        // with code 123 and the gallery opens from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ALBUM);
            } else {
                openGallary();
            }
        }else{
            openGallary();
        }

    }
    //6.0回调，调到相机
    private void checkPhotoPermission() {
        // Needs both storage and camera; a missing one requests both with code 222, whose result
        // handler checks storage first, then camera.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 222);
            } else {
                openPictureHighApi();

            }
        }else{
            openPicture();
        }

    }

    /**
     * 百度地图定位
     */
    public void checkPermission() {

        // Location is checked without a version gate because ContextCompat handles older APIs;
        // both coarse and fine must be granted to start locating.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            //具有开启定位的权限
            initLocationClient();
        } else {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            //没有开启定位权限
            ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    REQUEST_CONTACTS);
        }
    }

    /**
     * 调到相机和录像
     */
    public void getCameraPermission() {
        // Video capture needs camera, storage and audio; any missing one requests all three under
        // REQUEST_CONTACTS2.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO}, REQUEST_CONTACTS2);
            } else {
                // RecorderActivity is started with the same code 1001; its video returns as
                // resultCode 10006.
                Intent intent = new Intent(this, RecorderActivity.class);
                startActivityForResult(intent, REQUEST_CONTACTS2);
            }
        } else {
            Intent intent = new Intent(this, RecorderActivity.class);
            startActivityForResult(intent, REQUEST_CONTACTS2);
        }
    }


    /**
     * 判断是否有录音、存储权限
     */
    public void checkAudioPermission() {
        // Collects only the missing permissions, so the request asks just for those not yet
        // granted.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();

            /**
             * 判断是否缺少录音权限
             */
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Storage access is checked first, before the audio permission.
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            /**
             * 判断缺少什么权限
             */
            if (permissions.size() > 0) {
                /**
                 * 请求权限回调
                 */
                String[] strings = permissions.toArray(new String[permissions.size()]);
                // The granted case is not continued from the callback; recording starts on the
                // next tap.
                requestPermissions(strings, MY_PERMISSIONS_REQUEST_AUDIO);
            } else {

                //如果有这些权限，就进行录音面板的处理
                try {
                    // The order is required: startRecord's failure path dismisses mVoiceDialog, so
                    // the dialog must exist first, and the clock starts before recording.
                    showVoiceDialog();
                    recordTime();
                    startRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {// 如果版本是 6.0 以下的权限处理
            // Below API 23 a utility probes real audio access, since permissions are granted at
            // install.
            if (AudioPermissionCheckUtils.checkAudioPermission(this)) {
                try {
                    showVoiceDialog();
                    recordTime();
                    startRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Resource 0 sends the settings page to request 3000, whose return calls
                // checkAudioPermission again.
                showMissingPermissionDialog("“录音存储权限”未开启，请进入系统设置，开启录音权限", 0);
            }
        }
    }

    /**
     * 无权限提示
     *
     * @param mag
     */
    private void showMissingPermissionDialog(String mag, final int resource) {
        // Not cancelable, so the user must choose. For resource 1 (location) cancel discards the
        // cached draft and closes the screen; other values just close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mag);
        // 拒绝, 退出页面
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Home visits cannot proceed without location, hence leaving the screen on
                        // refusal.
                        if (resource == 1) {
                            clearContent();
                            finish();
                        }
                    }
                });
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's settings page; the return code tells onActivityResult which
                // check to repeat.
                startAppSettings(resource);
            }
        });
        // Blocks dismissal by back or outside touch.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings(int state) {
        // Builds a "package:" Uri for this app. State 1 returns as 2000 (location), anything else
        // as 3000 (audio).
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        if (1 == state) {
            startActivityForResult(intent, 2000);
        } else {
            startActivityForResult(intent, 3000);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each case corresponds to one request code used in this class; unknown codes fall through
        // to super.
        switch (requestCode) {
            case -1:
                break;
            // Only grantResults[0], the coarse location result, is checked before locating starts.
            case REQUEST_CONTACTS: {
                //动态获取定位权限
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Location starts as soon as permission is granted, without another tap.
                    initLocationClient();
                } else {
                    //拒绝读取权限，提示用户开户权限
                    showMissingPermissionDialog("“定位权限”未开启，请进入手机设置中开启权限，否则将无法使用“入户拜访记录”功能", 1);
                }
                break;
            }
            case REQUEST_CONTACTS2:
                // Indices follow the request order in getCameraPermission: 0 camera, 1 storage, 2
                // audio. All three must be granted to open the recorder.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, RecorderActivity.class);
                    startActivityForResult(intent, REQUEST_CONTACTS2);
                } else {
                    //拒绝读取权限，提示用户开户权限
                    if (grantResults.length == 0) {
                        // An empty result, as when the request is interrupted, shows no toast.
                        break;
                    }
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showToast("“相机权限”未允许开启，无法使用相机功能");
                    } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        showToast("“存储权限”未允许开启，无法使用相机功能");
                    } else if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                        showToast("“录音权限”未允许开启，无法使用相机功能");
                    }
                }
                break;
            // Only the first requested permission is checked; a denial offers the settings page.
            case MY_PERMISSIONS_REQUEST_AUDIO: {//获取权限，请求回调
                if (grantResults == null || grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //   权限获取失败，弹出对应弹框
                    showMissingPermissionDialog("“录音存储权限”未开启，请进入系统设置，开启录音权限", 0);
                }
                break;
            }
            // Index 0 is storage and 1 is camera, per checkPhotoPermission's request order; both
            // granted opens the camera.
            case 222:
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("很遗憾你把存储权限禁用了。请务必开启存储权限享受我们提供的服务吧。");
                } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    showToast("很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。");
                } else {
                    openPictureHighApi();
                }
                break;
            // Gallery storage permission (REQUEST_CODE_ALBUM); a grant opens the picker at once.
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallary();
                } else {
                    showToast("很遗憾你把相机权限禁用了。");
                }
                break;

            // Other codes go to the base class.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * @param args
     */
    private void forwardLargerImage(int args) {
        //进入大图进行查看
        Intent intent1 = new Intent();
        // Passes the full list, the tapped index and permission to delete; the edited list returns
        // as request 5.
        intent1.setClass(this, LargerImageActivity.class);
        // The cast holds because mList is created as an ArrayList.
        intent1.putStringArrayListExtra("extras:image_list", (ArrayList<String>) mList);
        intent1.putExtra("extras:position", args);
        intent1.putExtra("extras:is_delete_image", true);//设置可删除
        startActivityForResult(intent1, 5);
    }

    private void initRegion() {
        // Two separate clones are made so the belongs region (region) and the address screen's
        // region can change independently.
        if (BaseApplication.regionBean != null) {
            try {
                //对象克隆
                this.region = BaseApplication.regionBean.clone();
                // A CloneNotSupportedException is only logged, leaving either field null.
                mRegionEditVisitAddress = BaseApplication.regionBean.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            this.region = new Information.RegionBean();
            mRegionEditVisitAddress = new Information.RegionBean();
        }
    }


    //将region对象转换成String类型
    private void setUserRegion() {
        // Copies region into the name and code fields that the picker and the colour rules use,
        // and shows the joined names. When the join is empty, "unassigned" text shows instead.
        String module_area = "";
        if (region != null) {
            province = region.getProvinceName();//省
            provinceCode = region.getProvinceCode();
            city = region.getCityName();//市
            cityCode = region.getCityCode();
            area = region.getDistrictName();//区
            areaCode = region.getDistrictCode();
            street = region.getStreetName();//街道
            streetCode = region.getStreetCode();
            community = region.getCommunityName();//社区
            communityCode = region.getCommunityCode();
            //所属辖区判断赋值
            module_area = MaStringUtil.stringsIsEmpty(region.getProvinceName(), region.getCityName(),
                    region.getDistrictName(), region.getStreetName(), region.getCommunityName());
        }
        // 所属辖区为空时显示未分配
        tvSubordinateArea.setText(module_area.isEmpty() ? getString(R.string.add_visit_undistributed) : module_area);
    }


    /**
     * 发布回访记录
     *
     * @param args
     */
    private void setPostData(int args) {
        //当前的照片跟原本的照片集合是否有变化
        editPhoto(args);
        // Set before validation so the loading callbacks know which button to toggle.
        postState = args;
        // Checks run in order and each one stops the submit with a toast: organization, community
        // (complete only), location (home only), client, content (complete), address and its parts
        // (home complete), photos (home complete).
        if (TextUtils.isEmpty(organizationName)) {
            showToast("您尚未分配本职组织，请联系管理员分配！");
            return;
        }
        // stringsIsEmpty normalises community before the emptiness test.
        if (args == STATUS_COMPLETE && MaStringUtil.stringsIsEmpty(community).isEmpty()) {
            showToast("请将所属区域完善到社区层级");
            return;
        }
        //会员拜访，没有定位信息时重新定位
        if (TO_ADD_VISIT_HOUSE.equals(visitType) && tvAddressMap.getText().toString().isEmpty()) {
            // Restarts a stopped location client so a fix can fill the empty location line; the
            // submit still returns and must be repeated.
            if (mLocationClient != null) {
                if (!mLocationClient.isStarted())
                    mLocationClient.start();
            }
            showToast("获取位置，请稍等片刻");
            return;
        }
        //老人姓名
        if (TextUtils.isEmpty(tvClientName.getText().toString())) {
            // A client is required for drafts as well as completion.
            showToast("请选择拜访老人");
            return;
        }
        //内容
        String content = etContent.getText().toString().trim();
        //不是草稿，不能为空
        if (args == STATUS_COMPLETE && content.isEmpty()) {
            // Content is trimmed, so whitespace alone counts as empty.
            showToast("请输入内容");
            return;
        }
        //地址
        String address = tv_visit_address.getText().toString().trim();

        // Home-visit completion needs a visible address.
        if (args == STATUS_COMPLETE && TO_ADD_VISIT_HOUSE.equals(visitType) && address.isEmpty()) {
            showToast("请输入拜访地址");
            return;
        }

        // The address must also be complete: province, city, county, street, community and detail
        // address all non-empty. Village is not required.
        if (args == STATUS_COMPLETE && TO_ADD_VISIT_HOUSE.equals(visitType) && (
                currentMapBean.getCurrentMap() == null
                        || StringUtils.isEmpty(currentMapBean.getCurrentMap().getProvinceName())
                        || StringUtils.isEmpty(currentMapBean.getCurrentMap().getCityName())
                        || StringUtils.isEmpty(currentMapBean.getCurrentMap().getCommunityName())
                        || StringUtils.isEmpty(currentMapBean.getCurrentMap().getCountyName())
                        || StringUtils.isEmpty(currentMapBean.getCurrentMap().getStreetName())
                        || StringUtils.isEmpty(currentMapBean.getCurrentMap().getAddressName()))) {
            showToast("请将拜访地址补充完整");
            return;
        }

        //图片
        //提交草稿时,上传图片不进行非空判断
        if (args == STATUS_COMPLETE && TO_ADD_VISIT_HOUSE.equals(visitType) && mList.size() < 1) {
            // Home-visit completion needs at least one photo or video; drafts may have none.
            showToast("请添加图片");
            return;
        }
        //提交时，上传等待框
        loadingDialog.show();
        String base64img;
        // Clearing the collected URLs lets a retry after an upload error start over.
        mList_url.clear();
        isUpLoad = false;
        //判断本地文件是否存在，网络地址不进行判断
        for (int i = 0; i < mList.size(); i++) {
            // A local path whose file has vanished is removed and the submit stops. Only the first
            // missing file is handled per attempt; URLs are not checked.
            if (!StringUtils.isUrl(mList.get(i)) && !FilesUtil.fileIsExists(mList.get(i))) {
                showToast("本地文件被删除，请重新添加");
                // Removing item i shifts the list, but the method returns at once, so the loop
                // never continues on shifted indexes.
                mList.remove(i);
                setGridView(null);
                loadingDialog.dismiss();
                return;
            }
        }
        for (int i = 0; i < mList.size(); i++) {
            //已是网络地址的直接保留
            if (StringUtils.isUrl(mList.get(i))) {
                // Items already on the server are kept as they are and count towards mList.size().
                mList_url.add(mList.get(i));
            } else {
                //如果有需要上传的图片，改变标记
                isUpLoad = true;
                // The Uri is only used for the video's base64 encoding.
                Uri imgUri = Uri.fromFile(new File(mList.get(i)));
                //获取后缀
                String si = mList.get(i).substring(mList.get(i).lastIndexOf(".") + 1);
                // Type "1" marks a video and "0" a photo, sent with the record status so
                // uplodeSuccess can post with the same status.
                if ("mp4".equals(si)) {
                    //0是照片----1是视频
                    String imagePic = "1";
                    // Videos are read through the content resolver as base64.
                    mPresenter.getUplode(BitmapUtil.fileBase64String(this, imgUri), imagePic, args + "");
                } else {
                    //转化base64
                    base64img = BitmapUtil.bitmapToString(mList.get(i));//转换成base64才能上传服务器
                    // Photos are encoded from the file path into base64.
                    String imagePic = "0";
                    mPresenter.getUplode(base64img, imagePic, args + "");
                }
            }

        }
        // With nothing to upload the record posts at once; otherwise uplodeSuccess posts when the
        // last URL arrives. For example, [url, local, local] posts after two successes.
        if (!isUpLoad) {
            mPresenter.postVisitRecord(getPostData(args + ""));
        }
    }

    /**
     * 发送数据
     */
    private LinkedHashMap<String, String> getPostData(String status) {
        // LinkedHashMap keeps insertion order. Most text values pass through
        // MaStringUtil.stringsIsEmpty, and visitRecordId is "" for a new record.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // Both visitCity and the belong* fields come from region, the selected belongs region, not
        // from the visit address.
        params.put("visitCity", MaStringUtil.stringsIsEmpty(region.getCityName()));
        params.put("visitTime", tvVisitTime.getText().toString());
        params.put("visitAddress", MaStringUtil.stringsIsEmpty(locationAddress));
        params.put("longitude", MaStringUtil.stringsIsEmpty(bdLocation.getLongitude() + ""));
        params.put("latitude", MaStringUtil.stringsIsEmpty(bdLocation.getLatitude() + ""));

        params.put("belongProvince", MaStringUtil.stringsIsEmpty(region.getProvinceName()));// 省
        params.put("belongCity", MaStringUtil.stringsIsEmpty(region.getCityName()));// 市
        params.put("belongCounty", MaStringUtil.stringsIsEmpty(region.getDistrictName()));// 区
        params.put("belongStreet", MaStringUtil.stringsIsEmpty(region.getStreetName())); // 街道
        params.put("belongCommunity", MaStringUtil.stringsIsEmpty(region.getCommunityName()));// 社区
        params.put("belongProvinceCode", MaStringUtil.stringsIsEmpty(region.getProvinceCode())); // 省
        params.put("belongCityCode", MaStringUtil.stringsIsEmpty(region.getCityCode()));// 市
        params.put("belongCountyCode", MaStringUtil.stringsIsEmpty(region.getDistrictCode())); // 区
        params.put("belongStreetCode", MaStringUtil.stringsIsEmpty(region.getStreetCode()));// 街道
        params.put("belongCommunityCode", MaStringUtil.stringsIsEmpty(region.getCommunityCode()));// 社区

        // visitCityCode also reuses region's city code.
        params.put("visitCityCode", MaStringUtil.stringsIsEmpty(region.getCityCode()));

        params.put("token", MaStringUtil.stringsIsEmpty(BaseApplication.token));
        // Together with status, this id identifies which record the request acts on.
        params.put("visitRecordId", visitRecordId);
        params.put("visitCustomerId", visitCustomerId);
        params.put("visitCustomerName", tvClientName.getText().toString());
        params.put("visitContent", etContent.getText().toString().trim());
        //状态
        params.put("status", status + "");
        //拜访方式
        params.put("visitingMethod", MaStringUtil.stringsIsEmpty(visitType));
        //任务id
        params.put("taskId", MaStringUtil.stringsIsEmpty(""));
        //外部拜访人
        params.put("externalNames", MaStringUtil.stringsIsEmpty(externalNames));
        //上传拜访老人的详细地址
        if (currentMapBean.getCurrentMap() != null) {
            params.put("visitProvinceNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getProvinceName()));
            params.put("visitCityNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getCityName()));
            params.put("visitCountyNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getCountyName()));
            params.put("visitStreetNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getStreetName()));
            params.put("visitCommunityNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getCommunityName()));
            params.put("visitVillageNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getVillageName()));
            params.put("visitDetailAddressNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getAddressName()));
            //code
            params.put("visitProvinceCodeNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getProvinceCode()));
            params.put("visitCityCodeNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getCityCode()));
            params.put("visitCountyCodeNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getCountyCode()));
            params.put("visitStreetCodeNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getStreetCode()));
            params.put("visitCommunityCodeNew", MaStringUtil.stringsIsEmpty(currentMapBean.getCurrentMap().getCommunityCode()));
        }
        //参加人员
        params.put("operatorIds", dataProcess(operatorIds));
        params.put("operatorNames", dataProcess(operatorNames));
        params.put("visitOperatorId", visitOperatorId + "");
        params.put("visitOperatorName", visitOperatorName);
        params.put("operatorNameColors", dataProcess(operatorColors));
        params.put("operatorDepartMents", dataProcess(operatorDepartMents));
        //志愿者
        params.put("volunteerNames", dataProcess(voluntaryNames));
        params.put("volunteerIds", dataProcess(voluntaryIds));
        params.put("volunteerNameColors", dataProcess(voluntaryColors));
        params.put("volunteerDepartMents", dataProcess(voluntaryDepartMents));

        params.put("companyName", companyName);
        params.put("organizationName", organizationName);
        //语音
        if (StringUtils.isEmpty(fileName)) {
            // Voice is "" when absent, the URL when it came from the server, or otherwise the
            // local MP3 file as base64.
            params.put("voice", "");
        } else if (StringUtils.isUrl(fileName)) {
            params.put("voice", fileName);
        } else {
            params.put("voice", FilesUtil.encodeBase64File(fileName));
        }
        // Length in seconds as a decimal string.
        params.put("voiceLength", endTime + "");

        //图片上传多少张
        params.put("count", mList.size() + "");
        //是否修改了图片
        params.put("noEditPhoto", noEditPhoto + "");
        //图片集合
        params.put("visitPhotos", MaStringUtil.list2String(mList_url, ','));
        // count is the total media count, noEditPhoto comes from editPhoto, and visitPhotos joins
        // mList_url with commas.
        return params;
    }

    @Override
    public void showErrorToast(Exception e) {
        // Hands the exception to RequestError with this activity as context.
        new RequestError(this, e);
    }

    /**
     * 图片上传失败弹框
     *
     * @param e
     */
    @Override
    public void showErrorDialog(Exception e) {
        // After a failed upload the dialog closes; URLs already collected are discarded on the
        // next setPostData.
        new RequestError(this, e);
        //上传失败后取消框
        loadingDialog.dismiss();
    }

    /**
     * 图片上传成功
     *
     * @param args
     */
    @Override
    public void uplodeSuccess(String args, String state) {
        //拿到地址,重组进行上传
        mList_url.add(args);
        //全部图片上传完成后，才能发布
        if (mList_url.size() == mList.size()) {
            // state is the status string passed to getUplode, so the record posts with the status
            // the user chose.
            mPresenter.postVisitRecord(getPostData(state));
        }
    }

    private AddVisitPresenter addVisitPresenter;

    @Override
    public void showSuccessToast(String args) {
        // Clears the cached draft and stops autosave before the message shows.
        clearContent();
        showToast(args);

    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void finishActivity() {
        //首页刷新标识
        mList_water.clear();
        // Clears the static water list, resets OrderFragment's static refresh flag to 0 and
        // returns RESULT_OK before closing.
        OrderFragment.isRefresh = 0;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoadingView() {
        // postState 1 disables complete, 0 disables draft, and anything else disables delete.
        if (postState == 1) {
            setTvRightEnable(false);
        } else if (postState == 0) {
            tvSaveAsDraft.setEnabled(false);
        } else {
            tvDeleteDraft.setEnabled(false);
        }
    }

    @Override
    public void closeLoaddingView() {
        // The loading dialog is dismissed only for complete and draft; a delete never shows it.
        if (postState == 1) {
            setTvRightEnable(true);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else if (postState == 0) {
            tvSaveAsDraft.setEnabled(true);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else {
            tvDeleteDraft.setEnabled(true);
        }
    }


    @Override
    public void getTimeSuccess(String args) {
        // Stores the server time, then watermarks the camera file saved in imagePath, so imagePath
        // must still point at the last capture.
        serveTime = args;
        setMarkImage(imagePath);
    }

    @Override
    public void setPresenter(AddVisitContract.Presenter presenter) {
        // Called by the presenter to hand itself over; mPresenter is null until then.
        this.mPresenter = presenter;
    }

    @Override
    public void back(View v) {
        // The title-bar back button and the hardware back key share isBackCurrent.
        isBackCurrent();
    }

    /**
     * 返回键监听
     *
     * @param keyCode
     * @param args
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent args) {
        // Back is handled here without calling super, so leaving depends on isBackCurrent's paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBackCurrent();
            return false;
        }
        return super.onKeyDown(keyCode, args);
    }

    private void isBackCurrent() {
        // Unsaved edits prompt before leaving; otherwise the draft cache is cleared and the screen
        // closes.
        if (isEditContent()) {
            showDialog();
        } else {
            clearContent();
            finish();
        }

    }

    /**
     * 弹窗
     */
    @Override
    public void showDialog() {
        // "Yes" discards the cached draft and closes; "no" keeps the screen.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);

        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearContent();
                        finish();
                    }
                });
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    /***
     * 判断是否有内容编辑，
     *
     * @return
     */
    private boolean isEditContent() {
        // For a loaded record, a change is a different content, customer id, external names, or
        // any change flagged through isUpdataImv.
        if (recordItem != null) {  /// >可能有修改
            if (!etContent.getText().toString().equals(recordItem.getVisitContent())) {
                return true;
            }
            // recordItem.getCustomerInfo() is dereferenced, so every loaded record must carry
            // customer info.
            if (!visitCustomerId.equals(recordItem.getCustomerInfo().getId() + "")) {
                return true;
            }
            if (!externalNames.equals(recordItem.getExternalNames())) {
                return true;
            }
            // Photos, joint visitors, address and region changes are detected only through this
            // flag.
            if (isUpdataImv) {
                return true;
            }
        } else {/// >新建
            // For a new record, any content, media, client or external name counts as an edit.
            if (!etContent.getText().toString().isEmpty()) {
                return true;
            }
            if (!mList.isEmpty()) {
                return true;
            }
            if (!visitCustomerId.isEmpty()) {
                return true;
            }
            if (!externalNames.isEmpty()) {
                return true;
            }

        }
        return false;
    }

    //进行EditText滚动
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lets the content field scroll inside the scrolling page: the parent may not intercept
        // while the finger is down, and interception is allowed again on ACTION_UP.
        if (v.getId() == R.id.et_content && canVerticalScroll(etContent)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText handle the touch as usual.
        return false;
    }

    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        // Scrollable when content exceeds the visible area. With content 600, height 400 and
        // paddings 20+20, the extent is 360 and the difference 240, so scrollY 0 gives true (0 <
        // 239). Content shorter than the view gives a negative difference, and with scrollY 0 the
        // result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    private Timer timer;

    public void showVoiceDialog() {
        // Not dismissable by outside touches, so recording ends only through the record icon or
        // the five-minute limit in handler2.
        mVoiceDialog = new VoiceDialog2(this, true);
        mVoiceDialog.setCanceledOnTouchOutside(false);// 点击外部不能关闭
        // 居中显示
        Window window = mVoiceDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        mVoiceDialog.showVoiceDialog2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record icon stops recording, closes the dialog and swaps to the player row.
                if (v.getId() == R.id.icon_record) {
                    stopRecord();
                    mVoiceDialog.dismiss();
                    tv_start_voice.setVisibility(View.GONE);
                    rl_yuyin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //  开始录制方法
    private void startRecord() {
        // Each recording gets a new timestamped MP3 path, which replaces any previous fileName.
        fileName = AudioFileUtils.getMp3FileAbsolutePath("" + System.currentTimeMillis());
        audioRecorder = new MP3Recorder(new File(fileName));
        try {
            audioRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            // On start failure the clock is cancelled and reset, fileName is cleared and the
            // dialog closed, so no voice is kept.
            if (timer != null) {
                timer.cancel();
            }
            minute = 0;
            second = 0;
            fileName = null;
            mVoiceDialog.dismiss();
            Toast.makeText(this, "录音启动失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels autosave, unregisters and stops the location client, and interrupts mThread so
        // its sleep throws and the run method returns.
        super.onDestroy();
        if (visitTimer != null) {
            Log.e("chj", "关闭闹钟");
            visitTimer.cancel();
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        // Interrupting a thread that was never started is harmless.
        mThread.interrupt();
    }

    // 开始计时
    private void recordTime() {
        // Ticks every second after a one-second delay, on the Timer's own thread. second rolls
        // into minute at 60, and the UI update is posted to handler2.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                second++;
                if (second >= 60) {
                    second = 0;
                    minute++;
                    if (minute >= 60) {
                        minute = 0;
                    }
                }
                // Message 1 carries no data; handler2 reads minute and second directly.
                handler2.sendEmptyMessage(1);
            }
        };

        timer = new Timer();
        // A new Timer is created per recording; stopRecord and finish cancel it.
        timer.schedule(task, 1000, 1000);
    }

    //  点击结束录制方法
    private void stopRecord() {
        // Stops the MP3 recorder, then the clock, and stores the length in seconds: 2 minutes 5
        // seconds gives 125.
        audioRecorder.stop();
        if (timer != null) {
            timer.cancel();
        }

        endTime = minute * 60 + second;

        // Formats as minutes:two-digit seconds, e.g. "2:05", before the clock resets.
        tv_voice_time.setText(String.format("%1$01d:%2$02d", minute, second));
        minute = 0;
        second = 0;
    }

    private void playRecord() {

        // Any previous player is released first so only one is held.
        if (mPlayer != null) {
            //放开播放资源
            mPlayer.release();
            mPlayer = null;
        }
        //创建媒体播放器
        mPlayer = new MediaPlayer();
        // On completion the UI resets, exit stops progress, and the player is released.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pgsBar.setProgress(0);
                startTime = 0;
                tv_voice_time.setText(FilesUtil.updateTime(endTime));
                img_voice.setBackgroundResource(R.mipmap.icon_playrecord_small);
                endStop = 1;     //固定播放时间不变化
                exit = true;     // 退出播放进度条
                //放开播放资源
                mPlayer.release();
                mPlayer = null;
            }
        });

        try {
            // fileName may be a local path or a server URL; setDataSource accepts both.
            System.out.println("播放的文件======" + fileName);
            //根据录音文件保存地址来播放录音
            mPlayer.setDataSource(fileName);
            // prepare() is synchronous, so a remote voice blocks the UI thread until buffered.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e1) {
            // On failure the player is released and a toast asks the user to retry.
            if (mPlayer != null) {
                //放开播放资源
                mPlayer.release();
                mPlayer = null;
            }
            //播放失败提示
            Toast.makeText(this, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
        }

    }

    //  删除录音方法
    private void deleteRecord() {
        // fileName must be non-null here, because new File(null) throws NullPointerException. For
        // a URL voice, exists() is false, so only the reference is dropped.
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        // Clearing fileName makes getPostData send an empty voice.
        fileName = null;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        stopPlayAudio();
    }

    @Override
    public void finish() {
        // Releases playback, cancels the recording clock and stops progress before closing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        // Setting exit stops progress messages; it does not end mThread, which onDestroy
        // interrupts.
        exit = true; // 退出线程
        super.finish();
    }

    @Override
    protected void onStop() {
        // Leaving the screen stops playback and resets the player row.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null; //释放音频资源
        }
        stopPlayAudio();
        super.onStop();
    }

    /****
     * 播放完毕后设置图标和文件时间的、
     */
    private void stopPlayAudio() {
        // Resets progress to 0, shows the full length again and restores the play icon.
        startTime = 0;
        pgsBar.setProgress(0);
        tv_voice_time.setText(FilesUtil.updateTime(endTime));
        img_voice.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord_small));
        exit = true; // 退出播放进度条
    }

    private String dataProcess(StringBuilder operatorIds) {

        // Drops one trailing comma: "1,2," gives "1,2", "1,2" is unchanged, and an empty builder
        // gives "".
        String data = "";
        if (operatorIds.length() > 0) {
            char lastChar = operatorIds.charAt(operatorIds.length() - 1);
            String a = String.valueOf(lastChar);

            // Only the final character is checked, so a single trailing comma is removed.
            if (",".equals(a)) {//如果包含，则去掉最后一个逗号。
                data = operatorIds.substring(0, operatorIds.length() - 1);
            } else {
                data = operatorIds.toString();
            }
        }
        return data;
    }

    /**
     * Written on the UI thread and read by mThread to decide whether to send progress.
     */
    public boolean exit = false;  // 线程退出标记
    /**
     * mThread sends playback progress once per second.
     */
    Thread mThread = new Thread(new Runnable() {
        @Override
        public void run() {  //run方法就是线程体
            while (!exit) {
                // Each pass counts startTime from 0 to endTime, sending one message per second
                // while exit is false.
                startTime = 0;
                while (startTime <= endTime) {
                    if (!exit) {
                        Handler.sendEmptyMessage(startTime);
                    } else {
                        // While exit is true, startTime is reset each second, so the thread idles
                        // and resumes when a later play clears exit. It ends when the count passes
                        // endTime with exit set, which happens at once if endTime is 0.
                        startTime = 0;
                    }
                    //让线程休眠1s
                    try {
                        // The one-second sleep sets both the progress step and the message rate.
                        Thread.sleep(1000); // 进度条加载的快慢
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt, sent by onDestroy, ends the thread here.
                        return;
                    }
                    startTime++;
                }
            }
        }
    });


    //进度条
    @SuppressLint("HandlerLeak")
    android.os.Handler Handler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what is the elapsed second; the text shows it through FilesUtil.timeParse in
            // milliseconds, e.g. 65 becomes 65000.
            pgsBar.setProgress(msg.what);
            tv_voice_time.setText(FilesUtil.timeParse(msg.what * 1000));
            if (msg.what < endTime) {

            } else {

            }
            return false;
        }
    });

    /**
     * Server time from the presenter, printed in the photo watermark; "" until the first
     * getTimeSuccess.
     */
    String serveTime = "";
    /**
     * Runs on the main thread and shows the recording clock.
     */
    @SuppressLint("HandlerLeak")
    Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            // Below 300 seconds (5 minutes) the dialog clock updates. At 300 recording stops, the
            // player row shows and a toast explains the limit.
            if ((minute * 60 + second) < 300) {
                mVoiceDialog.tv_voice_time.setText("" + String.format("%1$01d:%2$02d", minute, second));
            } else {
                // At the limit second is already 0, so stopRecord stores minute * 60, i.e. 300.
                second = 0;
                stopRecord(); // 计时超过5分钟停止录音
                tv_start_voice.setVisibility(View.GONE);
                rl_yuyin.setVisibility(View.VISIBLE);
                mVoiceDialog.dismiss();
                Toast.makeText(AddVisitActivity.this, "连续录音最长不超过5分钟", Toast.LENGTH_SHORT).show();
            }
            super.handleMessage(msg);
        }
    };

    Handler handler3 = new Handler() {
        public void handleMessage(Message msg) {
            mVoiceDialog.tv_voice_time.setText("" + String.format("%1$01d:%2$02d", minute, second));
            super.handleMessage(msg);
        }
    };


    /**
     * json化操作
     *
     * @return
     */
    public String setJsonContent() {
        // Builds the autosave JSON: a VisitRecord with one draft record mirroring the screen,
        // which initData reads back as draftList.get(0).
        VisitRecord future = new VisitRecord();
        List<VisitRecord.Record> list = new ArrayList<>();
        VisitRecord.Record record = new VisitRecord().new Record();
        VisitRecord.Customer customer = new VisitRecord().new Customer();
        // An empty customer id becomes 0, and an empty record id likewise becomes 0.
        customer.setId(StringUtils.isEmpty(visitCustomerId)? 0: Long.valueOf(visitCustomerId));
        customer.setName(tvClientName.getText().toString());
        record.setVisitOperatorId(visitOperatorId);
        record.setVisitOperatorName(visitOperatorName);
        // setEditInfo turns this id back into visitRecordId.
        record.setId(StringUtils.isEmpty(visitRecordId)?0:Long.valueOf(visitRecordId));
        record.setCustomerInfo(customer);
        record.setVisitTimes(tvVisitTime.getText().toString());
        record.setVisitAddress(MaStringUtil.stringsIsEmpty(locationAddress));// locationAddress
        record.setVisitContent(etContent.getText().toString().trim());
        record.setLatitude(MaStringUtil.stringsIsEmpty(bdLocation.getLatitude() + ""));// bdLocation
        record.setLongitude(MaStringUtil.stringsIsEmpty(bdLocation.getLongitude() + ""));
        // A new record is stored with status -1 and a loaded one with 0, so the delete button only
        // shows for a loaded draft.
        record.setStatus(StringUtils.isEmpty(visitRecordId)?-1:0);
        // The method is always stored as the home type, matching the home-only autosave.
        record.setVisitingMethod(TO_ADD_VISIT_HOUSE);
        //外部拜访人
        record.setExternalNames(MaStringUtil.stringsIsEmpty(externalNames));

        //区域
        record.setBelongProvince(MaStringUtil.stringsIsEmpty(province));// 省
        record.setBelongProvinceCode(MaStringUtil.stringsIsEmpty(provinceCode)); // 省
        record.setBelongCity(MaStringUtil.stringsIsEmpty(city));// 市
        record.setBelongCityCode(MaStringUtil.stringsIsEmpty(cityCode));// 市
        record.setBelongCommunity(MaStringUtil.stringsIsEmpty(community));// 社区
        record.setBelongCommunityCode(MaStringUtil.stringsIsEmpty(communityCode));// 社区
        record.setBelongCounty(MaStringUtil.stringsIsEmpty(area));// 区
        record.setBelongCountyCode(MaStringUtil.stringsIsEmpty(areaCode));// 区
        record.setBelongStreet(MaStringUtil.stringsIsEmpty(street)); // 街道
        record.setBelongStreetCode(MaStringUtil.stringsIsEmpty(streetCode));// 街道


        // The visit address is stored only when a province exists; setEditInfo rebuilds it under
        // the same condition.
        if (currentMapBean.getCurrentMap() != null && !StringUtils.isEmpty(currentMapBean.getCurrentMap().getProvinceName())) {

            record.setVisitAppendAddressNew(tv_visit_address.getText().toString());//地址拼接
            record.setVisitProvinceNew(currentMapBean.getCurrentMap().getProvinceName());//省
            record.setVisitProvinceCodeNew(currentMapBean.getCurrentMap().getProvinceCode());
            record.setVisitCityCodeNew(currentMapBean.getCurrentMap().getCityCode());
            record.setVisitCityNew(currentMapBean.getCurrentMap().getCityName());//市
            record.setVisitCountyNew(currentMapBean.getCurrentMap().getCountyName());
            record.setVisitCountyCodeNew(currentMapBean.getCurrentMap().getCountyCode());
            record.setVisitStreetCodeNew(currentMapBean.getCurrentMap().getStreetCode());
            record.setVisitStreetNew(currentMapBean.getCurrentMap().getStreetName());
            record.setVisitCommunityNew(currentMapBean.getCurrentMap().getCommunityName());
            record.setVisitCommunityCodeNew(currentMapBean.getCurrentMap().getCommunityCode());
            record.setVisitVillageNew(currentMapBean.getCurrentMap().getVillageName());
            record.setVisitDetailAddressNew(currentMapBean.getCurrentMap().getAddressName());
        }
        //参加人员
        if (!MaStringUtil.jsonIsEmpty(tvJointVisitStaffs.getText().toString())) {
            // Joint visitors are stored only when their label is non-empty, with trailing commas
            // stripped.
            record.setOperatorIds(dataProcess(operatorIds));
            record.setOperatorNames(dataProcess(operatorNames));
            record.setOperatorNameColors(dataProcess(operatorColors));
            record.setOperatorDepartMents(dataProcess(operatorDepartMents));
        }
        if (!MaStringUtil.jsonIsEmpty(tvJointVisitVolunteers.getText().toString())) {
            //志愿者
            record.setVolunteerIds(dataProcess(voluntaryIds));
            record.setVolunteerNames(dataProcess(voluntaryNames));
            record.setVolunteerNameColors(dataProcess(voluntaryColors));
            record.setVolunteerDepartMents(dataProcess(voluntaryDepartMents));
        }
        record.setCompanyName(companyName);
        record.setOrgName(organizationName);
        //语音
        record.setVoice(fileName);
        // The voice is stored as the raw path or URL, not base64, with its length as text for
        // setEditInfo's parseInt.
        record.setVoiceLength(String.valueOf(endTime));
        //图片集合
        if (mList.size() > 0) {
            // Photos are joined with commas, keeping local paths, so setEditInfo can split and
            // reload them.
            record.setVisitPhotos(listToString(mList));
        }
        list.add(record);
        future.setDraftList(list);
        //json化数据进行返回
        return new Gson().toJson(future);
    }

    /**
     * 定时保存草稿
     */
    public void startTime() {

        // Runs on the Timer's thread, first after 10 s and then every 10 s, until clearContent or
        // onDestroy cancels it. The save itself runs on the UI thread, since setJsonContent reads
        // the views and lists.
        visitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Saves under the user's id with the "Visit" tag; initData checks that tag through
                // getIntoState before restoring.
                runOnUiThread(() -> SharePreferencesUtil.setContent(AddVisitActivity.this, BaseApplication.userInfo.getId() + "", BaseApplication.userInfo.isXiamen(), "Visit", setJsonContent()));
            }
        }, 10 * 1000, 10 * 1000);
    }

    /**
     * Clears the cached draft and cancels autosave.
     */
    public void clearContent() {
        //清除草稿缓存
        SharePreferencesUtil.clearContent(this);
        //关闭当前计时器
        if (visitTimer != null) {
            // A cancelled Timer cannot be scheduled again, so autosave stays off for the rest of
            // this screen.
            visitTimer.cancel();
        }
    }

    /**
     * 集合转字符串
     *
     * @param list
     * @return
     */
    public static String listToString(List<String> list) {
        // ["a","b","c"] becomes "a,b,c"; a null or empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {                                  //如果是最后一个，则不需要加","
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }


    @Override
    public void updateDialog(List<Region.Item> list, String countData) {
        // The presenter delivers the next region level, which opens in the picker bound to the
        // belongs-region label.
        showSingleChoiceDialog(list, countData, tvSubordinateArea);
    }

    //这里用来获取所属区域
    private void showSingleChoiceDialog(final List<Region.Item> list, String countData, final TextView tv) {
        // The picker's rows, titles and checked state depend on count, the current level. Picking
        // an item stores it at that level, clears deeper names when the code changed, requests the
        // next level and advances count.
        alertDialog = new AlertDialog2(this, 0);
        alertDialog.builder();

        alertDialog.setSingleChoiceItem(new CommonAdapter<Region.Item>(this, list, R.layout.item_alert_dialog) {
            @Override
            public void convert(ViewHolder helper, final Region.Item item, int position) {
                // Each row is bound with its title set by level, and checked when its name matches
                // the current selection at that level.
                rb = (RadioButton) helper.getView(R.id.tv_item);
                //选中的设置颜色
                switch (count) {
                    // Province is the first level, so no "reselect" button text is set.
                    case PROVINCE:
                        RegionName = province;
                        alertDialog.setTitle("选择省/直辖市");
                        alertDialog.setButtonTitle("");
                        break;
                    case CITY:
                        RegionName = city;
                        alertDialog.setTitle("选择市/地区");
                        alertDialog.setButtonTitle("重新选择");
                        break;
                    case AREA:
                        RegionName = area;
                        alertDialog.setTitle("选择区/县");
                        alertDialog.setButtonTitle("重新选择");
                        break;
                    case STREET:
                        RegionName = street;
                        alertDialog.setTitle("选择街道");
                        alertDialog.setButtonTitle("重新选择");
                        break;
                    case COMMUNITY:
                        RegionName = community;
                        alertDialog.setTitle("选择社区");
                        alertDialog.setButtonTitle("重新选择");
                        break;
                    default:
                        // Past the community level, the label text is used for matching.
                        RegionName = tv.getText().toString();
                }
                // Rows are matched by name, not code.
                if (item.getRegionName().equals(RegionName)) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
                helper.setText(R.id.tv_item, item.getRegionName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the belongs-region label uses this picker.
                if (tv.getId() == R.id.tv_subordinate_area) {//所属区域
                    switch (count) {
                        case PROVINCE:
                            // A different province clears the deeper names; picking the same one
                            // keeps them.
                            if (!list.get(i).getRegionCode().equals(provinceCode)) {
                                city = "";
                                area = "";
                                street = "";
                                community = "";
                            }
                            provinceCode = list.get(i).getRegionCode();
                            province = list.get(i).getRegionName();
                            region.setProvinceCode(provinceCode);
                            region.setProvinceName(province);
                            // Loads the next level's items for the chosen code; the answer returns
                            // through updateDialog, which opens a new picker.
                            addVisitPresenter.postRegion(provinceCode, province);
                            break;
                        case CITY:
                            if (!list.get(i).getRegionCode().equals(cityCode)) {
                                area = "";
                                street = "";
                                community = "";
                            }
                            cityCode = list.get(i).getRegionCode();
                            city = list.get(i).getRegionName();
                            region.setCityCode(cityCode);
                            region.setCityName(city);
                            addVisitPresenter.postRegion(cityCode, city);
                            break;
                        case AREA:
                            if (!list.get(i).getRegionCode().equals(areaCode)) {
                                street = "";
                                community = "";
                            }
                            areaCode = list.get(i).getRegionCode();
                            area = list.get(i).getRegionName();
                            region.setDistrictCode(areaCode);
                            region.setDistrictName(area);
                            addVisitPresenter.postRegion(areaCode, area);
                            break;
                        case STREET:
                            if (!list.get(i).getRegionCode().equals(streetCode)) {
                                community = "";
                            }
                            streetCode = list.get(i).getRegionCode();
                            street = list.get(i).getRegionName();
                            region.setStreetCode(streetCode);
                            region.setStreetName(street);
                            addVisitPresenter.postRegion(streetCode, street);
                            break;
                        case COMMUNITY:
                            // Community is the last level, so no further request is made.
                            communityCode = list.get(i).getRegionCode();
                            community = list.get(i).getRegionName();
                            region.setCommunityCode(communityCode);
                            region.setCommunityName(community);
                            // Choosing a community marks the page changed and re-evaluates the
                            // complete colour.
                            isUpdataImv = true;
                            //选择完社区后设置颜色判断
                            if (TO_ADD_VISIT_HOUSE.equals(visitType)) {
                                if (mList.size() > 0 && !etContent.getText().toString().isEmpty() && !tvClientName.getText().toString().isEmpty() && !tv_visit_address.getText().toString().isEmpty() && !community.isEmpty()) {
                                    tvRight.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvRight.setTextColor(getResources().getColor(R.color.white_80));
                                }
                            } else {
                                if (!etContent.getText().toString().isEmpty() && !tvClientName.getText().toString().isEmpty() && !community.isEmpty()) {
                                    tvRight.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvRight.setTextColor(getResources().getColor(R.color.white_80));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Advances to the next level; after community count becomes 5, so a later open
                    // of this picker takes the default branch.
                    count++;
                    // Names are joined without separators.
                    tv.setText(province + city + area + street + community);
                }
            }

        });
        // 重新选择按钮的监听
        alertDialog.setCleanButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除已选择的区域，从省级重新开始选择
                count = 0;
                // Reselect clears every level in the fields and in region, dims the complete
                // button, and reloads the top level, starting over from province.
                province = "";
                city = "";
                area = "";
                street = "";
                community = "";
                region.setProvinceCode("");
                region.setProvinceName("");
                region.setCityCode("");
                region.setCityName("");
                region.setDistrictCode("");
                region.setDistrictName("");
                region.setStreetCode("");
                region.setStreetName("");
                region.setCommunityCode("");
                region.setCommunityName("");
                tvRight.setTextColor(getResources().getColor(R.color.white_80));
                tv.setText("");
                tv.setHint("请选择");
                tv.setHintTextColor(getResources().getColor(R.color.color_app_65acff));
                // The top-level list is requested with this fixed code and an empty name, as in
                // getRegion.
                addVisitPresenter.postRegion("000000000000", "");
            }
        });
        // Shows the picker.
        alertDialog.show();
    }

    private void getRegion() {
        //逐级进行查询
        //已选到社区或街道时，重新选择社区
        //已选到哪一级，就查询下一级的集合，进入下一级的选择
        if (!StringUtils.isEmpty(community)) {
            // With a community set, the communities under the current street are listed again so
            // it can be changed.
            count = COMMUNITY;
            addVisitPresenter.postRegion(streetCode, street);
            return;
        } else {
            if (!StringUtils.isEmpty(street)) {
                // With a street but no community, the next step is also the community list.
                count = COMMUNITY;
                addVisitPresenter.postRegion(streetCode, street);
                return;
            }
            if (!StringUtils.isEmpty(area)) {
                // Each check finds the deepest filled level and asks for its children. With
                // province and city set but no area, count becomes AREA and the query uses
                // cityCode.
                count = STREET;
                addVisitPresenter.postRegion(areaCode, area);
                return;
            }
            if (!StringUtils.isEmpty(city)) {
                count = AREA;
                addVisitPresenter.postRegion(cityCode, city);
                return;
            }
            if (!StringUtils.isEmpty(province)) {
                count = CITY;
                addVisitPresenter.postRegion(provinceCode, province);
                return;
            }
            // With nothing selected, picking starts from the top-level list.
            count = PROVINCE;
            addVisitPresenter.postRegion("000000000000", "");
        }
    }

}
