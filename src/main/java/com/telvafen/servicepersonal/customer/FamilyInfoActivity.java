/*
 * Shows the family members of one client, loaded from the server, and lets the user open a member
 * to view or edit it, or enter a selection mode to pick one member and delete it after confirming.
 * The client id and the onlyShow and isDeath flags are read from the intent before the layout is
 * set. onResume reloads the list every time the screen returns to the front, so edits made in
 * EditFamilyMemberActivity show up here. The reload handler rebuilds the empty state, toolbar and
 * add button from isShow and checkId, so selection mode survives a reload. When isDeath is false
 * the screen ends up read-only.
 */
package com.telvafen.servicepersonal.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.FamilyList;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.adapter.FamilyMemberAdapter;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import okhttp3.Call;
import okhttp3.Response;

public class FamilyInfoActivity extends BaseActivity {

    @BindView(R.id.btn_add_member)
    TextView tvAddMember;
    @BindView(R.id.lv_family)
    ListView lvFamily;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.civ_right)
    ClickImageView civRight;
    @BindView(R.id.tv_show_toast)
    TextView tvShowToast;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.sll_family_info)
    ScrollView sllFamilyInfo;
    @BindView(R.id.btn_add_member1)
    TextView btnAddMember1;
    /**
     * True while selection (delete) mode is active. getMemberList reads it after every reload to
     * decide whether to restore that mode.
     */
    boolean isShow = false;
    private String clientId;
    private FamilyMemberAdapter adapter;
    /**
     * Passed on unchanged to the edit screen as "extras:onlyshow" when a row is opened.
     */
    public boolean onlyShow ;
    /**
     * Rows shown by the adapter. It is cleared and refilled, or has a row removed, in place rather
     * than being replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<FamilyList.Item> list = new ArrayList<FamilyList.Item>();
    /**
     * Index of the row checked in selection mode, or -1 for none. It is reset on cancel and after
     * a delete, and reused after a reload to re-check the same index.
     */
    public int checkId = -1;
    /**
     * When false, getMemberList leaves the screen view-only: no add, no delete and no row taps.
     */
    boolean isDeath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_info;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // The three extras are read before the layout is set, so initData and the first onResume
        // already see them.
        clientId = ActivityUtils.getStringExtra(this);
        onlyShow = ActivityUtils.getBooleanExtra(this);
        isDeath = ActivityUtils.getBooleanValueExtra(this);
    }

    @Override
    public int setTitleResource() {
        return R.string.family_info_title;
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
    }

    @Override
    public void initData() {
        adapter = new FamilyMemberAdapter(this, list, R.layout.item_family_member);
        lvFamily.setAdapter(adapter);
        // Only one of the two views is visible: the add button when isDeath is true, tvShowToast
        // otherwise.
        if (isDeath) {
            tvShowToast.setVisibility(View.GONE);
            tvAddMember.setVisibility(View.VISIBLE);
        } else {
            tvShowToast.setVisibility(View.VISIBLE);
            tvAddMember.setVisibility(View.GONE);
        }
        // The right-hand text is used only as the delete button in selection mode, so it stays
        // hidden until then.
        setTvRightVisible(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start right after initData and again after returning from the edit screen,
        // so the list always reflects the server.
        getMemberList(clientId);

    }

    /**
     * Every branch first checks getSingleProject(). When it is false, an error toast is shown and
     * the handler returns without changing any state.
     */
    @OnClick({R.id.btn_add_member, R.id.civ_right, R.id.tv_right,R.id.btn_add_member1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_member:
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // Clearing isShow makes the reload that runs when the user comes back restore
                // normal mode.
                isShow = false;
                Intent intent = new Intent();
                intent.setClass(this, EditFamilyMemberActivity.class);
                intent.putExtra("extras:client_id", clientId);
                startActivity(intent);
                break;
            // Same behaviour as btn_add_member, for the second add button in the layout.
            case R.id.btn_add_member1:
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                isShow = false;
                Intent intent1 = new Intent();
                intent1.setClass(this, EditFamilyMemberActivity.class);
                intent1.putExtra("extras:client_id", clientId);
                startActivity(intent1);
                break;
            // Enters selection mode. The delete icon is replaced by a delete text and the left
            // side becomes cancel. The adapter shows checkboxes, and the add button is greyed out
            // and disabled.
            case R.id.civ_right:
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                isShow = true;
                setCivRightVisible(View.GONE);
                setTvRightName(R.string.delete);
                setTvLeftName(R.string.cancel);
                adapter.setShowCheck(true);
                tvAddMember.setBackgroundColor(getResources().getColor(R.color.color_line_e5e7ed));
                tvAddMember.setTextColor(getResources().getColor(R.color.color_input_adb4bc));
                tvAddMember.setEnabled(false);

                // Delete stays disabled until a row is tapped in onItemClick.
                tvRight.setEnabled(false);
                break;
            case R.id.tv_right:
                if (!BaseApplication.userInfo.getSingleProject()) {
                    showToast(R.string.error_single_project);
                    return;
                }
                // Only the first checked row is used. onItemClick keeps at most one row checked,
                // so this is the selected one. Its index is passed along so the delete callback
                // can remove that row locally.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        showDialog(list.get(i).getMemberId(), i);
                        break;
                    }
                }
                break;
                default:
                    break;
        }
    }

    /**
     * In selection mode a tap is a single choice: all checks are cleared, then the tapped row is
     * checked. For example, tapping row 2 and then row 0 leaves only row 0 checked and checkId at
     * 0. Outside selection mode the tap opens the edit screen for that member.
     */
    @OnItemClick(R.id.lv_family)
    public void onItemClick(int position) {
        if (adapter.getShowCheck()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(false);
            }
            list.get(position).setCheck(true);
            checkId = position;
            tvRight.setEnabled(true);
            adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, EditFamilyMemberActivity.class);
            intent.putExtra("extras:client_id", clientId);
            // The member object and its index are both sent so the edit screen knows which entry
            // it is showing.
            intent.putExtra("extras:family_member_info", list.get(position));
            intent.putExtra("extras:family_member_index", position);
            intent.putExtra("extras:onlyshow",onlyShow);
            startActivity(intent);
        }
    }

    /**
     * The left text acts as cancel while selection mode is shown. It clears every check and
     * checkId and restores the toolbar and add button. Any other view finishes the activity.
     */
    @Override
    public void back(View v) {
        if (v.getId() == R.id.tv_left) {
            isShow = false;
            checkId = -1;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(false);
            }
            setCivRightVisible(View.VISIBLE);
            setCivLeftImage(R.mipmap.nav_back);
            setTvRightVisible(View.GONE);
            adapter.setShowCheck(false);
            tvAddMember.setTextColor(getResources().getColor(R.color.white));
            tvAddMember.setBackgroundResource(R.drawable.select_down_press);
            tvAddMember.setEnabled(true);
        } else {
            finish();
        }
    }

    /**
     * Confirmation before deleting. Only the positive button calls deleteMember; the negative
     * button does nothing besides closing the dialog.
     */
    private void showDialog(final long memberId, final int position) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否确认删除?");
        normalDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMember(memberId, position);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();
    }


    /**
     * Posts the client id and token, sending an empty string when the token is null. The request
     * is tagged with this activity. The body is parsed with Gson into FamilyList, and the progress
     * indicator is closed on both error and response.
     */
    private void getMemberList(String clientId){
        showProgress();
        OkHttpUtils.post().url(new Method().EDIT_FAMILY_MEMBER_LIST)
                .tag(this)
                .addParams("id", ""+clientId)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .build()
                .execute(new Callback<FamilyList>(){
                    @Override
                    public FamilyList parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, FamilyList.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(FamilyList response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            // On success the whole list is replaced by the server's rows.
                            list.clear();
                            list.addAll(response.getList());
                            adapter.notifyDataSetChanged();
                            // An empty result shows the no-data layout and hides the delete icon.
                            // It also forces isShow to false, so selection mode is not restored
                            // over an empty list.
                            if (list.isEmpty()) {
                                lvFamily.setVisibility(View.INVISIBLE);
                                setCivRightVisible(View.GONE);
                                isShow = false;
                                llNoData.setVisibility(View.VISIBLE);
                                sllFamilyInfo.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                sllFamilyInfo.setVisibility(View.VISIBLE);
                                lvFamily.setVisibility(View.VISIBLE);
                                setCivRightImage(R.mipmap.nav_delete_n);
                                setCivRightVisible(View.VISIBLE);
                            }
                            // Restores selection mode after a reload and re-checks the row at
                            // checkId only if that index still exists. Delete is enabled only in
                            // that case. For example, checkId 3 with two rows leaves nothing
                            // checked and delete disabled.
                            if (isShow) {
                                setCivRightVisible(View.GONE);
                                setTvRightName(R.string.delete);
                                setTvLeftName(R.string.cancel);

                                tvRight.setEnabled(false);
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == checkId) {
                                        list.get(i).setCheck(true);
                                        tvRight.setEnabled(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                adapter.setShowCheck(true);
                                tvAddMember.setBackgroundResource(R.drawable.select_down_press);
                                tvAddMember.setEnabled(false);
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setCheck(false);
                                }
                                if (!list.isEmpty()) {
                                    setCivRightVisible(View.VISIBLE);
                                }else {
                                    setCivRightVisible(View.GONE);
                                }
                                setCivLeftImage(R.mipmap.nav_back);
                                setTvRightVisible(View.GONE);
                                adapter.setShowCheck(false);
                                tvAddMember.setBackgroundResource(R.drawable.select_down_press);
                                tvAddMember.setTextColor(getResources().getColor(R.color.white));
                                tvAddMember.setEnabled(true);
                            }

                            // Applied last, so it overrides the visibility set above. It hides the
                            // add buttons and the delete icon and disables the list, so taps open
                            // nothing.
                            if (!isDeath) {
                                tvShowToast.setVisibility(View.VISIBLE);
                                tvAddMember.setVisibility(View.GONE);
                                setCivRightVisible(View.GONE);
                                btnAddMember1.setVisibility(View.GONE);
                                adapter.isDeathCheck(false);
                                lvFamily.setEnabled(false);
                            }
                        } else {
                            // On failure, a loginFlag of 0 triggers loginAgain; the server message
                            // is shown in every failure case.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes one member on the server. On success it removes the row at position locally instead
     * of reloading and resets checkId.
     */
    private void deleteMember(final long memberId, final int position){
        showProgress();
        OkHttpUtils.post().url(new Method().EDIT_FAMILY_MEMBER_DELETE)
                .tag(this)
                .addParams("memberId", ""+memberId)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("isXiamen",""+ BaseApplication.userInfo.isXiamen())
                .addParams("memberIds","")
                .addParams("customerId", ""+clientId)
                .build()
                .execute(new Callback<Result>(){
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            // position is the index captured when the dialog was built, so it must
                            // still match the list at the moment the response arrives.
                            list.remove(position);
                            checkId = -1;
                            adapter.notifyDataSetChanged();
                            // When the last row is gone the selection controls are hidden and the
                            // no-data layout is shown.
                            if (list.isEmpty()) {
                                setCivRightVisible(View.GONE);
                                setTvRightVisible(View.GONE);
                                setCivLeftImage(R.mipmap.nav_back);
                                adapter.setShowCheck(false);
                                tvAddMember.setBackgroundResource(R.drawable.select_down_press);
                                tvAddMember.setEnabled(true);
                                lvFamily.setVisibility(View.INVISIBLE);
                                llNoData.setVisibility(View.VISIBLE);
                                sllFamilyInfo.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                sllFamilyInfo.setVisibility(View.VISIBLE);
                                lvFamily.setVisibility(View.VISIBLE);
                                // Rows remain and the screen stays in selection mode, so delete is
                                // disabled until another row is tapped.
                                tvRight.setEnabled(false);
                            }
                        } else {
                            // Same failure handling as getMemberList: a loginFlag of 0 triggers
                            // loginAgain, then the message is shown.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                            showToast(response.getMessage());
                        }
                    }
                });
    }

}
