/*
 * Lets a service worker record the outcome of a rescue task and submit it, in one of two modes
 * chosen by rescueItem.isExecute(). The "executed" mode needs a rescue time plus at least 10
 * characters of content; the "unable to execute" mode needs only the content. Up to five photos
 * come from the album or the camera and are shown in a horizontal strip. Each camera shot first
 * fetches a serve time from the presenter, then is watermarked with the worker's name, that time
 * and the current address before it joins the list. Submitting passes getPostData's map to the
 * presenter, and leaving asks for confirmation once anything has been entered.
 */
package com.telvafen.servicepersonal.rescue;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.dialogs.PickerTimeActivityDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.rescue.presenter.EditRescueContract;
import com.telvafen.servicepersonal.rescue.presenter.EditRescuePresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.BaiduMapUtils;
import com.telvafen.servicepersonal.utils.BitmapUtil;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.VisitRecordBitmapUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import me.nereo.multi_image_selector.MultiImageSelector;

public class RescueEditActivity extends BaseActivity implements EditRescueContract.View {

    @BindView(R.id.et_content)
    EditTextWithDel etContent;

    @BindView(R.id.tv_time)
    TextView tvTime; // 施救时间

    @BindView(R.id.hsv_image)
    HorizontalScrollView hsvImage;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;

    private EditRescueContract.Presenter mPresenter;

    @BindView(R.id.ll_rescue_time)
    LinearLayout llRescueTime;

    /**
     * Read from the launching intent in onBeforeSetContentLayout; every mode decision in this
     * screen (title, time row, validation, submit call) branches on its isExecute().
     */
    private Rescue.ListBean rescueItem; // 救助事件

    /**
     * Set when a photo is added from camera or album, or when the larger-image viewer reports a
     * deletion; isEditContent uses it so image-only changes still trigger the leave confirmation.
     */
    private boolean isUpdataImv; // 设置图片（点击删除）

    String locationAddress = ""; // 当前位置地址

    /**
     * Both codes are used only for runtime permission requests; activity results use 1 (camera), 2
     * (album) and 5 (image viewer).
     */
    private final int REQUEST_CODE_ALBUM = 123;

    private final int REQUEST_CODE_PHOTO = 124;

    /**
     * Path of the file the camera was told to write; set when the camera is launched and read back
     * in getTimeSuccess after the serve time arrives.
     */
    private String imagePath;

