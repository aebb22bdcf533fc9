/*
 * Runs the screen where staff confirm the amount actually collected for an order and submit the
 * order's completion. Order details arrive as intent extras before the layout is set. Order, total
 * and paid amounts are shown, with the paid amount depending on whether the pay code is cash.
 * Extra quantity and extra amount are entered through dialogs; the extra amount first fetches the
 * allowed pay types from the presenter, and the choice recalculates the totals. Up to five photos
 * come from the album or camera; camera shots wait for a server time, which is stamped into a
 * watermark. Submission packs everything, including each image as a string, into one map for the
 * presenter, and success moves on to VoiceEvaluateActivity.
 */
package com.telvafen.servicepersonal.order;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.AmountStateEntity;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.dialogs.MoneyIntroduceDialog;
import com.telvafen.servicepersonal.dialogs.OverAmountDialog;
import com.telvafen.servicepersonal.dialogs.OverNumberDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.order.presenter.MoneyContract;
import com.telvafen.servicepersonal.order.presenter.MoneyPresenter;
import com.telvafen.servicepersonal.utils.BitmapUtil;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.VisitRecordBitmapUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 确认申请金额界面
 */

public class MoneyConfirmActivity extends BaseActivity implements MoneyContract.View, View.OnTouchListener, OverAmountDialog.OnClickDialogItemListener, OverNumberDialog.OnClickDialogListener {
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;//付款方式
    @BindView(R.id.civ_money_help)
    ClickImageView civMoneyHelp;//帮助按钮
    @BindView(R.id.et_number)
    EditTextWithDel etNumber;//服务工单号EditText
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;//订单订单数量
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;//订单金额
    @BindView(R.id.tv_overstep_count)
    TextView tvOverstepCount;//超出数量
    @BindView(R.id.ll_over_count)
    LinearLayout llOverCount;//超出数量的layout
    @BindView(R.id.tv_overstep_count_value)
    TextView tvOverstepCountValue;//超出数量的输入
    @BindView(R.id.line)
    View editLine;//editLine
    @BindView(R.id.tv_overstep_money)
    TextView tvOverstepMoney;//超出金额
    @BindView(R.id.ll_over_money)
    LinearLayout llOverMoney;//超出金额的layout
    @BindView(R.id.tv_overstep_money_value)
    TextView tvOverstepMoneyValue;//超出金额的数值
    @BindView(R.id.tv_aggregate_amount)
    TextView tvAggregateAmount;//合计金额
    @BindView(R.id.tv_amount_paid)
    TextView tvAmountPaid;//实收金额
    @BindView(R.id.tv_count)
    TextView tvCount;//剩余字数
    @BindView(R.id.et_content)
    EditTextWithDel etContent;//说明的EditText
    @BindView(R.id.ll_addimage)
    LinearLayout llAddImage;//上传图片的父布局
    @BindView(R.id.hsv_check)
    HorizontalScrollView llImage;
    @BindView(R.id.tv_server_numberr)
    TextView tvServeNumber;//上传服务工单号文字
    @BindView(R.id.btn_money_sure)
    TextView btnMoneySure;//提交
    /**
     * Filled only through setPresenter; every presenter call below assumes it is already set after
     * initData.
     */
    private MoneyContract.Presenter mPresenter;
    /**
     * Fraction digits are set to a minimum of 0 in initView, so whole amounts show without
     * decimals; any grouping separators it inserts are stripped again in getPostData.
     */
    NumberFormat nf = NumberFormat.getNumberInstance();

