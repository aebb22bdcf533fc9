/*
 * Shows a paged list of orders awaiting acceptance, where each row can be accepted, refused after
 * a confirmation dialog, or opened on a map. initData creates a ReceivePresenter and hands it the
 * same list this fragment renders. AutoListView refresh and load callbacks ask the presenter for a
 * page, and the presenter reports back through refreshListView, closeListViewRefreshView,
 * showErrorToast and the accept or refuse callbacks. Every onStart and every successful accept or
 * refuse reloads from page 1. The host activity must implement FragmentInteraction, and it is
 * notified after each list response and each successful accept.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.app.StatusBarCompat;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.bean.MessageNumber;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.bean.SendListEntity;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.main.presenter.ReceiveContract;
import com.telvafen.servicepersonal.main.presenter.ReceivePresenter;
import com.telvafen.servicepersonal.map.MapActivity;
import com.telvafen.servicepersonal.message.MessageListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@Deprecated
public class ReceiveFragment extends BaseFragment implements
        AutoListView.OnRefreshListener, AutoListView.OnLoadListener
        , ReceiveContract.View {
    @BindView(R.id.lv_order) AutoListView lvOrder;
    @BindView(R.id.btn_reload) Button btnReload;
    @BindView(R.id.tv_title_name) TextView tvTitleName;
    @BindView(R.id.toolbar) RelativeLayout toolbar;
    @BindView(R.id.civ_left) ClickImageView civLeft;
    @BindView(R.id.civ_right) ClickImageView civRight;
    @BindView(R.id.iv_message_dot) ImageView ivMessageDot;
    /**
     * Shown by showErrorToast when a list request fails, and hidden again by
     * closeListViewRefreshView on the next completed request.
     */
    @BindView(R.id.ll_no_network) LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_data) LinearLayout llNoData;

    /**
     * Built on the first updateView that finds rows, and reused after that through replaceAll.
     */
    private QuickAdapter<SendListEntity.SendList> mAdapter;
    /**
     * The list instance the presenter receives at construction; onRefresh clears it before asking
     * for page 1, and updateView renders whatever it holds.
     */
    private List<SendListEntity.SendList> list = new ArrayList<>();
    /**
     * The page number starts at 1. onLoad increments it before the request, and a failed list
     * request steps it back, so page 2 becomes 3 on load and returns to 2 on failure.
     */
    private int page = 1;//从第一页开始
    private ReceiveContract.Presenter mPresenter;
    /**
     * Set in onAttach and called after every list response and every successful accept, so the
     * host can update its count.
     */
    private FragmentInteraction listterner;

    /**
     * Callback the host activity must provide so this fragment can ask it to refresh its total of
     * orders to receive.
     */
    public interface FragmentInteraction {
        void refreshReceiveTotalNumber();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive;
    }

    @Override
    public void initView(View view) {
        StatusBarCompat.compat(this, toolbar, getResources().getColor(R.color.colorPrimary));
        civLeft.setVisibility(View.VISIBLE);
        civLeft.setImageResource(R.mipmap.nav_message);
    }

    @Override
    public void initData() {
        // The instance is not stored here. mPresenter is only assigned through setPresenter, so
        // that must happen before onStart's firstOnRefresh triggers onRefresh. The same list is handed to
        // the presenter and read by updateView, so results must land in this instance.
        new ReceivePresenter(BaseApplication.token, list, this);
        lvOrder.setOnRefreshListener(this);
        lvOrder.setOnLoadListener(this);
        setMessageNumber(BaseApplication.msgNumber);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity without the interface throws right away, so listterner is never
        // null once the fragment is attached.
        if (activity instanceof FragmentInteraction)
            listterner = (FragmentInteraction) activity;
        else
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
    }

    /**
     * lvOrder is null until the views are bound, so an early call (from onStart or the reload
     * button) does nothing.
     */
    public void firstOnRefresh() {
        if (lvOrder != null) {
            lvOrder.firstOnRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page and clearing the shared list before the request makes page 1 replace
        // the old rows instead of adding to them.
        page = 1;
        list.clear();
        mPresenter.onRefresh(page);
    }

    @Override
    public void onLoad() {
        // Requests the next page; showErrorToast undoes this increment if the request fails.
        mPresenter.onRefresh(++page);
    }

    /**
     * 刷新主界面内容
     */
    public void updateView() {
        // A null or empty list hides the list view and shows the no-data layout instead.
        if (list != null && list.size() > 0) {
            lvOrder.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // The adapter wraps the shared list, so later updates only need replaceAll, not a new
            // adapter.
            if (mAdapter == null) {
                mAdapter = new QuickAdapter<SendListEntity.SendList>(getActivity(), R.layout.item_receive_order, list) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, final SendListEntity.SendList item) {
                        helper.setText(R.id.tv_assign_time, MaDateUtil.getStringByFormat(item.getSendOrderTime(), "MM-dd E HH:mm"));
                        String serveContent;
                        // An option name is added after a dash when present, for example serve
                        // name "Clean" with option "Deep" gives "Clean-Deep", and a blank option
                        // gives just "Clean".
                        if (!StringUtils.isEmpty(item.getServeOptionName())) {
                            serveContent = item.getServeName() + "-" + item.getServeOptionName();
                        } else {
                            serveContent = item.getServeName();
                        }
                        helper.setText(R.id.tv_serve_content, serveContent);
                        helper.setText(R.id.tv_count, "数量：" + item.getServeCount());
                        helper.setText(R.id.tv_serve_time, MaDateUtil.getStringByFormat(item.getServeTime(), "yyyy-MM-dd(E)HH:mm"));
                        // A blank remaining-time text hides the label; a text containing "分钟"
                        // (minutes) gets the error color, and any other text gets the title color.
                        String remainTime = MaDateUtil.formatDateStr2Desc(item.getServeTime());
                        if (StringUtils.isEmpty(remainTime)) {
                            helper.setVisible(R.id.tv_remain_time, false);
                        } else {
                            helper.setText(R.id.tv_remain_time, remainTime);
                            helper.setVisible(R.id.tv_remain_time, true);
                            if (remainTime.contains("分钟")) {
                                helper.setTextColor(R.id.tv_remain_time, getResources().getColor(R.color.color_error_ff5447));
                            } else {
                                helper.setTextColor(R.id.tv_remain_time, getResources().getColor(R.color.color_title_b4c6db));
                            }
                        }
                        helper.setText(R.id.tv_serve_adress, item.getAddress());

                        // The discount label and the remark row are hidden when their text is
                        // empty, so recycled rows don't keep an earlier item's text.
                        if (StringUtils.isEmpty(item.getDiscount())) {
                            helper.setVisible(R.id.tv_tip, false);
                        } else {
                            helper.setVisible(R.id.tv_tip, true);
                            helper.setText(R.id.tv_tip, item.getDiscount());
                        }

                        if (StringUtils.isEmpty(item.getRemark())) {
                            helper.setVisible(R.id.ll_remark, false);
                        } else {
                            helper.setVisible(R.id.ll_remark, true);
                            helper.setText(R.id.tv_remark, item.getRemark());
                        }

                        // Refusing goes through a confirmation dialog, while accepting sends the
                        // request at once.
                        helper.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog(item.getOrderNumber());
                            }
                        });

                        helper.setOnClickListener(R.id.tv_receive, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The progress indicator shown here is closed by
                                // acceptOrderSuccess, or by showErrorToast for any error id other
                                // than 1.
                                showProgress();
                                mPresenter.acceptOrder(item.getOrderNumber(), item.getServeTime());
                            }
                        });

                        helper.setOnClickListener(R.id.tv_location, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the map screen and passes the whole row item.
                                ActivityUtils.overlay(getActivity(), MapActivity.class, item);
                            }
                        });

                        helper.setOnClickListener(R.id.tv_tip, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tip tap only records the serve time when
                                // BaseApplication.isToOrder is set, the same rule
                                // acceptOrderSuccess follows.
                                if (BaseApplication.isToOrder) {
                                    BaseApplication.toOrderTime = item.getServeTime();
                                }
                            }
                        });
                    }
                };
                lvOrder.setAdapter(mAdapter);
            } else {
                // Refreshes the existing adapter with the shared list instead of building a new
                // one.
                mAdapter.replaceAll(list);
            }
        } else {
            lvOrder.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation before refusing; only the positive button shows progress and calls
     * refuseOrder, and the negative button has no action of its own.
     */
    public void showDialog(final String orderNumber) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setMessage(R.string.receive_refuse_tip);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress();
                        mPresenter.refuseOrder(orderNumber);
                    }
                });
        normalDialog.setNegativeButton(R.string.not, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // 显示
        normalDialog.show();
    }

    /**
     * The dot shows when unread serve orders plus the saturation count is above zero, so 0 and 2
     * show it; a null count hides it.
     */
    public void setMessageNumber(MessageNumber messageNumber) {
        if (messageNumber != null) {
            if ((messageNumber.getServeOrdernotRead() + messageNumber.getSaturationCount())
                    > 0) {
                ivMessageDot.setVisibility(View.VISIBLE);
            } else {
                ivMessageDot.setVisibility(View.GONE);
            }
        } else {
            ivMessageDot.setVisibility(View.GONE);
        }
    }

    /**
     * Reload reruns the first refresh; the left icon opens the message list with a fixed string
     * argument.
     */
    @OnClick({R.id.btn_reload, R.id.civ_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                firstOnRefresh();
                break;
            case R.id.civ_left:
                ActivityUtils.overlay(getActivity(), MessageListActivity.class, "sellerdingdanxiaoxi");
                break;
        }
    }

    @Override
    public void showErrorToast(Exception e, int id) {
        // Error id 1 is treated as a failed list request: the page increment is undone, both
        // indicators stop and the no-network layout appears. Any other id only closes the progress
        // indicator from an accept or refuse.
        if (id == 1) {
            if (page > 1) {
                page--;
            }
            lvOrder.onRefreshFailue();
            lvOrder.onLoadComplete();
            llNoNetwork.setVisibility(View.VISIBLE);
        } else {
            closeProgress();
        }
        // A RequestError is built from the exception for every error id.
        new RequestError(getActivity(), e);
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    @Override
    public void refreshListView(SendListEntity sendListEntity) {
        // The host is told first. The total is set only when the response has a list, using
        // acceptCount against the rows loaded so far, for example 25 total with 20 loaded.
        listterner.refreshReceiveTotalNumber();
        if (sendListEntity.getList() != null) {
            lvOrder.setTotalSize(sendListEntity.getAcceptCount(), list.size());
        }
        updateView();
    }

    @Override
    public void refreshOrder() {
        //do noting
    }

    @Override
    public void acceptOrderSuccess(Result result, String serveTime) {
        closeProgress();
        if (result.isSuccess()) {
            if (BaseApplication.isToOrder) {
                BaseApplication.toOrderTime = serveTime;
            }
            // A successful accept lowers the shared accept count by one before the host refreshes
            // its total. The list reloads whether the accept succeeded or not.
            BaseApplication.msgNumber.setAcceptCount(BaseApplication.msgNumber.getAcceptCount() - 1);
            listterner.refreshReceiveTotalNumber();
        }
        lvOrder.firstOnRefresh();
    }

    @Override
    public void refuseOrderSuccess(Result result) {
        closeProgress();
        // The list reloads whatever the result says, so a refused order drops out only if the
        // server no longer returns it.
        lvOrder.firstOnRefresh();
    }

    @Override
    public void closeListViewRefreshView() {
        // Called when a request finishes, so it clears the no-network layout left by an earlier
        // failure and stops both refresh and load indicators.
        if (llNoNetwork.getVisibility() == View.VISIBLE) {
            llNoNetwork.setVisibility(View.GONE);
        }
        lvOrder.onRefreshComplete();
        lvOrder.onLoadComplete();
    }

    @Override
    public void setPresenter(ReceiveContract.Presenter presenter) {
        // The only place mPresenter is assigned; the presenter calls it from its constructor.
        mPresenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment always reloads page 1.
        firstOnRefresh();
    }
}