    /**
     * Paths of the selected photos in display and upload order, capped at five by the add tile and
     * the album selector count.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected void onBeforeSetContentLayout() {
        rescueItem = (Rescue.ListBean) ActivityUtils.getSerializableExtra(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_rescue;
    }

    @Override
    public void initView() {
        setTvLeftName(R.string.cancel);
        setTvRightName(R.string.complete);
        // Submit starts disabled; only onTextChanged and the time picker callback enable it once
        // the mode's input rules are met.
        setTvRightEnable(false);
        if(rescueItem.isExecute()){
            llRescueTime.setVisibility(View.VISIBLE);
            etContent.setHint(R.string.edit_rescue_limit_content);
        }else{
            llRescueTime.setVisibility(View.GONE);
            etContent.setHint(R.string.edit_rescue_limit_content);
        }
        // Passing null adds nothing and just draws the initial strip, which for an empty list is a
        // single add tile.
        setUploadImage(null);
        BaiduMapUtils.getInstance().requestLocation(new BaiduMapUtils.MyLocationListener() {
            @Override
            public void myLocation(BDLocation location) {
                if (location == null)
                    return;
                // Only a network or GPS fix supplies an address; other fix types store fallback
                // text. A null location leaves the previous value.
                if (location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeGpsLocation) {
                    locationAddress = location.getAddrStr();
                } else {
                    locationAddress = "未获取到位置信息";
                }
            }
        });
    }

    @Override
    public void initData() {
        // mPresenter is assigned only in setPresenter, so start() on the next line relies on that
        // callback having run during this construction.
        new EditRescuePresenter(this);
        mPresenter.start();
    }

    @Override
    public int setTitleResource() {
        if(rescueItem.isExecute()){
            return R.string.edit_rescue_title;
        }else{
            return R.string.edit_rescue_title_unable;
        }

    }

    @OnClick({R.id.tv_right, R.id.ll_rescue_time})
    public void onClick(View v) {
        // Moving focus to the title takes it off etContent, which fires onFocusChange and hides
        // the soft keyboard before submitting or opening the picker.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        switch (v.getId()) {
            case R.id.tv_right: // 提交
                if (rescueItem.isExecute()) {
                    mPresenter.postRescueExecuteData(getPostData());
                } else {
                    mPresenter.postRescueUnableExecuteData(getPostData());
                }
                break;
            case R.id.ll_rescue_time: // 选择时间
                showTimeSelectDialog(tvTime.getText().toString(), tvTime);
                break;
        }
    }

    @OnTextChanged(R.id.et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (rescueItem.isExecute()) {
            // In executed mode a rescue time must also be chosen; for example 9 characters of
            // content keeps submit disabled, and 10 characters with a time enables it.
            if (!etContent.getText().toString().isEmpty() && !tvTime.getText().toString().isEmpty() && etContent.getText().toString().length() >= 10) {
                setTvRightEnable(true);
            } else {
                setTvRightEnable(false);
            }
        } else {
            if (!etContent.getText().toString().isEmpty() && etContent.getText().toString().length() >= 10) {
                setTvRightEnable(true);
            } else {
                setTvRightEnable(false);
            }
        }
    }

    @OnFocusChange(R.id.et_content)
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus the cursor jumps to the end and the text darkens; on losing focus the text is
        // dimmed and the keyboard is hidden.
        if (hasFocus) {
            ((EditText) v).setSelection(((EditText) v).getText().length());
            ((EditText) v).setTextColor(getResources().getColor(R.color.color_app_bar_232425));
        } else {
            ((EditText) v).setTextColor(getResources().getColor(R.color.color_content_515559));
            hideInput(etContent);
        }
    }

    /**
     * Rebuilds the whole strip from mList after optionally appending one path, so calling it with
     * null just redraws after mList was changed elsewhere.
     */
    private void setUploadImage(String imagePath) {

        if (imagePath != null) {
            mList.add(imagePath);
        }
        llAddImage.removeAllViews();
        if (mList.size() == 0) {
            LayoutInflater mflater = LayoutInflater.from(this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCompeltedDialog(arr, R.layout.item_dialog_text);
                }
            });
            imageView.setImageResource(R.mipmap.btn_addphoto);
            llAddImage.addView(view);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                LayoutInflater mflater = LayoutInflater.from(this);
                View view = mflater.inflate(R.layout.item_image_gridview, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
                // The tag stores the list index so the click handler can tell the viewer which
                // photo to open.
                imageView.setTag(i);
                // 点击图片放大查看
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardLargerImage((int) v.getTag());
                    }
                });
                imageView.setImageBitmap(setImage(mList.get(i)));
                llAddImage.addView(view);
            }
            // 添加
            LayoutInflater mflater = LayoutInflater.from(this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            TextView tvImageNum = (TextView) view.findViewById(R.id.tv_image_count);
            // Below five photos a trailing add tile with the count is shown; for example three
            // photos give three thumbnails plus an add tile showing 3. At five, the add image is
            // hidden and only the count remains.
            if (mList.size() < 5) {
                imageView.setImageResource(R.mipmap.btn_addphoto);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCompeltedDialog(arr, R.layout.item_dialog_text);
                    }
                });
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
        // Scrolling is delayed so the newly added views are laid out first and the strip ends on
        // its rightmost tile.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hsvImage.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100);
    }

    /**
     * Loads a reduced bitmap and rotates it by the photo's recorded orientation, so thumbnails
     * stand upright when the file was saved rotated.
     */
    public Bitmap setImage(String path) {
        Bitmap bitmap = BitmapUtil.getSmallBitmap(path);
        int degree = BitmapUtil.readPictureDegree(path);
        if (degree > 0) {
            bitmap = BitmapUtil.rotaingImageView(degree, bitmap);
        }
        return bitmap;
    }

    /**
     * Runs after a camera shot: it straightens the image, stamps the watermark and overwrites the
     * same file as a quality-100 JPEG.
     */
    public void setMarkImage(final String path) {
        Bitmap bitmap = BitmapUtil.getSmallBitmap(path);
        int degree = BitmapUtil.readPictureDegree(path);
        if (degree > 0) {
            bitmap = BitmapUtil.rotaingImageView(degree, bitmap);
        }
        VisitRecordBitmapUtils.getmInstance(this);
        // The watermark uses serveTime from the presenter and locationAddress from the location
        // callback; either is still an empty string if it has not arrived yet.
        bitmap = VisitRecordBitmapUtils.createWatermark(bitmap, "助老员：" + BaseApplication.userInfo.getName(), serveTime, locationAddress);
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(path));
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();
            // A failed compress or write shows a toast and returns before the path is added, so
            // the photo is not listed.
            if (!saved) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            showToast("图片保存失败");
            return;
        }
        Uri uri = Uri.fromFile(new File(path));
        // The media scanner broadcast lets other apps such as the gallery see the rewritten file.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        setUploadImage(path);
    }

    /**
     * 调用相机
     */
    private void checkPhotoPermission() {
        // From API 23 the camera permission is checked at runtime and the shot is written through
        // a FileProvider URI; older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= 23) {
            int CAMERAPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (CAMERAPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PHOTO);
            } else {
                openPictureHighApi();
            }
        } else {
            openPicture();
        }
    }

    /**
     * 调用相册
     */
    private void checkAlbumPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int weixinPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (weixinPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ALBUM);
            } else {
                openGallary();
            }
        } else {
            openGallary();
        }
    }

    /**
     * 高版本调用相机
     */
    private void openPictureHighApi() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 图片的绝对路径
        imagePath = FilesUtil.getPhotoFileAbsolutePath(System.currentTimeMillis() + "");
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match the provider declared for this package, package name plus
        // ".provider", or getUriForFile fails.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath)));
        camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(camera, 1);
    }

    /**
     * 调用相机
     */
    private void openPicture() {
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePath = FilesUtil.getPhotoFileAbsolutePath(System.currentTimeMillis() + "");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(getImageByCamera, 1);
    }

    /**
     * 进入放大图查看模式
     *
     * @param position 点击索引
     */
    private void forwardLargerImage(int position) {
        Intent intent = new Intent();
        intent.setClass(this, LargerImageActivity.class);
        // The cast holds because mList is created as an ArrayList and never replaced.
        intent.putStringArrayListExtra("extras:image_list", (ArrayList<String>) mList);
        intent.putExtra("extras:position", position);
        // Lets the viewer delete photos; the reduced list comes back in onActivityResult under
        // request code 5.
        intent.putExtra("extras:is_delete_image", true);
        startActivityForResult(intent, 5);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPictureHighApi();
                } else {
                    showToast("很遗憾你把相机权限禁用了。");
                }
                break;
            case REQUEST_CODE_ALBUM:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallary();
                } else {
                    showToast("很遗憾你把相机权限禁用了。");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The camera result only starts a serve-time request; the photo is watermarked
                    // and listed later, when getTimeSuccess calls setMarkImage.
                    mPresenter.getServeTime();
                    isUpdataImv = true;
                    break;
                case 2:
                    if (data != null) {
                        List<String> path = data.getStringArrayListExtra("select_result");
                        // Each selected path is appended and the strip is redrawn once per path.
                        for (String url : path) {
                            setUploadImage(url);
                        }
                        isUpdataImv = true;
                    }
                    break;
                case 5: // 大图查看返回的图片列表
                    // The viewer returns the full remaining list, so it replaces mList instead of
                    // being merged into it.
                    mList.clear();
                    mList.addAll(data.getStringArrayListExtra("extras:image_list"));
                    if (data.getBooleanExtra("extras:image_isdelect", false)) {
                        isUpdataImv = true;
                    }
                    setUploadImage(null);
                    break;
            }
        }
    }

    /**
     * 打开相册
     */
    private void openGallary() {
        MultiImageSelector.create()
                .showCamera(false)
                .count(5 - mList.size())
                .multi()
                .start(RescueEditActivity.this, 2);
    }

    @Override
    public void back(View v) {
        isBackCurrent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBackCurrent();
            // Routes the hardware back key through the same confirmation check as the title-bar
            // back button.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void isBackCurrent() {
        if (isEditContent()) {
            showDialog();
        } else {
            finish();
        }
    }

    /**
     * @return true is edit content false no edit any content
     */
    private boolean isEditContent() {
        // The rescue time only counts as an edit in executed mode, because that row is hidden
        // otherwise.
        if (rescueItem.isExecute()) {
            if (!tvTime.getText().toString().isEmpty()) {
                return true;
            }
        }
        if (!etContent.getText().toString().isEmpty()) {
            return true;
        }
        if (isUpdataImv) {
            return true;
        }
        return false;
    }

    @Override
    public void showErrorToast(Exception e, int type) {
        // The type argument is ignored; the exception alone is handed to RequestError.
        new RequestError(this, e);
    }

    @Override
    public void displayPrompt(String message) {
        showToast(message);
    }

    String serveTime = "";

    @Override
    public void getTimeSuccess(String time) {
        // Stores the time first so setMarkImage can put it into the watermark of the photo at
        // imagePath.
        serveTime = time;
        setMarkImage(imagePath);
    }

    @Override
    public void finishCurrentActivity(String message) {
        // The presenter's message is ignored in favour of a fixed success toast; RESULT_OK and
        // OrderFragment.isRefresh = 0 are set before closing.
        showToast("提交成功");
        setResult(RESULT_OK);
        OrderFragment.isRefresh = 0;
        finish();
    }

    @Override
    public void setPresenter(EditRescueContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void showTimeSelectDialog(String time, TextView dateTextView) {
        PickerTimeActivityDialog dialog = new PickerTimeActivityDialog(this, time, true, dateTextView);
        dialog.show();
        dialog.setPickerDataOnClickListener(new PickerTimeActivityDialog.PickerDataOnClickListener() {
            @Override
            public void Onclick(String time) {
                // Repeats the executed-mode rule from onTextChanged, because choosing a time does
                // not fire the text-change handler.
                if (rescueItem.isExecute()) {
                    if (etContent.getText().toString().length() >= 10 && !tvTime.getText().toString().isEmpty()) {
                        setTvRightEnable(true);
                    } else {
                        setTvRightEnable(false);
                    }
                }
            }
        });
        // The dim amount is changed after show(), on the dialog's live window attributes.
        WindowManager.LayoutParams wmParams = dialog.getWindow().getAttributes();
        wmParams.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(wmParams);
    }

    /**
     * post data
     */
    private LinkedHashMap<String, String> getPostData() {
        // A LinkedHashMap keeps insertion order, so fields go out as token, taskId, executeTime,
        // executeContent, count, then the images.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("token", MaStringUtil.stringsIsEmpty(BaseApplication.token));
        map.put("taskId", MaStringUtil.stringsIsEmpty(rescueItem.getId() + ""));
        // Sent in both modes; in unable mode the time row is hidden, so this is whatever tvTime
        // holds, normally empty.
        map.put("executeTime", tvTime.getText().toString());
        map.put("executeContent", etContent.getText().toString());
        map.put("count", mList.size() + "");
        for (int i = 0; i < mList.size(); i++) {
            // Images are numbered from zero to match count; for example two photos give count "2"
            // with keys con0 and con1, each holding BitmapUtil's string form of the file.
            map.put("con" + i, BitmapUtil.bitmapToString(mList.get(i)));
        }
        return map;
    }

    /**
     * Menu entries for the add-photo tile, in the order album, camera, cancel.
     */
    String arr[] = {"相册", "相机", "取消"};

    private void showCompeltedDialog(final String[] arr, int Item) {
        AlertDialog alertDialog = new AlertDialog(RescueEditActivity.this);
        alertDialog.builder();
        alertDialog.setTitle("更多");
        alertDialog.setSingleChoiceItems(arr, Item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The album entry is matched against the scan_photo string resource, the camera
                // entry against its literal text, and cancel does nothing beyond the dialog's own
                // handling.
                if (arr[which].equals(getString(R.string.scan_photo))) {
                    checkAlbumPermission();
                } else if (arr[which].equals("相机")) {
                    checkPhotoPermission();
                } else if (arr[which].equals(getString(R.string.cancel))) {

                }
            }
        });
        alertDialog.show();
    }

}
