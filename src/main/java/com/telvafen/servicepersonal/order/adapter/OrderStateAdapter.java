/*
 * Binds the state timeline of an order details screen, one row per CallList entry, and plays the
 * order's recorded voice review. getView chooses what each row shows from its state text:
 * completion or start-service notes and photos, a cancel remark, or the evaluation block with
 * rating and voice length. Position 0 gets the highlight colours. Fields such as flag,
 * isNoEvaluate, endTime and the two photo lists are written while rows bind, so a row's content
 * can depend on rows bound before it. Tapping the voice length opens a VoiceDialog, starts
 * playRecord and runs a one-second Timer that advances ii until it equals endTime; the dialog's
 * own button repeats or stops that cycle.
 */
package com.telvafen.servicepersonal.order.adapter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OrderDetailsEntity;
import com.telvafen.servicepersonal.customer.LargerImageActivity;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.order.VoiceEvaluateActivity;
import com.telvafen.servicepersonal.utils.FilesUtil;
import com.telvafen.servicepersonal.utils.ImageLoaderUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.utils.SystemUtils;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.utils.VoiceDialog;
import com.telvafen.servicepersonal.widgets.ExpandTextView;
import com.telvafen.servicepersonal.widgets.WaterDrop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the owning activity and uses it for strings, colours, drawables, toasts, starting
 * activities and posting timer ticks to the UI thread.
 */
public class OrderStateAdapter extends BaseAdapter {

	protected OrderDetailsActivity activity;
	private LayoutInflater layoutInflater;
	/**
	 * Kept as the reference passed in, so getCount and getView always read its current contents.
	 */
	List<OrderDetailsEntity.CallList> list;
	private OrderDetailsEntity orderDetailsEntity;
	/**
	 * Photo URLs from the most recently bound completion row. The thumbnail click passes this
	 * shared list, so it reflects the last bind, not the row that was tapped.
	 */
	private ArrayList<String> serviceImage = new ArrayList<String>();
	/**
	 * Same as serviceImage, but filled from the start-service photos of the most recently bound
	 * start-service row.
	 */
	private ArrayList<String> serviceImage2 = new ArrayList<String>();
	private String fileName = null;
	private String path = "";
	private MediaPlayer mPlayer=null;
	private MediaRecorder mRecorder=null;
	private boolean isPausePlay=false;
	private int second=0,minute=0;
	private long limitTime=0;
	VoiceDialog mVoiceDialog;
	int endTime = 0;//播放结束的时间
	int aa= 0;
	int startTime=0;//控制播放进度条的开始时间
	private int isStart_Stop=0;//是否是播放状态，0是没有播放，1是播放状态
	private static final int MY_PERMISSIONS_REQUEST_AUDIO = 1;//录音权限
	/**
	 * Seconds of playback counted by the timer tick and compared with endTime. It is set to 0
	 * after each start, and to endTime when the user stops playback.
	 */
	int ii = 0; //播放时间
	String voice_time;
	private Timer timer;

