/*
 * Drives a month calendar and a day list of emergency, visit and order entries, filtered by a type
 * chosen from a popup. Requests start in onCalendarChanged, which records the selected month and
 * day. It then asks the presenter for the month's markers and the day's entries for the current
 * type. The answers arrive through updateView, which puts markers on the calendar, and
 * updateListView, which refills the three lists and rebuilds the adapter. Type changes, reload and
 * external jumps go through setDate, relying on the calendar to report the new selection back
 * through onCalendarChanged.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.necer.ncalendar.calendar.CalendarPointEntity;
import com.necer.ncalendar.calendar.NCalendar;
import com.necer.ncalendar.listener.OnCalendarChangedListener;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.CalendarAdapter;
import com.telvafen.servicepersonal.app.StatusBarCompat;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.CalendarSearchEntity;
import com.telvafen.servicepersonal.bean.VisitRecord;
import com.telvafen.servicepersonal.dialogs.CustomProgressDialog;
import com.telvafen.servicepersonal.dialogs.PickerDialog;
import com.telvafen.servicepersonal.main.presenter.OrderContract;
import com.telvafen.servicepersonal.main.presenter.OrderPresenter;
import com.telvafen.servicepersonal.order.OrderSearchActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 日历
 */
public class OrderFragment extends BaseFragment implements OnCalendarChangedListener, NCalendar.refreshAdapter, OrderContract.View {
    /**
     * Set by OrderPresenter's constructor through setPresenter, which runs from initView.
     */
    public OrderContract.Presenter mPresenter;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.tv_choice_type)
    TextView tvChoiceType;
    @BindView(R.id.iv_slide_down)
    ClickImageView ivSlideDown;
    @BindView(R.id.ll_all_classify)
    LinearLayout llAllClassify;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.ncalendar)
    public NCalendar ncalendar_order;
    @BindView(R.id.rlv_ncalendar)
    RecyclerView rlvNcalendar;
    /**
     * currentTime holds the selected month as yyyy-MM and postTime the selected day as yyyy-MM-dd.
     * Both are set only in onCalendarChanged, so the popup and reload handlers read null until the
     * calendar has reported a date.
     */
    String currentTime;
    String postTime;
    String postData;
    /**
     * Static so that other screens can set it to 0; the next onStart then re-selects isRefreshData
     * and sets it back to 1.
     */
    public static int isRefresh = 1;
    private List<CalendarSearchEntity.OrderList> order_mDatas = new ArrayList<>();
    private List<CalendarSearchEntity.emergencyList> help_mDatas = new ArrayList<>();
    private List<VisitRecord.Record> visit_mDatas = new ArrayList<>();
    CalendarAdapter adapter;
    PopupWindow popupWindow;
    DateTime dateTime1;
    /**
     * The selected day plus a fixed " 10:10:10" time, kept static for the re-selection done in
     * onStart.
     */
    public static String isRefreshData;
    /**
     * Marker entries keyed by their date string, rebuilt from each calendar response and handed to
     * the calendar.
     */
    Map<String, CalendarPointEntity.PointEntity> calenderBeanMap = new HashMap<>();
    // 0表示：所有类型 1表示：救助 2表示：回访 3表示：订单
    int type = 0;
    /**
     * Created when first needed and discarded on dismiss, so each start that follows a stop builds
     * a new dialog.
     */
    private CustomProgressDialog mProgressDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View view) {
        tvChoiceType.setText(getString(R.string.order_all_classify));
        type = 0;

        // the presenter registers itself through setPresenter
        new OrderPresenter(BaseApplication.token, this);
        // From KitKat on, the title bar is padded by the status bar height and grown by that
        // height on top of 80dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llTitleBar.setPadding(0, StatusBarCompat.getStatusBarHeight(getActivity()), 0, 0);
            llTitleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    StatusBarCompat.getStatusBarHeight(getActivity()) + MaDensityUtils.dp2px(getActivity(), 80)));

        }
        // When a jump to this screen is pending, a static calendar state is set before the
        // calendar is configured; onCalendarChanged later clears the flag.
        if (BaseApplication.isToOrder) {
            NCalendar.STATE = 200;
        }
        ncalendar_order.setDateInterval("2017-10-01", "2100-12-31");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvNcalendar.setLayoutManager(layoutManager);
        // The adapter starts with the still-empty shared lists and today's date as its label,
        // formatted yyyy年MM月dd日.
        adapter = new CalendarAdapter(this, type, order_mDatas, help_mDatas, visit_mDatas, MaDateUtil.getCurrentDate("yyyy年MM月dd日"));
        rlvNcalendar.setAdapter(adapter);
        /** 设置监听 */
        ncalendar_order.setOnCalendarChangedListener(this);
        ncalendar_order.setRefreshAdapter(this);

    }

    /**
     * Builds a new popup each time it opens. Each of the four options sets the label and type,
     * re-selects the current day so the data is requested again with the new type, and closes the
     * popup.
     */
    private void showListPopulWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_calendar, null);
        ivSlideDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_slideup_white));
        contentView.findViewById(R.id.tv_help_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceType.setText(getString(R.string.calendar_help));
                type = 1;
                setDate(postTime + " 10:10:10");
                hidePopupWindow();
            }
        });
        contentView.findViewById(R.id.tv_visit_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceType.setText(getString(R.string.calendar_visit));
                type = 2;
                setDate(postTime + " 10:10:10");
                hidePopupWindow();
            }
        });
        contentView.findViewById(R.id.tv_order_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceType.setText(getString(R.string.calendar_order));
                type = 3;
                setDate(postTime + " 10:10:10");
                hidePopupWindow();
            }
        });
        contentView.findViewById(R.id.tv_all_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChoiceType.setText(getString(R.string.order_all_classify));
                type = 0;
                setDate(postTime + " 10:10:10");
                hidePopupWindow();
            }
        });

        // The popup is 120 by 187 dp and focusable. Dismissing it by any path runs the listener,
        // which restores full window opacity.
        popupWindow = new PopupWindow(contentView,
                MaDensityUtils.dp2px(getActivity(), 120), MaDensityUtils.dp2px(getActivity(), 187), true);
        /** 设置回调监听 */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.setTouchable(true);

        popupWindow.setFocusable(true);

        // Any touch resets the arrow icon; returning false lets the touch be handled as usual,
        // including dismissal.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ivSlideDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_slidedown_white));
                return false;
            }
        });

        //设置背景半透明
        backgroundAlpha(0.7f);
        // A non-null background is what lets an outside touch dismiss the popup on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置好参数之后再show
        popupWindow.showAsDropDown(llAllClassify);

    }

    public void hidePopupWindow() {
        // Dismisses and resets the icon only while a popup is showing; the dismissal also fires
        // the listener that restores opacity.
        if (popupWindow != null && popupWindow.isShowing()) {
            ivSlideDown.setImageDrawable(getResources().getDrawable(R.mipmap.icon_slidedown_white));
            popupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.7 dims it behind the popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void updateCalendarView(CalendarPointEntity response) {
        // Cleared first so that dates missing from the new response lose their marker. When a date
        // appears twice, the later entry wins.
        calenderBeanMap.clear();
        for (int i = 0; i < response.getList().size(); i++) {
            calenderBeanMap.put(response.getList().get(i).getDate(), response.getList().get(i));
        }

        // Posted so that setPoint runs on the calendar's UI thread after pending work, reading the
        // map filled above.
        ncalendar_order.post(new Runnable() {
            @Override
            public void run() {
                ncalendar_order.setPoint(calenderBeanMap);
            }
        });
    }

    @Override
    public void initData() {

    }

    private void updateList(String dataTime) {
        // A new adapter is built for each response instead of notifying the old one. It carries
        // the current type and the day, converted from yyyy-MM-dd to yyyy年MM月dd日, as its label.
        // refresh() then acts on this latest instance.
        adapter = new CalendarAdapter(this, type, order_mDatas, help_mDatas, visit_mDatas, MaDateUtil.getStringByFormat(dataTime, "yyyy-MM-dd", "yyyy年MM月dd日"));
        rlvNcalendar.setAdapter(adapter);

    }

    @Override
    public void onCalendarChanged(DateTime dateTime) {
        // Builds unpadded strings from the DateTime and reformats them; for example, month 3 and
        // day 5 come out as 03 and 05 in currentTime, postTime and the title.
        currentTime = MaDateUtil.getStringByFormat(dateTime.getYear() + "-" + dateTime.getMonthOfYear(), "yyyy-M", "yyyy-MM");
        postTime = MaDateUtil.getStringByFormat(dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth(), "yyyy-M-d", "yyyy-MM-dd");
        tvDate.setText(MaDateUtil.getStringByFormat(dateTime.getYear() + "年" + dateTime.getMonthOfYear() + "月", "yyyy年M月", "yyyy年MM月"));
        dateTime1 = dateTime;
        isRefreshData = postTime + " 10:10:10";
        // A pending jump is used once. The flag is cleared and the calendar is moved to
        // BaseApplication.toOrderTime, or to the selected day if that is empty, so the requests
        // follow when the calendar reports that date.
        if (BaseApplication.isToOrder) {
            BaseApplication.isToOrder = false;
            // 使用外部传来的日期
            setDate(StringUtils.isEmpty(BaseApplication.toOrderTime) ? postTime + " 10:10:10" : BaseApplication.toOrderTime);
        } else {
            // 按日历当前选中日期请求
            mPresenter.postReceiveOrder(currentTime);
            mPresenter.postCalendarOrder(postTime, type);
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_date, R.id.btn_reload, R.id.iv_slide_down, R.id.tv_choice_type})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_search://搜索页面
                ActivityUtils.overlay(getActivity(), OrderSearchActivity.class);
                break;
            case R.id.tv_date://弹出时间选择器
                // The title "yyyy年MM月" becomes "yyyy-MM" and then "yyyy-MM-01", the first day of
                // the shown month, which is the picker's starting value.
                String dateStr = tvDate.getText().toString().replace("年", "-").replace("月", "");
                dateStr = dateStr + "-01";
                showTimeSelectDialog(dateStr);
                break;
            case R.id.btn_reload:
                // Reload re-selects the current day to issue both requests again;
                // closeListViewRefreshView hides the error panel once data arrives.
                setDate(postTime + " 10:10:10");

                break;
            case R.id.tv_choice_type://显示类型选择框
            case R.id.iv_slide_down://显示类型选择框
                showListPopulWindow();
                break;
            default:
                break;
        }

    }

    private void showTimeSelectDialog(String date) {
        PickerDialog dialog = new PickerDialog(this, date, false, null);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dim amount is set after show(), once the dialog window exists, and lightens the
        // backdrop to 0.3.
        params.dimAmount = 0.3f;
        dialog.getWindow().setAttributes(params);
    }

    public void setDate(String date) {

        // Callers pass a date-time string; it is converted to yyyy-MM-dd before the calendar gets
        // it.
        ncalendar_order.setDate(MaDateUtil.getStringByFormat(date, "yyyy-MM-dd"));
    }

    @Override
    public void onStart() {
        // Checked before super.onStart so that a requested re-selection is issued as the fragment
        // starts, then reset so that it happens once per request.
        if (isRefresh == 0) {
            setDate(isRefreshData);
            isRefresh = 1;
        }
        super.onStart();
    }

    @Override
    public void refresh() {
        // Called by the calendar through NCalendar.refreshAdapter. The adapter is notified only
        // when the lists for the current type are all empty; otherwise nothing happens.
        if (type == 0 && order_mDatas.size() == 0 && visit_mDatas.size() == 0 && help_mDatas.size() == 0) {
            adapter.notifyDataSetChanged();
        } else if (type == 1 && help_mDatas.size() == 0) {
            adapter.notifyDataSetChanged();
        } else if (type == 2 && visit_mDatas.size() == 0) {
            adapter.notifyDataSetChanged();
        } else if (type == 3 && order_mDatas.size() == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    public void startMyProgressDialog() {
        // Reuses an existing dialog; a newly created one cannot be cancelled by touching outside
        // it.
        if (mProgressDialog == null) {
            mProgressDialog = CustomProgressDialog.createDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void stopMyProgressDialog() {
        // Set to null after dismissal, so the next start creates a fresh dialog and repeated stops
        // do nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }

    @Override
    public void showErrorToast(Exception error, int id) {
        // Shows the network-error panel, whose reload button re-selects the day, and ends any
        // progress dialog; the lists keep their last contents.
        llNoNetwork.setVisibility(View.VISIBLE);
        stopMyProgressDialog();
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }


    @Override
    public void updateView(CalendarPointEntity response, String list) {
        postData = list;
        // A null or empty marker list leaves the previous markers on the calendar.
        if (response.getList() != null && response.getList().size() > 0) {
            updateCalendarView(response);
        }
    }

    @Override
    public void updateListView(CalendarSearchEntity response, String list) {
        // All three lists are cleared before refilling, so a type with no entries in this response
        // ends up empty rather than stale. updateList then rebuilds the adapter over these same
        // lists.
        help_mDatas.clear();
        order_mDatas.clear();
        visit_mDatas.clear();

        if (response.getEmergencyList() != null && response.getEmergencyList().size() > 0) {
            help_mDatas.addAll(response.getEmergencyList());
        }
        if (response.getVisitList() != null && response.getVisitList().size() > 0) {
            visit_mDatas.addAll(response.getVisitList());
        }
        if (response.getOrderList() != null && response.getOrderList().size() > 0) {
            order_mDatas.addAll(response.getOrderList());
        }
        updateList(list);


    }

    @Override
    public void closeListViewRefreshView() {
        // Hides the error panel after a successful response and ends the progress dialog.
        if (llNoNetwork.getVisibility() == View.VISIBLE) {
            llNoNetwork.setVisibility(View.GONE);
        }
        stopMyProgressDialog();
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
