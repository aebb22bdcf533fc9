/*
 * Shows one visit record passed in the launching intent. The visit type and serialized record are
 * read before layout, then the record's fields decide which member, customer, address, photo and
 * voice rows appear, and taps lead to the map, customer profile, image viewer, voice playback or
 * voice recording screen. Voice playback can start from a tap on playVoice or from the dialog's
 * play button; both call playRecord and start a one-second Timer that steps the shared counter ii
 * toward endTime. initVoiceDialogPlay, the close button and onDestroy stop the player and timer
 * again.
 */
package com.telvafen.servicepersonal.visits;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.order.VoiceEvaluateActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.VoiceDialog;
import com.telvafen.servicepersonal.widgets.AlignTextview;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class VisitDetailsActivity extends BaseActivity {
    /**
     * Visit type codes compared with the "extras:add_visit_type" extra. House visits show the
     * address rows and keep the voice row, telephone visits hide the voice row, and any other
     * value, including null, is titled as an activity visit.
     */
    private final String VISIT_HOUSE = "visit_mode_001";
    private final String VISIT_TELEPHONE = "visit_mode_002";
    @BindView(R.id.tv_visit_operatorname)
    TextView tvVisitOperatorname;
    LinearLayout llVisitInternalMembers;
    @BindView(R.id.tv_visit_internal_members)
    TextView tvVisitInternalMembers;
    LinearLayout llVisitExternalMembers;
    @BindView(R.id.tv_visit_external_members)
    TextView tvVisitExternalMembers;
    LinearLayout llVisitVolunteer;
    @BindView(R.id.tv_visit_volunteer)
    TextView tvVisitVolunteer;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    LinearLayout llCustomer;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    LinearLayout llVisitAddress;
    @BindView(R.id.tv_address)
    LineSpaceExtraCompatTextView tvAddress;
    @BindView(R.id.tv_visit_address)
    TextView tv_visit_address;
    @BindView(R.id.tv_content)
    AlignTextview tvContent;
    ImageView ivPrePlay;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_photo_number)
    TextView tvPhotoNumber;
    LinearLayout llRescueDetailsImage;
    @BindView(R.id.playVoice)
    TextView playVoice;
    @BindView(R.id.btn_voice)
    TextView btn_voice;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    /**
     * Null when the intent carries no type extra, which makes initView hide the address and member
     * rows.
     */
    private String visitType;
    private VisitRecord.Record recordItem;
    /**
     * Collects every photo or video URL from the record; the whole list goes to the image viewer.
     */
    private ArrayList<String> visitImage = new ArrayList<>();
    /**
     * Taken from the "visitRecordId" extra, or else from the record's id; passed on to the voice
     * recording screen.
     */
    private String visitRecordId;
    /**
     * Data source handed to MediaPlayer.setDataSource; stays null unless the record has a voice
     * entry.
     */
    private String fileName = null;
    private MediaPlayer mPlayer = null;
    VoiceDialog mVoiceDialog;
    /**
     * Play state shared by both play paths: 0 means stopped and the next tap plays, 1 means
     * playing and the next dialog tap stops.
     */
    private int isStart_Stop = 0;
    /**
     * Recording length in seconds, parsed from the record. It is the progress bar maximum and the
     * tick count at which the timer stops.
     */
    int endTime = 0;
    LinearLayout llCommonVisit;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    Timer mTimer;
    /**
     * Seconds of playback elapsed, shared by both timer tasks. A non-zero value at play time marks
     * an earlier run and forces a new Timer to be built.
     */
    int ii=0;

    @Override
    protected void onBeforeSetContentLayout() {
        // Runs before the layout is set, so recordItem is filled before initView and initData read
        // it.
        if (getIntent() != null) {
            visitType = getIntent().getStringExtra("extras:add_visit_type");
            // initView and initData call methods on this record without a null check, so the
            // caller must supply the extra.
            recordItem = (VisitRecord.Record) getIntent().getSerializableExtra("extras:visit_record_item");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_details;
    }

    @Override
    public void initView() {
        setCivLeftVisible(View.VISIBLE);
        // For house visits the common visit row is hidden only when the internal, external and
        // volunteer name fields are all empty. Every other type hides both rows.
        if (VISIT_HOUSE.equals(visitType)) {
            llVisitAddress.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(recordItem.getOperatorNames()) && StringUtils.isEmpty(recordItem.getExternalNames()) && StringUtils.isEmpty(recordItem.getVolunteerNames())) {
                llCommonVisit.setVisibility(View.GONE);
            } else {
                llCommonVisit.setVisibility(View.VISIBLE);
            }
        } else {
            llVisitAddress.setVisibility(View.GONE);
            llCommonVisit.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (null != intent) {
            visitRecordId = intent.getStringExtra("visitRecordId");
            // Falls back to the record's own id as a string, e.g. id 42 becomes "42".
            if (StringUtils.isEmpty(visitRecordId)) {
                visitRecordId = recordItem.getId() + "";
            }
        }
    }

    @Override
    public void initData() {
        initRescueInfo(recordItem);
    }

    /**
     * Copies the record into the views in page order: members, customer, time, operator,
     * addresses, content, photos, then voice.
     */
    private void initRescueInfo(VisitRecord.Record visitDetails) {
        if (!StringUtils.isEmpty(visitDetails.getOperatorNames())) {
            String volunteerName = visitDetails.getOperatorNames();
            // ASCII commas become full-width commas for display, e.g. "Li,Wang" shows as
            // "Li，Wang". Both branches make the row visible.
            if (volunteerName.contains(",")) {
                volunteerName = volunteerName.replace(",", "，");
                tvVisitInternalMembers.setText(volunteerName);
                llVisitInternalMembers.setVisibility(View.VISIBLE);
            } else {
                tvVisitInternalMembers.setText(volunteerName);
                llVisitInternalMembers.setVisibility(View.VISIBLE);
            }
        }
        if (!StringUtils.isEmpty(visitDetails.getExternalNames())) {
            String volunteerName = visitDetails.getExternalNames();
            if (volunteerName.contains(",")) {
                llVisitExternalMembers.setVisibility(View.VISIBLE);
                volunteerName = volunteerName.replace(",", "，");
                tvVisitExternalMembers.setText(volunteerName);
            } else {
                llVisitExternalMembers.setVisibility(View.VISIBLE);
                tvVisitExternalMembers.setText(volunteerName);
            }
        }
        if (!StringUtils.isEmpty(visitDetails.getVolunteerNames())) {
            String volunteerName = visitDetails.getVolunteerNames();
            if (volunteerName.contains(",")) {
                llVisitVolunteer.setVisibility(View.VISIBLE);
                volunteerName = volunteerName.replace(",", "，");
                tvVisitVolunteer.setText(volunteerName);
            } else {
                llVisitVolunteer.setVisibility(View.VISIBLE);
                tvVisitVolunteer.setText(volunteerName);
            }
        }
        if (null != visitDetails.getCustomerInfo()) {
            tvCustomerName.setText(visitDetails.getCustomerInfo().getName());
            // The customer id rides on the view's tag and is read back in onClick to open the
            // profile.
            tvCustomerName.setTag(visitDetails.getCustomerInfo().getId());
            llCustomer.setVisibility(View.VISIBLE);
        } else {
            llCustomer.setVisibility(View.GONE);
        }
        // The time is set only when present, so an empty value leaves the layout's own text.
        if (null != visitDetails.getVisitTimes() && !visitDetails.getVisitTimes().isEmpty()) {
            tvVisitTime.setText(StringUtils.getDateString2(visitDetails.getVisitTimes()));
        }
        tvVisitOperatorname.setText(visitDetails.getVisitOperatorName());
        // Overrides the visibility set in initView, so a house visit without an address still
        // hides the row.
        if (StringUtils.isEmpty(visitDetails.getVisitAddress())) {
            llVisitAddress.setVisibility(View.GONE);
        } else {
            llVisitAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(visitDetails.getVisitAddress());
        }
        // The appended address is shown only for house visits that have one.
        if (VISIT_HOUSE.equals(visitType)) {
            if (StringUtils.isEmpty(visitDetails.getVisitAppendAddressNew())) {
                ll_address.setVisibility(View.GONE);
            } else {
                ll_address.setVisibility(View.VISIBLE);
                tv_visit_address.setText(visitDetails.getVisitAppendAddressNew());
            }
        } else {
            ll_address.setVisibility(View.GONE);
        }
        tvContent.setText(visitDetails.getVisitContent());

        // getVisitPhotos must not be null here. The comma-separated list is split, and only the
        // first entry's extension decides whether the play overlay appears.
        if (visitDetails.getVisitPhotos().isEmpty()) {
            llRescueDetailsImage.setVisibility(View.GONE);
        } else {
            llRescueDetailsImage.setVisibility(View.VISIBLE);
            String[] image = visitDetails.getVisitPhotos().split(",");
            // Takes the text after the last dot. If there is no dot, lastIndexOf gives -1, so the
            // whole string is compared, e.g. "a.mp4,b.jpg" gives "mp4" and the overlay shows.
            String substringDoc=image[0].substring(image[0].lastIndexOf(".")+1);
            if (("mp4").equals(substringDoc)) {
                ivPrePlay.setVisibility(View.VISIBLE);
            } else {
                ivPrePlay.setVisibility(View.GONE);
            }
            visitImage.addAll(Arrays.asList(image));
            if (image.length > 0) {
                Glide.with(this).load(image[0]).into(ivPhoto);
                // The count label shows the number of entries, e.g. two URLs give "2张".
                tvPhotoNumber.setText(String.format("%d张", image.length));
                tvPhotoNumber.setVisibility(View.VISIBLE);
            } else {
                tvPhotoNumber.setVisibility(View.GONE);
            }
        }
        // A voice entry makes the play label visible and hides the record button. Otherwise the
        // record button shows. The length string must parse as an integer, e.g. "65" gives endTime
        // 65.
        if (!StringUtils.isEmpty(visitDetails.getVoice())) {
            fileName = visitDetails.getVoice();
            String timeString = visitDetails.getVoiceLength();
            playVoice.setText(FilesUtil.time(Integer.parseInt(timeString)));
            endTime = Integer.parseInt(timeString);
            playVoice.setVisibility(View.VISIBLE);
            btn_voice.setVisibility(View.GONE);
        } else {
            btn_voice.setVisibility(View.VISIBLE);
            playVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Besides choosing the title, this hides the voice row for telephone visits and for unknown
     * types.
     */
    @Override
    public int setTitleResource() {
        if (VISIT_TELEPHONE.equals(visitType)) {
            ll_voice.setVisibility(View.GONE);
            return R.string.visit_type_dialog_telephone;
        } else if (VISIT_HOUSE.equals(visitType)) {
            return R.string.visit_type_dialog_house;
        } else {
            ll_voice.setVisibility(View.GONE);
            return R.string.visit_type_dialog_activity;
        }
    }

    /**
     * Dispatches taps by view id. The address and customer cases return early with a toast when
     * their data is unusable.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Both coordinates must be present. The visit address text is carried to
                // MapViewActivity in the Address country field.
                if (TextUtils.isEmpty(recordItem.getLongitude()) || TextUtils.isEmpty(recordItem.getLatitude())) {
                    Toast.makeText(this, "地址有误，无法操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                BDLocation bdLocation = new BDLocation();
                bdLocation.setLongitude(Double.valueOf(recordItem.getLongitude()));
                bdLocation.setLatitude(Double.valueOf(recordItem.getLatitude()));
                Address address = new Address.Builder().country(recordItem.getVisitAddress()).build();
                bdLocation.setAddr(address);
                ActivityUtils.overlay(this, MapViewActivity.class, bdLocation);
                break;
            case R.id.tv_customer_name:
                // Navigation is blocked for a customer marked deleted.
                if (recordItem.getCustomerInfo().isDeleted()) {
                    showToast("该老人已被删除");
                    return;
                }
                Object userId = view.getTag();
                ActivityUtils.overlay(this, CustomerInformationActivity.class, userId.toString(), false);
                break;
            case R.id.iv_photo:
                toLargeImage(visitImage);
                break;
            // Opens a new dialog, shows the stop icon, starts the player and starts the tick
            // timer. The dialog's play button repeats this sequence.
            case R.id.playVoice:
                showRuVoiceDialog();
                mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_stoprecord));
                mVoiceDialog.tv_voice_time.setText("0:00");
                mVoiceDialog.voice_progressbar.setMaxProgress(endTime);
                playRecord();
                isStart_Stop = 1;
                // A non-zero ii means an earlier run reached endTime or was stopped. The old Timer
                // was cancelled, and a cancelled java.util.Timer cannot schedule again, so the
                // references are dropped to build a new pair.
                if (ii != 0) {
                    mTimer = null;
                    mMTimerTask = null;
                    mVoiceDialog.voice_progressbar.setProgress(0, 0);
                }
                if (mTimer == null && mMTimerTask == null) {
                    mTimer = new Timer();
                    // advances the progress once per second until the recording length is reached
                    mMTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ii == endTime) {
                                        mVoiceDialog.voice_progressbar.setProgress(0, 0);
                                        mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
                                        mTimer.cancel();
                                        isStart_Stop = 0;
                                    } else {
                                        ii++;
                                        mVoiceDialog.voice_progressbar.setProgress(ii, ii);
                                        mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(ii * 1000));
                                    }
                                }
                            });
                        }
                    };
                    // No initial delay and a one-second period, so the first tick is queued at
                    // once.
                    mTimer.schedule(mMTimerTask, 0, 1000);
                }
                // Ticks reach the counter through runOnUiThread, which cannot run until this click
                // handler returns. The reset to 0 therefore happens before the first tick reads
                // ii.
                ii = 0;
                break;
            case R.id.btn_voice:
                // Editing the voice entry is allowed only for accounts with a single project.
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast("您的账号包含多个项目，不支持编辑。可进入后台选择单一项目后进行编辑");
                    return;
                }
                Intent it = new Intent();
                it.setClass(VisitDetailsActivity.this, VoiceEvaluateActivity.class);
                it.putExtra("visitRecordId", visitRecordId);
                startActivity(it);
                break;
        }
    }

    /**
     * Opens the viewer at the first item with deletion turned off, whichever thumbnail was tapped.
     */
    private void toLargeImage(ArrayList<String> image) {
        Intent intent = new Intent();
        intent.setClass(this, LargerImageActivity.class);
        intent.putStringArrayListExtra("extras:image_list", image);
        intent.putExtra("extras:position", 0);
        intent.putExtra("extras:is_delete_image", false);
        startActivity(intent);
    }

    /**
     * Builds a new dialog on every call, centred and not closable by an outside touch. Its
     * listener handles close and the play or stop toggle.
     */
    public void showRuVoiceDialog() {
        mVoiceDialog = new VoiceDialog(this, true);
        mVoiceDialog.setCanceledOnTouchOutside(false);
        Window window = mVoiceDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        mVoiceDialog.showVoiceDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_close:
                        // Stops the ticks and frees the player before dismissing, so nothing keeps
                        // playing after the dialog closes.
                        mTimer.cancel();
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        mVoiceDialog.dismiss();
                        break;
                    case R.id.img_playrecord:
                        // State 0 starts a run the same way as the playVoice tap. State 1 stops
                        // through initVoiceDialogPlay.
                        if (isStart_Stop == 0) {
                            mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_stoprecord));
                            mVoiceDialog.tv_voice_time.setText("0:00");
                            mVoiceDialog.voice_progressbar.setMaxProgress(endTime);
                            playRecord();
                            isStart_Stop = 1;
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
                                                if (ii == endTime) {
                                                    mVoiceDialog.img_playrecord.setBackground(getResources().getDrawable(R.mipmap.icon_playrecord));
                                                    mTimer.cancel();
                                                    mVoiceDialog.voice_progressbar.setProgress(0, 0);
                                                    isStart_Stop = 0;
                                                } else {
                                                    ii++;
                                                    mVoiceDialog.voice_progressbar.setProgress(ii, ii);
                                                    mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(ii * 1000));
                                                }
                                            }
                                        });
                                    }
                                };
                                mTimer.schedule(mMTimerTask, 0, 1000);
                            }
                            ii = 0;
                        } else if (isStart_Stop == 1) {
                            initVoiceDialogPlay();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Resets the voice dialog to the stopped state.
     */
    private void initVoiceDialogPlay() {
        // Setting ii to endTime makes a pending tick take its stop branch, and makes the next play
        // build a fresh Timer.
        ii = endTime;
        mVoiceDialog.voice_progressbar.setProgress(0, 0);
        // Shows the full length as the stopped time, e.g. endTime 65 is formatted from 65000 ms.
        mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(endTime * 1000));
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
     * Any earlier player is released first, so only one MediaPlayer exists at a time. prepareAsync
     * returns at once and playback starts when the source is ready; a failure shows a toast and
     * resets the dialog to the stopped state.
     */
    private void playRecord() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the player is released on completion. The dialog resets when the timer's
                // counter reaches endTime.
                mPlayer.release();
                mPlayer = null;
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                initVoiceDialogPlay();
                Toast.makeText(VisitDetailsActivity.this, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener as well.
                return true;
            }
        });
        // setDataSource and prepareAsync can throw for a bad path or state. The catch releases the
        // half-built player.
        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            Toast.makeText(this, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
            // Posted so that the reset runs after the caller has started the timer.
            mVoiceDialog.img_playrecord.post(new Runnable() {
                @Override
                public void run() {
                    initVoiceDialogPlay();
                }
            });
        }
    }

    /**
     * Paired with mTimer. Both are nulled together so the play paths create a new Timer and task
     * as a pair.
     */
    private TimerTask mMTimerTask;

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields annotated with @BindView to their views after the base class's onCreate
        // has run.
        ButterKnife.bind(this);
    }
}
