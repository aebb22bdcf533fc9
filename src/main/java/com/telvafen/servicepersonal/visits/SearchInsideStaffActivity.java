/*
 * Lets the user search staff by keyword and add people to the selection that AddVisitStaffActivity
 * holds statically. Pressing search or Enter in the text box hides the keyboard and posts the
 * keywords; the reply fills list and the adapter built in updateInterface. Tapping a result copies
 * it into AddVisitStaffActivity.list unless its id is already there, then closes the screen. The
 * save action writes that selection into the current user's local history through dao, updating
 * rows for known staff ids and adding the rest, then returns RESULT_OK.
 */
package com.telvafen.servicepersonal.visits;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.SearchInsideStaffBean;
import com.telvafen.servicepersonal.bean.SearchMailbean;
import com.telvafen.servicepersonal.bean.StaffInfoBean;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.database.DaoImpl;
import com.telvafen.servicepersonal.dialogs.LoadingDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Exp:搜索内部员工
 */

public class SearchInsideStaffActivity extends BaseActivity implements  TextView.OnEditorActionListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.et_staff_search)
    EditTextWithDel etStaffSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_staff)
    ListView lvStaff;


    /**
     * Holds the current search results. The adapter is built over this list, and the divider check
     * in convert reads its size, so it must stay in step with the rows shown.
     */
    List<SearchMailbean.MailUser> list = new ArrayList<>();
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    private QuickAdapter<SearchMailbean.MailUser> mAdapter;
    LoadingDialog loadingDialog ;

    /**
     * Reads, updates, adds and deletes SearchInsideStaffBean history rows for onClick.
     */
    DaoImpl dao = new DaoImpl(SearchInsideStaffBean.class);
    /**
     * Read from the intent extra. "1" picks the first title, and the same value is sent as the
     * type parameter of each search.
     */
    String visbleType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_inside_staff;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent()!=null){
            visbleType = getIntent().getStringExtra("extras:contacts_type");
        }
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void initView() {
        tvBack.setVisibility(View.VISIBLE);
        if ("1".equals(visbleType)) {
            tvTitle.setText(R.string.choice_title);
        }else {
            tvTitle.setText(R.string.choice_title02);
        }
        tvRight.setVisibility(View.VISIBLE);
        // The label counts the staff already in the shared selection, so three entries give 保存(3).
        // With none it is disabled. It is set only here, when the screen opens.
        if (AddVisitStaffActivity.list.size()>0){
            tvRight.setText("保存("+AddVisitStaffActivity.list.size()+")");
            tvRight.setEnabled(true);
        }else {
            tvRight.setText("保存");
            tvRight.setEnabled(false);
        }
        loadingDialog = new LoadingDialog(this, "正在加载数据", R.mipmap.ic_dialog_loading);
    }

    @Override
    public void initData() {
        etStaffSearch.setOnEditorActionListener(this);

    }

    @OnClick(R.id.tv_right)
    public void onClick(View view){
        if (view.getId() == R.id.tv_right){
            // Loads the current user's history rows, ordered by search_time, into the shared mlist
            // and replaces what it held before.
            AddVisitStaffActivity.mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time",true);
            SearchInsideStaffBean t = new SearchInsideStaffBean();
            // With no history, the selected staff are written directly. The break at j == 19 stops
            // after the twentieth person, so at most indices 0 through 19 are stored. The one bean
            // t is refilled and passed to dao.add each time.
            if (AddVisitStaffActivity.mlist.size()<1) {//数据库内无搜索记录  直接存
                for (int j = 0; j < AddVisitStaffActivity.list.size(); j++) {
                    t.setStaffid(AddVisitStaffActivity.list.get(j).getId());
                    t.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    t.setName(BaseApplication.userInfo.getUsername());
                    t.setAvatarColor(AddVisitStaffActivity.list.get(j).getAvatarColor());
                    t.setJob(AddVisitStaffActivity.list.get(j).getRank());
                    if ("志愿者".equals(AddVisitStaffActivity.list.get(j).getRank())){
                        t.setIsvoluntary("yes");
                    }else {
                        t.setIsvoluntary("no");
                    }
                    t.setStaffname(AddVisitStaffActivity.list.get(j).getName());
                    dao.add(t);
                    if (j==19){
                        break;
                    }
                }

            }else{
                // Otherwise each selected person is matched against history by staff id. A match
                // updates that row in place with the current time and details, and ends the inner
                // scan.
                for (int j = 0; j < AddVisitStaffActivity.list.size(); j++) {
                    for(int i =0 ;i < AddVisitStaffActivity.mlist.size();i++) {//更新已有记录
                        if (AddVisitStaffActivity.list.get(j).getId() == AddVisitStaffActivity.mlist.get(i).getStaffid()){
                            AddVisitStaffActivity.mlist.get(i).setStaffid(AddVisitStaffActivity.list.get(j).getId());
                            AddVisitStaffActivity.mlist.get(i).setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                            AddVisitStaffActivity.mlist.get(i).setName(BaseApplication.userInfo.getUsername());
                            AddVisitStaffActivity.mlist.get(i).setAvatarColor(AddVisitStaffActivity.list.get(j).getAvatarColor());
                            AddVisitStaffActivity.mlist.get(i).setJob(AddVisitStaffActivity.list.get(j).getRank());
                            if ("志愿者".equals(AddVisitStaffActivity.list.get(j).getRank())){
                                AddVisitStaffActivity.mlist.get(i).setIsvoluntary("yes");
                            }else {
                                AddVisitStaffActivity.mlist.get(i).setIsvoluntary("no");
                            }
                            AddVisitStaffActivity.mlist.get(i).setStaffname(AddVisitStaffActivity.list.get(j).getName());
                            dao.update(AddVisitStaffActivity.mlist.get(i));
                            break;
                        }else {
                            // A new row is added only when the scan reaches the last history entry
                            // without a match. With 20 rows, the row at index 0 is deleted first,
                            // so the count stays at 20; with 5 rows nothing is deleted and the
                            // count becomes 6. mlist is then reloaded, and the inner loop goes on
                            // over the reloaded list.
                            if (i == AddVisitStaffActivity.mlist.size()-1){//添加新值
                                if (AddVisitStaffActivity.mlist.size()>=20){
                                    dao.delete(AddVisitStaffActivity.mlist.get(0));//删除第一条
                                }
                                t.setSearchTime(MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                t.setStaffid(AddVisitStaffActivity.list.get(j).getId());
                                t.setName(BaseApplication.userInfo.getUsername());
                                t.setAvatarColor(AddVisitStaffActivity.list.get(j).getAvatarColor());
                                t.setJob(AddVisitStaffActivity.list.get(j).getRank());
                                if ("志愿者".equals(AddVisitStaffActivity.list.get(j).getRank())){
                                    t.setIsvoluntary("yes");
                                }else {
                                    t.setIsvoluntary("no");
                                }
                                t.setStaffname(AddVisitStaffActivity.list.get(j).getName());
                                dao.add(t);
                                AddVisitStaffActivity.mlist = dao.query("user_name", BaseApplication.userInfo.getUsername(), "search_time",true);
                            }
                        }
                    }

                }
            }
            // RESULT_OK is returned whichever branch ran.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Posts the keywords and the contacts type, plus the token and company name, each of which
     * becomes an empty string when null. parseNetworkResponse turns the body into a SearchMailbean
     * with Gson before onResponse receives it.
     */
    private void postSearchMail(String key) {
        OkHttpUtils.post()
                .url(new Method().SEARCH_MAIL)
                .addParams("token", BaseApplication.token==null?"":BaseApplication.token)
                .addParams("type", visbleType)
                .addParams("compName", BaseApplication.userInfo.getComName()==null?"":BaseApplication.userInfo.getComName())
                .addParams("keywords",key)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<SearchMailbean>() {
                    @Override
                    public SearchMailbean parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, SearchMailbean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // RequestError reports the exception; the loading dialog is closed on this
                        // path too.
                        new RequestError(getApplicationContext(), e);
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void onResponse(SearchMailbean response, int id) {
                        loadingDialog.dismiss();
                        // list is cleared before the success check. On failure only the server
                        // message is shown, and updateInterface is not called.
                        list.clear();
                        if (response.isSuccess()){
                            list.addAll(response.getList());
                            updateInterface(response);
                        }else{
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * With no results, the list view is hidden and the no-result text is shown. The first
     * non-empty result creates the adapter over list; later results pass the response's list to
     * replaceAll instead.
     */
    private void updateInterface(SearchMailbean response) {
        if (list==null||list.size()<1){
            lvStaff.setVisibility(View.GONE);
            tvSearchResult.setVisibility(View.VISIBLE);
        }else {
            lvStaff.setVisibility(View.VISIBLE);
            tvSearchResult.setVisibility(View.GONE);
            if (mAdapter==null){
                mAdapter = new QuickAdapter<SearchMailbean.MailUser>(this,R.layout.adapter_maillist,list) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, SearchMailbean.MailUser item) {
                        // Highlights the text now in the search box within the name, phone and
                        // rank. The box is read each time a row is drawn, so editing it after a
                        // search changes what is highlighted.
                        helper.setChangeTextsColor(R.id.tv_mail_name,item.getName(),etStaffSearch.getText().toString().trim(),getResources().getColor(R.color.color_app_65acff));
                        helper.setChangeTextsColor(R.id.tv_mail_tel,item.getMobilePhone(),etStaffSearch.getText().toString().trim(),getResources().getColor(R.color.color_app_65acff));
                        helper.setText(R.id.tv_mail_delp,item.getOrganization());
                        helper.setChangeTextsColor(R.id.tv_mail_position,item.getRank(),etStaffSearch.getText().toString().trim(),getResources().getColor(R.color.color_app_65acff));
                        // Hides the divider on the last row only; with 4 results, that is position
                        // 3.
                        if (list.size()-1 == helper.getPosition()){
                            helper.setVisible(R.id.v_line,false);
                        } else{
                            helper.setVisible(R.id.v_line,true);
                        }
                    }
                };
                lvStaff.setAdapter(mAdapter);
            }else {
                mAdapter.replaceAll(response.getList());
            }
        }
    }

    @OnItemClick(R.id.lv_staff)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // isItemIdExistence returns true when the id is absent from the selection, so a person
        // already chosen is not added twice. The screen finishes either way.
        if (isItemIdExistence(mAdapter.getItem(position).getId())){
            StaffInfoBean infoBean = new StaffInfoBean();
            infoBean.setId(mAdapter.getItem(position).getId());
            infoBean.setName(mAdapter.getItem(position).getName());
            infoBean.setAvatarColor(mAdapter.getItem(position).getAvatarColor());
            infoBean.setRank(mAdapter.getItem(position).getRank());
            AddVisitStaffActivity.list.add(infoBean);
        }
        finish();
    }

    /**
     * Scans the shared selection and returns false as soon as an equal id is found; otherwise,
     * including for an empty list, it returns true.
     */
    private boolean isItemIdExistence(int id){
        for (int i =0;i<AddVisitStaffActivity.list.size();i++){
            if (id==AddVisitStaffActivity.list.get(i).getId()){
                return false;
            }
        }
        return true;
    }


    /**
     * Hides the soft keyboard for v's window, but only when the input method reports itself
     * active.
     */
    public static void HideKeyboard(View v)
    {
        InputMethodManager imm =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 根据actionId来判断点了哪个键，这边因为设置的是搜索键，所以要判断
        // 是否是IME_ACTION_SEARCH,如果是的话，可以做搜索的动作
        // 如果在xml文件中没有设置imeOptions属性或者text的inputType属性，默认的actionId是EditorInfo.IME_NULL
        if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId == EditorInfo.IME_NULL) {
            InputMethodManager imm = (InputMethodManager) etStaffSearch.getContext()
                    .getSystemService(SearchInsideStaffActivity.this.INPUT_METHOD_SERVICE);
            // The token comes from the currently focused view, so the keyboard is dismissed for
            // whichever view holds focus.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);


            // An empty box, or text made only of spaces, is rejected.
            if (etStaffSearch.getText().toString().trim().isEmpty()) {
                showToast(R.string.customer_search_content_empty);
                return false;
            }
            // The dialog shown here is dismissed in both onResponse and onError.
            loadingDialog.show();
            postSearchMail(etStaffSearch.getText().toString().trim());
            return true;
        }
        return false;
    }

}