    MoneyIntroduceDialog moneyIntroduceDialog;
    OverNumberDialog overNumberDialog;//超出数量的dialog
    /**
     * Rebuilt on every pay-type response and dismissed in onClickCombit.
     */
    OverAmountDialog dialog;//超出金额的dialog
    /**
     * Pay code of the chosen extra-amount type; empty until a choice is made, sent as
     * beyondPayType and used to pre-check the matching entry when the dialog reopens.
     */
    String typeStr = "";//金额类型
    /**
     * Local image paths in display order; index i becomes the "con" + i key on submit and the tag
     * of the i-th thumbnail.
     */
    private List<String> mList = new ArrayList<>();//传入服务器的图片的list
    /**
     * Permission request codes only; activity results use the literal codes 1 (camera), 2 (album)
     * and 5 (image viewer).
     */
    private final int REQUEST_CODE_ALBUM = 123;//相册的requestCode
    private final int REQUEST_CODE_PHOTO = 124;//拍照的requestCode
    /**
     * Set just before the camera starts and read back in getTimeSuccess, after the server time
     * arrives.
     */
    private String imagePath;//拍照的图片路径
    private boolean isUpdataImv;//图片是否有改动
    String orderNumber;//订单编号
    String serveNo;
    String buyState;//付款方式
    double orderCount;//订单数量
    double orderMoney;//订单金额
    String orderPayCode;//付款方式编码
    /**
     * showFinishDialog matches the picked item against string resources, not against these
     * literals.
     */
    String[] finishOptions = {"确认且申请订单", "确认且不接单", "取消"};

    String[] photoOptions = new String[]{"相册", "相机", "取消"};
    String locationAddress;//地址
    /**
     * Guards against firing a second pay-type request while one is pending; cleared in
     * onClickCombit or through setShow.
     */
    boolean isShow;//点击超出金额
    /**
     * Stays 0 until an extra amount is confirmed, so an untouched form sends "0.0".
     */
    double partMoney;//超出金额的值
    String paidMoney;//实采收金额
    /**
     * Server-supplied time written into the photo watermark.
     */
    String serveTime = "";//网络时间

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (getIntent() != null) {
            orderNumber = getIntent().getStringExtra("extras:order_number");
            buyState = getIntent().getStringExtra("extras:order_buystate");
            orderCount = getIntent().getDoubleExtra("extras:order_count", 0);
            // A missing amount reads as -1, while a missing count reads as 0.
            orderMoney = getIntent().getDoubleExtra("extras:order_money", -1);
            orderPayCode = getIntent().getStringExtra("extras:order_code");
            locationAddress = getIntent().getStringExtra("extras:order_address");
            serveNo = getIntent().getStringExtra("extras:order_serveno");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_confirm;
    }

