/*
 * Runs the photo step before a service order starts: the worker takes up to five photos, adds a
 * remark and a work number, and then submits a start-service request. Each photo goes from
 * checkPhotoPermission to the camera, which writes to imagePath. On return, getServeTime fetches
 * the server time, setMarkImage stamps that time, the worker's name and the located address onto
 * the file, and setGridView adds the path to mList and redraws the thumbnail strip. Submitting
 * builds a form in getPostData that carries each image in mList and hands it to mPresenter.
 * orderStartResult then sets OrderFragment's static refresh flags and closes the screen.
 */
package com.telvafen.servicepersonal.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OrderDetailsEntity;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.map.MyLocation;
import com.telvafen.servicepersonal.order.presenter.OrderDetailsContract;
import com.telvafen.servicepersonal.order.presenter.OrderDetailsPresenter;
import com.telvafen.servicepersonal.utils.BitmapUtil;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.ImageLoaderUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.utils.VisitRecordBitmapUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnTextChanged;
import okhttp3.Call;
import okhttp3.Response;

/**
 * description：(上传照片)
 */

public class BeforeUploadingPicActivity extends BaseActivity implements View.OnClickListener, OrderDetailsContract.View {

    /**
     * These view fields are filled by BeforeUploadingPicActivity_ViewBinding and set back to null
     * by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_content)
    EditTextWithDel etContent;
    @BindView(R.id.et_number)
    EditTextWithDel etNumber;
    @BindView(R.id.edit_line)
    View editLine;
    @BindView(R.id.btn_money_sure)
    TextView btn_money_sure;
    @BindView(R.id.ll_image)
    HorizontalScrollView llImage;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.tv_count)
    TextView tvCount;


    /**
     * Assigned only in setPresenter; both submit paths call it without a null check.
     */
    private OrderDetailsContract.Presenter mPresenter;
    private String orderNumber;
    /**
     * Taken from the launching intent and sent unchanged as startOrderAddress; it is never used
     * for the watermark.
     */
    private String locationAddress;
    /**
     * Written only by the location listener in getLocation and read by setMarkImage for the
     * watermark; it stays null until a fix of type 161 or 61 arrives.
     */
    private String locationAddress2;
    /**
     * Photo file paths or image URLs, in display order; the index of each entry is the thumbnail
     * tag and the suffix of its con field in getPostData.
     */
    private List<String> mList = new ArrayList<>();
    private String serviceTime;
    /**
     * Time text stamped on the next watermark, set by getServeTime to the parsed server time or to
     * a fallback message.
     */
    String serveTime = "";
    private String workNo;

    /**
     * getPostData adds remark, count and image fields only for this value, and both submit paths
     * pass it.
     */
    private static final int SUBMIT_PICTURE = 0; //已上传图片
    private static final int NO_SUBMIT_PICTURE = 1; //上传图片为空

    /**
     * Target file of the photo in progress; set just before the camera starts and read back when
     * request code 1 returns, so a new capture overwrites it.
     */
    private String imagePath;



