/*
 * Lets the user pick staff for a visit from one department level, keeping the picks in the static
 * list AddVisitStaffActivity.list so that every nested instance of this screen edits the same
 * selection. The intent supplies the department id, name and type. onResume asks the presenter for
 * that department's data, and updateInterface fills two lists: member rows, whose checks mirror
 * the shared selection, and sub-departments, which open another instance of this screen for
 * result. A row of chip views shows the selection, and tapping a chip removes that pick. Saving
 * merges the picks into the user's history through the DAO and then returns RESULT_OK, which each
 * parent instance passes on as it finishes.
 */
package com.telvafen.servicepersonal.visits;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.CompanyMailBean;
import com.telvafen.servicepersonal.bean.SearchInsideStaffBean;
import com.telvafen.servicepersonal.bean.StaffInfoBean;
import com.telvafen.servicepersonal.database.DaoImpl;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.adapters.ChoiceDeptStaffAdapter;
import com.telvafen.servicepersonal.visits.presenter.AddDeptContract;
import com.telvafen.servicepersonal.visits.presenter.AddDeptPresenter;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.WaterDrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDeptActivity extends BaseActivity implements View.OnClickListener, AddDeptContract.View {


    TextView tvBack;
    TextView tvTitle;
    ProgressBar progressBar;
    TextView tvRight;
    LinearLayout llFirstSearch;
    TextView tvDelpname;
    ListViewNoScroll lvPrimarydepartment;
    ListViewNoScroll lvHead;
    LinearLayout llDelp;
    LinearLayout llOperator;
    LinearLayout llDepartmentmen;
    ScrollView svMail;
    HorizontalScrollView hscroll;
    LinearLayout llAddview;
    LinearLayout llSearch;
    private AddDeptPresenter addDeptPresenter;
    String depName;
    String visbleType;
    /**
     * Member rows of the current department, replaced on each updateInterface call; onClick
     * searches it by staff id to find which row to uncheck.
     */
    private List<CompanyMailBean.ListOperator> mlist = new ArrayList<>();
    private ChoiceDeptStaffAdapter mAdapter;
    private QuickAdapter<CompanyMailBean.ListOrganization> nAdapter;
    private QuickAdapter<StaffInfoBean> cAdapter;
    DaoImpl dao = new DaoImpl<>(SearchInsideStaffBean.class);
    /**
     * Maps row position to checked state and is handed to ChoiceDeptStaffAdapter; its keys are
     * positions in mlist, so the map is only valid for the mlist it was built against.
     */
    public Map<Integer, Boolean> isCheckMap = new HashMap<>();
    AddDeptContract.Presenter mPresenter;
    /**
     * The default "0" is overwritten in initView with the intent extra, which getStringExtra
     * returns as null when the extra is absent.
     */
    String depId = "0";


    @Override
    public int getLayoutId() {
        return R.layout.activity_dept;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            depId = getIntent().getStringExtra("extras:contacts_id");
            depName = getIntent().getStringExtra("extras:contacts_delpname");
            visbleType = getIntent().getStringExtra("extras:contacts_type");
        }
    }

    @Override
    public void initData() {
        addDeptPresenter = new AddDeptPresenter(this);
        // mPresenter is only assigned through setPresenter, so it must have been set before this
        // call.
        mPresenter.start();
        tvTitle.setText(depName);
        tvBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // The save label shows the selection count, e.g. three picks give "保存(3)"; the same label
        // update is repeated after every change to the selection.
        if (AddVisitStaffActivity.list.size() > 0) {
            tvRight.setText("保存(" + AddVisitStaffActivity.list.size() + ")");
        } else {
            tvRight.setText("保存");
        }
        tvRight.setEnabled(true);

    }

    @Override
    public int setTitleResource() {
        return 0;
    }


    /**
     * Toggles the tapped member row; the row's current CheckBox state decides whether the staff
     * member is added to or removed from the shared selection.
     */
    public void onItemHeadClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb_item);
        updateCheckBox(position, cb);
    }

    /**
     * Only sub-departments whose getChild() is true open a child screen. The child gets the same
     * type and request code 17, and its RESULT_OK is handled in onActivityResult.
     */
    public void onItemDelpClick(AdapterView<?> parent, View view, int position, long id) {
        if (nAdapter.getItem(position).getChild()) {
            Intent intent1 = new Intent();
            intent1.putExtra("extras:contacts_id", nAdapter.getItem(position).getId() + "");
            intent1.putExtra("extras:contacts_delpname", nAdapter.getItem(position).getName());
            intent1.putExtra("extras:contacts_type", visbleType);
            intent1.setClass(AddDeptActivity.this, AddDeptActivity.class);
            AddDeptActivity.this.startActivityForResult(intent1, 17);
        }
    }

    /**
     * Keeps three things in step: the CheckBox, the adapter's check map at this position, and the
     * shared selection, which is matched by staff id. A new pick is copied into a StaffInfoBean,
     * and its rank becomes "" when the source rank is JSON-empty.
     */
    private void updateCheckBox(int position, CheckBox cb) {
        if (cb.isChecked()) {
            cb.setChecked(false);
            mAdapter.isCheckMap.put(position, false);
            for (int i = 0; i < AddVisitStaffActivity.list.size(); i++) {
                if (AddVisitStaffActivity.list.get(i).getId() == mAdapter.getItem(position).getId()) {
                    AddVisitStaffActivity.list.remove(i);
                    addView();
                }
            }
        } else {
            cb.setChecked(true);
            mAdapter.isCheckMap.put(position, true);
            StaffInfoBean bean = new StaffInfoBean();
            bean.setId(mAdapter.getItem(position).getId());
            bean.setName(mAdapter.getItem(position).getName());
            bean.setAvatarColor(mAdapter.getItem(position).getAvatarColor());
            bean.setRank(MaStringUtil.jsonIsEmpty(mAdapter.getItem(position).getRank()) ? "" : mAdapter.getItem(position).getRank());
            AddVisitStaffActivity.list.add(bean);
            addView();
        }
        if (AddVisitStaffActivity.list.size() > 0) {
            tvRight.setText("保存(" + AddVisitStaffActivity.list.size() + ")");
        } else {
            tvRight.setText("保存");
        }
        tvRight.setEnabled(true);
    }

    /**
     * Rebuilds the horizontal chip row from the shared selection. Each chip's view id is set to
     * its list index so that onClick can map a tap back to its entry.
     */
    public void addView() {
        llAddview.removeAllViews();
        for (int i = 0; i < AddVisitStaffActivity.list.size(); i++) {
            LinearLayout infoView1 = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.item_visitstaff, null);
            WaterDrop wd_head = (WaterDrop) infoView1.findViewById(R.id.wd_head);
            TextView tv_head_short_name = (TextView) infoView1
                    .findViewById(R.id.tv_head_short_name);
            if (!StringUtils.isEmpty(AddVisitStaffActivity.list.get(i).getAvatarColor())) {
                wd_head.setColor(Color.parseColor(AddVisitStaffActivity.list.get(i)
                        .getAvatarColor()));
            }
            String name = AddVisitStaffActivity.list.get(i).getName();
            // Only the last two characters are shown; e.g. the five-character name "abcde" shows
            // "de".
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            tv_head_short_name.setText(name);
            infoView1.setId(i);
            infoView1.setOnClickListener(this);
            llAddview.addView(infoView1);
        }
        // With five or more picks, the visible search entry switches from llSearch to
        // llFirstSearch.
        if (AddVisitStaffActivity.list.size() > 4) {
            llSearch.setVisibility(View.GONE);
            llFirstSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.VISIBLE);
            llFirstSearch.setVisibility(View.GONE);
        }
        // One to four picks indent llSearch by 30. Zero picks, or five or more, set llSearch to 16
        // and llFirstSearch to 30.
        if (AddVisitStaffActivity.list.size() > 0 && AddVisitStaffActivity.list.size() < 5) {
            llSearch.setPadding(30, 0, 0, 0);
        } else {
            llSearch.setPadding(16, 0, 0, 0);
            llFirstSearch.setPadding(30, 0, 0, 0);
        }
        // Posting the scroll lets it run after the new chips are laid out, which keeps the newest
        // pick visible at the right end.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                hscroll.fullScroll(View.FOCUS_RIGHT);
            }
        });

    }

    /**
     * Bound to the save label and to both search entries. Search opens SearchInsideStaffActivity
     * for result with the same type; save merges the selection into the user's stored history and
     * finishes with RESULT_OK.
     */
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.ll_first_search:
                Intent it = new Intent(AddDeptActivity.this, SearchInsideStaffActivity.class);
                it.putExtra("extras:contacts_type", visbleType);
                AddDeptActivity.this.startActivityForResult(it, 17);
                break;
            case R.id.tv_right:
                // Reloads the current user's stored history, keyed by user name, before the merge.
                AddVisitStaffActivity.mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(),
                        "search_time", true);
                SearchInsideStaffBean entity = new SearchInsideStaffBean();
                // With an empty history, each pick is added directly, and the loop stops after
                // index 19, so at most 20 rows are written.
                if (AddVisitStaffActivity.mlist.size() < 1) {
                    for (int i = 0; i < AddVisitStaffActivity.list.size(); i++) {
                        entity.setStaffid(AddVisitStaffActivity.list.get(i).getId());
                        entity.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        entity.setName(BaseApplication.userInfo.getUsername());
                        entity.setAvatarColor(AddVisitStaffActivity.list.get(i).getAvatarColor());
                        entity.setJob(AddVisitStaffActivity.list.get(i).getRank());
                        if ("志愿者".equals(AddVisitStaffActivity.list.get(i).getRank())) {
                            entity.setIsvoluntary("yes");
                        } else {
                            entity.setIsvoluntary("no");
                        }
                        entity.setStaffname(AddVisitStaffActivity.list.get(i).getName());
                        dao.add(entity);
                        if (i == 19) {
                            break;
                        }
                    }
                } else {
                    // Otherwise every pick is matched against the stored rows by staff id. A
                    // matching row gets a new time and fresh details, is updated in place, and the
                    // inner loop stops.
                    for (int i = 0; i < AddVisitStaffActivity.list.size(); i++) {
                        for (int j = 0; j < AddVisitStaffActivity.mlist.size(); j++) {
                            if (AddVisitStaffActivity.list.get(i).getId() == AddVisitStaffActivity.mlist.get(j).getStaffid()) {
                                AddVisitStaffActivity.mlist.get(j).setStaffid(AddVisitStaffActivity.list.get(i).getId());
                                AddVisitStaffActivity.mlist.get(j).setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                AddVisitStaffActivity.mlist.get(j).setName(BaseApplication.userInfo.getUsername());
                                AddVisitStaffActivity.mlist.get(j).setAvatarColor(AddVisitStaffActivity.list.get(i).getAvatarColor());
                                AddVisitStaffActivity.mlist.get(j).setJob(AddVisitStaffActivity.list.get(i).getRank());
                                if ("志愿者".equals(AddVisitStaffActivity.list.get(i).getRank())) {
                                    AddVisitStaffActivity.mlist.get(j).setIsvoluntary("yes");
                                } else {
                                    AddVisitStaffActivity.mlist.get(j).setIsvoluntary("no");
                                }
                                AddVisitStaffActivity.mlist.get(j).setStaffname(AddVisitStaffActivity.list.get(i).getName());
                                dao.update(AddVisitStaffActivity.mlist.get(j));
                                break;
                            } else if (j == AddVisitStaffActivity.mlist.size() - 1) {
                                // Not in the history yet: drop the oldest entry once 20 are stored, then add and re-query
                                if (AddVisitStaffActivity.mlist.size() >= 20) {
                                    dao.delete(AddVisitStaffActivity.mlist.get(0));
                                }
                                entity.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                entity.setStaffid(AddVisitStaffActivity.list.get(i).getId());
                                entity.setName(BaseApplication.userInfo.getUsername());
                                entity.setAvatarColor(AddVisitStaffActivity.list.get(i).getAvatarColor());
                                entity.setJob(AddVisitStaffActivity.list.get(i).getRank());
                                if ("志愿者".equals(AddVisitStaffActivity.list.get(i).getRank())) {
                                    entity.setIsvoluntary("yes");
                                } else {
                                    entity.setIsvoluntary("no");
                                }
                                entity.setStaffname(AddVisitStaffActivity.list.get(i).getName());
                                dao.add(entity);
                                // Re-queried after the add so that the next pick is compared
                                // against a list that includes the new row.
                                AddVisitStaffActivity.mlist = dao.query("user_name",
                                        BaseApplication.userInfo.getUsername(), "search_time", true);
                            }
                        }
                    }
                }
                // Returning RESULT_OK also closes every parent instance of this screen through its
                // onActivityResult.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A chip's view id equals its index in the shared list, so the matching entry is removed
        // and its staff id is kept to uncheck the member row; if no chip matches, staffid stays 0.
        int staffid = 0;
        int id = v.getId();
        for (int i = 0; i < AddVisitStaffActivity.list.size(); i++) {
            if (i == id) {
                staffid = AddVisitStaffActivity.list.get(i).getId();
                AddVisitStaffActivity.list.remove(i);
                addView();
            }
        }
        if (AddVisitStaffActivity.list.size() > 0) {
            tvRight.setText("保存(" + AddVisitStaffActivity.list.size() + ")");
        } else {
            tvRight.setText("保存");
        }
        tvRight.setEnabled(true);
        // Only rows of the current department can be unchecked, because picks made elsewhere have
        // no row here.
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getId() == staffid) {
                mAdapter.isCheckMap.put(i, false);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        // Department data is reloaded on every resume, so a return from a child screen or from
        // search shows the current picks as checked.
        addDeptPresenter.postDeptData(visbleType, depId, depName);
        addView();
        // Unlike initData, this disables the save label when nothing is selected.
        if (AddVisitStaffActivity.list.size() > 0) {
            tvRight.setText("保存(" + AddVisitStaffActivity.list.size() + ")");
            tvRight.setEnabled(true);
        } else {
            tvRight.setText("保存");
            tvRight.setEnabled(false);
        }
        super.onResume();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK from a child ends this screen too,
        // unwinding nested department screens back to the first caller.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void displayPrompt(String msg) {
        showToast(msg);
    }

    /**
     * Sections with zero organizations or zero operators are hidden. The check map is rebuilt so
     * that rows whose id is in the shared selection start checked; e.g. if staff id 7 is at
     * position 2, key 2 maps to true.
     */
    @Override
    public void updateInterface(CompanyMailBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getOrganizationSize() == 0) {
            llDelp.setVisibility(View.GONE);
        } else {
            llDelp.setVisibility(View.VISIBLE);
        }
        if (bean.getOperatorSize() == 0) {
            llOperator.setVisibility(View.GONE);
        } else {
            llOperator.setVisibility(View.VISIBLE);
        }
        mlist = bean.getListOperator();
        for (int i = 0; i < mlist.size(); i++) {
            isCheckMap.put(i, false);
        }
        for (int i = 0; i < AddVisitStaffActivity.list.size(); i++) {
            for (int j = 0; j < mlist.size(); j++) {
                if (AddVisitStaffActivity.list.get(i).getId() == mlist.get(j).getId()) {
                    isCheckMap.put(j, true);
                }
            }
        }
        mAdapter = new ChoiceDeptStaffAdapter(AddDeptActivity.this, mlist, isCheckMap);
        lvHead.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        svMail.smoothScrollTo(0, 20);
        svMail.setFocusable(true);

        // A sub-department row shows the next arrow only when getChild() is true, and the divider
        // is hidden on the last row.
        nAdapter = new QuickAdapter<CompanyMailBean.ListOrganization>(AddDeptActivity.this, R.layout.adapter_primarydepartment, bean.getListOrganization()) {
            @Override
            protected void convert(BaseAdapterHelper helper, CompanyMailBean.ListOrganization item) {
                if (bean.getListOrganization().size() > 0) {
                    helper.setText(R.id.tv_delp_name, item.getName());
                }
                if (item.getChild()) {
                    helper.setVisible(R.id.iv_next, true);
                } else {
                    helper.setVisible(R.id.iv_next, false);
                }
                if (helper.getPosition() == bean.getListOrganization().size() - 1) {
                    helper.setVisible(R.id.view_line, false);
                } else {
                    helper.setVisible(R.id.view_line, true);
                }
            }
        };
        lvPrimarydepartment.setAdapter(nAdapter);
        nAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingView() {
        showProgress();
    }

    @Override
    public void closeLoaddingView() {
        closeProgress();
    }

    @Override
    public void setPresenter(AddDeptContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
