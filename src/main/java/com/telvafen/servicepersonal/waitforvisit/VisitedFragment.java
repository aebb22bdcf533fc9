/*
 * Shows the already-visited customer list as a paged, pull-to-refresh list, and lets the user
 * filter it by customer type and visit method through a drop-down popup. Refresh and load-more
 * callbacks from the list ask the presenter for a page using the org ids, waitType, visitType,
 * searchKey and pageSize. The presenter answers through the View callbacks, which append rows,
 * show the empty states and update the count text. The popup changes visitType as soon as a radio
 * button is picked, restores it on cancel, and on confirm resets to page 1 and queries with the
 * newly checked type codes. The host must be a WaitVisitActivity, because the total is also
 * written onto its tab label.
 */
package com.telvafen.servicepersonal.waitforvisit;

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

public class VisitedFragment extends BaseFragment implements WaitVisitContract.View, AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    /**
     * Visit-method codes sent to the presenter as visitType. ALL_VISIT is the starting value and
     * the fallback for any radio id that does not match.
     */
    private static final String VISIT_MODE_001 = "visit_mode_001";
    private static final String VISIT_MODE_002 = "visit_mode_002";
    private static final String ALL_VISIT = "all_visit";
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
    private PopupWindow popupWindow;
    private WaitVisitContract.Presenter mPresenter;
    private String visitType = ALL_VISIT;//访问方式
    /**
     * Holds the page number, not a size. It is reset to 1 on refresh and on filter confirm, raised
     * by one on load more, and lowered again when a request fails.
     */
    private int pageSize = 1;//当前页码
    /**
     * Fixed to the already-visited type, so every request from this fragment asks for visited
     * customers.
     */
    private String waitType = String.valueOf(WaitVisitActivity.ALREADY_VISIT);//查询类型
    /**
     * Comma-separated parent codes of the checked customer types, rebuilt from the popup adapter
     * on confirm. An empty string means no type filter.
     */
    private String searchKey = "";//查询关键字 --- 老人类型
    private WaitVisitAdapter adapter;
    /**
     * Backing list of the adapter. refreshListView appends to it and clearListData empties it, so
     * the presenter's call order decides whether a response replaces or extends the rows.
     */
    private List<WaitVisitCustomerEntity.OldPeoplelist> mList = new ArrayList<>();
    /**
     * Customer types shown in the popup grid; showSuccess replaces the whole list after each
     * refresh.
     */
    List<OldPeopleType.ListBean> oldTypelist = new ArrayList<>();
    /**
     * Start offset of the popup's slide-in animation, kept so the slide-out uses the same
     * distance.
     */
    private int fromYDelta;
    /**
     * Only ever set to true in this class, on filter confirm; from then on refreshListView shows
     * the result-count text.
     */
    private boolean filter = false;//是否是通过筛选的服务类型查询的item


    @Override
    public int getLayoutId() {
        return R.layout.fragment_visited;
    }

    @Override
    public void initView(View rootView) {
        lvVisited.setOnRefreshListener(this);
        lvVisited.setOnLoadListener(this);
        // Rows per page as known to the list; the size of each response is reported back through
        // setResultSize.
        lvVisited.setPageSize(20);
        adapter = new WaitVisitAdapter(getActivity(), mList, R.layout.item_wait_visit_customer);
        lvVisited.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Created before the first refresh fires, because onRefresh dereferences mPresenter and
        // only setPresenter assigns it.
        new WaitVisitPresenter(this);//创建presenter
        lvVisited.firstOnRefresh();
    }

    @OnClick({R.id.cb_customer_type})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击客户类型
            case R.id.cb_customer_type:
                // The checkbox has already toggled when the click arrives, so unchecked means the
                // user is closing the popup and checked means opening it.
                if (!cbCustomerType.isChecked()) {
                    //关闭PopWindow
                    closePopWindow();
                } else {
                    //弹出PopWindow
                    showPopuWindow(cbCustomerType, oldTypelist);
                }
                break;
        }
    }

    //客户类型Popup弹出框
    private void showPopuWindow(final View view, List<OldPeopleType.ListBean> listBean) {
        // Re-marks the types from the last confirmed filter so the grid opens with them checked.
        // With an empty searchKey the split yields one empty string, so only a bean with an empty
        // parent code would match. Beans are never unchecked here, so check states already on the
        // beans carry over.
        String[] searchKeys = searchKey.split(",");
        for (String key : searchKeys) {
            for (OldPeopleType.ListBean bean : listBean) {
                if (bean.getParentCode().equals(key)) {
                    bean.setCheck(true);
                }
            }
        }
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_services_type, null);
        GridView gvCustomerType = (GridView) contentView.findViewById(R.id.gv_customer_type);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        RadioGroup rgVisitType = (RadioGroup) contentView.findViewById(R.id.rg_visit_type);

        //设置当前选中位置
        rgVisitType.check(setPopupWindowVisitTypeCheckable());
        // The radio listener writes visitType on every change, so the value at opening time is
        // saved for Cancel to restore.
        final String previousVisitType = visitType;
        //监听访问方式选择
        setPopupWindowVisitType(rgVisitType);
        //设置适配器
        final OldPeopleTypeAdapter adapter = new OldPeopleTypeAdapter(getActivity(), listBean, R.layout.item_pop_gridview_type);
        gvCustomerType.setAdapter(adapter);

        // 新建popupWindow
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // popupWindow相应设置
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // 显示灰色蒙层
        grayLayout.setVisibility(View.VISIBLE);

        // 不拦截触摸事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes radio changes made while the popup was open. searchKey is only changed on
                // confirm, so it needs no restore.
                visitType = previousVisitType;
                closePopupWindow();
            }
        });

        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定后，让数据从头加载
                filter = true;
                pageSize = 1;
                // The checked types are read from the adapter only here, so grid edits that end in
                // Cancel never reach a query.
                searchKey = adapter.getCheckableItemsId();
                //回传后可以进行查询
                mPresenter.getWaitVisitList(BaseApplication.userInfo.getOrgIds(), waitType, visitType, searchKey, pageSize);
                closePopupWindow();
            }
        });

        //测量布局文件
        int measuredHeight = ViewUtils.getViewMeasuredHeight(contentView);

        // 设置popupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 显示popupWindow
        popupWindow.showAsDropDown(view, 0, 1);
        fromYDelta = -measuredHeight;
        popupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(getActivity(), fromYDelta));
        //监听弹出框消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 取消筛选按钮的选中状态并隐藏蒙层
                ((CheckBox) view).setChecked(false);
                grayLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Plays the slide-out animation and dismisses the popup 500 ms later. The popup is captured in
     * a local, so if a new opening reassigns popupWindow within that delay, the older window is
     * still the one dismissed. Callers must ensure popupWindow is non-null, which closePopWindow
     * checks.
     */
    private void closePopupWindow() {
        popupWindow.getContentView().startAnimation(AnimationUtil.createOutAnimation(getActivity(), fromYDelta));
        final PopupWindow closingPopupWindow = popupWindow;
        closingPopupWindow.getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                closingPopupWindow.dismiss();
            }
        }, 500);

    }

    /**
     * 关闭PopWindow
     */
    public void closePopWindow() {
        // Guarded so the activity can call this on page switches even if the popup was never
        // opened or is already closed.
        if (this.popupWindow != null) {
            if (this.popupWindow.isShowing()) {
                closePopupWindow();
            }
        }
    }

    /**
     * 设置选择的访问方式
     *
     * @param rgVisitType
     */
    private void setPopupWindowVisitType(RadioGroup rgVisitType) {
        rgVisitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_house:
                        visitType = VISIT_MODE_001;
                        break;
                    case R.id.rb_phone:
                        visitType = VISIT_MODE_002;
                        break;
                    case R.id.rb_all:
                        visitType = ALL_VISIT;
                        break;
                    default:
                        visitType = ALL_VISIT;
                        break;
                }
            }
        });
    }

    /**
     * @return 设置选中值
     */
    private int setPopupWindowVisitTypeCheckable() {
        // Maps in two steps: the visitType string to an index, then the index to a radio id. Any
        // value other than the three codes keeps -1 and falls to rb_all. For example,
        // VISIT_MODE_002 gives 1, then R.id.rb_phone.
        int key = -1;
        switch (this.visitType) {
            case VISIT_MODE_001:
                key = 0;
                break;
            case VISIT_MODE_002:
                key = 1;
                break;
            case ALL_VISIT:
                key = 2;
                break;
        }

        switch (key) {
            case 0:
                key = R.id.rb_house;
                break;
            case 1:
                key = R.id.rb_phone;
                break;
            case 2:
                key = R.id.rb_all;
                break;
            default:
                key = R.id.rb_all;
                break;
        }
        return key;
    }

    @Override
    public void showErrorToast(Exception error, int whichCase) {
    }

    @Override
    public void displayPrompt(String prompt) {
        showToast(prompt);
    }

    @Override
    public void showSuccess(List<OldPeopleType.ListBean> listBean) {
        oldTypelist.clear();
        oldTypelist = listBean;
    }

    @Override
    public void showFilterResultEmpty() {
        //显示筛选条件，筛选条件结果
        //没有数据 居中显示
        //背景色
        setTextViewSpannableString(0, 0);
        tvSearchNum.setVisibility(View.VISIBLE);
        rlCustomerType.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.VISIBLE);
        lvVisited.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        rlVisit.setBackgroundColor(getResources().getColor(R.color.color_bg_f2f7fc));
    }

    @Override
    public void showResultEmpty() {
        setTextViewSpannableString(0, 0);
        tvSearchNum.setVisibility(View.GONE);
        rlCustomerType.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        lvVisited.setVisibility(View.GONE);
        rlVisit.setBackgroundColor(getResources().getColor(R.color.color_bg_f2f7fc));
    }

    @Override
    public void refreshListView(List<WaitVisitCustomerEntity.OldPeoplelist> list, int totalCount, int searchCount) {
        //只有筛选后才显示筛选结果数量
        tvSearchNum.setVisibility(filter ? View.VISIBLE : View.GONE);
        rlCustomerType.setVisibility(View.VISIBLE);
        tvSearchResult.setVisibility(View.GONE);
        lvVisited.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        rlVisit.setBackgroundColor(getResources().getColor(R.color.white));
        //设置文字显示
        setTextViewSpannableString(totalCount, searchCount);
        lvVisited.setResultSize(list.size());
        mList.addAll(list);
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
        lvVisited.onRefreshFailue();
        // Undoes the page increment from onLoad so the same page is requested next time. For
        // example, a failed page 3 leaves 2, and page 1 stays 1.
        pageSize = Math.max(1, pageSize - 1);
    }

    @Override
    public void setPresenter(WaitVisitContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts at page 1 with the current filters, and also reloads the
        // customer types used by the popup.
        pageSize = 1;
        mPresenter.getWaitVisitList(BaseApplication.userInfo.getOrgIds(), waitType, visitType, searchKey, pageSize);
        mPresenter.getOldPeopleType(BaseApplication.userInfo.getOrgIds());
    }

    @Override
    public void onLoad() {
        pageSize++;
        mPresenter.getWaitVisitList(BaseApplication.userInfo.getOrgIds(), waitType, visitType, searchKey, pageSize);
    }

    /**
     * 展示带有变化颜色的textview
     *
     * @param total  数据总数
     * @param search 筛选结果数量
     */
    private void setTextViewSpannableString(int total, int search) {
        // The cast ties this fragment to WaitVisitActivity; the total is written onto its visited
        // tab before the tip text is built.
        WaitVisitActivity tempActivity = ((WaitVisitActivity) getActivity());
        tempActivity.setAlreadyVisitCount(total);
        SpannableString tempSpannableString = new SpannableString(getString(R.string.wait_for_visit_filter_result_tips, search));
        ForegroundColorSpan tipsForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_app_65acff));
        // Colour and bold cover the characters from index 3 for as many characters as the count
        // has digits. For search 12, that is indices 3 to 5 (end exclusive) of the formatted tip.
        tempSpannableString.setSpan(tipsForegroundColorSpan, 3, String.valueOf(search).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        tempSpannableString.setSpan(styleSpan, 3, String.valueOf(search).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSearchNum.setText(tempSpannableString);
    }

    @OnItemClick(R.id.lv_visited)
    public void onItemClick(int position) {
        // Position 0 is not a row of mList. Positions from 1 map to mList index position - 1, so
        // position 3 opens the third customer.
        if (position == 0) {
            return;
        }
        WaitVisitCustomerEntity.OldPeoplelist oldpeople = mList.get(position - 1);
        Bundle bundle = new Bundle();
        // The old-people id and the visiting method are passed to the customer information screen
        // as strings under these bundle keys.
        bundle.putString("extra:string_key", "" + oldpeople.getOldPeopleId());//老人ID
        bundle.putString("extras:wait_to_customer_visit_type", oldpeople.getVisitingMethod());//访问方式
        ActivityUtils.overlay(getActivity(), CustomerInformationActivity.class, bundle);
    }
}