    @Override
    protected void onBeforeSetContentLayout() {
        // Any missing extra leaves its field null; orderNumber and locationAddress then go into
        // the request map as null values.
        Intent intent = getIntent();
        if (intent != null) {
            orderNumber = intent.getStringExtra("extras:start_service_order_number");
            locationAddress = intent.getStringExtra("extras:start_service_address");
            serviceTime = intent.getStringExtra("extras:start_service_time");
            workNo = intent.getStringExtra("extras:order_serveno");

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.before_uploading_pic;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        // With mList still empty, setGridView(null) draws only the single add-photo tile.
        etNumber.setText(TextUtils.isEmpty(workNo) ? "" : workNo);
        btn_money_sure.setOnClickListener(this);
        setGridView(null);
    }

    // 提示上传图片
    public void showNoUploadDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(BeforeUploadingPicActivity.this);
        normalDialog.setMessage(getResources().getString(R.string.no_upload2));
        normalDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        mPresenter.postOrderStartServce(getPostData(SUBMIT_PICTURE));
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });

        // 显示
        normalDialog.show();
    }

    @Override
    public void initData() {
        new OrderDetailsPresenter(BaseApplication.token, this);
    }

    @Override
    public int setTitleResource() {
        return R.string.before_uploading_pic;
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Shows the characters left out of 300, e.g. a 12-character remark displays 288.
        String countStr = String.format(getString(R.string.add_visit_word_count), 300 - text.length());
        tvCount.setText(countStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 (camera, from openPicture and openPictureHighApi) and 5 (the
        // large-image viewer) are handled; cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Watermarking waits for the server time, so the photo reaches mList only
                    // through getServeTime's callbacks.
                    getServeTime();
                    break;
                case 5:
                    // The viewer returns the whole list after any deletions, so it replaces mList
                    // instead of being merged into it.
                    mList.clear();
                    mList.addAll(data.getStringArrayListExtra("extras:image_list"));
                    data.getBooleanExtra("extras:image_isdelect", false);
                    setGridView(null);
                    break;
            }
        }
    }

    /**
     * Appends the optional path, then rebuilds every tile from mList. An empty list gives one add
     * tile. Otherwise there is one thumbnail per entry plus a trailing tile, e.g. 3 photos give 3
     * thumbnails and an add tile showing count 3. At 5 or more photos the trailing image is
     * hidden, leaving only the count, so no more can be added from here.
     */
    private void setGridView(String string) {         //初始化网格视图
        if (string != null) {
            mList.add(string);
        }
        llAddImage.removeAllViews();
        if (mList.size() == 0) {
            LayoutInflater mflater = LayoutInflater.from(BeforeUploadingPicActivity.this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView imparentView = (ImageView) view.findViewById(R.id.iv_item);
            imparentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkPhotoPermission();
                }
            });
            imparentView.setImageResource(R.mipmap.btn_addphoto);
            llAddImage.addView(view);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                LayoutInflater mflater = LayoutInflater.from(BeforeUploadingPicActivity.this);
                View view = mflater.inflate(R.layout.item_image_gridview, null);
                ImageView parentView = (ImageView) view.findViewById(R.id.iv_item);
                // The tag carries the list index so the shared click logic can open the viewer at
                // the tapped photo.
                parentView.setTag(i);
                parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forwardLargerImage((int) view.getTag());
                    }
                });
                //本地图片和网络图片
                if (StringUtils.isUrl(mList.get(i))) {
                    ImageLoader.getInstance().displayImage(mList.get(i), parentView, ImageLoaderUtils.getDisplayImageOptions(R.drawable.shape_image_bg));
                } else {
                    parentView.setImageBitmap(setImage(mList.get(i)));
                }
                llAddImage.addView(view);
            }
            LayoutInflater mflater = LayoutInflater.from(BeforeUploadingPicActivity.this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView parentView = (ImageView) view.findViewById(R.id.iv_item);
            TextView textView = (TextView) view.findViewById(R.id.tv_image_count);
            if (mList.size() < 5) {
                parentView.setImageResource(R.mipmap.btn_addphoto);
                parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkPhotoPermission();
                    }
                });
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(getString(R.string.add_visit_image_count), mList.size()));
                llAddImage.addView(view);
            } else {
                parentView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format(getString(R.string.add_visit_image_count), mList.size()));
                llAddImage.addView(view);
            }
        }

        // Scrolls after a 100 ms delay so the new children are laid out first and the newest tile
        // ends up in view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llImage.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100);
    }

    /**
     * 检查所需权限
     */
    private void checkPhotoPermission() {

        // On Android 6.0 and later all four permissions must already be granted before the camera
        // starts; otherwise they are requested under code 222. Older versions grant permissions at
        // install, so the camera starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //检查相机、存储和定位权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {

                //打开拍照
                openPictureHighApi();
                //获取当前位置
                getLocation();

            } else {

                //请求权限回调码222
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 222);
            }
        } else {
            openPicture();
            //获取当前位置
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case 222:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    //相机、存储和粗略定位权限已授权，执行操作
                    openPictureHighApi();

                    //获取当前位置
                    getLocation();

                } else {

                    if (grantResults==null) {
                        checkPhotoPermission();
                    }

                    // An empty result array (the request was interrupted) shows no message.
                    if (grantResults.length == 0) {
                        break;
                    }

                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                        showToast("“相机权限”未允许开启，无法使用相机功能");

                    } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {

                        showToast("“存储权限”未允许开启，无法使用相机功能");

                    } else {

                        showToast("“定位权限”未允许开启，无法使用相机功能");
                    }
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The cast holds because mList is created as an ArrayList and only cleared and refilled.
     * Deletion is enabled, and the edited list comes back under request code 5.
     */
    private void forwardLargerImage(int index) { //查看大图
        Intent intent = new Intent();
        intent.setClass(this, LargerImageActivity.class);
        intent.putStringArrayListExtra("extras:image_list", (ArrayList<String>) mList);
        intent.putExtra("extras:position", index);
        intent.putExtra("extras:is_delete_image", true);
        startActivityForResult(intent, 5);
    }

    /**
     * Uses a content URI from FileProvider with authority package name + ".provider" plus a read
     * grant, because newer Android versions reject file URIs passed to another app. The file name
     * is the current time in milliseconds.
     */
    private void openPictureHighApi() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePath = FilesUtil.getPhotoFileAbsolutePath("" + System.currentTimeMillis());
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath)));
        camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(camera, 1);
    }

    /**
     * Pre-6.0 path: same file naming, but it passes a plain file URI.
     */
    private void openPicture() {
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePath = FilesUtil.getPhotoFileAbsolutePath("" + System.currentTimeMillis());
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(getImageByCamera, 1);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_money_sure) {
            //如果未加照片，就提醒用户上传图片
            if (mList.isEmpty()) {
                showNoUploadDialog();
                return;
            }
            showProgress();
            mPresenter.postOrderStartServce(getPostData(SUBMIT_PICTURE));
        }

    }

    @Override
    public void showErrorToast(Exception e, int code) {
        // Closes the progress shown before the request, then hands the exception to RequestError.
        closeProgress();
        new RequestError(this, e);
    }

    @Override
    public void displayPrompt(String prompt) {

    }

    @Override
    public void successResult(OrderDetailsEntity result) {

    }

    @Override
    public void refuseResult(Result result) {

    }

    @Override
    public void orderStartResult(Result result) {
        // The server message is always shown. On success OrderFragment's statics are set to 0 and
        // serviceTime before finish; on failure a login flag of 0 sends the user to log in again.
        closeProgress();
        showToast(result.getMessage());
        if (result.isSuccess()) {
            OrderFragment.isRefresh = 0;
            OrderFragment.isRefreshData = serviceTime;
            finish();
        } else {
            if (result.getLoginFlag() == 0) {
                loginAgain();
            }
        }

    }

    @Override
    public void postChangeWorkNoSuccess(String workNo) {

    }

    @Override
    public void setPresenter(OrderDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Builds the start-service form in a LinkedHashMap, so fields keep insertion order. The remark
     * is tested before trimming, so an all-space remark is sent as an empty string. Two photos
     * give count "2" plus con0 and con1, each produced by BitmapUtil.bitmapToString from its path.
     */
    private LinkedHashMap<String, String> getPostData(int result) { //开始服务参数
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("token", BaseApplication.token != null ? BaseApplication.token : "");
        map.put("orderNumber", orderNumber);
        map.put("startOrderAddress", locationAddress);
        map.put("serveNo", etNumber.getText().toString());
        switch (result) {
            case SUBMIT_PICTURE:
                if (!etContent.getText().toString().isEmpty()) {
                    map.put("startServeRemark", etContent.getText().toString().trim());
                }
                map.put("count", mList.size() + "");
                for (int i = 0; i < mList.size(); i++) {
                    map.put("con" + i, BitmapUtil.bitmapToString(mList.get(i)));
                }
                break;
        }
        return map;
    }


    /**
     * Posts the token to the serve-time endpoint. Both the error and the response path end in
     * setMarkImage(imagePath), so a photo is stamped even when no time is available.
     */
    public void getServeTime() {
        OkHttpUtils
                .post()
                .url(new Method().GET_SERVE_TIME)
                .addParams("token", BaseApplication.token)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body string returned here is the object passed to onResponse.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        serveTime = "未获取到时间信息";
                        setMarkImage(imagePath);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A reply without a readable time stamps the fallback text instead.
                        serveTime = Utils.serverTime(response.toString());
                        if (serveTime == null) {
                            serveTime = "未获取到时间信息";
                        }
                        setMarkImage(imagePath);
                    }
                });
    }

    /**
     * Decodes a reduced bitmap and rotates it only for a positive stored rotation, so thumbnails
     * appear upright.
     */
    public Bitmap setImage(String filePath) {
        Bitmap bitmap = BitmapUtil.getSmallBitmap(filePath);
        int degree = BitmapUtil.readPictureDegree(filePath);
        if (degree > 0) {
            bitmap = BitmapUtil.rotaingImageView(degree, bitmap);
        }
        return bitmap;
    }

    /**
     * Repeats setImage's decode and rotation, adds the watermark and overwrites the original file
     * as JPEG at quality 100. If compress reports failure or an IOException occurs, it returns
     * before setGridView, so that photo never enters mList. On success the media scanner is told
     * about the file and the path is appended.
     */
    public void setMarkImage(String filePath) {
        Bitmap bitmap = BitmapUtil.getSmallBitmap(filePath);
        int degree = BitmapUtil.readPictureDegree(filePath);
        if (degree > 0) {
            bitmap = BitmapUtil.rotaingImageView(degree, bitmap);
        }
        // Called before createWatermark, which is static, and its return value is not kept.
        VisitRecordBitmapUtils.getmInstance(BeforeUploadingPicActivity.this);
        bitmap = VisitRecordBitmapUtils.createWatermark(bitmap, "助老员：" + BaseApplication.userInfo.getName(), serveTime, locationAddress2);
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(filePath));
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            // Clearing os after close keeps the catch block from closing the stream a second time.
            os.close();
            os = null;
            if (!written) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            return;
        }
        Uri uri = Uri.fromFile(new File(filePath));
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        setGridView(filePath);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released while finishing, before the screen below resumes and may set its own listener.
        if (isFinishing()) {
            MyLocation.getInstance().setMyLocationListener(null);
        }
    }

    /**
     * Registers a listener on the shared MyLocation instance, replacing any earlier one, and
     * starts locating. The return value is whatever locationAddress2 holds at the call, not the
     * result of this request, and the callers in checkPhotoPermission and
     * onRequestPermissionsResult ignore it.
     */
    public String getLocation() {
        MyLocation.getInstance().setMyLocationListener(new MyLocation.MyLocationListener()
        {
            @Override
            public void onReceiveLocation(BDLocation myLocation)
            {
                int locType = myLocation.getLocType();
                // 161：网络定位成功，61：GPS定位成功
                if (locType == 161 || locType == 61) {
                    // Only these location types update the address. Other results keep the previous
                    // value.
                    locationAddress2 = myLocation.getAddrStr();
                }
            }
        }).startLocation();
        return locationAddress2;
    }
}
