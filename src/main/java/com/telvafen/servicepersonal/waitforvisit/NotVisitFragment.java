/*
 * Shows customers waiting for a visit as a paged list with pull-to-refresh and load-more, plus a
 * drop-down filter. Refresh asks the presenter for page 1 and the old-people types, load-more asks
 * for the next page, and results arrive through the View callbacks, which append to mList and
 * switch between the list, filtered-empty and no-data layouts. The filter popup holds a radio
 * choice of visit method and a grid of old-people types; only Sure copies the choice into
 * visitType and searchKey and requests page 1 again. Each result also updates the count tip and
 * the activity's count.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.OldPeopleType;
import com.telvafen.servicepersonal.bean.WaitVisitCustomerEntity;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.waitforvisit.adapters.OldPeopleTypeAdapter;
import com.telvafen.servicepersonal.waitforvisit.adapters.WaitVisitAdapter;
import com.telvafen.servicepersonal.waitforvisit.presenters.WaitVisitContract;
import com.telvafen.servicepersonal.waitforvisit.presenters.WaitVisitPresenter;
import com.telvafen.servicepersonal.widgets.AnimationUtil;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NotVisitFragment extends BaseFragment implements WaitVisitContract.View, AutoListView
        .OnRefreshListener, AutoListView.OnLoadListener {

    /**
     * 待回访所有
     */
    private static final String ALL_VISIT = "all_visit";

    /**
     * 待回访上门回访
     */
    private static final String TO_HOUSE_VISIT = "visit_mode_001";

    /**
     * 待回访电话回访
     */
    private static final String PHONE_VISIT = "visit_mode_002";

    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.cb_customer_type)
    CheckBox cbCustomerType;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.rl_customer_type)
    RelativeLayout rlCustomerType;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.lv_visited)
    AutoListView lvVisited;
    @BindView(R.id.tv_search_num)
    TextView tvSearchNum;
    @BindView(R.id.rl_visit)
    RelativeLayout rlVisit;

    /**
     * Reads mList directly, so appending to mList and calling notifyDataSetChanged is how new rows
     * appear.
     */
    private WaitVisitAdapter adapter;

    /**
     * The filter popup shown most recently; a new one is built each time the checkbox opens it.
     */
    private PopupWindow popupWindow;
    /**
     * Negative measured height of the popup content, kept so the closing animation slides back the
     * same distance the opening one used.
     */
    private int fromYDelta;
    /**
     * Set only through setPresenter; every list and type request below goes through it.
     */
    private WaitVisitContract.Presenter mPresenter;

    /**
     * 筛选的回访类型
     */
    private String visitType = ALL_VISIT;

    /**
     * 弹窗中选中但尚未确认的回访类型
     */
    private String pendingVisitType = ALL_VISIT;

    /**
     * Page number for the next request, not a row count: starts at 1, reset to 1 on refresh or
     * filter, raised by onLoad and lowered again when a request fails.
     */
    private int pageSize = 1;

    /**
     * Sent with every list request and never changed in this fragment.
     */
    private String waitType = String.valueOf(WaitVisitActivity.WAIT_VISIT);

    /**
     * Comma-separated ids of the checked old-people types, read from the grid adapter when Sure is
     * pressed; empty until then.
     */
    private String searchKey = "";

    private List<WaitVisitCustomerEntity.OldPeoplelist> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_visit;
    }

    @Override
    public void initView(View view) {
        lvVisited.setOnRefreshListener(this);
        lvVisited.setOnLoadListener(this);
        lvVisited.setPageSize(20);
        adapter = new WaitVisitAdapter(getActivity(), mList, R.layout.item_wait_visit_customer);
        lvVisited.setAdapter(adapter);
    }

    /**
     * 判断筛选是否进行了筛选
     */
    private boolean filter = false;

    @Override
    public void initData() {
        // The presenter object is not kept here; mPresenter is filled only by setPresenter.
        new WaitVisitPresenter(this);
        lvVisited.firstOnRefresh();
    }

    @OnClick({R.id.cb_customer_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_customer_type:
                // The checkbox has already toggled when the click arrives, so checked means open
                // the popup and unchecked means close it.
                if (!cbCustomerType.isChecked()) {
                    closePopWindow();
                } else {
                    // oldTypelist stays empty until showSuccess delivers the types, so an early
                    // tap shows an empty grid.
                    showPopuWindow((View) cbCustomerType, oldTypelist);
                }
                break;
        }
    }

    private void showPopuWindow(final View view, List<OldPeopleType.ListBean> listBean) {
        // Re-marks grid items whose parent code matches an id in the current searchKey, so a
        // reopened popup shows the previous choice; for "a,b" the items with codes a and b are
        // checked. Nothing is unchecked here.
        String[] ids = searchKey.split(",");
        for (String id : ids) {
            for(OldPeopleType.ListBean bean:listBean){
                if (bean.getParentCode().equals(id)){
                    bean.setCheck(true);
                }
            }
        }
        View popupWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_services_type, null);
        GridView gvCustomerType = (GridView) popupWindowView.findViewById(R.id.gv_customer_type);
        TextView tvCancel = (TextView) popupWindowView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) popupWindowView.findViewById(R.id.tv_sure);
        RadioGroup rgVisitType = (RadioGroup) popupWindowView.findViewById(R.id.rg_visit_type);
        // The radio is set before its listener is attached, so this initial check does not change
        // pendingVisitType.
        rgVisitType.check(setPopupWindowVisitTypeCheckable());
        // A radio change is held in pendingVisitType and copied to visitType only when Sure is pressed.
        pendingVisitType = visitType;
        setPopupWindowVisitType(rgVisitType);
        final OldPeopleTypeAdapter adapter = new OldPeopleTypeAdapter(getActivity(), listBean, R.layout.item_pop_gridview_type);

        gvCustomerType.setAdapter(adapter);

        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);

        grayLayout.setVisibility(View.VISIBLE);
        // Returning false lets every touch reach the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; visitType and searchKey keep their previous
                // values.
                closePopupWindow();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that a filter was applied, which makes refreshListView show the result
                // count from now on.
                filter = true;
                visitType = pendingVisitType;
                pageSize = 1;
                searchKey = adapter.getCheckableItemsId();
                mPresenter.getWaitVisitList(BaseApplication.userInfo.getOrgIds(), waitType, visitType, searchKey,
                        pageSize);
                closePopupWindow();
            }
        });
        // Measured before showing so the slide-in can start a full content height above its final
        // place.
        int yMax = ViewUtils.getViewMeasuredHeight(popupWindowView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored under the checkbox with a 1-pixel vertical offset.
        popupWindow.showAsDropDown(view, 0, 1);
        // 动画实现上下展开/收起
        fromYDelta = -yMax;
        popupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), fromYDelta));
        // 监听popupWindow点击外部的事件pop消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Every dismissal, whichever way it happens, unchecks the checkbox and hides the gray
            // layer, so the next tap opens the popup again.
            @Override
            public void onDismiss() {
                ((CheckBox) view).setChecked(false);
                grayLayout.setVisibility(View.GONE);
            }
        });

    }

    private void closePopupWindow() {
        // Plays the slide-out with the same distance as the slide-in, then dismisses 500 ms later
        // so the animation can finish first.
        popupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(getActivity(), fromYDelta));
        // The delayed task dismisses this local copy, so a popup opened again within those 500 ms,
        // which replaces the field, is not closed by it.
        final PopupWindow closingPopupWindow = popupWindow;
        closingPopupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                closingPopupWindow.dismiss();
            }
        }, 500);
    }


    public void closePopWindow() {
        // Does nothing when no popup has been created yet or it is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            closePopupWindow();
        }
    }

    /**
     * 设置 筛选弹窗 的筛选条件
     */
    private void setPopupWindowVisitType(RadioGroup rgVisitType) {
        // Each radio change only updates pendingVisitType; an id outside the three buttons falls
        // back to ALL_VISIT.
        rgVisitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_house:
                        pendingVisitType = TO_HOUSE_VISIT;
                        break;
                    case R.id.rb_phone:
                        pendingVisitType = PHONE_VISIT;
                        break;
                    case R.id.rb_all:
                        pendingVisitType = ALL_VISIT;
                        break;
                    default:
                        pendingVisitType = ALL_VISIT;
                }
            }
        });
    }

    /**
     * 设置 筛选弹窗 的所选条件
     */
    private int setPopupWindowVisitTypeCheckable() {
        // Maps visitType to an index and the index to a radio id; a visitType matching none of the
        // three constants leaves code at -1 and returns rb_all. PHONE_VISIT, for example, gives 1
        // and then rb_phone.
        int check = R.id.rb_all;
        int code = -1;
        switch (visitType) {
            case ALL_VISIT:
                code = 2;
                break;
            case TO_HOUSE_VISIT:
                code = 0;
                break;
            case PHONE_VISIT:
                code = 1;
                break;
        }

        switch (code) {
            case 0:
                check = R.id.rb_house;
                break;
            case 1:
                check = R.id.rb_phone;
                break;
            case 2:
                check = R.id.rb_all;
                break;
        }
        return check;
    }

    @Override
    public void showErrorToast(Exception e, int code) {

    }

    @Override
    public void displayPrompt(String prompt) {
        showToast(prompt);
    }

    List<OldPeopleType.ListBean> oldTypelist = new ArrayList<>();

    @Override
    public void showSuccess(List<OldPeopleType.ListBean> list) {
        // The delivered list becomes the grid data for the next popup; the list held before is
        // emptied first.
        oldTypelist.clear();
        oldTypelist = list;
    }

    //筛选结果为空
    @Override
    public void showFilterResultEmpty() {
        // Keeps the filter bar and result text visible with a count of 0 so the user can change
        // the filter, and hides the list.
        setTextViewSpannableString(0, 0);
        tvSearchNum.setVisibility(View.VISIBLE);
        rlCustomerType.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        lvVisited.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        rlVisit.setBackgroundColor(getResources().getColor(R.color.color_bg_f2f7fc));
    }

    //待回访未查询到结果
    @Override
    public void showResultEmpty() {
        // Unlike the filtered case, hides the filter bar as well and shows the no-data layout,
        // with both counts reset to 0.
        setTextViewSpannableString(0, 0);
        tvSearchNum.setVisibility(View.GONE);
        rlCustomerType.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        lvVisited.setVisibility(View.GONE);
        rlVisit.setBackgroundColor(getResources().getColor(R.color.color_bg_f2f7fc));
    }

    @Override
    public void refreshListView(List<WaitVisitCustomerEntity.OldPeoplelist> OldPeoplelist,
                                final int totalCount, final int searchCount) {
        // Appends this page to mList without clearing it; clearing happens only in clearListData.
        // The count line appears only once a filter has been applied.
        tvSearchNum.setVisibility(filter ? View.VISIBLE : View.GONE);
        rlCustomerType.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        lvVisited.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        rlVisit.setBackgroundColor(getResources().getColor(R.color.white));
        //totalCount :总数， searchCount:筛选结果总数
        setTextViewSpannableString(totalCount, searchCount);
        lvVisited.setResultSize(OldPeoplelist.size());
        mList.addAll(OldPeoplelist);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearListData() {
        mList.clear();
    }

    @Override
    public void onRefreshComplete() {
        lvVisited.onRefreshComplete();
    }

    @Override
    public void onLoadComplete() {
        lvVisited.onLoadComplete();
    }

    @Override
    public void onRefreshFailue() {
        // Undoes the page advance from onLoad so the next load asks for the same page again: a
        // failed request for page 3 leaves 2, and the next onLoad asks for 3. It never drops below
        // 1, so a failed refresh stays on page 1.
        lvVisited.onRefreshFailue();
        pageSize = Math.max(1, pageSize - 1);
    }

    @Override
    public void setPresenter(WaitVisitContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 and also reloads the old-people types used by the filter grid.
        pageSize = 1;
        mPresenter.getWaitVisitList(BaseApplication.userInfo.getOrgIds(), waitType, visitType, searchKey, pageSize);
        mPresenter.getOldPeopleType(BaseApplication.userInfo.getOrgIds());
    }

    @Override
    public void onLoad() {
        // Advances the page before the request; a failure steps it back in onRefreshFailue.
        pageSize++;
        mPresenter.getWaitVisitList(BaseApplication.userInfo.getOrgIds(), waitType, visitType, searchKey, pageSize);
    }

    /**
     * totalCount :总数， searchCount:筛选结果总数
     * 设置tabLayout的Tips  总数 和 筛选结果的总数字颜色不同
     */
    private void setTextViewSpannableString(int totalCount, int searchCount) {
        // The total goes to the hosting activity only while the fragment is attached.
        if ((WaitVisitActivity) getActivity() != null) {
            ((WaitVisitActivity) getActivity()).setWaitVisitCount(totalCount);
        }
        SpannableString  s = new SpannableString(getString(R.string.wait_for_visit_filter_result_tips, searchCount));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_app_65acff));
        // Colors and bolds the searchCount digits, which are taken to start at character 3 of the
        // formatted tip; for searchCount 125 the span covers indexes 3 to 5 (end 6, exclusive).
        s.setSpan(span, 3, String.valueOf(searchCount).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //粗体
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        s.setSpan(styleSpan, 3, String.valueOf(searchCount).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) tvSearchNum).setText(s);
    }

    @OnItemClick({R.id.lv_visited})
    public void onItemClick(int position) {
        // Position 0 is not a data row, so rows are read at position - 1; position 3 opens
        // mList.get(2).
        if (position == 0) return;
        WaitVisitCustomerEntity.OldPeoplelist oldpeople = mList.get(position - 1);
        Bundle bundle = new Bundle();
        // The id is passed as a string, together with the customer's visit method, to the customer
        // information screen.
        bundle.putString("extra:string_key", "" + oldpeople.getOldPeopleId());
        bundle.putString("extras:wait_to_customer_visit_type", oldpeople.getVisitingMethod());
        ActivityUtils.overlay(getActivity(), CustomerInformationActivity.class, bundle);
    }
}
