/*
 * Shows the detail screen for one self-created service order and plays its attached voice note.
 * The order number arrives as an intent extra, the presenter fetches the order, and success()
 * fills the header, start, completion, cancel and rejection sections according to the status
 * string, then binds the service items to the list. Photo taps gather comma-separated picture URLs
 * into one shared list and open LargerImageActivity. Voice playback combines a MediaPlayer with a
 * one-second Timer that drives the dialog's progress bar, and the fields ii, endTime,
 * isStart_Stop, mTimer and mPlayer carry that state between the play button, the dialog buttons
 * and the player callbacks.
 */
package com.telvafen.servicepersonal.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OrderSelfEntity;
import com.telvafen.servicepersonal.customer.adapter.OrderDetailAdapter;
import com.telvafen.servicepersonal.customer.presenter.ServeDetailContract;
import com.telvafen.servicepersonal.customer.presenter.ServeDetailPresenter;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.ImageLoaderUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.VoiceDialog;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 自建订单详情
 */
public class ServeDetailActivity extends BaseActivity implements ServeDetailContract.ServeDetailView, OrderDetailAdapter.OrderItemOnclickListener {

    @BindView(R.id.tv_o_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.playVoice)
    TextView playVoice;
    @BindView(R.id.tv_server_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_serve_name)
    TextView tvServeName;
    /**
     * Receives the order's service items; its vertical layout manager is set in initView and its
     * adapter is rebuilt on each success().
     */
    @BindView(R.id.rl_order)
    MyRecyclerView rlOrder;
    @BindView(R.id.ll_weitg)
    LinearLayout llWeitg;
    @BindView(R.id.tv_weitg_time)
    TextView tvWeitgTime;
    @BindView(R.id.tv_weitg)
    TextView tvWeitg;
    @BindView(R.id.ll_zuofei)
    LinearLayout llZuofei;
    @BindView(R.id.tv_zuofei)
    TextView tvZuofei;
    @BindView(R.id.ll_start_order)
    LinearLayout llStart;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.ll_start_remark)
    LinearLayout llStartRemark;
    @BindView(R.id.tv_start_remark)
    TextView tvStartRemark;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rl_start_photo)
    RelativeLayout rlStartPhoto;
    @BindView(R.id.tv_start_number)
    TextView tvStartNumber;
    @BindView(R.id.iv_start_photo)
    ImageView ivStartPhoto;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_complete_address)
    TextView tvCompleteAddress;
    @BindView(R.id.ll_complete_remark)
    LinearLayout llCompleteRemark;
    @BindView(R.id.tv_complete_remark)
    TextView tvCompleteRemark;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_people)
    TextView tvCountPeople;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.tv_complete_number)
    TextView tvCompleteNumber;
    @BindView(R.id.iv_complete_photo)
    ImageView ivCompletePhoto;
    /**
     * Built in initView from this view and BaseApplication.token; setPresenter can replace it.
     */
    public ServeDetailContract.Presenter mPresenter;
    private OrderDetailAdapter adapter;
    /**
     * Read from the intent before the layout is set, and passed unchanged to getServeDetail in
     * initData.
     */
    public String orderNumber;
    /**
     * Null until the first success(); every section filler and the photo and copy handlers read
     * from it.
     */
    public OrderSelfEntity.OrderEntity orderSelfEntity;
    /**
     * Reusable buffer of image URLs for the large-image viewer, cleared at the start of every
     * photo tap so each viewer gets only the photos of that tap.
     */
    private ArrayList<String> serveImage = new ArrayList<>();
    /**
     * Same list instance handed to OrderDetailAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<OrderSelfEntity.OrderListEntity> mList = new ArrayList<>();

    /**
     * Data source for the MediaPlayer, taken from the order's voice field only when that field is
     * not empty.
     */
    private String fileName = null;
    /**
     * At most one player exists at a time: playRecord, initVoiceDialogPlay, the completion
     * callback and the dialog close button all release it and reset the field to null.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Ticks once per second while a voice note plays; a cancelled Timer cannot be rescheduled, so
     * a new one is created for each playback.
     */
    Timer mTimer;
    private TimerTask mMTimerTask;
    /**
     * Voice length from the order, used as the number of one-second ticks before playback counts
     * as finished and as the progress bar maximum.
     */
    int endTime = 0;
    VoiceDialog mVoiceDialog;
    /**
     * Playback flag: 0 means stopped and the dialog button starts playback, 1 means playing and
     * the button stops it.
     */
    private int isStart_Stop = 0;
    /**
     * Seconds elapsed in the current playback, advanced by each timer tick on the UI thread; it is
     * set to endTime on stop so that a tick already queued ends at once.
     */
    int ii = 0;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Reads the order number before the layout is inflated, so it is ready when initData asks
        // the presenter for the detail.
        if (getIntent() != null) {
            orderNumber = getIntent().getStringExtra("extras:order_number");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onself_order;
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName("自建订单详情");

        // The presenter is created here, so initData depends on initView having run first.
        mPresenter = new ServeDetailPresenter(this, BaseApplication.token);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlOrder.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // The result comes back through success(); displayPrompt, the other callback, does
        // nothing.
        mPresenter.getServeDetail(orderNumber);
    }

    /**
     * Messages from the presenter are dropped, so a failed request leaves the screen unfilled with
     * no feedback.
     */
    @Override
    public void displayPrompt(String msg) {

    }

    /**
     * One handler for copy, the three photo entries and the voice button, dispatched by view id.
     */
    @OnClick({R.id.tv_copy, R.id.tv_start_photo, R.id.playVoice,
            R.id.tv_complete_photo, R.id.iv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copying is skipped while the order has not loaded, because the number comes from
                // the entity.
                if (orderSelfEntity == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the entity's order number, which the header text view also shows.
                ClipData mClipData = ClipData.newPlainText("Label", orderSelfEntity.getOrderNumber());
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                break;
            case R.id.iv_cancel:
                //取消照片
                serveImage.clear();
                // Cancel photos are stored as one comma-separated string; when it is empty the
                // viewer opens with an empty list.
                if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getCancelPicture())) {
                    String[] cancel = orderSelfEntity.getCancelPicture().split(",");
                    serveImage.addAll(Arrays.asList(cancel));
                }
                forwardLargerImage("取消服务照片", serveImage, 0);
                break;
            // Start photos are the address pictures followed by the object pictures, so index 0 in
            // the viewer is the first address picture when one exists, matching the thumbnail set
            // in startView.
            case R.id.tv_start_photo:
                serveImage.clear();
                if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getStartAddressPicture())) {
                    String[] befor = orderSelfEntity.getStartAddressPicture().split(",");
                    serveImage.addAll(Arrays.asList(befor));
                }
                if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getStartObjectPicture())) {
                    String[] during = orderSelfEntity.getStartObjectPicture().split(",");
                    serveImage.addAll(Arrays.asList(during));
                }
                forwardLargerImage("开始服务照片", serveImage, 0);
                break;
            // Opens a new dialog and starts playback at once; this path runs the same timer logic
            // as the dialog's own play button but also cancels the previous timer explicitly.
            case R.id.playVoice:
                showRuVoiceDialog();
                mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_stoprecord));
                mVoiceDialog.tv_voice_time.setText("0:" + "00");
                mVoiceDialog.voice_progressbar.setMaxProgress(endTime);
                // Playback and the timer start independently: the timer counts seconds from now
                // while the player begins only when preparation finishes, so the bar can run ahead
                // of the audio.
                playRecord();
                isStart_Stop = 1;
                // ii still holds the count from an earlier playback here; a nonzero value means an
                // older timer may exist, so it is cancelled and both references dropped to force a
                // new Timer below.
                if (ii != 0) {
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                    mMTimerTask = null;
                    mVoiceDialog.voice_progressbar.setProgress(0, 0);
                }
                if (mTimer == null && mMTimerTask == null) {
                    mTimer = new Timer();
                    mMTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so every view change is
                            // posted to the UI thread, where ii is also read and written.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With endTime 3, ticks at about 0 s, 1 s and 2 s raise ii to
                                    // 1, 2 and 3, and the tick at about 3 s meets ii == 3, resets
                                    // the bar and icon and cancels the timer; with endTime 0 the
                                    // first tick stops at once.
                                    if (ii == endTime) {
                                        mVoiceDialog.voice_progressbar.setProgress(0, 0);
                                        mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
                                        mTimer.cancel();
                                        isStart_Stop = 0;
                                    } else {
                                        // Progress and elapsed-time text both follow ii, so the
                                        // shown time is in whole seconds converted to milliseconds
                                        // for timeParse.
                                        ++ii;
                                        mVoiceDialog.voice_progressbar.setProgress(ii, ii);
                                        mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(ii * 1000));
                                    }
                                }
                            });
                        }
                    };
                    // Delay 0 and period 1000 ms: the first tick fires right away, but its UI work
                    // is queued behind this click handler.
                    mTimer.schedule(mMTimerTask, 0, 1000);
                }
                // Because this handler holds the UI thread, the reset to 0 happens before the
                // first queued tick reads ii, so counting always starts at 0; it must follow the
                // ii != 0 check above, which needs the old value.
                ii = 0;
                break;
            case R.id.tv_complete_photo:
                //完成服务照片
                serveImage.clear();
                if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getFinshAddressPicture())) {
                    String[] befor = orderSelfEntity.getFinshAddressPicture().split(",");
                    serveImage.addAll(Arrays.asList(befor));
                }
                if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getFinshObjectPicture())) {
                    String[] during = orderSelfEntity.getFinshObjectPicture().split(",");
                    serveImage.addAll(Arrays.asList(during));
                }
                forwardLargerImage("完成服务照片", serveImage, 0);
                break;
        }
    }

    /**
     * Opens the viewer on the given list at the given index; the mList parameter hides the field
     * of the same name and is cast to ArrayList, which holds for serveImage, the only argument
     * passed.
     */
    private void forwardLargerImage(String name, List<String> mList, int position) {
        Intent intent = new Intent();
        intent.setClass(ServeDetailActivity.this, LargerImageActivity.class);
        intent.putStringArrayListExtra("extras:image_list", (ArrayList<String>) mList);
        intent.putExtra("extras:position", position);
        // Passes false for the delete flag along with the title to show.
        intent.putExtra("extras:is_delete_image", false);
        intent.putExtra("extras:name", name);
        startActivity(intent);
    }


    /**
     * Fills the screen from one response: header and start section are always filled first, then
     * the status string picks the extra sections and the label, and last the item adapter is
     * rebuilt with that status.
     */
    @Override
    public void success(OrderSelfEntity response) {
        // Refilled before completedView runs, because that method shows mList.size() as the item
        // count.
        mList.clear();
        mList.addAll(response.getList());
        orderSelfEntity = response.getEntity();
        updataView();
        // startView makes the start section visible for every status; the placed-order case and
        // the cancelled case without a start time hide it again below.
        startView();
        // A status not listed here leaves the state label unchanged and shows only header, start
        // section and items.
        switch (orderSelfEntity.getStatus()) {
            case "yixiadan":
                tvOrderState.setText("已下单");
                llStart.setVisibility(View.GONE);
                break;
            case "kaishifuwu":
                tvOrderState.setText("开始服务");
                break;
            // The review, rejected, approved and voided statuses all show the completion section;
            // rejected adds the rejection block and voided adds the void reason.
            case "wanchengfuwuJigou":
                tvOrderState.setText("机构审核");
                completedView();
                break;
            case "wanchengfuwuPingtai":
                tvOrderState.setText("平台审核");
                completedView();
                break;
            case "weitongguo":
                tvOrderState.setText("未通过");
                completedView();
                setWtgView();
                break;
            case "yitongguo":
                tvOrderState.setText("已通过");
                completedView();
                break;
            case "yizuofei":
                tvOrderState.setText("已作废");
                completedView();
                setZuofei();
                break;
            case "yiquxiao":
                tvOrderState.setText("已取消");
                // A cancelled order keeps its start section only when a start time was recorded.
                if (MaStringUtil.isEmpty(orderSelfEntity.getStartOrderTime())) {
                    llStart.setVisibility(View.GONE);
                }
                setCancel();
                break;
        }
        // The adapter gets the status and subsidy id of the loaded order, and this activity as its
        // click listener, so photo taps on items reach itemClick.
        adapter = new OrderDetailAdapter(this, mList, orderSelfEntity == null ? "" : orderSelfEntity.getStatus(),
                orderSelfEntity.getHoursSubsidyId());
        adapter.setOrderItemOnClickListener(this);
        rlOrder.setAdapter(adapter);
    }

    /**
     * Shows the cancel reason and, when cancel photos exist, the first URL as a thumbnail; tapping
     * it opens all of them through onClick.
     */
    private void setCancel() {
        llCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(orderSelfEntity.getCancelReason());
        if (MaStringUtil.jsonIsEmpty(orderSelfEntity.getCancelPicture())) {
            ivCancel.setVisibility(View.GONE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(orderSelfEntity.getCancelPicture().split(",")[0], ivCancel, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
        }
    }

    private void setWtgView() {
        llWeitg.setVisibility(View.VISIBLE);
        // Shows the rejection time reduced to month, day, hour and minute, plus the reason text.
        tvWeitgTime.setText(MaDateUtil.getStringByFormat(orderSelfEntity.getNoPassTime(), "MM-dd HH:mm"));
        tvWeitg.setText(orderSelfEntity.getReason());
    }

    private void setZuofei() {
        llZuofei.setVisibility(View.VISIBLE);
        // Reads the same reason field as the rejection block, which this status shares.
        tvZuofei.setText(orderSelfEntity.getReason());
    }

    /**
     * Fills the completion section: duration, remark, totals, worker number and photo summary.
     */
    private void completedView() {
        String time = "";

        // Duration is computed only when both start and finish times are present; otherwise the
        // duration view gets an empty string.
        if (!MaStringUtil.isEmpty(orderSelfEntity.getFinshOrderTime()) && !MaStringUtil.isEmpty(orderSelfEntity.getStartOrderTime())) {
            long finishTime = Long.valueOf(MaDateUtil.date2TimeStamp(orderSelfEntity.getFinshOrderTime(), "yyyy-MM-dd HH:mm:ss"));
            long startTime = Long.valueOf(MaDateUtil.date2TimeStamp(orderSelfEntity.getStartOrderTime(), "yyyy-MM-dd HH:mm:ss"));
            // Both times are parsed with the same pattern and subtracted, and the difference is
            // narrowed to int before formatTime renders it.
            time = MaDateUtil.formatTime((int) (finishTime - startTime));
        }
        if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getFinshServeRemark())) {
            tvCompleteRemark.setText(orderSelfEntity.getFinshServeRemark());
            llCompleteRemark.setVisibility(View.VISIBLE);
        } else {
            llCompleteRemark.setVisibility(View.GONE);
        }
        llCompleted.setVisibility(View.VISIBLE);
        llOrderInfo.setVisibility(View.VISIBLE);

        tvCompleteTime.setText(orderSelfEntity.getFinshOrderTime());
        tvCompleteAddress.setText(orderSelfEntity.getFinshOrderAddress());
        tvLongTime.setText(time);
        // The amount shown depends on the logged-in user's area project code: total money for
        // "pingtan", money otherwise, either one turned into a string before formatting.
        tvMoney.setText("￥" + MaStringUtil.consumeFormat("pingtan".equals(BaseApplication.userInfo.getAreaProjectCode()) ? orderSelfEntity.getTotalMoney() + "" : orderSelfEntity.getMoney() + "", 2));
        tvCount.setText(mList.size() + "");
        // The service number is turned into a string and tested for emptiness; an empty result
        // shows "1" instead.
        tvCountPeople.setText(MaStringUtil.jsonIsEmpty(String.valueOf(orderSelfEntity.getServiceNumber())) ? "1" : orderSelfEntity.getServiceNumber() + "");
        tvNumber.setText(orderSelfEntity.getWorkrNumber());
        // Photo count is the number of comma-separated entries across both fields: address
        // "a.jpg,b.jpg" and object "c.jpg" give 3张, and the thumbnail is a.jpg, the first address
        // picture.
        if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getFinshAddressPicture())) {
            if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getFinshObjectPicture())) {
                tvCompleteNumber.setText((orderSelfEntity.getFinshAddressPicture().split(",").length + orderSelfEntity.getFinshObjectPicture().split(",").length) + "张");
            } else {
                // A limit of 0 behaves like split(","), dropping trailing empty entries, so
                // "a.jpg," counts as 1.
                tvCompleteNumber.setText(orderSelfEntity.getFinshAddressPicture().split(",", 0).length + "张");
            }
            ImageLoader.getInstance().displayImage(orderSelfEntity.getFinshAddressPicture().split(",")[0], ivCompletePhoto, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
        } else {
            // Without address pictures, the count and thumbnail come from the object pictures
            // alone.
            if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getFinshObjectPicture())) {
                tvCompleteNumber.setText(orderSelfEntity.getFinshObjectPicture().split(",").length + "张");
                ImageLoader.getInstance().displayImage(orderSelfEntity.getFinshObjectPicture().split(",")[0], ivCompletePhoto, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
            } else {
                // With no photos at all the count reads zero and the whole photo row is hidden.
                tvCompleteNumber.setText("0张");
                rlComplete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same layout as the completion photo summary, fed from the start fields; it also makes the
     * start section visible, which success() may undo by status.
     */
    private void startView() {
        llStart.setVisibility(View.VISIBLE);
        tvStartTime.setText(orderSelfEntity.getStartOrderTime());
        tvStartAddress.setText(orderSelfEntity.getStartOrderAddress());
        if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getStartServeRemark())) {
            tvStartRemark.setText(orderSelfEntity.getStartServeRemark());
            llStartRemark.setVisibility(View.VISIBLE);
        } else {
            llStartRemark.setVisibility(View.GONE);
        }
        // Count adds entries of both picture strings, and the thumbnail prefers the first address
        // picture, in the order the start-photo viewer lists them.
        if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getStartAddressPicture())) {
            if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getStartObjectPicture())) {
                tvStartNumber.setText((orderSelfEntity.getStartAddressPicture().split(",").length + orderSelfEntity.getStartObjectPicture().split(",").length) + "张");
            } else {
                tvStartNumber.setText(orderSelfEntity.getStartAddressPicture().split(",", 0).length + "张");
            }
            ImageLoader.getInstance().displayImage(orderSelfEntity.getStartAddressPicture().split(",")[0], ivStartPhoto, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
        } else {
            if (!MaStringUtil.jsonIsEmpty(orderSelfEntity.getStartObjectPicture())) {
                tvStartNumber.setText(orderSelfEntity.getStartObjectPicture().split(",").length + "张");
                ImageLoader.getInstance().displayImage(orderSelfEntity.getStartObjectPicture().split(",")[0], ivStartPhoto, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_bg_f2f7fc));
            } else {
                // With no start photos the photo row is hidden and the count reads zero.
                tvStartNumber.setText("0张");
                rlStartPhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the header and prepares the voice state that the playback code reads.
     */
    private void updataView() {
        tvOrderNumber.setText(orderSelfEntity.getOrderNumber());
        // The service time is reparsed from a full timestamp with seconds and shown without the
        // seconds.
        tvServiceTime.setText(MaDateUtil.getStringByFormat(orderSelfEntity.getServeTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        tvServeName.setText(orderSelfEntity.getOperatorName());
        // The play button appears only when a voice source exists, so fileName and endTime are set
        // before any playback can start.
        if (!StringUtils.isEmpty(orderSelfEntity.getVoice())) {
            fileName = orderSelfEntity.getVoice();
            playVoice.setText(FilesUtil.time(orderSelfEntity.getVoiceLength()));
            // endTime sets both the progress bar maximum and the tick count at which the timer
            // stops.
            endTime = orderSelfEntity.getVoiceLength();
            playVoice.setVisibility(View.VISIBLE);
        } else {
            playVoice.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPresenter(ServeDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Called by OrderDetailAdapter with its data and the tapped position; only the item photo view
     * is handled.
     */
    @Override
    public void itemClick(View v, List<OrderSelfEntity.OrderListEntity> mDatas, int postion) {
        if (v.getId() == R.id.tv_item_photo) {
            //服务照片
            serveImage.clear();
            // Item photos are listed in before, during, after order, each field being a
            // comma-separated URL string that is skipped when empty.
            if (!MaStringUtil.jsonIsEmpty(mDatas.get(postion).getBeforePicture())) {
                String[] befor = mDatas.get(postion).getBeforePicture().split(",");
                serveImage.addAll(Arrays.asList(befor));
            }
            if (!MaStringUtil.jsonIsEmpty(mDatas.get(postion).getDuringPicture())) {
                String[] during = mDatas.get(postion).getDuringPicture().split(",");
                serveImage.addAll(Arrays.asList(during));
            }
            if (!MaStringUtil.jsonIsEmpty(mDatas.get(postion).getAfterPicture())) {
                String[] after = mDatas.get(postion).getAfterPicture().split(",");
                serveImage.addAll(Arrays.asList(after));
            }
            //扫描大图
            forwardLargerImage("服务项目照片", serveImage, 0);
        }
    }

    /**
     * 显示录音对话框
     */
    public void showRuVoiceDialog() {
        // A new dialog is built on every call. Touches outside are ignored; closing through
        // img_close or the back key stops the timer and releases the player.
        mVoiceDialog = new VoiceDialog(this, true);

        // Outside touches do not dismiss it, so the dialog closes only through its own controls.
        mVoiceDialog.setCanceledOnTouchOutside(false);

        // Centers the dialog window by changing its gravity in the current window attributes.
        Window window = mVoiceDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // One listener serves every dialog button, dispatched by view id.
        mVoiceDialog.showVoiceDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.img_close:
                        // Stops the tick loop before releasing the player, so no later tick
                        // changes the closed dialog.
                        mTimer.cancel();
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        mVoiceDialog.dismiss();
                        break;
                    case R.id.img_playrecord:
                        // Stopped state: restarts playback from the beginning with the same timer
                        // logic as the play button on the screen.
                        if (isStart_Stop == 0) {
                            mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_stoprecord));
                            mVoiceDialog.tv_voice_time.setText("0:" + "00");
                            mVoiceDialog.voice_progressbar.setMaxProgress(endTime);
                            playRecord();
                            isStart_Stop = 1;
                            // In the stopped state the previous timer was already cancelled,
                            // either by its last tick or by initVoiceDialogPlay, so dropping the
                            // references is enough to get a new Timer below.
                            if (ii != 0) {
                                mTimer = null;
                                mMTimerTask = null;
                                mVoiceDialog.voice_progressbar.setProgress(0, 0);
                            }
                            if (mTimer == null && mMTimerTask == null) {
                                mTimer = new Timer();
                                mMTimerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On reaching endTime the tick restores the play
                                                // icon, cancels the timer, clears the bar and
                                                // returns to the stopped state.
                                                if (ii == endTime) {
                                                    mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
                                                    mTimer.cancel();
                                                    mVoiceDialog.voice_progressbar.setProgress(0, 0);
                                                    isStart_Stop = 0;
                                                } else {
                                                    ++ii;
                                                    mVoiceDialog.voice_progressbar.setProgress(ii, ii);
                                                    mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(ii * 1000));
                                                }
                                            }
                                        });
                                    }
                                };
                                mTimer.schedule(mMTimerTask, 0, 1000);
                            }
                            // Runs on the UI thread before the first queued tick, so the new
                            // playback counts from zero.
                            ii = 0;
                        } else if (isStart_Stop == 1) {
                            // A tap while playing stops playback and resets the dialog.
                            initVoiceDialogPlay();
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Resets the voice dialog to the stopped state.
     */
    private void initVoiceDialogPlay() {
        // Setting ii to endTime means a tick already queued on the UI thread takes the stop branch
        // instead of advancing the bar.
        ii = endTime;
        mVoiceDialog.voice_progressbar.setProgress(0, 0);
        // After a stop the time label shows the full voice length, not the elapsed time.
        mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(endTime * 1000));
        // The timer may be null if no playback has started yet, so it is checked before
        // cancelling.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
        isStart_Stop = 0;
    }

    /**
     * Replaces any current player with a new one and starts loading fileName; playback itself
     * begins in the prepared callback.
     */
    private void playRecord() {
        // Releasing first keeps at most one player alive when playback is restarted.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases as soon as the audio ends; the timer's own tick, not this callback,
                // returns the dialog to the stopped state.
                mPlayer.release();
                mPlayer = null;
            }
        });
        // prepareAsync returns before the source is ready, so start() has to wait for this
        // callback.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Errors after preparation has begun come here and stop the timer, release the player and
        // restore the play icon through initVoiceDialogPlay.
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                initVoiceDialogPlay();
                Toast.makeText(ServeDetailActivity.this, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
                // Returning true marks the error as handled, so the player does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            // fileName comes from the order's voice field as set in updataView.
            mPlayer.setDataSource(fileName);
            // prepareAsync() returns at once and playback starts when the source is ready. A
            // failure shows a toast and resets the dialog to the stopped state.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // On failure the half-built player is released and mPlayer is cleared, so the next
            // play starts clean. The reset is posted so that it runs after the caller has started
            // the timer.
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            Toast.makeText(this, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
            mVoiceDialog.img_playrecord.post(new Runnable() {
                @Override
                public void run() {
                    initVoiceDialogPlay();
                }
            });
        }

    }

}
