/*
 * Lets the user pick the staff to add to a visit and hands the picks back to the caller as JSON.
 * The static list holds the current picks: it is seeded from comma-joined draft extras, then
 * changed by ticking rows in the search-history list, by tapping avatar chips, or by child
 * screens. The static mlist holds stored history rows, and isCheckMap marks which of them are
 * picked. On save, the picks are merged into the stored history, capped near 20 rows per user,
 * before returning.
 */
package com.telvafen.servicepersonal.visits;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.SearchInsideStaffBean;
import com.telvafen.servicepersonal.bean.StaffInfoBean;
import com.telvafen.servicepersonal.database.DaoImpl;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.adapters.SearchHistoryStaffAdapter;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.WaterDrop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddVisitStaffActivity extends BaseActivity implements View.OnClickListener {
    TextView tvBack;
    TextView tvTitle;
    ProgressBar progressBar;
    TextView tvRight;
    LinearLayout llAddview;
    LinearLayout llSearch;
    HorizontalScrollView hscroll;
    LinearLayout llFirstSearch;
    LinearLayout llCompany;
    LinearLayout llLatelyChoice;
    ScrollView svMail;
    ListViewNoScroll lv_history;
    TextView tvCompanyName;
    private SearchHistoryStaffAdapter mAdapter;

    /**
     * is_voluntary filters the stored history, and visbleType is passed to the child search
     * screens; both are set in initView from intoType.
     */
    String is_voluntary,intoType,companyName,visbleType;
    /**
     * Static, so shared by every instance; it is replaced by each query and indexed by list
     * position.
     */
    public static List<SearchInsideStaffBean> mlist=new ArrayList<>();
    /**
     * Static pick list, shared by every instance; it is cleared in onBeforeSetContentLayout so
     * each opening starts from the draft extras only.
     */
    public static List<StaffInfoBean> list=new ArrayList<>();
    /**
     * Maps a history row position to whether that row's staff is currently picked.
     */
    public Map<Integer, Boolean> isCheckMap = new HashMap<>();
    DaoImpl<SearchInsideStaffBean> dao =new DaoImpl<>(SearchInsideStaffBean.class);
    StaffInfoBean bean = new StaffInfoBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_addvisitstaff;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // Clearing first keeps picks from an earlier opening from leaking in through the static
        // field.
        list.clear();
        if(getIntent()!=null){
            intoType=getIntent().getStringExtra("extras:visit_joint_type");

            if(!MaStringUtil.jsonIsEmpty(getIntent().getStringExtra("extras:visit_joint_drafts_names"))){
                // Names and ids use a plain split, which drops trailing empty entries; colors and
                // departments use a limit of -1 to keep them, so an empty last color still
                // occupies its slot (for example "#ff0000," gives two entries).
                String[] staffname=getIntent().getStringExtra("extras:visit_joint_drafts_names").split(",");
                String[] staffcolor=getIntent().getStringExtra("extras:visit_joint_drafts_colors").split(",",-1);
                String[] staffid=getIntent().getStringExtra("extras:visit_joint_drafts_ids").split(",");
                String[] staffDepartment=getIntent().getStringExtra("extras:visit_joint_drafts_department").split(",",-1);


                for (int i = 0; i < staffname.length; i++) {
                    StaffInfoBean bean = new StaffInfoBean();
                    bean.setId(Integer.valueOf(staffid[i]));
                    bean.setName(staffname[i]);
                    // A missing color or department falls back to "", so shorter arrays never
                    // index out of range.
                    bean.setAvatarColor(i <= staffcolor.length -1 ? StringUtils.toEmpty(staffcolor[i]) : "");
                    bean.setRank(i <= staffDepartment.length -1 ? StringUtils.toEmpty(staffDepartment[i]) : "");

                    list.add(bean);
                }
            }
        }
    }

    @Override
    public void initView() {

        setTvLeftName(R.string.cancel);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        companyName= BaseApplication.userInfo.getComName();
        // "helper" shows the history rows marked "no" and passes type "1" to the child screens;
        // any other value uses "yes" and "2".
        if("helper".equals(intoType)){
            tvTitle.setText(R.string.choice_title);
            is_voluntary="no";
            visbleType="1";
        }else{
            is_voluntary="yes";
            tvTitle.setText(R.string.choice_title02);
            visbleType="2";
        }
        tvCompanyName.setText("从"+StringUtils.toEmpty(companyName)+"中选择");
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return 0;
    }


    /**
     * Loads this user's history for the current is_voluntary filter, newest first, and rebuilds
     * the check map so rows already picked show ticked. For example, history [id 5, id 9] with id
     * 9 picked gives {0:false, 1:true}.
     */
    private void queryhistoryRecord(){
        mlist.clear();
        mlist = dao.query02("user_name", BaseApplication.userInfo.getUsername(),
                "is_voluntary",is_voluntary,
                "search_time",false);//按时间进行降序
        if (mlist.size() > 0) {
            svMail.setVisibility(View.VISIBLE);
            // Every row starts unticked, so stale entries from an earlier, longer query are
            // overwritten for the current positions.
            for (int i = 0; i < mlist.size(); i++) {
                isCheckMap.put(i, false);
            }
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < mlist.size(); j++) {
                    if(list.get(i).getId()==(mlist.get(j).getStaffid())){
                        isCheckMap.put(j, true);
                    }
                }
            }
        }else{
            svMail.setVisibility(View.GONE);
        }
        // A new adapter is built on each call, so it always sees the mlist instance returned by
        // this query.
        mAdapter =new SearchHistoryStaffAdapter(this,mlist,isCheckMap);
        lv_history.setAdapter(mAdapter);
        Log.e("CHJ",""+mlist.size());
    }

    /**
     * The row position i is used both as the history index and as the check-map key.
     */
    public void onItemHeadClick(AdapterView<?> adapterView, View view, int i, long l) {
        CheckBox checkBox = (CheckBox) view.findViewById(com.telvafen.servicepersonal.R.id.cb_item);
        updateCheckBox(i, checkBox);
    }

    /**
     * Toggles one history row. Unticking removes the matching staff from the picks; ticking
     * appends a new pick built from that history row. Either way the chips and the save label are
     * refreshed, and the label shows the count, e.g. three picks give "保存(3)".
     */
    private void updateCheckBox(int position, CheckBox checkBox) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            mAdapter.isCheckMap.put(position, false);
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getId()==mAdapter.getItem(position).getStaffid()){
                    list.remove(i);
                    addView();
                }
            }
            if(list.size()>0){
                tvRight.setText("保存("+list.size()+")");
            }else{
                tvRight.setText("保存");
            }
            tvRight.setEnabled(true);
        } else {
            checkBox.setChecked(true);
            mAdapter.isCheckMap.put(position, true);
            // A new bean is made here because the field named bean would otherwise be shared by
            // every added pick.
            StaffInfoBean bean = new StaffInfoBean();
            bean.setId(mAdapter.getItem(position).getStaffid());
            bean.setName(mAdapter.getItem(position).getStaffname());
            bean.setAvatarColor(mAdapter.getItem(position).getAvatarColor());
            bean.setRank(mAdapter.getItem(position).getJob());
            list.add(bean);
            addView();
            tvRight.setEnabled(true);
            tvRight.setText("保存("+list.size()+")");
        }
    }

    /**
     * Rebuilds the avatar chip row from scratch, then scrolls it fully right and switches between
     * the two search entries according to how many staff are picked.
     */
    public void addView(){
        llAddview.removeAllViews();
        if(list.size()>0){
            for(int i=0;i<list.size();i++){
                LinearLayout infoView1 = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_visitstaff, null);
                WaterDrop wd_head =(WaterDrop) infoView1.findViewById(R.id.wd_head);
                TextView tv_head_short_name =(TextView) infoView1.findViewById(R.id.tv_head_short_name);
                // The chip color is parsed only when the pick has a non-empty color string.
                if (!StringUtils.isEmpty(list.get(i).getAvatarColor())) {
                    wd_head.setColor(Color.parseColor(list.get(i).getAvatarColor()));
                }
                String name = list.get(i).getName();
                // Only the last two characters of the name are shown, e.g. "ABCD" becomes "CD".
                if (name.length() > 2) {
                    name = name.substring(name.length() - 2);
                }
                tv_head_short_name.setText(name);
                // Each chip's view id is its index in list; onClick relies on this to find which
                // pick to remove.
                infoView1.setId(i);
                infoView1.setOnClickListener(this);
                llAddview.addView(infoView1);


            }

        }
        // The scroll is delayed 100 ms so the new chips are laid out first, and fullScroll can
        // then reach the new right edge.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                // HorizontalScrollView滚动至最右端
                hscroll.fullScroll(ScrollView.FOCUS_RIGHT);
            }
        }, 100);

        // From five picks upward the inline search entry is hidden and the alternate search entry
        // is shown instead.
        if(list.size()>4){
            llSearch.setVisibility(View.GONE);
            llFirstSearch.setVisibility(View.VISIBLE);
        }else{
            llSearch.setVisibility(View.VISIBLE);
            llFirstSearch.setVisibility(View.GONE);
        }
        if(list.size()>0&&list.size()<5){
            llSearch.setPadding(30,0,0,0);
        }else{
            llSearch.setPadding(16,0,0,0);
            llFirstSearch.setPadding(30,0,0,0);
        }
    }

    /**
     * Handles a tap on an avatar chip. The view id is the chip's index, so the pick at that index
     * is removed and its id is kept so the matching history rows can be unticked. If no index
     * matches, staffid stays 0.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        int staffid=0;
        for(int i=0;i<list.size();i++){
            if(i==id){
                staffid=list.get(i).getId();
                list.remove(i);
                addView();
            }
        }
        if(list.size()>0){
            tvRight.setText("保存("+list.size()+")");
        }else{
            tvRight.setText("保存");
        }
        // The save button is re-enabled after any change, even when the picks become empty.
        tvRight.setEnabled(true);
        for(int j=0;j<mlist.size();j++){
            if(mlist.get(j).getStaffid()==staffid){
                mAdapter.isCheckMap.put(j, false);
                mAdapter.notifyDataSetChanged();
            }
        }

    }



    /**
     * Click handler for the save button and the three search entries.
     */
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.tv_right://保存
                // This query filters by user only, not by is_voluntary, so the merge below sees
                // the user's whole stored history.
                mlist = dao.query("user_name",BaseApplication.userInfo.getUsername(),"search_time",true);//先获取已存在数据库的所有信息
                SearchInsideStaffBean entity1 = new SearchInsideStaffBean();
                // When the user has no stored history, up to 20 picks are written: the break at i
                // == 19 stops after indexes 0 through 19, so 25 picks store only the first 20.
                if(mlist.size()<1) {//数据库没有记录
                    for(int i=0;i<list.size();i++) {
                        entity1.setStaffid(list.get(i).getId());
                        entity1.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        entity1.setName(BaseApplication.userInfo.getUsername());
                        entity1.setAvatarColor(list.get(i).getAvatarColor());
                        entity1.setJob(list.get(i).getRank());
                        entity1.setStaffname(list.get(i).getName());
                        // The stored volunteer flag comes from the pick's rank string, not from
                        // the screen's mode.
                        if("志愿者".equals(list.get(i).getRank())){
                            entity1.setIsvoluntary("yes");
                        }else{
                            entity1.setIsvoluntary("no");
                        }
                        dao.add(entity1);
                        if(i==19){
                            break;
                        }
                    }
                }else {//数据库有记录

                    // For each pick, the history is scanned. A row with the same staff id is
                    // updated with fresh data and a new time, and the scan stops. Reaching the
                    // last row without a match adds a new row instead.
                    for(int i=0;i<list.size();i++) {
                        for (int j = 0; j < mlist.size(); j++) {
                            if (list.get(i).getId() != mlist.get(j).getStaffid()) {//检查数据是否已存在
                                if (j == mlist.size() - 1) {//不存在则新增一条数据到数据库中
                                    // At 20 or more rows, the row at index 0 of the query result
                                    // is deleted before the add, which keeps the stored history
                                    // near 20.
                                    if (mlist.size() >= 20) {//判断数据个数是否达到20条
                                        dao.delete(mlist.get(0));//删除第一条数据
                                    }
                                    entity1.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                    entity1.setStaffid(list.get(i).getId());
                                    entity1.setName(BaseApplication.userInfo.getUsername());
                                    entity1.setAvatarColor(list.get(i).getAvatarColor());
                                    entity1.setJob(list.get(i).getRank());
                                    if("志愿者".equals(list.get(i).getRank())){
                                        entity1.setIsvoluntary("yes");
                                    }else{
                                        entity1.setIsvoluntary("no");
                                    }
                                    entity1.setStaffname(list.get(i).getName());
                                    dao.add(entity1);
                                    // The history is re-read after each add so that later picks
                                    // are compared against the row just added.
                                    mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time", true);
                                }
                            } else {//存在时，使用新数据更新原数据，并赋值新时间
                                mlist.get(j).setStaffid(list.get(i).getId());
                                mlist.get(j).setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                mlist.get(j).setName(BaseApplication.userInfo.getUsername());
                                mlist.get(j).setAvatarColor(list.get(i).getAvatarColor());
                                mlist.get(j).setJob(list.get(i).getRank());
                                mlist.get(j).setStaffname(list.get(i).getName());
                                if("志愿者".equals(list.get(i).getRank())){
                                    mlist.get(j).setIsvoluntary("yes");
                                }else{
                                    mlist.get(j).setIsvoluntary("no");
                                }
                                dao.update(mlist.get(j));
                                break;
                            }
                        }
                    }
                }

                // The result carries the full pick list as JSON under the same key used for the
                // draft input.
                Intent intent =new Intent();
                intent.putExtra("extras:visit_joint_drafts",new Gson().toJson(list));
                setResult(RESULT_OK,intent);
                finish();

                break;
            case R.id.ll_first_search:
            case R.id.ll_search://从位于单位内的人员中选择搜索
                Intent it =new Intent(this,SearchInsideStaffActivity.class);
                it.putExtra("extras:contacts_type",visbleType);
                startActivityForResult(it,17);
                break;
            case R.id.ll_company://从位于单位内的人员中选择
                Intent it3 =new Intent();
                it3.putExtra("extras:contacts_id","0");
                it3.putExtra("extras:contacts_delpname",companyName);
                it3.putExtra("extras:contacts_type",visbleType);
                it3.setClass(this, AddDeptActivity.class);
                // The current picks are passed to the department screen as a Serializable extra.
                it3.putExtra("list", (Serializable) list);
                startActivityForResult(it3,17);
                break;
            default:
                break;
        }
    }

    /**
     * A RESULT_OK from either child screen (both use request code 17, which is not checked) ends
     * this screen too and returns the current picks as JSON.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            Intent intent =new Intent(this,AddVisitActivity.class);
            intent.putExtra("extras:visit_joint_drafts",new Gson().toJson(list));
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Runs on every return to the screen. It reloads the history ticks, sets the save label, and
     * redraws the chips. This is the only place the save button is disabled, and that happens only
     * when there are no picks.
     */
    @Override
    public void onResume() {
        queryhistoryRecord();
        if(list.size()>0){
            tvRight.setText("保存("+list.size()+")");
            tvRight.setEnabled(true);
        }else{
            tvRight.setText("保存");
            tvRight.setEnabled(false);
        }

        addView();
        super.onResume();
    }
}
