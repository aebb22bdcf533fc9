/*
 * Shows a visit ranking with two tabs, today and overall, as the view side of a presenter
 * contract. initData creates the presenter, which hands itself back through setPresenter, and then
 * loads today's ranking. Each tab click shows the loading dialog and asks the presenter for type
 * today or all. The presenter answers through refreshListView, which fills mList, the footer text
 * and the header figures, or through showErrorToast, which switches to the no-data panel. mList is
 * the one list the adapter is built on, and tip keeps the instruction text of the last response
 * for the help dialog.
 */
package com.telvafen.servicepersonal.visits;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.VisitRankingEntity;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.utils.ImageLoaderUtils;
import com.telvafen.servicepersonal.visits.presenter.VisitRankingContract;
import com.telvafen.servicepersonal.visits.presenter.VisitRankingPresenter;
import com.telvafen.servicepersonal.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VisitRankingActivity extends BaseActivity implements VisitRankingContract.View{
    @BindView(R.id.tv_today_ranking)
    TextView tvTodayRanking;
    @BindView(R.id.v_today_ranking)
    View vTodayRanking;
    @BindView(R.id.ll_today_ranking)
    LinearLayout llTodayRanking;
    @BindView(R.id.tv_count_ranking)
    TextView tvCountRanking;
    @BindView(R.id.v_count_ranking)
    View vCountRanking;
    @BindView(R.id.ll_count_ranking)
    LinearLayout llCountRanking;
    @BindView(R.id.tv_statis_name)
    TextView tvStatisName;
    @BindView(R.id.tv_my_ranklist)
    TextView tvMyRanklist;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_count_name)
    TextView tvCountName;
    @BindView(R.id.tv_count_ranklist)
    TextView tvCountRanklist;
    @BindView(R.id.lv_today)
    ListView lvToday;
    /**
     * Loading indicator shown before every ranking request; each presenter callback dismisses it.
     */
    LoadingDialog dialog;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * Rows of the most recent response; refreshListView clears and refills it before the adapter
     * is created or refreshed from it.
     */
    List<VisitRankingEntity.ListBean> mList = new ArrayList<>();
    private QuickAdapter<VisitRankingEntity.ListBean> mAdapter;
    VisitRankingContract.Presenter mPresenter;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Footer row inflated once in initData and reused for every load; its text view shows the list
     * limit and the response time.
     */
    View footer;
    TextView textView;
    /**
     * Instruction text from the last successful response, shown by the help dialog; it keeps its
     * initial value until a response arrives.
     */
    String tip ="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_ranking;
    }
    @Override
    public void initView() {
        // From Lollipop on, the translucent flags are cleared, the content is laid out behind the
        // status and navigation bars, and both bar colors are set to transparent. On KitKat only
        // the translucent flags are added, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置NavigationBar为底色为透明
            window.setNavigationBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }
    @Override
    public void initData() {
        // the presenter registers itself through setPresenter
        new VisitRankingPresenter(this);
        // The footer is inflated without a parent so that it can be attached to the list later.
        footer = LayoutInflater.from(this).inflate(R.layout.listview_footer,null);
        textView = (TextView) footer.findViewById(R.id.tv_footer_name);
        dialog = new LoadingDialog(this, "加载数据中", R.mipmap.ic_dialog_loading);
        // Styles the today tab as selected, the same way the ll_today_ranking branch of onClick
        // does, so the first load and a later tap on that tab look alike.
        tvTodayRanking.setTextColor(getResources().getColor(R.color.white));
        vTodayRanking.setVisibility(View.VISIBLE);
        tvTodayRanking.getPaint().setFakeBoldText(true);
        tvCountRanking.getPaint().setFakeBoldText(false);
        tvCountRanking.setTextColor(getResources().getColor(R.color.white_7fffffff));
        vCountRanking.setVisibility(View.INVISIBLE);
        dialog.show();
        // Relies on mPresenter having been assigned while the presenter was being constructed
        // above; without that callback, this call would throw a NullPointerException.
        mPresenter.getRankingData("today");
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void showErrorToast(Exception e, int callCode) {
        // On failure the list is hidden and the no-data panel shown, so rows from an earlier load
        // do not stay on screen beside the error toast.
        dialog.dismiss();
        lvToday.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        showToast("加载数据失败");
    }

    @Override
    public void displayPrompt(String message) {
        showToast(message);
    }
    @Override
    public void refreshListView(VisitRankingEntity visitRankingEntity,String type) {
        dialog.dismiss();
        mList.clear();
        mList.addAll(visitRankingEntity.getList());
        // Only the type string picks the wording: exactly "today" gets the top-20 note, and any
        // other value, including "all", gets the top-50 note; both append the response time.
        if ("today".equals(type)) {
            textView.setText("今日排行仅显示前20名  截止"+visitRankingEntity.getTime());
        }else {
            textView.setText("总计排行仅显示前50名  截止"+visitRankingEntity.getTime());
        }
        // The header is updated before the list, and both read the same response; the footer text
        // is already set by the time the footer is reattached.
        updateRankingShow(visitRankingEntity,type);
        updateRankingList(visitRankingEntity);
        tip = visitRankingEntity.getInstruction();
    }
    @Override
    public void closeListViewRefreshView() {
        // Only dismisses the loading dialog; the list and header keep whatever the last load
        // showed.
        dialog.dismiss();
    }
    @Override
    public void setPresenter(VisitRankingContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void initListViewData() {

    }

    /**
     * Shows the list when mList has rows and the no-data panel otherwise. The adapter is built on
     * the first non-empty load and reused after that through replaceAll, so the ListView keeps the
     * same adapter across tab switches.
     */
    private void updateRankingList(VisitRankingEntity visitRankingEntity) {
        if (mList != null && mList.size() > 0) {
            lvToday.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new QuickAdapter<VisitRankingEntity.ListBean>(VisitRankingActivity.this,R.layout.item_visit_rangking,mList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, final VisitRankingEntity.ListBean item) {
                        // The rank shown is the row position plus one, so the order of rows from
                        // the response is the ranking order.
                        helper.setText(R.id.tv_ranking,""+(helper.getPosition()+1));
                        ImageLoader.getInstance().displayImage(item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv_head), ImageLoaderUtils.getDisplayImageOptions(R.mipmap.img_defaultavatar));

                        // Names longer than four characters get a line break after the fourth, and
                        // organisation names longer than five get one after the fifth. For
                        // example, abcdef becomes abcd, a break, then ef, while a name of exactly
                        // four characters stays on one line.
                        StringBuffer sbf = new StringBuffer(item.getName());
                        if(sbf.length() > 4){
                            sbf.insert(4, "\r\n");
                        }
                        StringBuffer sbf2 = new StringBuffer(item.getOrgName());
                        if(sbf2.length() > 5){
                            sbf2.insert(5,"\r\n");
                        }
                        helper.setText(R.id.tv_name,sbf.toString());
                        helper.setText(R.id.tv_country,sbf2.toString());
                        helper.setText(R.id.tv_count,""+item.getTotalVisit());
                        // The row whose operator id equals the logged-in user's id gets the
                        // highlight color, and every other row is set to white.
                        if (BaseApplication.userInfo.getId() == item.getOperatorId()) {
                            helper.setBackgroundColor(R.id.ll_item,getResources().getColor(R.color.color_65acff10));
                        }else {
                            helper.setBackgroundColor(R.id.ll_item,getResources().getColor(R.color.white));
                        }
                        // Positions 0, 1 and 2 (ranks 1 to 3) hide the number and show a gold,
                        // silver or bronze medal; from rank 4 on, the number is shown and the
                        // medal hidden.
                        if (helper.getPosition()+1 ==1 || helper.getPosition()+1 ==2 || helper.getPosition()+1 ==3 ) {
                            helper.setVisible(R.id.iv_rangking,true);
                            helper.setVisible(R.id.tv_ranking,false);
                            if (helper.getPosition()+1 ==1) {
                                helper.setImageResource(R.id.iv_rangking,R.mipmap.icon_goldmedal);
                            }else if (helper.getPosition()+1 ==2) {
                                helper.setImageResource(R.id.iv_rangking,R.mipmap.icon_silvermedal);
                            }else if (helper.getPosition()+1 ==3) {
                                helper.setImageResource(R.id.iv_rangking,R.mipmap.icon_bronzemedal);
                            }
                        }else {
                            helper.setVisible(R.id.tv_ranking,true);
                            helper.setVisible(R.id.iv_rangking,false);
                        }
                    }
                };
                lvToday.setAdapter(mAdapter);
            }else {
                mAdapter.replaceAll(mList);
            }
            // Removing the footer before adding it keeps exactly one footer, since each refresh
            // would otherwise append another copy.
            lvToday.removeFooterView(footer);
            lvToday.addFooterView(footer);
        }else {
            lvToday.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Titles depend on whether type is today, and the avatar comes from the logged-in user rather
     * than the response. The visit count turns red when it is above zero and dark otherwise.
     */
    public void updateRankingShow(VisitRankingEntity visitRankingEntity,String type) {
        if ("today".equals(type)) {
            tvStatisName.setText("今日排行");
            tvCountName.setText("我的拜访数");
        }else {
            tvStatisName.setText("总排行");
            tvCountName.setText("我的拜访总数");
        }
        ImageLoader.getInstance().displayImage(BaseApplication.userInfo.getPhotoUrl(), ivHead, ImageLoaderUtils.getDisplayImageOptions(R.mipmap.img_defaultavatar));
        tvCountRanklist.setText(""+visitRankingEntity.getCount());
        if (visitRankingEntity.getCount()>0){
            tvCountRanklist.setTextColor(getResources().getColor(R.color.color_error_ff5447));
        }else {
            tvCountRanklist.setTextColor(getResources().getColor(R.color.color_app_bar_232425));
        }
        // A myRank above zero shows the rank in red, -1 shows the not-ranked text, and 0 shows 0,
        // the last two in dark; any other negative value leaves the previous text and color in
        // place.
        if (visitRankingEntity.getMyRank() > 0) {
            tvMyRanklist.setText(""+visitRankingEntity.getMyRank());
            tvMyRanklist.setTextColor(getResources().getColor(R.color.color_error_ff5447));
        }else if (visitRankingEntity.getMyRank() == -1){
            tvMyRanklist.setText("未上榜");
            tvMyRanklist.setTextColor(getResources().getColor(R.color.color_app_bar_232425));
        }else if (visitRankingEntity.getMyRank() == 0){
            tvMyRanklist.setText("0");
            tvMyRanklist.setTextColor(getResources().getColor(R.color.color_app_bar_232425));
        }
    }
    @OnClick({R.id.ll_today_ranking, R.id.ll_count_ranking,R.id.civ_right})
    public void onClick(View view) {
        // One handler serves both tabs and the help icon. Each tab branch restyles both tabs,
        // making the chosen one white and bold with its indicator visible and dimming the other,
        // then shows the dialog and starts a load.
        switch (view.getId()) {
            case R.id.ll_today_ranking:
                tvTodayRanking.setTextColor(getResources().getColor(R.color.white));
                vTodayRanking.setVisibility(View.VISIBLE);
                tvTodayRanking.getPaint().setFakeBoldText(true);
                tvCountRanking.getPaint().setFakeBoldText(false);
                tvCountRanking.setTextColor(getResources().getColor(R.color.white_7fffffff));
                vCountRanking.setVisibility(View.INVISIBLE);
                dialog.show();
                mPresenter.getRankingData("today");
                break;
            case R.id.ll_count_ranking:
                tvTodayRanking.setTextColor(getResources().getColor(R.color.white_7fffffff));
                vTodayRanking.setVisibility(View.INVISIBLE);
                tvTodayRanking.getPaint().setFakeBoldText(false);
                tvCountRanking.getPaint().setFakeBoldText(true);
                tvCountRanking.setTextColor(getResources().getColor(R.color.white));
                vCountRanking.setVisibility(View.VISIBLE);
                dialog.show();
                // The overall tab requests type all, which refreshListView treats as the non-today
                // case.
                mPresenter.getRankingData("all");
                break;
            case R.id.civ_right:
                showTipDialog();
                break;
        }
    }

    private void showTipDialog() {
        // This local builder shadows the loading-dialog field of the same name; the message is the
        // tip from the last response, and the single button only dismisses.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage(tip);
        dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }
}