	/**
	 * Does no copying or validation; every argument is used as given when rows bind.
	 */
	public OrderStateAdapter(OrderDetailsActivity activity,
							 List<OrderDetailsEntity.CallList> list,
							 OrderDetailsEntity orderDetailsEntity) {
		this.activity = activity;
		this.list = list;
		this.orderDetailsEntity = orderDetailsEntity;
		layoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row view looks up its children once and stores them in the tag. Recycled views
		// skip these lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater
					.inflate(R.layout.item_order_state, null);
			holder.ll_eve=(LinearLayout) convertView.findViewById(R.id.ll_eve);
			holder.tv_order_cancle=(TextView) convertView.findViewById(R.id.tv_order_cancle);
			holder.tv_order_address=(TextView) convertView.findViewById(R.id.tv_order_address);
			holder.tv_order_address2=(TextView) convertView.findViewById(R.id.tv_order_address2);
			holder.wd_state1=(WaterDrop) convertView.findViewById(R.id.wd_state1);
			holder.wd_state2=(WaterDrop) convertView.findViewById(R.id.wd_state2);
			holder.view_down = convertView.findViewById(R.id.view_down);
			holder.view_up = convertView.findViewById(R.id.view_up);
			holder.rb_order_eva=(RatingBar) convertView.findViewById(R.id.rb_order_eva);
			holder.tv_eve_content = (TextView) convertView.findViewById(R.id.tv_eve_content);
			holder.tv_eve_tip=(TextView) convertView.findViewById(R.id.tv_eve_tip);
			holder.tv_operateTime = (TextView) convertView.findViewById(R.id.tv_operateTime);
			holder.tv_service_photo_number = (TextView) convertView.findViewById(R.id.tv_service_photo_number);
			holder.tv_service_content = (ExpandTextView) convertView.findViewById(R.id.tv_service_content);
			
			holder.ll_finish_service = (LinearLayout) convertView.findViewById(R.id.ll_finish_service);
			holder.ll_finish_service2 = (LinearLayout) convertView.findViewById(R.id.ll_finish_service2);
			holder.ll_service_record2 = (LinearLayout) convertView.findViewById(R.id.ll_service_record2);
			holder.rl_image2 = (RelativeLayout) convertView.findViewById(R.id.rl_image2);
			holder.tv_photo_tip2 = (TextView) convertView.findViewById(R.id.tv_photo_tip2);
			holder.iv_service_photo2 = (ImageView) convertView.findViewById(R.id.iv_service_photo2);
			holder.tv_service_photo_number2 = (TextView) convertView.findViewById(R.id.tv_service_photo_number2);
			holder.tv_orderstate=(TextView) convertView.findViewById(R.id.tv_orderstate);
			holder.ll_service_record = (LinearLayout) convertView.findViewById(R.id.ll_service_record);
			holder.rl_image = (RelativeLayout) convertView.findViewById(R.id.rl_image);
			holder.iv_service_photo = (ImageView) convertView.findViewById(R.id.iv_service_photo);
			holder.tv_recode_tip = (TextView) convertView.findViewById(R.id.tv_recode_tip);
			holder.tv_recode_tip2 = (TextView) convertView.findViewById(R.id.tv_recode_tip2);
			holder.tv_service_content2 = (ExpandTextView) convertView.findViewById(R.id.tv_service_content2);
			holder.tv_photo_tip = (TextView) convertView.findViewById(R.id.tv_photo_tip);
			holder.btn_voice_time=(TextView) convertView.findViewById(R.id.btn_voice_time);
			holder.btn_voice=(TextView) convertView.findViewById(R.id.btn_voice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Text width for the expandable service notes: screen width less 75 dp. For example, if
		// dp2px returns 225 for 75 dp, a 1080-pixel screen gives 855.
		int whidth = SystemUtils.getScreenWidth(activity) - MaDensityUtils.dp2px(activity, 75);
		OrderDetailsEntity.CallList item = list.get(position);
		// A row whose state is "未评价" sets isNoEvaluate. It then hides the voice button if an
		// evaluate row has already set flag, or if a voice recording already exists. Neither field
		// is cleared here, so both stay true for later binds.
		if ("未评价".equals(item.getCallRecordcomment())) {
			isNoEvaluate = true;
			if (flag || !MaStringUtil.jsonIsEmpty(orderDetailsEntity.getEntity().getVoice())) {
				holder.btn_voice.setVisibility(View.GONE);
			}
		}
		// Completion row. The voice button is hidden once an evaluate row or an unevaluated row
		// has been seen, or when a recording exists.
		if (activity.getString(R.string.order_complete_service).equals(item.getCallRecordcomment())) {
			if (flag || isNoEvaluate || !MaStringUtil.jsonIsEmpty(orderDetailsEntity.getEntity().getVoice()) ) {
				holder.btn_voice.setVisibility(View.GONE);
			}
			
			// Both service-note views get the same width and a three-line limit before any remark
			// is set on them.
			holder.tv_service_content.initWidth(whidth);
			holder.tv_service_content.setMaxLines(3);
			if (!StringUtils.isEmpty(orderDetailsEntity.getEntity().getFinishServeRemark())) {
				holder.tv_service_content.setCloseText(orderDetailsEntity.getEntity().getFinishServeRemark());
			}
			// The remark is appended in parentheses when present. For example, state "Done" with
			// remark "on site" shows "Done(on site)"; with no remark it shows "Done".
			holder.tv_orderstate.setText(item.getCallRecordcomment()
					+ (StringUtils.isEmpty(item.getRemark()) ? "" : "(" + item.getRemark() + ")"));
			holder.ll_finish_service.setVisibility(View.VISIBLE);
			// The record section is hidden only when both the photo string and the remark are
			// empty. The photo string must not be null here, since isEmpty is called on it.
			if (orderDetailsEntity.getEntity().getFinishServePhotos().isEmpty() && StringUtils.isEmpty(orderDetailsEntity.getEntity().getFinishServeRemark())) {
				holder.ll_service_record.setVisibility(View.GONE);
			} else {
				holder.ll_service_record.setVisibility(View.VISIBLE);
			}
			if (StringUtils.isEmpty(orderDetailsEntity.getEntity().getFinishServeRemark())) {
				holder.tv_recode_tip.setVisibility(View.GONE);
				holder.tv_service_content.setVisibility(View.GONE);
			} else {
				holder.tv_recode_tip.setVisibility(View.VISIBLE);
				holder.tv_service_content.setVisibility(View.VISIBLE);
			}
			// Photos come as a single comma-separated string. "a.jpg,b.jpg" gives two entries: the
			// first is loaded into the thumbnail and the count reads "2张". A string of only ","
			// splits to zero entries, which is why the length check guards the display.
			if (orderDetailsEntity.getEntity().getFinishServePhotos().isEmpty()) {
				holder.rl_image.setVisibility(View.GONE);
			} else {
				holder.rl_image.setVisibility(View.VISIBLE);
				serviceImage.clear();
				String[] image = orderDetailsEntity.getEntity().getFinishServePhotos().split(",");
				serviceImage.addAll(Arrays.asList(image));
				if (image.length > 0) {
					ImageLoader.getInstance().displayImage(image[0], holder.iv_service_photo, ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_line_e5e7ed));
					holder.tv_service_photo_number.setText(String.format("%d张", image.length));
				}
			}
		}else{
			// Rows other than the completion row show the plain state text with no remark and hide
			// the completion block. The state is also written to the error log.
			holder.tv_orderstate.setText(list.get(position).getCallRecordcomment());
			Log.e("chj",list.get(position).getCallRecordcomment());
			holder.ll_finish_service.setVisibility(View.GONE);
		}
		// Drops the first five and last three characters. A "yyyy-MM-dd HH:mm:ss" value becomes
		// "MM-dd HH:mm". A string shorter than eight characters makes substring throw.
		holder.tv_operateTime.setText(item.getInsertTime().substring(5, item.getInsertTime().length() - 3));
		
		// The evaluation text and score belong to the whole order, so every row gets the same
		// values. They are only seen inside ll_eve, which only the evaluate row shows.
		if ( StringUtils.isEmpty(orderDetailsEntity.getSorderEvaluation().getContent()) ) {
			holder.tv_eve_tip.setVisibility(View.GONE);
			holder.tv_eve_content.setVisibility(View.GONE);
		} else{
			holder.tv_eve_tip.setVisibility(View.VISIBLE);
			holder.tv_eve_content.setVisibility(View.VISIBLE);
			holder.tv_eve_content.setText(orderDetailsEntity.getSorderEvaluation().getContent());
		}
		// A score of 0 hides the rating bar; any other score becomes its rating.
		if (orderDetailsEntity.getSorderEvaluation().getScore() == 0) {
			holder.rb_order_eva.setVisibility(View.GONE);
		} else {
			holder.rb_order_eva.setRating(orderDetailsEntity.getSorderEvaluation().getScore());
		}
		
		// The last row hides the connector below its marker.
		if (position == list.size() - 1) {
			holder.view_down.setVisibility(View.GONE);
		} else {
			holder.view_down.setVisibility(View.VISIBLE);
		}
		// Position 0 is drawn as the current state: the filled drop marker, bold text, the
		// highlight colour and location icon_location_n.
		if (position == 0) {
			holder.wd_state1.setVisibility(View.VISIBLE);
			holder.wd_state2.setVisibility(View.GONE);
			holder.tv_orderstate.getPaint().setFakeBoldText(true);
			holder.tv_orderstate.setTextColor(activity.getResources().getColor(R.color.color_app_65acff));
			holder.tv_order_address.setTextColor(activity.getResources().getColor(R.color.color_app_65acff));
			holder.tv_order_address.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_location_n), null, null, null);
			holder.tv_order_address2.setTextColor(activity.getResources().getColor(R.color.color_app_65acff));
			holder.tv_order_address2.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_location_n), null, null, null);
			holder.tv_operateTime.setTextColor(activity.getResources().getColor(R.color.color_app_65acff));
			holder.wd_state1.setColor(activity.getResources().getColor(R.color.color_app_65acff));
			holder.view_up.setBackgroundColor(activity.getResources().getColor(R.color.color_app_65acff));
			// At the top, a returned, evaluated, cancelled or refund state hides the upper
			// connector. INVISIBLE keeps its layout space, unlike GONE.
			if (activity.getString(R.string.order_beback).equals(item.getCallRecordcomment())
					|| activity.getString(R.string.order_evaluate).equals(item.getCallRecordcomment())
					|| activity.getString(R.string.order_cancel).equals(item.getCallRecordcomment())
					| activity.getString(R.string.order_back_money).equals(item.getCallRecordcomment())
					| activity.getString(R.string.order_back_money_tip).equals(item.getCallRecordcomment())) {
				holder.view_up.setVisibility(View.INVISIBLE);
			} else {
				holder.view_up.setVisibility(View.VISIBLE);
			}
		} else {
			// Other rows use grey text and the hollow marker, and always show the upper connector.
			holder.tv_orderstate.getPaint().setFakeBoldText(false);
			holder.tv_operateTime.setTextColor(activity.getResources().getColor(R.color.color_title_b4c6db));
			holder.tv_order_address.setTextColor(activity.getResources().getColor(R.color.color_title_b4c6db));
			holder.tv_order_address.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_location_d), null, null, null);
			holder.tv_order_address2.setTextColor(activity.getResources().getColor(R.color.color_title_b4c6db));
			holder.tv_order_address2.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_location_d), null, null, null);
			holder.tv_orderstate.setTextColor(activity.getResources().getColor(R.color.color_content_515559));
			holder.view_up.setBackgroundColor(activity.getResources().getColor(R.color.color_title_b4c6db));
			holder.wd_state2.setColor(activity.getResources().getColor(R.color.color_title_b4c6db));
			holder.wd_state1.setVisibility(View.GONE);
			holder.wd_state2.setVisibility(View.VISIBLE);
			holder.view_up.setVisibility(View.VISIBLE);
		}
		// Cancelled, voided and refund-tip rows show the row's remark as the cancel reason.
		if (activity.getString(R.string.order_cancel).equals(item.getCallRecordcomment())
				|| activity.getString(R.string.order_zuofei).equals(item.getCallRecordcomment())
				||activity.getString(R.string.order_back_money_tip).equals(item.getCallRecordcomment())){
			holder.tv_order_cancle.setText(item.getRemark());
			holder.tv_order_cancle.setVisibility(View.VISIBLE);
		} else {
			holder.tv_order_cancle.setVisibility(View.GONE);
		}
		// The evaluate row sets flag, which later binds of the unevaluated and completion rows
		// read to hide the voice button.
		if (activity.getString(R.string.order_evaluate).equals(item.getCallRecordcomment())) {
			flag = true;
			if (!MaStringUtil.jsonIsEmpty(orderDetailsEntity.getEntity().getVoice()) ) {
				holder.btn_voice.setVisibility(View.GONE);
			}
			// endTime is the voice length in seconds and sets both the progress maximum and the
			// point where the timer stops. It comes from the last evaluate row bound. A voice
			// length that is not a plain decimal integer counts as 0.
			endTime = Utils.isInteger(orderDetailsEntity.getEntity().getVoiceLength()) ? Integer.parseInt(orderDetailsEntity.getEntity().getVoiceLength()) : 0;
			// The duration button only appears when the order has a voice value. Its text is
			// endTime formatted by FilesUtil.time.
			if ( StringUtils.isEmpty(orderDetailsEntity.getEntity().getVoice()) ) {
				holder.btn_voice_time.setVisibility(View.GONE);
			}  else {
				holder.btn_voice_time.setVisibility(View.VISIBLE);
				holder.btn_voice_time.setText(FilesUtil.time(endTime));
			}
			
			holder.ll_eve.setVisibility(View.VISIBLE);
		} else{
			holder.ll_eve.setVisibility(View.GONE);
		}
		// For the last row, only the first address view is changed here, to INVISIBLE. The start
		// and completion address logic below applies only to the other rows.
		if (position == list.size() - 1) {
			holder.tv_order_address.setVisibility(View.INVISIBLE);
		} else {
			// Start-service row: the start photos and remark fill the second service block, and
			// the row's address goes into tv_order_address2.
			if (activity.getString(R.string.order_start_service).equals(item.getCallRecordcomment())) {
				holder.ll_finish_service2.setVisibility(View.VISIBLE);
				if (orderDetailsEntity.getEntity().getStartServePhotos().isEmpty() && StringUtils.isEmpty(orderDetailsEntity.getEntity().getStartServeRemark())) {
					holder.ll_service_record2.setVisibility(View.GONE);
				} else {
					holder.ll_service_record2.setVisibility(View.VISIBLE);
				}
				holder.tv_service_content2.initWidth(whidth);
				holder.tv_service_content2.setMaxLines(3);
				if (!StringUtils.isEmpty(orderDetailsEntity.getEntity().getStartServeRemark())) {
					holder.tv_service_content2.setCloseText(orderDetailsEntity.getEntity().getStartServeRemark());
				}
				if (StringUtils.isEmpty(orderDetailsEntity.getEntity().getStartServeRemark())) {
					holder.tv_recode_tip2.setVisibility(View.GONE);
					holder.tv_service_content2.setVisibility(View.GONE);
				} else {
					holder.tv_recode_tip2.setVisibility(View.VISIBLE);
					holder.tv_service_content2.setVisibility(View.VISIBLE);
				}
				// Same photo handling as the completion row, but writing into serviceImage2 and
				// the second thumbnail and count.
				if (orderDetailsEntity.getEntity().getStartServePhotos().isEmpty()) {
					holder.rl_image2.setVisibility(View.GONE);
				} else {
					holder.rl_image2.setVisibility(View.VISIBLE);
					serviceImage2.clear();
					if (orderDetailsEntity.getEntity().getStartServePhotos() != null) {
						String[] image = orderDetailsEntity.getEntity().getStartServePhotos().split(",");
						serviceImage2.addAll(Arrays.asList(image));
						if (image.length > 0) {
							ImageLoader.getInstance().displayImage(image[0], holder.iv_service_photo2,
									ImageLoaderUtils.getDisplayImageOptionsNoLoad(R.color.color_line_e5e7ed));
							holder.tv_service_photo_number2.setText(String.format("%d张", image.length));
						}
					}
				}
				if (StringUtils.isEmpty(item.getDetailAddress())) {
					holder.tv_order_address2.setVisibility(View.GONE);
				} else {
					holder.tv_order_address2.setText(item.getDetailAddress());
					holder.tv_order_address2.setVisibility(View.VISIBLE);
				}
			} else {
				// Rows other than start-service hide both addresses and the start block. A
				// completion row then shows its first address again just below.
				holder.tv_order_address.setVisibility(View.GONE);
				holder.tv_order_address2.setVisibility(View.GONE);
				holder.ll_finish_service2.setVisibility(View.GONE);
			}
			// The completion row shows its address in tv_order_address when one is present.
			if (activity.getString(R.string.order_complete_service).equals(item.getCallRecordcomment())) {
				if (StringUtils.isEmpty(item.getDetailAddress())) {
					holder.tv_order_address.setVisibility(View.GONE);
				} else {
					holder.tv_order_address.setText(item.getDetailAddress());
					holder.tv_order_address.setVisibility(View.VISIBLE);
				}
				
			} else {
				holder.tv_order_address.setVisibility(View.GONE);
			}
		}
		// Opens LargerImageActivity on the first completion photo, with deleting turned off. The
		// list passed is the shared serviceImage.
		holder.iv_service_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, LargerImageActivity.class);
				intent.putStringArrayListExtra("extras:image_list", serviceImage);
				intent.putExtra("extras:position", 0);
				intent.putExtra("extras:is_delete_image", false);
				activity.startActivity(intent);
			}
		});
		holder.iv_service_photo2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, LargerImageActivity.class);
				intent.putStringArrayListExtra("extras:image_list", serviceImage2);
				intent.putExtra("extras:position", 0);
				intent.putExtra("extras:is_delete_image", false);
				activity.startActivity(intent);
			}
		});
		// Voice evaluation is allowed only when the logged-in user's getSingleProject() is true;
		// otherwise a toast explains why. The order number is passed to VoiceEvaluateActivity.
		holder.btn_voice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!BaseApplication.userInfo.getSingleProject()) {
					activity.showToast(R.string.error_single_project);
				} else {
					Intent it=new Intent();
					it.setClass(activity, VoiceEvaluateActivity.class);
					it.putExtra("orderNumber", orderDetailsEntity.getEntity().getOrderNumber());
					activity.startActivity(it);
				}
			}
		});
		//语音播放
		holder.btn_voice_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap creates a new dialog, resets the label to "0:00", sets the progress
				// maximum to endTime and starts playback. The timer starts even if playRecord
				// failed.
				showVoiceDialog();
				mVoiceDialog.img_playrecord.setBackground(activity.getResources().getDrawable(R.mipmap.icon_stoprecord));
				mVoiceDialog.tv_voice_time.setText("0:00");
				mVoiceDialog.voice_progressbar.setMaxProgress(endTime);
				playRecord();
				isStart_Stop = 1;
				// A non-zero ii means an earlier run had advanced. The old Timer and task
				// references are dropped and the bar is reset, so the block below schedules a new
				// pair.
				if (ii != 0 ){
					mTimer = null;
					mMTimerTask = null ;
					mVoiceDialog.voice_progressbar.setProgress(0,0);//默认进度
				}
				// Ticks run every 1000 ms starting at once, each posted to the UI thread. With
				// endTime 3, the ticks move ii to 1, 2 and 3; the fourth tick sees ii == endTime,
				// resets the bar, shows the play icon, cancels the timer and sets isStart_Stop to
				// 0. With endTime 0, the first tick stops at once.
				if (mTimer == null && mMTimerTask == null){
					mTimer = new Timer();
					mMTimerTask = new TimerTask() {
						@Override
						public void run() {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (ii == endTime){
										mVoiceDialog.voice_progressbar.setProgress(0,0);
										mVoiceDialog.img_playrecord.setBackground(activity.getResources().getDrawable(R.mipmap.icon_playrecord));
										mTimer.cancel();

										isStart_Stop = 0;
									}else {
										ii++;
										mVoiceDialog.voice_progressbar.setProgress(ii,ii);
										mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(1000 * ii));
									}
								}
							});
						}
					};
					mTimer.schedule(mMTimerTask,0,1000);
				}
				// The first tick is posted to the UI thread, which is still running this handler,
				// so it runs after this reset and counts from 0.
				ii = 0;
			}
		});

		return convertView;
	}
	/**
	 * 播放录音
	 */
	private void playRecord(){
		// Releases any earlier player first, so at most one MediaPlayer is held in mPlayer.
		if(mPlayer!=null){
			mPlayer.release();
			mPlayer=null;
		}
		mPlayer=new MediaPlayer();
		// On completion the field is released and cleared, so the close and stop paths find null
		// and skip their own release.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mPlayer.release();
				mPlayer=null;
			}
		});
		try {
			// The order's voice value is used directly as the data source, either a path or a URL
			// string.
			mPlayer.setDataSource(orderDetailsEntity.getEntity().getVoice());
			// The source is prepared asynchronously, and playback starts once it is ready.
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			mPlayer.prepareAsync();
		} catch (Exception e1) {
			// Any exception from setDataSource or prepareAsync releases the player and shows a
			// toast. Callers still start the timer, because they do not check the outcome.
			if(mPlayer!=null){
				mPlayer.release();
				mPlayer=null;
			}
			Toast.makeText(activity, "播放失败,可返回重试！", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Both are false until binding sets them, and getView reads them to hide the voice-evaluation
	 * button.
	 */
	boolean flag,isNoEvaluate; //评价和语音的显示
	
	/**
	 * Caches one row's child views and is stored as the row view's tag.
	 */
	private final class ViewHolder {
		LinearLayout ll_finish_service;
		LinearLayout ll_finish_service2;
		LinearLayout ll_service_record;
		RelativeLayout rl_image;
		LinearLayout ll_service_record2;
		RelativeLayout rl_image2;
		WaterDrop wd_state1;
		WaterDrop wd_state2;
		RatingBar rb_order_eva;
		TextView tv_eve_tip,tv_eve_content,tv_order_cancle,tv_photo_tip,tv_orderstate,tv_operateTime,tv_order_address,
				tv_order_address2,tv_service_photo_number,tv_recode_tip,tv_photo_tip2,tv_recode_tip2,tv_service_photo_number2,
				btn_voice,btn_voice_time;
		ImageView iv_service_photo,iv_service_photo2;
		View view_up,view_down;
		LinearLayout ll_eve;
		ExpandTextView tv_service_content,tv_service_content2;
	}

	/**
	 * Stops mThread's outer loop. Handler sets it once the counted second reaches endTime.
	 */
	public boolean exit = false;

	/**
	 * Counts startTime from 0 to endTime inclusive. It sends each value to Handler as the
	 * message's what, then sleeps a second before the next value.
	 */
	Thread mThread = new Thread(new Runnable() {

		@Override
		public void run() {
			while (!exit) {
				startTime = 0;
				while (startTime <= endTime) {
					if (!exit) {
						Handler.sendEmptyMessage(startTime);
					} else {
						startTime = 0;
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					startTime++;
				}
			}
		}
	});


	/**
	 * Built on the looper of the thread that constructs the adapter. Each message's what is a
	 * second count that moves the dialog's progress and time label. Returning false leaves the
	 * message to Handler's default handling.
	 */
	Handler Handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mVoiceDialog.voice_progressbar.setProgress(msg.what,msg.what);
			mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(1000*msg.what));
			if (msg.what == endTime) {
				startTime = 0;
				System.out.println("播放完========");
				exit = true;
			}
			return false;
		}
	});
	/**
	 * Shared by the duration-button start and the dialog's play button. Each new start replaces
	 * the reference.
	 */
	Timer mTimer;
	private TimerTask mMTimerTask;
	/**
	 * Builds a new dialog centred in the window and ignores touches outside it. Its click listener
	 * routes the close and play/stop buttons, and it reads mTimer, mPlayer, ii and isStart_Stop
	 * set by the duration-button start.
	 */
	public void showVoiceDialog(){
		mVoiceDialog = new VoiceDialog(activity,true);
		mVoiceDialog.setCanceledOnTouchOutside(false);
		Window dialogWindow = mVoiceDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		mVoiceDialog.showVoiceDialog(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.img_close:
						// Closing cancels the tick timer and releases the player before
						// dismissing, so neither keeps running after the dialog is gone.
						mTimer.cancel();
						if(mPlayer!=null){
							mPlayer.release();
							mPlayer=null;
						}
						mVoiceDialog.dismiss();
						break;
					case R.id.img_playrecord:
						// When not playing, the play button repeats the same start sequence as
						// tapping the voice length: icon, label, maximum, playback and a new
						// timer.
						if (isStart_Stop == 0){
							mVoiceDialog.img_playrecord.setBackground(activity.getResources().getDrawable(R.mipmap.icon_stoprecord));
							mVoiceDialog.tv_voice_time.setText("0:00");
							mVoiceDialog.voice_progressbar.setMaxProgress(endTime);
							playRecord();
							isStart_Stop = 1;
							if (ii != 0 ){
								mTimer = null;
								mMTimerTask = null ;
								mVoiceDialog.voice_progressbar.setProgress(0,0);//默认进度
							}
							if (mTimer == null && mMTimerTask == null){
								mTimer = new Timer();
								mMTimerTask = new TimerTask() {
									@Override
									public void run() {
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												if (ii == endTime){
													mVoiceDialog.voice_progressbar.setProgress(0,0);
													mVoiceDialog.img_playrecord.setBackground(activity.getResources().getDrawable(R.mipmap.icon_playrecord));
													mTimer.cancel();
													isStart_Stop = 0;
												}else {
													ii++;
													mVoiceDialog.voice_progressbar.setProgress(ii,ii);
													mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(1000 * ii));
												}
											}
										});
									}
								};
								mTimer.schedule(mMTimerTask,0,1000);
							}
							ii = 0;
						} else if (isStart_Stop == 1){
							// Stopping sets ii to endTime so that any tick already queued takes
							// the stop branch. The label shows the full length, the timer and
							// player are released, and the state returns to 0.
							ii = endTime;
							mVoiceDialog.voice_progressbar.setProgress(0,0);
							mVoiceDialog.tv_voice_time.setText(FilesUtil.timeParse(1000 * endTime));
							if (mTimer != null){
								mTimer.cancel() ;
							}
							if (mPlayer != null) {
								mPlayer.release();
								mPlayer = null;
							}
							mVoiceDialog.img_playrecord.setBackground(activity.getResources().getDrawable(R.mipmap.icon_playrecord));
							isStart_Stop = 0;
						}
				}
			}
		});
	}

}
