/*
 * Lets the user build a list of outside people for a visit, either by typing names into editable
 * rows or by ticking names from a per-user history stored through DaoImpl, and returns the
 * deduplicated names to the caller. onBeforeSetContentLayout fills the rows from a comma-separated
 * extra and adds one blank row. initData loads the history and builds both adapters, so any
 * handler that uses adapter or mAdapter needs it to have run first. The history ticks, the
 * editable rows and the clear-history dialog all use list, list_history and the adapter's
 * emptyNumber to work out the count shown on the save button. Saving merges the names into the
 * stored history, then returns them with RESULT_OK.
 */
package com.telvafen.servicepersonal.visits;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.AddOutsidePeopleBean;
import com.telvafen.servicepersonal.database.DaoImpl;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.visits.adapters.AddOutsidePeopleAdapter;
import com.telvafen.servicepersonal.visits.adapters.AddRecentlyOutSidePeopleAdapter;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;
import com.telvafen.servicepersonal.widgets.decoration.MyDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

public class AddVisitOutsideActivity extends BaseActivity {
    @BindView(R.id.lv_add_outside_man)
    MyRecyclerView lvAddOutsideMan;
    /**
     * Running tally of ticked history rows: it goes up on a tick, down on an untick and back to
     * zero when history is cleared; the save label is worked out from the lists, not from this
     * value.
     */
    int count;
    @BindView(R.id.ll_history_outside)
    LinearLayout llHistoryOutside;
    @BindView(R.id.tv_continue_add)
    TextView tv_continue_add;
    @BindView(R.id.ll_delect_all)
    LinearLayout llDelectAll;
    @BindView(R.id.sl_outside)
    ScrollView sllOutside;
    @BindView(R.id.tv_right)
    TextView tvRight;
    String[] outSide;
    /**
     * Names behind the editable rows; blank strings stand for empty rows and are dropped on save.
     */
    List<String> list = new ArrayList<>();
    AddOutsidePeopleAdapter adapter;

    @BindView(R.id.lv_history_outside_man)
    ListViewNoScroll lvHistoryOutsideMan;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    AddRecentlyOutSidePeopleAdapter mAdapter;
    List<AddOutsidePeopleBean> mlist = new ArrayList<>();
    DaoImpl<AddOutsidePeopleBean> dao = new DaoImpl<>(AddOutsidePeopleBean.class);

