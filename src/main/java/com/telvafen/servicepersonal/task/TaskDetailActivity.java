/*
 * Shows one task's progress and a paged customer list split into a not-reached tab (isAchieve 0)
 * and a reached tab (isAchieve 1), each with its own search keyword and TaskDetailParam filter
 * set. Every list query goes through mPresenter.getTaskDetail with the active tab's keyword and
 * params, and the view callbacks onGetTaskDetail, showErrorToast and displayPrompt handle the
 * outcome and adjust pageNo. A PopupWindow built from one inflated layout edits four filters:
 * saturation and visit-count ranges through a shared number pad, and residence and census-register
 * addresses through cascading region pickers loaded with OkHttpUtils. A touch listener on the list
 * drives the outer ScrollView so the header scrolls away before the list does, using positions
 * recorded by listLayoutChange.
 */
package com.telvafen.servicepersonal.task;

import android.graphics.Color;
import android.support.constraint.Group;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.bean.Region;
import com.telvafen.servicepersonal.bean.TaskDetailBean;
import com.telvafen.servicepersonal.bean.TaskDetailParam;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.dialogs.AlertDialog2;
import com.telvafen.servicepersonal.dialogs.CustomProgressDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.task.adapter.SaturationCustomerAdapter;
import com.telvafen.servicepersonal.task.presenter.BaseTaskContract;
import com.telvafen.servicepersonal.task.presenter.TaskDetailPresenter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.Utils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.MyNumberInPut;
import com.telvafen.servicepersonal.widgets.ProgressView;
import com.telvafen.servicepersonal.widgets.TagFilterMenuButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the task detail view for the presenter and as the list's load-more listener; pageNo,
 * isAchieve and the two keyword and param pairs are the shared state from which every request is
 * built.
 */