    @Override
    public void initView() {
        setCivLeftVisible(View.VISIBLE);
        nf.setMinimumFractionDigits(0);
        // Resets a static flag shared with OrderFragment.
        OrderFragment.isRefresh = 0;
        tvPayState.setText(buyState);
        etNumber.setText(serveNo);
        tvOrderCount.setText(orderCount + "");
        tvOrderMoney.setText("¥" + nf.format(StringUtils.setMoney(orderMoney)));
        tvAggregateAmount.setText("¥" + nf.format(StringUtils.setMoney(orderMoney)));
        // For the cash code the paid amount starts equal to the order amount; any other code
        // starts at ¥0.
        if ("xianjin".equals(orderPayCode)) {
            tvAmountPaid.setText("¥" + nf.format(StringUtils.setMoney(orderMoney)));
        } else {
            tvAmountPaid.setText("¥" + 0);

        }
        etContent.setOnTouchListener(this);
        // Passing null adds no path and only builds the initial add-photo tile.
        setUploadImage(null);
        SpannableString spannableString = new SpannableString("服务工单号 (必填)");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_error_ff5447));
        // Colours from index 5 to the end, so only the part after the five-character label is
        // highlighted.
        spannableString.setSpan(colorSpan, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvServeNumber.setText(spannableString);
    }

    @Override
    public void initData() {
        new MoneyPresenter(BaseApplication.token, this);
    }

    @Override
    public int setTitleResource() {
        return R.string.order_amount_paid_confirm;
    }

    /**
     * Appends a non-null path, then rebuilds the whole strip from mList. With no images it shows
     * one add tile. Otherwise it shows one thumbnail per path, each opening the viewer at its
     * index, plus a trailing tile. That tile shows the add button and the count while fewer than 5
     * images exist; at 5 it shows only the count with the button gone.
     */
    private void setUploadImage(String imagePath) {
        if (imagePath != null)
            mList.add(imagePath);
        llAddImage.removeAllViews();

        if (mList.size() == 0) {
            LayoutInflater mflater = LayoutInflater.from(this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCompeltedDialog(photoOptions, R.layout.item_dialog_text);
                }
            });
            imageView.setImageResource(R.mipmap.btn_addphoto);
            llAddImage.addView(view);
        } else {
            //有图片 添加图片
            for (int i = 0; i < mList.size(); i++) {
                LayoutInflater mflater = LayoutInflater.from(this);
                View view = mflater.inflate(R.layout.item_image_gridview, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
                imageView.setTag(i);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardLargerImage((Integer) v.getTag());
                    }
                });
                imageView.setImageBitmap(setImage(mList.get(i)));
                llAddImage.addView(view);
            }
            //少于5张时显示添加按钮
            LayoutInflater mflater = LayoutInflater.from(this);
            View view = mflater.inflate(R.layout.item_image_gridview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_item);
            TextView tvImageNum = (TextView) view.findViewById(R.id.tv_image_count);
            if (mList.size() < 5) {
                imageView.setImageResource(R.mipmap.btn_addphoto);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCompeltedDialog(photoOptions, R.layout.item_dialog_text);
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
        // Scrolling is delayed 100 ms so it runs after the new tiles are laid out, keeping the
        // newest tile in view.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                llImage.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100L);
    }

    /**
     * Loads a reduced bitmap and rotates it by the angle read from the file, so thumbnails appear
     * upright.
     */
    public Bitmap setImage(String path) {
        Bitmap bitmap = BitmapUtil.getSmallBitmap(path);
        int angle = BitmapUtil.readPictureDegree(path);
        if (angle > 0) {
            bitmap = BitmapUtil.rotaingImageView(angle, bitmap);
        }
        return bitmap;
    }


    /**
     * Rotates the photo, watermarks it with the staff name, serveTime and locationAddress, and
     * overwrites the same file as a JPEG at quality 100. If compression reports failure or writing
     * throws, it returns without adding the image. Otherwise it asks the media scanner to index
     * the file and adds the path to the strip.
     */
    public void setMarkImage(String path) {
        //旋转图片
        Bitmap bitmap = BitmapUtil.getSmallBitmap(path);
        int angle = BitmapUtil.readPictureDegree(path);
        if (angle > 0) {
            bitmap = BitmapUtil.rotaingImageView(angle, bitmap);
        }
        VisitRecordBitmapUtils.getmInstance(this);
        bitmap = VisitRecordBitmapUtils.createWatermark(bitmap, "助老员：" + BaseApplication.userInfo.getName(), serveTime, locationAddress);
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(path));
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            // The stream is closed and nulled before the result check, so the catch block only
            // closes it if the write itself threw.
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
        Uri uri = Uri.fromFile(new File(path));
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        setUploadImage(path);
    }

    /**
     * 文字改变事件
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Shows the characters left out of 300; for example, 120 typed characters shows 180.
        String wordCount = String.format(getString(R.string.add_visit_word_count), 300 - charSequence.length());
        tvCount.setText(wordCount);
    }


    /**
     * Reports whether the text can scroll vertically. The content height comes from the text
     * layout, and the visible height is the view height minus top and bottom compound padding.
     * Example: content 500 and visible 300 give a difference of 200, so scrollY 0 gives true (0 <
     * 199). When the content is shorter, for example a difference of -100 at scrollY 0, it gives
     * false.
     */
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
        return (scrollY > 0) || (scrollY < scrollDifference - 1);

    }

    @OnClick({R.id.tv_overstep_money, R.id.tv_overstep_count, R.id.ll_over_money, R.id.ll_over_count, R.id.civ_money_help, R.id.btn_money_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_money_help://帮助按钮
                moneyIntroduceDialog = new MoneyIntroduceDialog(this);
                moneyIntroduceDialog.show();
                break;
            case R.id.btn_money_sure://提交
                // Submission is blocked with a toast while the service number field counts as
                // empty to MaStringUtil.jsonIsEmpty.
                if (MaStringUtil.jsonIsEmpty(etNumber.getText().toString())) {
                    showToast("请输入服务工单号");
                } else {
                    // The paid label has its ¥ removed and then added back, so the prompt shows
                    // exactly one currency sign.
                    showFinishDialog(finishOptions, R.layout.item_dialog_text, "实收金额为" + "¥" + tvAmountPaid.getText().toString().replace("¥", "") + "," + "是否确认提交?");
                }
                break;
            case R.id.tv_overstep_count:
            case R.id.ll_over_count://超出数量
                // The dialog is prefilled with the current extra-quantity text; its confirmation
                // arrives in onEditNumber.
                overNumberDialog = new OverNumberDialog(this, tvOverstepCountValue.getText().toString());
                overNumberDialog.show();
                overNumberDialog.setOnClickDialogListener(this);

                break;
            case R.id.tv_overstep_money:
            case R.id.ll_over_money://超出金额
                // Only the first tap starts the request; the answer arrives in getPayStateSuccess.
                if (!isShow) {
                    isShow = true;
                    //查询付款方式
                    mPresenter.getPayBeyondType(orderNumber);
                }
                break;
        }
    }

    /**
     * 选择图片来源的对话框
     */

    private void showCompeltedDialog(String[] items, int layoutId) {
        // The album entry is matched against the scan_photo resource and the camera entry against
        // a literal; cancel does nothing beyond closing.
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle("更多");
        alertDialog.setSingleChoiceItems(items, layoutId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (items[which].equals(getString(R.string.scan_photo))) {
                    checkAlbumPermission();
                } else if (items[which].equals("相机")) {
                    checkPhotoPermission();
                } else if (items[which].equals(getString(R.string.cancel))) {

                }
            }
        });
        alertDialog.show();
    }

    private void showFinishDialog(String[] items, int layoutId, String title) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(items, layoutId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Progress is shown before the branch, so the cancel branch has to close it again;
                // the other two branches leave it open for the request.
                showProgress();
                if (items[which].equals(getString(R.string.order_sure_apply))) {
                    // "0" and "1" are sent as orderFinshType for the two confirm variants.
                    mPresenter.postCalculateMoney(getPostData("0"));

                } else if (items[which].equals(getString(R.string.order_sure_no_apply))) {
                    mPresenter.postCalculateMoney(getPostData("1"));
                } else if (items[which].equals(getString(R.string.cancel))) {
                    closeProgress();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * 上传的网络请求数据
     */
    private LinkedHashMap<String, String> getPostData(String type) {
        // Turns the displayed paid amount back into a plain number, for example "¥1,250.5" becomes
        // "1250.5".
        if (tvAmountPaid.getText().toString().contains(",")) {
            paidMoney = tvAmountPaid.getText().toString().replace(",", "").replace("¥", "");
        } else {
            paidMoney = tvAmountPaid.getText().toString().replace("¥", "");
        }
        //确认
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("token", MaStringUtil.stringsIsEmpty(BaseApplication.token));
        map.put("orderNumber", orderNumber);
        map.put("finshOrderAddress", StringUtils.isEmpty(locationAddress) ? "" : locationAddress);
        map.put("orderFinshType", type);
        // A blank extra quantity is sent as "0".
        map.put("beyondOrderNumber", StringUtils.isEmpty(tvOverstepCountValue.getText().toString()) ? "0" : tvOverstepCountValue.getText().toString());
        map.put("partMoney", partMoney + "");
        map.put("realyAcceptMoney", paidMoney);
        map.put("finishServeRemark", etContent.getText().toString());
        map.put("serveNo", etNumber.getText().toString());
        map.put("beyondPayType", typeStr);
        map.put("count", mList.size() + "");
        for (int i = 0; i < mList.size(); i++) {
            // One entry per image, converted from its file path by BitmapUtil.bitmapToString.
            map.put("con" + i, BitmapUtil.bitmapToString(mList.get(i)));
        }
        return map;
    }

    /**
     * 高版本拍照
     */
    private void openPictureHighApi() {
        // Used from API 23 up. The output file is shared through a FileProvider with the authority
        // package name + ".provider", and read permission is granted to the camera app. The file
        // name comes from the current time in milliseconds.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePath = FilesUtil.getPhotoFileAbsolutePath(System.currentTimeMillis() + "");
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath)));
        camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(camera, 1);
    }


    /**
     * 低版本拍照,
     */
    private void openPicture() {

        // Used below API 23, where a plain file Uri is passed as the output location.
        Intent getImageByCamera = new Intent(
                "android.media.action.IMAGE_CAPTURE");
        imagePath = FilesUtil.getPhotoFileAbsolutePath(System.currentTimeMillis() + "");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        getImageByCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(getImageByCamera, 1);
    }

    /**
     * 打开相册多选照片
     */
    private void openGallary() {
        // Limits the picker to the free slots, so with 3 images stored only 2 more can be chosen;
        // results return under request code 2.
        MultiImageSelector.create()
                .showCamera(false) // 不显示相机
                .count(5 - mList.size()) // 最多可选数量
                .multi() // 多选模式
                .start(this, 2);
    }

    /**
     * 查看大图
     */
    private void forwardLargerImage(int position) {
        Intent intent = new Intent();
        intent.setClass(this, LargerImageActivity.class);
        // The cast holds because mList is always created as an ArrayList.
        intent.putStringArrayListExtra("extras:image_list", (ArrayList<String>) mList);
        intent.putExtra("extras:position", position);
        intent.putExtra("extras:is_delete_image", true);
        // The viewer may delete images; its list comes back under request code 5 and replaces
        // mList.
        startActivityForResult(intent, 5);
    }


    /**
     * 调用照相机权限申请
     */
    private void checkPhotoPermission() {
        // Runtime permission checks only exist from API 23; older devices get the legacy capture
        // intent without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PHOTO);
            } else {
                openPictureHighApi();
            }
        } else {
            openPicture();
        }

    }

    /**
     * 上传图片读取权限
     */
    private void checkAlbumPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The album path asks for external-storage write permission before opening the picker.
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ALBUM);
            } else {
                openGallary();
            }

        } else {
            openGallary();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                // A grant resumes the action that asked for it; a denial or an empty result array
                // only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallary();
                } else
                    showToast("很遗憾你把相机权限禁用了。");
                break;
            case REQUEST_CODE_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPictureHighApi();
                } else
                    showToast("很遗憾你把相机权限禁用了。");
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //照相返回
                    mPresenter.getServeTime();
                    isUpdataImv = true;
                    break;
                case 2:

                    if (data != null) {
                        // 获取返回的图片列表
                        List<String> path = data.getStringArrayListExtra("select_result");
                        for (String url : path) {
                            // Each path goes through setUploadImage on its own, so the strip is
                            // rebuilt once per picked image.
                            setUploadImage(url);
                        }
                        isUpdataImv = true;
                    }
                    break;
                case 5:
                    // The viewer's returned list replaces mList wholesale, which covers any
                    // deletions made there.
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

    @Override
    public void showErrorToast(Exception e, int id) {
        new RequestError(this, e);
    }


    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void cloesActivity() {
        // Success path: the progress opened in showFinishDialog is closed, and the order number is
        // passed on before this screen finishes.
        closeProgress();
        showToast(getString(R.string.order_sumbit));
        Intent it = new Intent();
        it.setClass(this, VoiceEvaluateActivity.class);
        it.putExtra("orderNumber", orderNumber);
        startActivity(it);
        finish();
    }

    @Override
    public void getTimeSuccess(String result) {
        serveTime = result;
        // Relies on imagePath still holding the path set when the camera was launched.
        setMarkImage(imagePath);

    }

    @Override
    public void getPayStateSuccess(List<AmountStateEntity.ListBean> list) {
        if (list != null) {
            // Drops entries whose deletedFlag is "1"; decrementing i rechecks the index after each
            // removal, so neighbouring entries are not skipped.
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).getDeletedFlag())) {
                    list.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < list.size(); i++) {
                // Pre-checks the entry matching the type chosen earlier, so the dialog reopens
                // with the previous selection.
                if (typeStr.equals(list.get(i).getPayCode())) {
                    list.get(i).setCheck(true);
                }
                if ("1".equals(list.get(i).getDeletedFlag())) {
                    list.remove(i);
                }
            }
            // substring(1) drops the leading ¥ from the shown extra amount, so "¥12.5" is
            // prefilled as "12.5"; an empty label prefills "".
            dialog = new OverAmountDialog(this, list, MaStringUtil.jsonIsEmpty(tvOverstepMoneyValue.getText().toString()) ? "" : tvOverstepMoneyValue.getText().toString().substring(1, tvOverstepMoneyValue.getText().toString().length()));
            dialog.show();
            // Not cancelable, so the dialog closes only through its own callback.
            dialog.setCancelable(false);
            dialog.setOnClickDialogItemListener(this);
        }
    }

    @Override
    public void setPresenter(MoneyContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While the description can scroll, the parent is told not to intercept the touch so the
        // drag scrolls the text; interception is allowed again on ACTION_UP. Returning false lets
        // the EditText still handle the event.
        if (view.getId() == R.id.et_content) {
            if (canVerticalScroll(etContent)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }


    @Override
    public void back(View v) {
        // The left button closes straight away only when no description, images, extra quantity or
        // extra amount has been entered; otherwise showDialog runs. The keyboard is hidden in
        // every case.
        if (v.getId() == R.id.civ_left)
            if (etContent.getText().toString().length() <= 0 && mList.size() <= 0 && tvOverstepCountValue.getText().toString().length() <= 0 && tvOverstepMoneyValue.getText().toString().length() <= 0) {
                finish();
            } else {
                //仿保存对话框
                showDialog();
            }
        else {
            finish();
        }

        hideInput(etContent);
    }


    @Override
    public void onClickCombit(String type, String value) {
        dialog.dismiss();
        // Example with orderMoney 100 and value "20": cash with any other type gives a total of
        // ¥120 and a paid amount of ¥120. A non-cash code with another type gives a total of ¥120
        // and ¥20 paid. A non-cash code with "to_order_0" gives a total of ¥120 and ¥0 paid. Cash
        // with "to_order_0" matches none of the branches, so neither label changes.
        partMoney = Double.valueOf(value);
        typeStr = type;
        llOverMoney.setVisibility(View.VISIBLE);
        tvOverstepMoney.setVisibility(View.GONE);
        tvOverstepMoneyValue.setText("¥" + value);
        if ("xianjin".equals(orderPayCode) && !type.equals("to_order_0")) {
            tvAggregateAmount.setText("¥" + nf.format(StringUtils.setMoney(orderMoney + partMoney)));
            tvAmountPaid.setText("¥" + nf.format(StringUtils.setMoney(orderMoney + partMoney)));
        } else if (!"xianjin".equals(orderPayCode) && !type.equals("to_order_0")) {
            tvAggregateAmount.setText("¥" + nf.format(StringUtils.setMoney(orderMoney + partMoney)));
            tvAmountPaid.setText("¥" + nf.format(StringUtils.setMoney(partMoney)));
        } else if (!"xianjin".equals(orderPayCode) && type.equals("to_order_0")) {
            tvAggregateAmount.setText("¥" + nf.format(StringUtils.setMoney(orderMoney + partMoney)));
            tvAmountPaid.setText("¥" + 0);
        }
        // Cleared here so the extra-amount row can start a new pay-type request.
        isShow = false;
    }

    @Override
    public void onEditNumber(String content, TextView textView) {
        // An empty entry writes a prompt into the dialog's own field and leaves the dialog open.
        if (MaStringUtil.isEmpty(content)) {
            textView.setText("请输入数量");
        } else {
            hideInput(textView);
            overNumberDialog.dismiss();
            llOverCount.setVisibility(View.VISIBLE);
            tvOverstepCount.setVisibility(View.GONE);
            tvOverstepCountValue.setText(content + "");
        }
    }

    /**
     * Lets other code reset the pending-request guard used in onClick.
     */
    public void setShow(boolean show) {
        this.isShow = show;
    }
}