    /**
     * Every history position is set to false in queryhistoryRecord and this map is passed to the
     * history adapter as its starting tick state.
     */
    public Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
    /**
     * Filled on save with the editable rows followed by the ticked history names, with blanks
     * removed.
     */
    ArrayList<String> list_result = new ArrayList<>();
    /**
     * Names of the ticked history rows, in the order they were ticked.
     */
    ArrayList<String> list_history = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_addoutside_people;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        list_result.clear();
        mlist.clear();
        // This result is replaced in queryhistoryRecord before anything is shown.
        mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time", true);
        if (getIntent() != null) {
            String strOutside = ActivityUtils.getStringExtra(this);
            if (!MaStringUtil.jsonIsEmpty(strOutside)) {
                // An extra such as "A,B" becomes the two rows "A" and "B".
                outSide = strOutside.split(",");
                for (int i = 0; i < outSide.length; i++) {
                    list.add(outSide[i]);
                }
            }
        }
        // A blank row is always added so there is a row to type into, even when no extra was
        // passed.
        list.add("");
    }

    @Override
    public void initView() {
        scllowEdit();
        setTvLeftName(R.string.cancel);
        setTvRightName(R.string.save);
    }

    @Override
    public void initData() {
        queryhistoryRecord();
    }

    @Override
    public int setTitleResource() {
        return R.string.choice_title_outside;
    }

    public void updateOutsidePeopleEdit() {
        // The adapter is given tvRight, so edits made in the rows can update the save button as
        // well.
        adapter = new AddOutsidePeopleAdapter(this, list, tvRight);
        lvAddOutsideMan.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvAddOutsideMan.setLayoutManager(linearLayoutManager);
        lvAddOutsideMan.addItemDecoration(new MyDecoration(this, 1));
    }

    @OnItemClick(R.id.lv_history_outside_man)
    public void onItemHeadClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb_item);
        // The current tick state comes from the tapped row's own CheckBox, not from the map.
        updateCheckBox(position, cb);
    }

    /**
     * 切换某条最近添加人员的选中状态，并刷新保存按钮上的人数
     */
    private void updateCheckBox(int position, CheckBox cb) {
        if (cb.isChecked()) {
            cb.setChecked(false);
            mAdapter.isCheckMap.put(position, false);
            // Drops entries that match the unticked person's name, so that name is not returned on
            // save.
            for (int i = 0; i < list_history.size(); i++) {
                if (list_history.get(i).equals(mAdapter.getItem(position).getPeoplename())) {
                    list_history.remove(i);
                }
            }
            tvRight.setEnabled(true);
            count--;
        } else {
            count++;
            cb.setChecked(true);
            mAdapter.isCheckMap.put(position, true);
            tvRight.setEnabled(true);
            list_history.add(mAdapter.getItem(position).getPeoplename());
        }
        // Example: 3 rows with adapter.emptyNumber 2 and one ticked history name give 3 - 2 + 1 =
        // 2, shown as 保存(2); a total below 1 shows the plain label.
        if (list.size() - adapter.emptyNumber + list_history.size() < 1) {
            tvRight.setText("保存");
        } else {
            tvRight.setText("保存(" + (list.size() - adapter.emptyNumber + list_history.size()) + ")");
        }
    }

    @OnClick({R.id.tv_continue_add, R.id.ll_delect_all, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_add:
                // Adds another blank row to type into.
                list.add("");
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_delect_all:
                showDelectDialog();
                break;
            case R.id.tv_right:
                list_result.addAll(list);
                list_result.addAll(list_history);
                // After each removal i is set to -1, so the loop's increment restarts the scan at
                // index 0 and a blank next to a removed one is not skipped.
                for (int i = 0; i < list_result.size(); i++) {
                    if (MaStringUtil.jsonIsEmpty(list_result.get(i))) {
                        list_result.remove(i);
                        i = -1;
                    }
                }
                // Re-reads the stored history so the merge below compares against the rows as they
                // are now.
                mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time", true);
                AddOutsidePeopleBean entity1 = new AddOutsidePeopleBean();
                // With no stored history, the deduplicated names are added in order, stopping
                // after the tenth one (i == 9).
                if (mlist.size() < 1) {
                    for (int i = 0; i < getNewList(list_result).size(); i++) {
                        entity1.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        entity1.setName(BaseApplication.userInfo.getUsername());
                        entity1.setPeoplename(getNewList(list_result).get(i));
                        dao.add(entity1);
                        if(i==9){
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < list_result.size(); i++) {
                        // Each name is checked against the stored rows: a match gets a fresh
                        // search time and is updated, while reaching the last row with no match
                        // adds the name as a new row.
                        for (int j = 0; j < mlist.size(); j++) {
                            if (list_result.get(i).equals(mlist.get(j).getPeoplename())) {
                                mlist.get(j).setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                mlist.get(j).setName(BaseApplication.userInfo.getUsername());
                                mlist.get(j).setPeoplename(list_result.get(i));
                                dao.update(mlist.get(j));
                                // Re-querying after each write keeps mlist in step with the stored
                                // rows for the next name.
                                mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time", true);
                                break;
                            } else if (j == mlist.size() - 1) {
                                // When nine or more rows are stored, the row at index 0 is deleted
                                // before the new one is added.
                                if (mlist.size() >= 9) {
                                    dao.delete(mlist.get(0));
                                }
                                entity1.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                entity1.setName(BaseApplication.userInfo.getUsername());
                                entity1.setPeoplename(list_result.get(i));
                                dao.add(entity1);
                                mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time", true);
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                // The caller gets each name once, in the order it was first seen.
                intent.putStringArrayListExtra("extras:visit_joint_others", getNewList(list_result));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void queryhistoryRecord() {
        mlist.clear();
        // Loaded with the opposite sort flag from the save path; this same list backs the history
        // adapter.
        mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time", false);
        if (mlist.size() > 0) {
            llHistoryOutside.setVisibility(View.VISIBLE);
        } else {
            llHistoryOutside.setVisibility(View.GONE);
        }
        for (int i = 0; i < mlist.size(); i++) {
            isCheckMap.put(i, false);
        }
        // The editable-row adapter is created here, so adapter only exists once initData has run.
        updateOutsidePeopleEdit();
        mAdapter = new AddRecentlyOutSidePeopleAdapter(this, mlist, isCheckMap);
        lvHistoryOutsideMan.setAdapter(mAdapter);
    }

    /**
     * Removes duplicates while keeping order: the first occurrence stays, so ["A","B","A"] gives
     * ["A","B"]. Each check uses contains, so the cost grows with the square of the list size.
     */
    public static ArrayList<String> getNewList(List<String> li) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < li.size(); i++) {
            String str = li.get(i);
            if (!list.contains(str)) {
                list.add(str);
            }
        }
        return list;
    }

    private void showDelectDialog() {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("是否确认清空最近添加人员?");
        normalDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the stored rows held in mlist, then empties mlist in place, so
                        // the history adapter, which holds this same list, shows nothing after the
                        // notify.
                        dao.removeAll(mlist);
                        count = 0;
                        mlist.clear();
                        list_history.clear();
                        // With the history ticks gone, the label counts only the editable rows.
                        if (list.size() - adapter.emptyNumber < 1) {
                            tvRight.setText("保存");
                        } else {
                            tvRight.setText("保存(" + (list.size() - adapter.emptyNumber) + ")");
                        }
                        llHistoryOutside.setVisibility(View.GONE);
                        tvRight.setEnabled(true);
                        mAdapter.notifyDataSetChanged();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    public ArrayList<String> getList_result() {
        return list_result;
    }

    public void setList_result(ArrayList<String> list_result) {
        this.list_result = list_result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void scllowEdit() {
        // The ScrollView takes focus before its children, so touching it can pull focus away from
        // the row editors.
        sllOutside.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        sllOutside.setFocusable(true);
        sllOutside.setFocusableInTouchMode(true);
        sllOutside.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                hideInput(tv_continue_add);
                // Returning false lets the ScrollView still handle the touch and scroll.
                return false;
            }
        });
    }
}