public class TaskDetailActivity extends BaseActivity implements BaseTaskContract.TaskDetailView,
        AutoListView.OnLoadListener {

    @BindView(R.id.edit_hint)
    View edit_hint;
    @BindView(R.id.civ_left)
    ClickImageView civLeft;
    @BindView(R.id.standard_progress)
    ProgressView standardProgress;
    @BindView(R.id.standard_number)
    TextView standardNumber;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.task_stats)
    TextView taskStats;
    @BindView(R.id.not_reach_standard)
    TextView notReachStandard;
    @BindView(R.id.reach_standard)
    TextView reachStandard;
    @BindView(R.id.v_lift)
    View vLift;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.saturation_bar)
    View saturationBar;
    @BindView(R.id.saturation_btn)
    TagFilterMenuButton saturationBtn;
    @BindView(R.id.visits_time_btn)
    TagFilterMenuButton visitsTimeBtn;
    @BindView(R.id.residence_btn)
    TagFilterMenuButton residenceBtn;
    @BindView(R.id.census_register_btn)
    TagFilterMenuButton censusRegisterBtn;
    @BindView(R.id.data_list_view)
    AutoListView dataListView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.height)
    View height;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.search_icon)
    View searchIcon;
    @BindView(R.id.saturation_filter_bar)
    View saturationFilterBar;
    @BindView(R.id.filter_tips)
    TextView filterTips;
    @BindView(R.id.filter_gruop)
    Group filterGroup;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.searchEdit)
    TextView searchEdit;
    @BindView(R.id.surplus_title)
    TextView surplusTitle;
    @BindView(R.id.surplus_vaule)
    TextView surplusVaule;
    @BindView(R.id.saturation_value)
    TextView saturationValue;
    /**
     * Updated in onScroll; true while the first row is the first visible one, which lets a
     * downward drag move the outer ScrollView back toward the header.
     */
    boolean isListViewInTop = true;
    /**
     * Y of the previous touch event inside the list, reset on ACTION_DOWN; each ACTION_MOVE
     * measures its delta from it and then replaces it.
     */
    private float orginY;
    /**
     * Window Y of saturationBar recorded by listLayoutChange; while it is still 0 the global
     * layout listener keeps calling listLayoutChange.
     */
    int saturationBarY = 0;
    /**
     * Bar height plus a 10dp gap; isSaturationBarHit treats the header as scrolled away once the
     * bar has moved up by this much.
     */
    int saturationBarHeight = 0;
    /**
     * Filter bar height, plus 30dp when the tips line is visible; subtracted from the ScrollView
     * height to size the list.
     */
    int saturationFilterBarHeight = 0;
    /**
     * Takes the visible row count reported by onScroll while it is still 0.
     */
    int mixVisibleItemCount = 0;
    /**
     * Direction flags for list drags: after the finger reverses, the first move event in the new
     * direction is consumed without scrolling; isFirstUp starts true, so the very first upward
     * move is swallowed too.
     */
    boolean isFirstDowm;
    boolean isFirstUp = true;
    private int isAchieve; //0:未完成 1：已完成,
    private String taskId;
    private BaseTaskContract.BaseTaskDetailPresenter mPresenter;
    private SaturationCustomerAdapter adapter;
    private CustomProgressDialog mProgressDialog;
    TaskDetailParam taskDetailParam = new TaskDetailParam(); //已完成的筛选参数
    TaskDetailParam notReachTaskDetailParam = new TaskDetailParam();//未完成的筛选参数
    /**
     * Page being requested; reset to 1 for each new query, raised by onLoad and stepped back when
     * a later page fails.
     */
    int pageNo = 1;
    private String KeyWord; //未完成的搜索内容
    private String keyWord2;//已完成的搜索内容
    /**
     * Working copy of the address picker, shared by the residence and census-register panes;
     * showPopupWindow loads these names and codes and saveFilterBarChange copies them into a
     * TaskDetailParam.AddressData.
     */
    private String province = ""; //省份
    private String provinceCode;
    private String city = ""; //市
    private String cityCode;
    private String area = "";  //区
    private String areaCode;
    private String street = ""; //街
    private String streetCode;
    private String community = ""; //社区
    private View filterView;
    private TextView textProvince;
    private TextView textCity;
    private TextView textArea;
    private TextView textStreet;
    private TextView textCommunity;
    RadioButton rb;
    String name;
    private MyNumberInPut inPut;
    private View addressFilter;
    AlertDialog2 alertDialog;
    private View numericalFilter;
    private TextView editBegin;
    private TextView editEnd;
    /**
     * Recreated in showPopupWindow whenever it is not showing, while filterView is inflated once
     * and reused as its content.
     */
    private PopupWindow popupWindow;
    private String surplus;
    private View tvUnitBegin;
    private View tvUnitEnd;
    private View bg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_saturation4_task;
    }

    /**
     * Reloads page 1 of the active tab every time the activity resumes, so coming back from the
     * customer screen refreshes the list; it relies on mProgressDialog and mPresenter already
     * being created by initView and initData.
     */
    @Override
    public void onResume() {
        pageNo = 1;
        mProgressDialog.show();
        mPresenter.getTaskDetail(taskId, isAchieve, pageNo, isAchieve == 0 ? KeyWord : keyWord2,
                isAchieve == 0 ? notReachTaskDetailParam : taskDetailParam);
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog before the activity is torn down.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Compares the bar's current window Y with the Y recorded by listLayoutChange; for example a
     * recorded 400, a height of 110 and a current 290 give 110 >= 110, so the header counts as
     * scrolled off and upward drags are left to the list.
     */
    private boolean isSaturationBarHit() {
        final int[] location = new int[2];
        saturationBar.getLocationInWindow(location);
        int y = location[1];
        if (saturationBarY - y >= saturationBarHeight) {

            return true;
        } else {
            return false;
        }

    }


    @Override
    public void initView() {
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCivLeftImage(R.mipmap.nav_back);
        // The task id from the launching Intent is sent with every request; the surplus text from
        // the same Intent only controls the two surplus views below.
        taskId = getIntent().getStringExtra("extras:task_id");
        surplus = getIntent().getStringExtra("extras_task_surplus");
        //有剩余就显示，没有不显示
        if (TextUtils.isEmpty(surplus)) {
            surplusTitle.setVisibility(View.GONE);
            surplusVaule.setVisibility(View.GONE);
        } else {
            surplusTitle.setVisibility(View.VISIBLE);
            surplusVaule.setVisibility(View.VISIBLE);
            surplusVaule.setText(surplus);
        }
        // Progress dialog for list requests; region lookups use showProgress and closeProgress
        // instead.
        mProgressDialog = CustomProgressDialog.createDialog(this);
        mProgressDialog.setTitle("请求中。。。");

        // Runs a page-1 search for the active tab when the IME action fires or Enter is pressed,
        // storing the text as that tab's keyword so switching tabs can restore it; returning true
        // consumes the action.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            Log.d("showPopupWindow", "event=" + event);
            // IME actions come without a key event.
            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                pageNo = 1;
                if (isAchieve == 0) {
                    KeyWord = searchEdit.getText().toString();
                    mPresenter.getTaskDetail(taskId, isAchieve, pageNo, KeyWord,
                            notReachTaskDetailParam);
                } else {
                    keyWord2 = searchEdit.getText().toString();
                    mPresenter.getTaskDetail(taskId, isAchieve, pageNo, keyWord2,
                            taskDetailParam);
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the search view's window token after the query
                // has been sent.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Gaining focus shows the search icon on white and hides the hint; losing focus makes both
        // backgrounds transparent and brings the hint back only when the box is empty.
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                searchIcon.setVisibility(View.VISIBLE);
                edit_hint.setVisibility(View.GONE);
                searchEdit.setBackgroundResource(R.color.white);
                searchIcon.setBackgroundResource(R.color.white);
            } else {
                searchEdit.setBackgroundResource(R.color.transparent);
                searchIcon.setBackgroundResource(R.color.transparent);
                if (searchEdit.getText().length() < 1) {
                    searchIcon.setVisibility(View.INVISIBLE);
                    edit_hint.setVisibility(View.VISIBLE);
                }
            }
        });
        notReachStandard.getPaint().setFakeBoldText(true);
        // Calls listLayoutChange on each layout pass until saturationBarY has been recorded as
        // non-zero, so the list is sized from real measurements.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    if (saturationBarY == 0) {
                        listLayoutChange();
                    }
                }
        );
        // Opens the customer information screen, passing the tapped customer's id as a string.
        dataListView.setOnItemClickListener((parent, view, position, id) -> {
            long customerId = adapter.getItem(position).getId();
            ActivityUtils.overlay(this, CustomerInformationActivity.class, customerId + "");
        });
        dataListView.setOnLoadListener(this);
        // Splits a vertical drag between the outer ScrollView and the list. dValue is the previous
        // Y minus the current Y, so it is negative when the finger moves down; for example orginY
        // 500 and a new Y of 480 give 20, a finger moving up, and the ScrollView is scrolled by
        // 20. Returning false still lets the list handle the event.
        dataListView.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Keeps the ScrollView from intercepting the move so this listener decides
                        // which view scrolls.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        dataListView.setFocusable(true);
                        dataListView.requestFocus();
                        int dValue = (int) (orginY - event.getY());
                        orginY = event.getY();
                        // Finger moving down: while the list shows its first row, the ScrollView
                        // scrolls back by dValue to reveal the header.
                        if (dValue < 0) {
                            if (isFirstDowm) {
                                isFirstDowm = false;
                                return true;//第一次事件忽略
                            }
                            isFirstUp = true;
                            if (isListViewInTop) {//listView在顶部时，手势关联scrollView
                                scrollView.scrollTo(0, scrollView.getScrollY() + (dValue));
                                return false;
                            }
                        } else if (dValue > 0) {
                            if (isFirstUp) {
                                isFirstUp = false;
                                return true;//第一次事件忽略
                            }
                            isFirstDowm = true;
                            if (!isSaturationBarHit()) {
                                scrollView.scrollTo(0, scrollView.getScrollY() + (dValue));
                                return false;
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        orginY = event.getY();
                    }
                    return false;
                }
        );

        // Scroll state is passed on to dataListView.onScrollStateChanged so the list still
        // receives it, while onScroll records whether the first row is at the top.
        dataListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                dataListView.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (mixVisibleItemCount == 0) {
                    mixVisibleItemCount = visibleItemCount;
                }
                isListViewInTop = firstVisibleItem == 0;
            }
        });
        // Marks the filter buttons from the active tab's params and builds the popup content;
        // filter clicks later depend on inPut and the pane views created here.
        initFilterBar();
        initPopupWindow();

    }

    @Override
    public void initData() {
        // The presenter is built with the app's stored token; the adapter starts empty and is
        // filled by onGetTaskDetail.
        mPresenter = new TaskDetailPresenter(BaseApplication.token, this);
        adapter = new SaturationCustomerAdapter(this, R.layout.item_customer_list, new ArrayList<>
                ());
        dataListView.setAdapter(adapter);
        dataListView.setPageSize(50);
        // Sets 50 rows per page and scrolls the outer view back to the top before the first
        // response arrives.
        dataListView.removeHeader();
        scrollView.scrollTo(0, 0);
    }

    /**
     * Switching tabs swaps in that tab's keyword and filter set: the search box shows the tab's
     * saved keyword, the filter buttons are re-marked from its params, the tab styling flips and
     * page 1 is reloaded.
     */
    @OnClick({R.id.civ_left, R.id.not_reach_standard, R.id.reach_standard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_left:
                finish();
                break;
            case R.id.not_reach_standard:
                isAchieve = 0;
                pageNo = 1;
                searchEdit.setText(KeyWord);
                notReachStandard.getPaint().setFakeBoldText(true);
                reachStandard.getPaint().setFakeBoldText(false);
                notReachStandard.setTextColor(getResources().getColor(R.color.color_app_65acff));
                reachStandard.setTextColor(getResources().getColor(R.color.color_app_bar_232425));
                vLift.setVisibility(View.VISIBLE);
                vRight.setVisibility(View.INVISIBLE);
                initFilterBar();
                mProgressDialog.show();
                mPresenter.getTaskDetail(taskId, isAchieve, pageNo, KeyWord,
                        notReachTaskDetailParam);
                break;
            case R.id.reach_standard:
                isAchieve = 1;
                pageNo = 1;
                searchEdit.setText(keyWord2);
                notReachStandard.getPaint().setFakeBoldText(false);
                reachStandard.getPaint().setFakeBoldText(true);
                notReachStandard.setTextColor(getResources().getColor(R.color.color_app_bar_232425));
                reachStandard.setTextColor(getResources().getColor(R.color.color_app_65acff));
                vLift.setVisibility(View.INVISIBLE);
                vRight.setVisibility(View.VISIBLE);
                initFilterBar();
                mProgressDialog.show();
                mPresenter.getTaskDetail(taskId, isAchieve, pageNo, keyWord2, taskDetailParam);
                break;
        }
    }

    /**
     * Toggles the tapped filter button: a selected one collapses and closes the popup, otherwise
     * it is selected and the popup shows its pane. The other three buttons are then collapsed, and
     * the number pad is limited to 100 with one decimal for saturation or 999 with no decimals for
     * visit counts; the address buttons leave the limits unchanged.
     */
    public void onTagFilterMenuButtonClicked(View view) {
        if (((TagFilterMenuButton) view).isSelected) {
            ((TagFilterMenuButton) view).packUp();
            popupWindow.dismiss();
        } else {
            ((TagFilterMenuButton) view).selected();
            showPopupWindow(view.getId());
        }
        switch (view.getId()) {
            case R.id.saturation_btn:
                visitsTimeBtn.packUp();
                residenceBtn.packUp();
                censusRegisterBtn.packUp();
                inPut.setMaxInPut(100);
                inPut.setlimitDecimals(1);
                break;
            case R.id.visits_time_btn:
                saturationBtn.packUp();
                residenceBtn.packUp();
                censusRegisterBtn.packUp();
                inPut.setMaxInPut(999);
                inPut.setlimitDecimals(0);
                break;
            case R.id.residence_btn:
                saturationBtn.packUp();
                visitsTimeBtn.packUp();
                censusRegisterBtn.packUp();
                break;
            case R.id.census_register_btn:
                saturationBtn.packUp();
                visitsTimeBtn.packUp();
                residenceBtn.packUp();
                break;
        }
    }

    /**
     * Inflates the filter layout once and wires its controls; the same filterView becomes the
     * content of each new PopupWindow.
     */
    private void initPopupWindow() {
        filterView = LayoutInflater.from(this).inflate(R.layout.task_filter_layout, null);
        bg = filterView.findViewById(R.id.bg);
        // Tapping the background view closes the popup, and its dismiss listener then collapses
        // the buttons.
        bg.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Clear empties whichever pane is visible, either all five address names or both range
        // boxes; nothing is applied until confirm is pressed.
        filterView.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            if (addressFilter.getVisibility() == View.VISIBLE) {
                city = "";
                textCity.setText(city);
                area = "";
                textArea.setText(area);
                street = "";
                textStreet.setText(street);
                community = "";
                textCommunity.setText(community);
                province = "";
                textProvince.setText(province);
            } else {
                editBegin.setText("");
                editEnd.setText("");
            }
        });

        // Confirm writes the visible pane into the active tab's params and requests page 1; a bad
        // number from parseFloat or parseInt is caught here, a toast is shown and the popup stays
        // open.
        filterView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            try {
                saveFilterBarChange();
                pageNo = 1;
                mPresenter.getTaskDetail(taskId, isAchieve, pageNo,
                        isAchieve == 0 ? KeyWord : keyWord2,
                        isAchieve == 0 ? notReachTaskDetailParam : taskDetailParam);
                popupWindow.dismiss();
            } catch (NumberFormatException e) {
                showToast("数字格式不对");
            }

        });
        // The four zones at the top of the popup route to the same toggle as the four filter
        // buttons, so switching panes inside the popup follows the same rules.
        filterView.findViewById(R.id.zone1).setOnClickListener(v -> {
            onTagFilterMenuButtonClicked(saturationBtn);
        });
        filterView.findViewById(R.id.zone2).setOnClickListener(v -> {
            onTagFilterMenuButtonClicked(visitsTimeBtn);
        });
        filterView.findViewById(R.id.zone3).setOnClickListener(v -> {
            onTagFilterMenuButtonClicked(residenceBtn);
        });
        filterView.findViewById(R.id.zone4).setOnClickListener(v -> {
            onTagFilterMenuButtonClicked(censusRegisterBtn);
        });
        addressFilter = filterView.findViewById(R.id.address_filter);
        numericalFilter = filterView.findViewById(R.id.numerical_filter);
        textProvince = (TextView) filterView.findViewById(R.id.text_province);
        // Each address level opens a picker for the children of the level above, passing that
        // level's code and name; the province level passes a fixed code and no name.
        textProvince.setOnClickListener(v -> {
            getAreaList("000000000000", "", textProvince);
        });
        textCity = (TextView) filterView.findViewById(R.id.text_city);
        textCity.setOnClickListener(v -> {
            getAreaList(provinceCode, province, textCity);
        });
        textArea = (TextView) filterView.findViewById(R.id.text_area);
        textArea.setOnClickListener(v -> {
            getAreaList(cityCode, city, textArea);
        });
        textStreet = (TextView) filterView.findViewById(R.id.text_street);
        textStreet.setOnClickListener(v -> {
            getAreaList(areaCode, area, textStreet);
        });
        textCommunity = (TextView) filterView.findViewById(R.id.text_community);
        textCommunity.setOnClickListener(v -> {
            getAreaList(streetCode, street, textCommunity);
        });
        // Both range boxes share one number pad, which is shown and rebound to whichever box was
        // tapped.
        editBegin = (TextView) filterView.findViewById(R.id.edit_begin);
        editBegin.setOnClickListener(v -> {
            inPut.setVisibility(View.VISIBLE);
            inPut.bindInputView(editBegin);
        });
        editEnd = (TextView) filterView.findViewById(R.id.edit_end);
        editEnd.setOnClickListener(v -> {
            inPut.setVisibility(View.VISIBLE);
            inPut.bindInputView(editEnd);
        });
        tvUnitBegin = filterView.findViewById(R.id.tv_unit_begin);
        tvUnitEnd = filterView.findViewById(R.id.tv_unit_end);
        inPut = (MyNumberInPut) filterView.findViewById(R.id.input_bar);
    }

    /**
     * Fills the pane for the given button from the active tab's saved params, then shows the popup
     * below the search box if it is not already showing. Numeric panes show unset -1 bounds as
     * empty boxes; address panes load the saved address, or BaseApplication.regionBean when none
     * has been saved.
     */
    private void showPopupWindow(int id) {
        TaskDetailParam taskDetailFilterParam;
        if (isAchieve == 0) {
            taskDetailFilterParam = notReachTaskDetailParam;
        } else {
            taskDetailFilterParam = taskDetailParam;
        }
        // The number pad stays hidden until a range box is tapped.
        inPut.setVisibility(View.GONE);
        switch (id) {
            case R.id.saturation_btn:
                addressFilter.setVisibility(View.GONE);
                numericalFilter.setVisibility(View.VISIBLE);
                // Unit labels beside the boxes are shown for saturation and hidden for visit
                // counts.
                tvUnitBegin.setVisibility(View.VISIBLE);
                tvUnitEnd.setVisibility(View.VISIBLE);
                if (taskDetailFilterParam != null) {
                    editBegin.setText(noNegative(taskDetailFilterParam.getSaturationStart())
                    );
                    editEnd.setText(noNegative(taskDetailFilterParam.getSaturationEnd())
                    );
                }
                break;
            case R.id.visits_time_btn:
                tvUnitBegin.setVisibility(View.GONE);
                tvUnitEnd.setVisibility(View.GONE);
                addressFilter.setVisibility(View.GONE);
                numericalFilter.setVisibility(View.VISIBLE);
                if (taskDetailFilterParam != null) {
                    editBegin.setText(noNegative(taskDetailFilterParam.getVisitsTimeStart()));
                    editEnd.setText(noNegative(taskDetailFilterParam.getVisitsTimeEnd()));
                }
                break;
            case R.id.residence_btn:
                addressFilter.setVisibility(View.VISIBLE);
                numericalFilter.setVisibility(View.GONE);
                // With no saved residence, the picker starts from the app-wide region, replacing
                // whatever the previous pane left in the working copy.
                if (taskDetailFilterParam == null || taskDetailFilterParam.getResidence() == null
                        || taskDetailFilterParam.getResidence().isEmpty()) {
                    province = BaseApplication.regionBean.getProvinceName();
                    provinceCode = BaseApplication.regionBean.getProvinceCode();
                    city = BaseApplication.regionBean.getCityName();
                    cityCode = BaseApplication.regionBean.getCityCode();
                    area = BaseApplication.regionBean.getDistrictName();
                    areaCode = BaseApplication.regionBean.getDistrictCode();
                    street = BaseApplication.regionBean.getStreetName();
                    streetCode = BaseApplication.regionBean.getStreetCode();
                    community = BaseApplication.regionBean.getCommunityName();
                } else {
                    province = taskDetailFilterParam.getResidence().getTextProvince();
                    provinceCode = taskDetailFilterParam.getResidence().getTextProvinceCode();
                    city = taskDetailFilterParam.getResidence().getTextCity();
                    cityCode = taskDetailFilterParam.getResidence().getTextCityCode();
                    area = taskDetailFilterParam.getResidence().getTextArea();
                    areaCode = taskDetailFilterParam.getResidence().getTextAreaCode();
                    street = taskDetailFilterParam.getResidence().getTextStreet();
                    streetCode = taskDetailFilterParam.getResidence().getTextStreetCode();
                    community = taskDetailFilterParam.getResidence().getTextCommunity();
                }

                textProvince.setText(province);
                textCity.setText(city);
                textArea.setText(area);
                textStreet.setText(street);
                textCommunity.setText(community);
                break;
            case R.id.census_register_btn:
                addressFilter.setVisibility(View.VISIBLE);
                numericalFilter.setVisibility(View.GONE);
                // Same fallback as the residence pane, but driven by the saved census-register
                // address.
                if (taskDetailFilterParam == null
                        || taskDetailFilterParam.getCensusRegister() == null
                        || taskDetailFilterParam.getCensusRegister().isEmpty()) {
                    province = BaseApplication.regionBean.getProvinceName();
                    provinceCode = BaseApplication.regionBean.getProvinceCode();
                    city = BaseApplication.regionBean.getCityName();
                    cityCode = BaseApplication.regionBean.getCityCode();
                    area = BaseApplication.regionBean.getDistrictName();
                    areaCode = BaseApplication.regionBean.getDistrictCode();
                    street = BaseApplication.regionBean.getStreetName();
                    streetCode = BaseApplication.regionBean.getStreetCode();
                    community = BaseApplication.regionBean.getCommunityName();
                } else {
                    province = taskDetailFilterParam.getCensusRegister().getTextProvince();
                    provinceCode = taskDetailFilterParam.getCensusRegister().getTextProvinceCode();
                    city = taskDetailFilterParam.getCensusRegister().getTextCity();
                    cityCode = taskDetailFilterParam.getCensusRegister().getTextCityCode();
                    area = taskDetailFilterParam.getCensusRegister().getTextArea();
                    areaCode = taskDetailFilterParam.getCensusRegister().getTextAreaCode();
                    street = taskDetailFilterParam.getCensusRegister().getTextStreet();
                    streetCode = taskDetailFilterParam.getCensusRegister().getTextStreetCode();
                    community = taskDetailFilterParam.getCensusRegister().getTextCommunity();
                }
                textProvince.setText(province);
                textCity.setText(city);
                textArea.setText(area);
                textStreet.setText(street);
                textCommunity.setText(community);
                break;
        }

        int[] location_edit = new int[2];
        searchEdit.getLocationOnScreen(location_edit);
        int[] location_bottom = new int[2];
        bottom.getLocationOnScreen(location_bottom);
        // A showing popup is kept and only its content changes; otherwise a new touchable,
        // focusable popup is created at full display width.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // Height runs from the search box's lower edge to the top of the bottom view; for
            // example bottom at 1800, search box top at 300 and a search box height of 100 give
            // 1400.
            int height = location_bottom[1] - searchEdit.getMeasuredHeight() - location_edit[1];
            Log.d("showPopupWindow", "height=" + location_bottom[1] + "-" + searchEdit
                    .getMeasuredHeight() + "-" + location_edit[1] + "=" + height);
            popupWindow = new PopupWindow(filterView,
                    getWindowManager().getDefaultDisplay().getWidth(), height, true);

            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Any dismissal, including the background tap, collapses every selected filter button.
            popupWindow.setOnDismissListener(() -> {
                filterMenuButtonPackUp();
            });
            popupWindow.showAsDropDown(searchEdit, 0, 0);
        }
    }

    /**
     * Collapses each filter button that is still marked selected; used by the popup's dismiss
     * listener.
     */
    public void filterMenuButtonPackUp() {
        if (saturationBtn.isSelected) {
            saturationBtn.packUp();
        }
        if (visitsTimeBtn.isSelected) {
            visitsTimeBtn.packUp();
        }
        if (residenceBtn.isSelected) {
            residenceBtn.packUp();
        }
        if (censusRegisterBtn.isSelected) {
            censusRegisterBtn.packUp();
        }
    }

    /**
     * Failure path of a list request: closes the progress UI, then shows the empty state if page 1
     * failed, or steps pageNo back so the next onLoad asks for the same page; a failed page 3
     * leaves pageNo at 2.
     */
    @Override
    public void showErrorToast(Exception e, int id) {
        if (mProgressDialog.isShowing()) mProgressDialog.hide();
        dataListView.onLoadComplete();
        super.showErrorToast(e);
        if (pageNo == 1) {
            switchNoData(true);
        } else {
            pageNo--;
        }
    }

    /**
     * Same rollback as showErrorToast, reporting a message instead of an exception.
     */
    @Override
    public void displayPrompt(String msg) {
        if (mProgressDialog.isShowing()) mProgressDialog.hide();
        dataListView.onLoadComplete();
        showToast(msg);
        if (pageNo == 1) {
            switchNoData(true);
        } else {
            pageNo--;
        }
    }

    /**
     * Appends 20 locally built customers named from the loop index and current page, then reports
     * the adapter size as both total and loaded count.
     */
    public void testAddDate() {
        switchNoData(false);
        for (int i = 0; i < 20; i++) {
            CustomerListEntity customerListEntity = new CustomerListEntity();
            CustomerListEntity.Customer customer = customerListEntity.new Customer();
            customer.setName("wew" + i);
            customer.setName("ww" + i + "p" + pageNo);
            adapter.add(customer);
        }
        dataListView.setTotalSize(adapter.getCount(), adapter.getCount());
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the header from entityBean and merges the customer page into the adapter: page 1
     * replaces the rows, later pages are appended, and null data or a zero total clears the list
     * and shows the empty state.
     */
    @Override
    public void onGetTaskDetail(TaskDetailBean.EntityBean entityBean,
                                List<CustomerListEntity.Customer> data, int totalSize) {
        if (mProgressDialog.isShowing()) mProgressDialog.hide();
        dataListView.onLoadComplete();
        // The title joins the task's start and end dates.
        setTitleName(entityBean.getStartDate() + "至" + entityBean.getEndDate());
        standardProgress.setMaxProgress(entityBean.getOldManCount());
        standardProgress.setProgress(entityBean.getOldManAchieveNum());
        //未达标人数设置
        notReachStandard.setText("未达标("
                + (entityBean.getOldManCount() - entityBean.getOldManAchieveNum()) + ")");
        //已达标人数设置
        reachStandard.setText("已达标(" + entityBean.getOldManAchieveNum() + ")");
        standardNumber.setText(entityBean.getOldManAchieveNum() + "/" + entityBean.getOldManCount());
        saturationValue.setText(entityBean.getSaturation() + "%");
        // Status 0 and 1 have their own labels; any other value shows the ended label.
        taskStats.setText(entityBean.getTaskStatus() == 0 ? "未开始" :
                entityBean.getTaskStatus() == 1 ? "进行中" : "已结束");
        // Icon and progress colour follow the task's overall reached flag, not the selected tab.
        if (entityBean.getIsAchieve() == 0) {
            statusImg.setImageResource(R.mipmap.icon_weidabiao);
            standardProgress.setProgressColor(getResources().getColor(R.color.color_2_feba4d));
        } else {
            statusImg.setImageResource(R.mipmap.icon_yidabiao);
            standardProgress.setProgressColor(getResources().getColor(R.color.color_app_31d3b3));
        }
        if (data == null || totalSize == 0) {
            switchNoData(true);
            adapter.clear();
        } else {
            // Replacing on page 1 drops rows left over from an earlier keyword, filter or tab.
            if (pageNo == 1) adapter.replaceAll(data);
            else adapter.addAll(data);
            switchNoData(false);
        }
        Log.d("onGetTaskDetail", "page=" + pageNo + "adapter.getCount()=" + adapter.getCount());
        // Highlights the count in the tips text: the span starts at index 4 and covers as many
        // characters as totalSize has digits, so 125 colours indexes 4 to 6 and the format string
        // must place the count at index 4.
        String tips = String.format(getResources().getString(R.string.list_filter_tips), totalSize);
        SpannableString spannableString = new SpannableString(tips);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#65ACFF")), 4,
                (totalSize + "").length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        filterTips.setText(spannableString);

        // Hands the server total and the number of loaded rows to the list.
        dataListView.setTotalSize(totalSize, adapter.getCount());
    }

    /**
     * Chooses between the list and the empty message. With no keyword and no active filter, the
     * tips line is hidden and an empty result shows the tab's message and hides the filter group,
     * returning before any resize. Otherwise the tips show, the list is resized to allow for them,
     * the message is hidden and the filter group shown, so a filtered empty result shows tips with
     * a zero count instead of the message.
     */
    private void switchNoData(boolean isNoData) {
        dataListView.setVisibility(isNoData ? View.INVISIBLE : View.VISIBLE);
        if (TextUtils.isEmpty((isAchieve == 0 ? KeyWord : keyWord2))
                && !censusRegisterBtn.hasFilter
                && !visitsTimeBtn.hasFilter
                && !saturationBtn.hasFilter
                && !residenceBtn.hasFilter) {
            filterTips.setVisibility(View.GONE);
            if (isNoData) {
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(isAchieve == 0 ? "太好了，当前没有未达标的老人" : "当前没有已达标的老人，快去完善老人信息吧");
                filterGroup.setVisibility(View.GONE);
                return;
            }
        } else {
            filterTips.setVisibility(View.VISIBLE);
        }
        listLayoutChange();
        tvNoData.setVisibility(View.INVISIBLE);
        filterGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches child regions and opens the picker for tv. The parent code is sent when present,
     * otherwise the parent name, and with both empty no parameter is sent; the response body is
     * parsed with Gson into Region.
     */
    private void getAreaList(final String parentRegionCode, final String regionName,
                             final TextView tv) {
        Log.d("getAreaList", "parentRegionCode=" + parentRegionCode + "_regionName=" + regionName +
                "");
        this.showProgress();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (parentRegionCode != null && !parentRegionCode.isEmpty()) {
            params.put("parentRegionCode", parentRegionCode);
        } else if (regionName != null && !regionName.isEmpty()) {
            params.put("regionName", regionName);
        }
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(new Method().GET_REGION).tag(this).params(params).build()
                .execute(new com.zhy.http.okhttp.callback.Callback<Region>() {
                    @Override
                    public Region parseNetworkResponse(Response response, int id)
                            throws Exception {
                        String string = response.body().string();
                        Log.d("getAreaList", "string=" + string);
                        Gson gson = new Gson();
                        Region region = gson.fromJson(string, Region.class);
                        return region;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors close the progress view and are reported through RequestError.
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(Region response, int id) {
                        //隐藏正在加载画面
                        closeProgress();
                        // On success the picker opens; a login flag of 0 sends the user to log in
                        // again; any other failure only closes the progress view.
                        if (response.isSuccess()) {
                            showSingleChoiceDialog(response.getRegion(), regionName, tv);
                        } else if (response.getLoginFlag() == 0) {
                            loginAgain();
                        }
                    }

                });

    }

    /**
     * Runs after the region list has arrived. Below the province level, an empty parent name means
     * the level above was never picked, so a toast names the highest missing level and no dialog
     * opens; for example tapping the district field with a province but no city asks for the city.
     */
    private void showSingleChoiceDialog(final List<Region.Item> list, String text,
                                        final TextView tv) {
        int viewId = tv.getId();
        if (TextUtils.isEmpty(text) && viewId != R.id.text_province) {
            //上级区域没有选中不让弹窗
            if (TextUtils.isEmpty(province)) {
                showToast("请先选择省");
            } else if (TextUtils.isEmpty(city)) {
                showToast("请先选择市");
            } else if (TextUtils.isEmpty(area)) {
                showToast("请先选择区/县");
            } else if (TextUtils.isEmpty(street)) {
                showToast("请先选择街道");
            }
            return;
        }
        // The dialog puts the parent name on its button and the field's hint in its title.
        alertDialog = new AlertDialog2(this, 0);
        alertDialog.builder();
        alertDialog.setButtonTitle(text);
        //设置标题
        alertDialog.setTitle("选择" + tv.getHint().toString());
        //设置内容
        alertDialog.setSingleChoiceItem(
                new CommonAdapter<Region.Item>(this, list, R.layout.item_alert_dialog) {
                    @Override
                    public void convert(ViewHolder helper, Region.Item item, int position) {
                        rb = (RadioButton) helper.getView(R.id.tv_item);
                        name = tv.getText().toString();
                        if (item.getRegionName().equals(name)) {
                            rb.setChecked(true);
                        } else {
                            rb.setChecked(false);
                        }
                        helper.setText(R.id.tv_item, item.getRegionName());
                    }
                }, (dialog, which) -> {
                    switch (tv.getId()) {
                        case R.id.text_province:
                            //如果省的内容与旧内容不同，清空下级区域地址记录
                            if (!list.get(which).getRegionCode().equals(provinceCode)) {
                                city = "";
                                textCity.setText(city);
                                area = "";
                                textArea.setText(area);
                                street = "";
                                textStreet.setText(street);
                                community = "";
                                textCommunity.setText(community);
                            }
                            provinceCode = list.get(which).getRegionCode();
                            province = list.get(which).getRegionName();
                            tv.setText(province);
                            break;
                        case R.id.text_city:
                            if (!list.get(which).getRegionCode().equals(cityCode)) {
                                area = "";
                                textArea.setText(area);
                                street = "";
                                textStreet.setText(street);
                                community = "";
                                textCommunity.setText(community);
                            }
                            cityCode = list.get(which).getRegionCode();
                            city = list.get(which).getRegionName();
                            tv.setText(city);
                            break;
                        case R.id.text_area:
                            if (!list.get(which).getRegionCode().equals(areaCode)) {
                                street = "";
                                textStreet.setText(street);
                                community = "";
                                textCommunity.setText(community);
                            }
                            areaCode = list.get(which).getRegionCode();
                            area = list.get(which).getRegionName();
                            tv.setText(area);
                            break;
                        case R.id.text_street:
                            if (!list.get(which).getRegionCode().equals(streetCode)) {
                                community = "";
                                textCommunity.setText(community);
                            }
                            streetCode = list.get(which).getRegionCode();
                            street = list.get(which).getRegionName();
                            tv.setText(street);
                            break;
                        case R.id.text_community:
                            // Community keeps only a name; no code is stored for it.
                            community = list.get(which).getRegionName();
                            tv.setText(community);
                            break;
                        default:
                            break;
                    }
                });
        alertDialog.show();
    }


    /**
     * The presenter is created in initData rather than received through this method.
     */
    @Override
    public void setPresenter(BaseTaskContract.BaseTaskDetailPresenter basePresenter) {

    }

    /**
     * Load-more callback: requests the next page with the active tab's keyword and params and
     * shows progress only if it is not already visible; the failure callbacks undo the increment.
     */
    @Override
    public void onLoad() {
        pageNo = pageNo + 1;
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
        mPresenter.getTaskDetail(taskId, isAchieve, pageNo,
                isAchieve == 0 ? KeyWord : keyWord2,
                isAchieve == 0 ? notReachTaskDetailParam : taskDetailParam);
    }

    /**
     * Marks each filter button as filtering or not from the active tab's params. Unset range
     * bounds are -1, so a sum above -2 means at least one bound was entered: start -1 and end 60
     * sum to 59 and mark the button, while both -1 sum to -2 and do not.
     */
    private void initFilterBar() {
        if (isAchieve == 0) { //未完成 0 已完成 1,
            if (notReachTaskDetailParam == null) {
                notReachTaskDetailParam = new TaskDetailParam();
            }
            saturationBtn.changeFilterStatus(notReachTaskDetailParam.getSaturationStart() +
                    notReachTaskDetailParam.getSaturationEnd() > -2);
            visitsTimeBtn.changeFilterStatus(notReachTaskDetailParam.getVisitsTimeStart() +
                    notReachTaskDetailParam.getVisitsTimeEnd() > -2);
            residenceBtn.changeFilterStatus
                    (notReachTaskDetailParam.getResidence() != null &&
                            !notReachTaskDetailParam.getResidence().isEmpty());
            censusRegisterBtn.changeFilterStatus
                    (notReachTaskDetailParam.getCensusRegister() != null &&
                            !notReachTaskDetailParam.getCensusRegister().isEmpty());
        } else {
            if (taskDetailParam == null) {
                taskDetailParam = new TaskDetailParam();
            }
            saturationBtn.changeFilterStatus(taskDetailParam.getSaturationStart()
                    + taskDetailParam.getSaturationEnd() > -2);
            visitsTimeBtn.changeFilterStatus(taskDetailParam.getVisitsTimeStart() +
                    taskDetailParam.getVisitsTimeEnd() > -2);
            residenceBtn.changeFilterStatus(taskDetailParam.getResidence() != null &&
                    !taskDetailParam.getResidence().isEmpty());
            censusRegisterBtn.changeFilterStatus(taskDetailParam.getCensusRegister() != null &&
                    !taskDetailParam.getCensusRegister().isEmpty());
        }

    }

    /**
     * Copies the pane of the selected filter button into the active tab's params. Empty range
     * boxes store -1, non-empty ones are parsed, and a NumberFormatException is left for the
     * confirm handler. Any state other than saturation, visits or residence being selected saves
     * the census-register address.
     */
    private void saveFilterBarChange() throws NumberFormatException {
        if (notReachTaskDetailParam == null) {
            notReachTaskDetailParam = new TaskDetailParam();
        }
        if (taskDetailParam == null) {
            taskDetailParam = new TaskDetailParam();
        }
        if (saturationBtn.isSelected) {
            if (isAchieve == 0) { //未完成 0 已完成 1,
                String s = editBegin.getText().toString();
                // Saturation accepts decimals: begin empty and end 80.5 store -1 and 80.5, summing
                // to 79.5, so the button is marked as filtering.
                notReachTaskDetailParam.setSaturationStart(TextUtils.isEmpty(s) ? -1 :
                        Float.parseFloat(s));
                s = editEnd.getText().toString();
                notReachTaskDetailParam.setSaturationEnd(TextUtils.isEmpty(s) ? -1 :
                        Float.parseFloat(s));
                saturationBtn.setHasFilter(notReachTaskDetailParam.getSaturationStart() +
                        notReachTaskDetailParam.getSaturationEnd() > -2);
            } else {
                String s = editBegin.getText().toString();
                taskDetailParam.setSaturationStart(TextUtils.isEmpty(s) ? -1 :
                        Float.parseFloat(s));
                s = editEnd.getText().toString();
                taskDetailParam.setSaturationEnd(TextUtils.isEmpty(s) ? -1 :
                        Float.parseFloat(s));
                saturationBtn.setHasFilter(taskDetailParam.getSaturationStart()
                        + taskDetailParam.getSaturationEnd() > -2);
            }
            saturationBtn.selected();
        } else if (visitsTimeBtn.isSelected) {
            if (isAchieve == 0) {
                String s = editBegin.getText().toString();
                // Visit counts are parsed with parseInt, so text such as 3.5 throws
                // NumberFormatException.
                notReachTaskDetailParam.setVisitsTimeStart(TextUtils.isEmpty(s) ? -1 :
                        Integer.parseInt(s));
                s = editEnd.getText().toString();
                notReachTaskDetailParam.setVisitsTimeEnd(TextUtils.isEmpty(s) ? -1 :
                        Integer.parseInt(s));
                visitsTimeBtn.setHasFilter(notReachTaskDetailParam.getVisitsTimeStart() +
                        notReachTaskDetailParam.getVisitsTimeEnd() > -2);
            } else {
                String s = editBegin.getText().toString();
                taskDetailParam.setVisitsTimeStart(TextUtils.isEmpty(s) ? -1 :
                        Integer.parseInt(s));
                s = editEnd.getText().toString();
                taskDetailParam.setVisitsTimeEnd(TextUtils.isEmpty(s) ? -1 :
                        Integer.parseInt(s));
                visitsTimeBtn.setHasFilter(taskDetailParam.getVisitsTimeStart() +
                        taskDetailParam.getVisitsTimeEnd() > -2);
            }
            visitsTimeBtn.selected();
        } else if (residenceBtn.isSelected) {
            // A fresh AddressData is built from the working copy, so later picker edits do not
            // alter the saved filter until confirm is pressed again.
            TaskDetailParam.AddressData data = new TaskDetailParam.AddressData();
            data.setTextProvince(province);
            data.setTextProvinceCode(provinceCode);
            data.setTextCity(city);
            data.setTextCityCode(cityCode);
            data.setTextStreet(street);
            data.setTextStreetCode(streetCode);
            data.setTextCommunity(community);
            data.setTextAreaCode(areaCode);
            data.setTextArea(area);
            if (isAchieve == 0) {
                notReachTaskDetailParam.setResidence(data);
            } else {
                taskDetailParam.setResidence(data);
            }
            residenceBtn.changeFilterStatus(!data.isEmpty());
        } else {
            TaskDetailParam.AddressData data = new TaskDetailParam.AddressData();
            data.setTextProvince(province);
            data.setTextProvinceCode(provinceCode);
            data.setTextCity(city);
            data.setTextCityCode(cityCode);
            data.setTextStreet(street);
            data.setTextStreetCode(streetCode);
            data.setTextCommunity(community);
            data.setTextAreaCode(areaCode);
            data.setTextArea(area);
            if (isAchieve == 0) {
                notReachTaskDetailParam.setCensusRegister(data);
            } else {
                taskDetailParam.setCensusRegister(data);
            }
            censusRegisterBtn.changeFilterStatus(!data.isEmpty());
        }
    }

    /**
     * Turns the -1 unset marker back into an empty box; a float prints with its decimal part, so
     * 50 shows as 50.0.
     */
    private String noNegative(float i) {
        if (i < 0) return "";
        else return i + "";
    }

    /**
     * Integer form used for visit counts, where 5 shows as 5.
     */
    private String noNegative(int i) {
        if (i < 0) return "";
        else return i + "";
    }

    /**
     * Sizes the list to the ScrollView height minus the filter bar, so once the header scrolls
     * away the list fills the rest of the view. It also records saturationBar's window Y, and its
     * height plus 10dp, for isSaturationBarHit; for example a 1500 ScrollView, a 120 filter bar
     * and visible tips worth 90px give a list of 1290.
     */
    private void listLayoutChange() {
        ViewGroup.LayoutParams params = dataListView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置筛选布局所需高度 = 显示区域高度 - 任务筛选区域高度 - 界面顶部距离
        saturationFilterBarHeight = saturationFilterBar.getMeasuredHeight();
        //获取某一元素距离窗口顶部距离
        final int[] location = new int[2];
        saturationBar.getLocationInWindow(location);
        saturationBarY = location[1];
        saturationBarHeight = saturationBar.getHeight() + Utils.dip2px(this, 10);//tab切换区域全部
        // 高度 + 间隔
        if (filterTips.getVisibility() == View.VISIBLE)
            saturationFilterBarHeight += Utils.dip2px(this, 30);
        params.height = scrollView.getMeasuredHeight() - saturationFilterBarHeight;
        Log.d("MeasuredHeight", "" + "params.height=" + params.height);
        dataListView.setLayoutParams(params);
        scrollView.scrollTo(0, 1);
    }
}
