/*
 * Shows one client's family members from the server and lets the user edit them locally, with a
 * yes/no choice for whether the client has any family. The shown rows are held in list, and list2
 * keeps the last server copy so that cancel and back can restore it. Edits from the member editor
 * arrive through onActivityResult and only set flags such as delete, wancheng and deleteAll.
 * Tapping complete turns those flags into delete, modify or delete-all requests, and a successful
 * request reloads the list. chushi holds the server's haveFamily value and chooses which layout
 * the edit, cancel and back paths switch to.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.FamilyMember;
import com.telvafen.servicepersonal.bean.NonXmFamilyList;
import com.telvafen.servicepersonal.bean.Result;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registered in initView as the listener of rg_family_member, so onCheckedChanged runs both for
 * user taps and for every setChecked or clearCheck call made in this class.
 */
public class FamilyInfoNonXmActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    ListView lvFamily;
    TextView  family_member,tv_complete;
    TextView isHave;
    TextView tv_left;
    RadioButton rbYes;
    RadioButton rbNo;
    RadioGroup rg_family_member;
    LinearLayout tvAddMember;
    ClickImageView img_back;
    ScrollView sllFamilyInfo;
    int isData;
    FamilyMember member;
    private String clientId;
    /**
     * adapter is built over list itself, so changing list and then calling notifyDataSetChanged
     * redraws the rows; the confirm-no dialog replaces it with a new adapter over the emptied
     * list.
     */
    private FamilyMemberNonXmAdapter adapter,adapter2;
    /**
     * Working copy of the members; it is edited in place while in edit mode and is what gets
     * serialized on commit.
     */
    private List<NonXmFamilyList.Item> list = new ArrayList<>();
    /**
     * Last server copy, refilled by both list loads, used to restore list on cancel or back and
     * passed as text to the editor.
     */
    private List<NonXmFamilyList.Item> list2 = new ArrayList<>();
    public boolean onlyShow;
    /**
     * Static flag read in onActivityResult to choose how a result is applied: 1 updates matching
     * rows, 3 inserts a new row at the top, and any other value removes a row.
     */
    public static int editState;//编辑状态
    public int checkId=-1;
    private String customerId;
    /**
     * The edit-start code sets this to 3 when no answer exists yet, which matches neither 0 nor 1.
     */
    int  isYes;//0为否，1为是
    int isFirstYes=0;
    int YesOrNo=0;
    /**
     * Index of the last tapped row; a delete result overwrites it with the index the editor sends
     * back.
     */
    int position=0;
    /**
     * Set from the editor's "delete" extra, which defaults to 2; a value of 2 makes the next
     * commit send buff, and cancel, back and commit reset it to 1.
     */
    int delete=0;
    long memberId;
    StringBuffer buff;
    /**
     * Set from the editor's "wancheng" extra (default 2); 3 makes the next commit send the whole
     * list, and 4 marks it as handled.
     */
    int wancheng=0;
    /**
     * 1 after the user confirms "no family"; the next commit then calls deleteAllMember and puts
     * it back to 0.
     */
    int deleteAll=0;
    /**
     * -1 before the first load, then the server's haveFamily value; 0 selects the "not answered
     * yet" layout, and the delete and modify paths set it to 1 or 2 afterwards.
     */
    int chushi=-1;
    /**
     * Radio state recorded at edit start and compared with isYes on cancel, so an unchanged choice
     * can skip the confirmation dialog.
     */
    int firstRg;
    int isEdit=1;//判断在编辑按钮下是否是编辑状态
    TextView tvShowToast;
    /**
     * Set to 1 when the last row is removed, so the next "yes" choice keeps complete disabled and
     * the add button hidden; that branch clears it again.
     */
    int noDeleteDate=0;
    /**
     * True once any editor result or confirmed "no" has changed the list; cancel then always asks
     * for confirmation.
     */
    boolean  isOnClick;//是否有过改动
    /**
     * When false, getMemberList2 hides the edit button, shows the hint and disables the list, so
     * the screen is read-only.
     */
    boolean isDeath;
    boolean isShowback;
    int firstEditFamily;
    @Override
    public int getLayoutId() {
        return R.layout.activity_nonxm_family_info;
    }
    /**
     * clientId and customerId are both filled by the same helper call with the same argument;
     * clientId keys the list, edit and modify requests, and customerId only the delete-all
     * request.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        clientId = ActivityUtils.getStringExtra(this);
        onlyShow = ActivityUtils.getBooleanExtra(this);
        customerId = ActivityUtils.getStringExtra(this);
        isDeath= ActivityUtils.getBooleanValueExtra(this);
    }
    /**
     * Registers the radio listener and starts the first load; getMemberList2 later fills list,
     * chushi and the layout from the response.
     */
    @Override
    public void initView() {
        sllFamilyInfo.scrollTo(0,0);
        if (isDeath){
            tvShowToast.setVisibility(View.GONE);
            tv_complete.setVisibility(View.VISIBLE);
        }else {
            tvShowToast.setVisibility(View.VISIBLE);
            tv_complete.setVisibility(View.GONE);
        }
        rg_family_member.setOnCheckedChangeListener(this);
        getMemberList2(clientId);
        buff=new StringBuffer();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * The adapter wraps list itself rather than a copy, so later in-place changes to list show up
     * after notifyDataSetChanged.
     */
    @Override
    public void initData() {
        adapter = new FamilyMemberNonXmAdapter(this,list,R.layout.item_nonxm_family_member);
        lvFamily.setAdapter(adapter);
    }
    @Override
    public int setTitleResource() {
        return R.string.family_info_title;
    }

    boolean isShow=false;
    /**
     * Confirmation for leaving edit mode: "yes" runs setCanle to throw away local edits, while
     * "no" does nothing and leaves edit mode as it is.
     */
    public void isEditDialog() {
        android.app.AlertDialog.Builder normalDialog = new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.dialog_tips);
        normalDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        setCanle();
                    }
                });
        normalDialog.setNegativeButton(R.string.not,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }
    /**
     * Click handler for the add, back, edit/complete and cancel buttons; the edit/complete button
     * switches mode based on its current label.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Adding is blocked unless the user's single-project flag is set; otherwise the editor
            // opens with request code 2, and its result is applied in onActivityResult.
            case R.id.btn_add_member:  //添加成员
                if (!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project);
                    return;
                }
                Intent intent = new Intent ();
                intent.setClass(this,EditFamilyMemberNonXmActivity.class);
                intent.putExtra("extras:client_id",clientId);
                startActivityForResult(intent,2);
                break;
            case R.id.img_back:
                finish();
                
                break;
            // The label chooses the direction: with the edit label the screen enters edit mode,
            // otherwise the tap commits the pending flags.
            case R.id.tv_complete://编辑
                if (!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project);
                    return;
                }
                // clearCheck fires onCheckedChanged with -1, which is ignored, so the radios start
                // empty before the preselection below.
                rg_family_member.clearCheck();
                tvAddMember.setVisibility(View.GONE);
                if ("编辑".equals(tv_complete.getText().toString())) {
                    adapter.setChangeColor(true);
                    // No saved answer yet: both radios stay unchecked and complete stays disabled
                    // until a choice is made. isYes and firstRg are both set to 3, so an immediate
                    // cancel finds them equal and skips the dialog.
                    if (chushi==0) {
                        isHave.setVisibility(View.GONE);
                        rg_family_member.setVisibility(View.VISIBLE);
                        rbYes.setChecked(false);
                        rbNo.setChecked(false);
                        tv_complete.setClickable(false);
                        // 0x80ffffff is white at half alpha, used to show the button as disabled.
                        tv_complete.setTextColor(0x80ffffff);
                        tv_complete.setText(R.string.complete);
                        tv_left.setVisibility(View.VISIBLE);
                        img_back.setVisibility(View.GONE);
                        tv_left.setText(R.string.cancel);

                        firstRg=3;
                        isYes=3;
                    } else {
                        rg_family_member.setVisibility(View.VISIBLE);
                        // Preselects the radio from the shown label. setChecked fires the listener
                        // first, which for "yes" sets isYes 1 and firstRg 0. firstRg is then
                        // overwritten so that it equals isYes (1 and 1, or 0 and 0) at the start
                        // of editing.
                        if (isHave.getText().toString().equals("是")) {
                            rbYes.setChecked(true);
                            rbNo.setChecked(false);
                            firstRg=1;
                        } else if (isHave.getText().toString().equals("否")) {
                            rbYes.setChecked(false);
                            rbNo.setChecked(true);
                            firstRg=0;
                        }
                        isHave.setVisibility(View.GONE);
                        tv_complete.setText(R.string.complete);
                        tv_left.setVisibility(View.VISIBLE);
                        img_back.setVisibility(View.GONE);
                        tv_left.setText(R.string.cancel);
                    }
                    family_member.setTextColor(getResources().getColor(R.color.color_content_515559));
                } else {
                    adapter.setChangeColor(false);
                    // On a first answer, the server is told haveFamily 1 whichever radio was
                    // chosen.
                    if (chushi==0) {
                        getHaveFamily(1);
                    }
                    // isYes 3, meaning no choice was made, leaves the label hidden as it was set
                    // at edit start.
                    if(isYes==1){
                        isHave.setVisibility(View.VISIBLE);
                        isHave.setText("是");
                    }
                    else if (isYes==0){
                        isHave.setVisibility(View.VISIBLE);
                        isHave.setText("否");
                    }
                    family_member.setTextColor(getResources().getColor(R.color.color_adb4bc));
                    rg_family_member.setVisibility(View.GONE);
                    tvAddMember.setVisibility(View.GONE);
                    tv_left.setVisibility(View.GONE);
                    img_back.setVisibility(View.VISIBLE);
                    isEdit=0;
                    tv_complete.setText(R.string.edit);
                    tv_complete.setTextColor(Color.WHITE);
                    // Sends every id collected in buff in one request; chushi 1 makes later cancel
                    // and back use the answered layout.
                    if (delete==2){
                        deleteMember();
                        delete=1;
                        chushi=1;
                    }
                    // Builds one string with one record per member: eleven comma-separated fields,
                    // each record ending in ';'. The loop walks list backwards, so for [new, old]
                    // the result is "old…;0,…;". New rows carry memberId 0 and were inserted at
                    // index 0, so they come last.
                    if (wancheng==3){
                        String allFamily = "";
                        for (int i = list.size() - 1; i >= 0; i--) {
                            allFamily += list.get(i).getMemberId() + "," + list.get(i).getRole() + "," + list.get(i).getName() + "," + list.get(i).getSex() + "," +
                                    list.get(i).getPhone() + "," + list.get(i).getAge() + "," + list.get(i).getWorkProperty() + "," + list.get(i).getWorkCompany() + "," +
                                    list.get(i).getIncomeRange() + "," + list.get(i).getRelation() + "," + list.get(i).getGohomeBend() +";";
                        }
                        modifyMemberInfo(allFamily);
                        wancheng=4;
                        chushi=2;
                    }
                    // Deletes all members on the server and leaves the screen in its "no family"
                    // layout with complete enabled.
                    if (deleteAll==1){
                        deleteAllMember();
                        tv_complete.setClickable(true);
                        family_member.setTextColor(getResources().getColor(R.color.color_content_515559));
                        lvFamily.setVisibility(View.GONE);
                        tvAddMember.setVisibility(View.GONE);
                        tv_complete.setTextColor(Color.WHITE);
                        deleteAll=0;
                        chushi=1;
                    }
                }
                break;
            case R.id.tv_quxiao:
                // Any editor result or confirmed "no" always asks first. Otherwise an unchanged
                // radio choice (firstRg equal to isYes) restores straight away, and a changed one
                // asks.
                if (isOnClick){
                    isEditDialog();
                }else if (firstRg==isYes){
                    setCanle();
                }else {
                    isEditDialog();
                }

                break;
        }
    }
    /**
     * While the add button is visible (edit mode with "yes" chosen), a tap opens the editor for
     * result with the row, its index and list2 as text. Otherwise it opens the read-only view with
     * no result.
     */
    public void onItemClick(int position) {

            this.position = position;
            if (tvAddMember.getVisibility() == View.VISIBLE) {
                Intent intent = new Intent ();
                intent.setClass(this,EditFamilyMemberNonXmActivity.class);
                intent.putExtra("extras:client_id",clientId);
                intent.putExtra("extras:family_member_info",list.get(position));
                intent.putExtra("extras:family_member_index",position);
                intent.putExtra("extras:onlyshow",onlyShow);
                intent.putExtra("list2",list2.toString());
                startActivityForResult(intent, 2);
            }else {
                Intent intent = new Intent ();
                intent.setClass(this,LookFamilyMemberNonXmActivity.class);
                intent.putExtra("extras:client_id",clientId);
                intent.putExtra("extras:family_member_info",list.get(position));
                intent.putExtra("extras:family_member_index",position);
                intent.putExtra("extras:onlyshow",onlyShow);
                startActivity(intent);
            }
    }
    /**
     * Shown when "no" is chosen while rows exist; setCancelable(false) forces the user to press
     * one of the two buttons.
     */
    private void IsChooseNoshowDialog() {
        android.app.AlertDialog.Builder normalDialog =
                new android.app.AlertDialog.Builder(this);
        normalDialog.setMessage("现有成员将被删除，是否确认无家庭成员?");
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm only clears the local list and sets deleteAll, so nothing is
                        // deleted on the server until complete is tapped.
                        isOnClick=true;
                        list.clear();
                        adapter = new FamilyMemberNonXmAdapter(FamilyInfoNonXmActivity.this,list,R.layout.item_nonxm_family_member);
                        lvFamily.setAdapter(adapter);
                        deleteAll=1;
                        tvAddMember.setVisibility(View.GONE);
                        chushi=1;
                    }
                });
        // show() returns at once, so onCheckedChanged has already set isYes to 0 by the time the
        // user answers. Cancel re-checks "yes", which fires the listener's yes branch, and then
        // sets isYes and firstRg to 1 so a later cancel finds no change.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAll=0;
                        rbNo.setChecked(false);
                        rbYes.setChecked(true);
                        isYes=1;
                        firstRg=1;
                    }
                });
        normalDialog.show();
    }

    /**
     * Reload used after a successful delete or modify. It refills list and list2 but leaves chushi
     * and the visibility of the radio group, label and list unchanged.
     */
    private void getMemberList(String clientId){
        showProgress();
        OkHttpUtils.post()
                .url(new Method().EDIT_FAMILY_MEMBER_LIST)
                .tag(this)
                .addParams("id","" + clientId)
                .addParams("token",BaseApplication.token!=null?BaseApplication.token:"")
                .build()
                .execute(new Callback<NonXmFamilyList>() {
                    @Override
                    public NonXmFamilyList parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,NonXmFamilyList.class);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(),e);
                    }
                    @Override
                    public void onResponse(NonXmFamilyList response, int id) {
                        closeProgress();
                        // list and list2 are filled from the same response list, so they hold the
                        // same Item objects, not copies.
                        if (response.isSuccess()){
                            list.clear();
                            list.addAll(response.getList());
                            list2.clear();
                            list2.addAll(response.getList());
                            adapter.setChangeColor(false);
                            // An empty result re-enables complete, which edit mode may have
                            // disabled.
                            if (response.getList().size()==0){
                                tv_complete.setClickable(true);
                                tv_complete.setTextColor(Color.WHITE);
                            }
                        }else {
                            // loginFlag 0 starts a new login, and the server message is shown in
                            // both cases.
                            if (response.getLoginFlag()==0)loginAgain();
                           showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * First load: besides filling both lists it sets chushi and picks the read-only layout shown
     * before any editing.
     */
    private void getMemberList2(String clientId){
        showProgress();
        OkHttpUtils.post()
                .url(new Method().EDIT_FAMILY_MEMBER_LIST)
                .tag(this)
                .addParams("id","" + clientId)
                .addParams("token",BaseApplication.token!=null?BaseApplication.token:"")
                .build()
                .execute(new Callback<NonXmFamilyList>() {
                    @Override
                    public NonXmFamilyList parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,NonXmFamilyList.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(),e);
                    }

                    @Override
                    public void onResponse(NonXmFamilyList response, int id) {
                        closeProgress();
                        if (response.isSuccess()){
                            list.clear();
                            list2.clear();
                            list2.addAll(response.getList());
                           list.addAll(response.getList());
                            adapter.setChangeColor(false);
                            // haveFamily 1 and 2 both show the saved answer, which is chosen by
                            // row count: any rows give "yes", none give "no". Other values, such
                            // as 0, leave the layout as it was inflated.
                            chushi=response.getHaveFamily();
                            if (response.getHaveFamily()==1||response.getHaveFamily()==2){
                                if (response.getList().size()!=0){
                                    rg_family_member.setVisibility(View.GONE);
                                    family_member.setTextColor(getResources().getColor(R.color.color_adb4bc));
                                    lvFamily.setVisibility(View.VISIBLE);
                                    isHave.setVisibility(View.VISIBLE);
                                    isHave.setText("是");
                                    isFirstYes=1;
                                }else {
                                    rg_family_member.setVisibility(View.GONE);
                                    family_member.setTextColor(getResources().getColor(R.color.color_adb4bc));
                                    lvFamily.setVisibility(View.GONE);
                                    isHave.setVisibility(View.VISIBLE);
                                    isHave.setText("否");
                                    isFirstYes=2;
                                }

                            }
                            // A false isDeath flag makes the screen read-only. The hint replaces
                            // the edit button and list taps are disabled, so neither edit mode nor
                            // the editor can be reached.
                            if (!isDeath){
                                tvShowToast.setVisibility(View.VISIBLE);
                                tv_complete.setVisibility(View.GONE);
                                adapter.isDeathCheck(false);
                                lvFamily.setEnabled(false);
                            }


                        }else {
                            if (response.getLoginFlag()==0)loginAgain();
                            showToast(response.getMessage());
                        }
                    }
                });
    }
    /**
     * Keyed by customerId, unlike the other write requests, which send clientId. On success both
     * lists are emptied, so a later cancel restores an empty list.
     */
    private void deleteAllMember(){
        showProgress();
        OkHttpUtils.post()
                .url(new Method().EDIT_FAMILY_ALLMEMBER_DELETE)
                .tag(this)
                .addParams("customerId",""+customerId)
                .addParams("token",BaseApplication.token!=null?BaseApplication.token:"")
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(),e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        closeProgress();
                        if (response.isSuccess()){
                            list.clear();
                            list2.clear();
                            adapter.setChangeColor(false);
                            tvAddMember.setVisibility(View.GONE);
                        }else {
                            if (response.getLoginFlag()==0)loginAgain();
                            showToast(response.getMessage());
                        }
                    }
                });
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the family radio group is handled, and the -1 that clearCheck produces does
        // nothing.
        if (radioGroup.getId() == R.id.rg_family_member) {
            switch (i) {
                case R.id.rb_no: //无家庭成员
                    // Switching from "yes" to "no" while rows exist asks before dropping them.
                    // Otherwise the list and add button are hidden and complete becomes usable.
                    if ( isYes == 1&& list.size()>0) {
                        IsChooseNoshowDialog();
                    } else {
                        tv_complete.setClickable(true);
                        lvFamily.setVisibility(View.GONE);
                        tvAddMember.setVisibility(View.GONE);
                        tv_complete.setTextColor(Color.WHITE);
                    }
                    // These run even while the dialog above is still open. firstRg 1 against isYes
                    // 0 means a later cancel sees a changed choice.
                    isYes = 0;
                    firstRg = 1;
                    YesOrNo=2;
                    break;
                case R.id.rb_yes: //有家庭成员
                    isYes = 1;
                    lvFamily.setVisibility(View.VISIBLE);
                    tvAddMember.setVisibility(View.VISIBLE);
                    // Right after the last row was removed, "yes" keeps complete disabled and
                    // hides add, and the flag is consumed. With an empty list and no such flag,
                    // complete stays disabled until the editor adds a member.
                    if (noDeleteDate==1){
                        tv_complete.setClickable(false);
                        tv_complete.setTextColor(0x80ffffff);
                        tvAddMember.setVisibility(View.GONE);
                        noDeleteDate=0;
                    }else if ( list.size()==0) {
                        tv_complete.setClickable(false);
                        tv_complete.setTextColor(0x80ffffff);
                        rg_family_member.setVisibility(View.VISIBLE);
                    }
                    // firstRg 0 against isYes 1 marks the choice as changed unless the edit-start
                    // code overwrites it right after setChecked.
                    firstRg = 0;
                    break;
                case -1:
                    break;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only editor results (request code 2) that carry data are applied; any such result marks
        // the screen as changed.
        if (requestCode == 2 && data!=null) {
                isOnClick=true;
                if (FamilyInfoNonXmActivity.editState==1){
                    wancheng=data.getIntExtra("wancheng",2);
                    member= (FamilyMember) data.getSerializableExtra("listdata");
                    for (int i = 0; i <list.size() ; i++) {
                        // Rows are matched by memberId. A new row has id 0, so when the id is 0
                        // only the row at the tapped position matches, and other unsaved rows are
                        // left alone.
                        if (list.get(i).getMemberId()==member.getEntity().getMemberId()
                                && (member.getEntity().getMemberId()!=0 || i==position)){
                            // Replaces the row with a Gson copy before writing the fields. The row
                            // object is shared with list2, so writing into it directly would also
                            // change the copy that cancel restores.
                            list.set(i, new Gson().fromJson(new Gson().toJson(list.get(i)), NonXmFamilyList.Item.class));
                            // The id goes through a decimal string into Integer.valueOf, which
                            // throws NumberFormatException if it falls outside the int range.
                            list.get(i).setMemberId(Integer.valueOf(String.valueOf(member.getEntity().getMemberId())));
                            list.get(i).setRole(member.getEntity().getRole());
                            list.get(i).setName(member.getEntity().getName());
                            list.get(i).setSex(member.getEntity().getSex());
                            list.get(i).setPhone(member.getEntity().getPhone());
                            list.get(i).setAge(member.getEntity().getAge());
                            list.get(i).setWorkProperty(member.getEntity().getWorkProperty());
                            list.get(i).setWorkCompany(member.getEntity().getWorkCompany());
                            list.get(i).setIncomeRange(member.getEntity().getIncomeRange());
                            list.get(i).setGohomeBend(member.getEntity().getGohomeBend());
                            list.get(i).setRelation(member.getEntity().getRelation());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else if (FamilyInfoNonXmActivity.editState==3){
                    wancheng=data.getIntExtra("wancheng",2);
                    member= (FamilyMember) data.getSerializableExtra("listdata");
                    NonXmFamilyList familyList=new NonXmFamilyList();
                    NonXmFamilyList.Item item =familyList.new Item();
                    item.setMemberId(0);
                    item.setRole(member.getEntity().getRole());
                    item.setName(member.getEntity().getName());
                    item.setSex(member.getEntity().getSex());
                    item.setPhone(member.getEntity().getPhone());
                    item.setAge(member.getEntity().getAge());
                    item.setWorkProperty(member.getEntity().getWorkProperty());
                    item.setWorkCompany(member.getEntity().getWorkCompany());
                    item.setIncomeRange(member.getEntity().getIncomeRange());
                    item.setGohomeBend(member.getEntity().getGohomeBend());
                    item.setRelation(member.getEntity().getRelation());
                    list.add(0,item);
                    tv_complete.setClickable(true);
                    tv_complete.setText(R.string.complete);
                    tv_complete.setTextColor(Color.WHITE);
                    adapter.setChangeColor(true);
                    adapter.notifyDataSetChanged();
                }else {
                    // The index and id fall back to 2 and 0 when the extras are missing;
                    // list.remove throws if the index is outside the list.
                    position = data.getIntExtra("position", 2);
                    delete = data.getIntExtra("delete", 2);
                    memberId = data.getLongExtra("memberId", 0);
                    // Deleted ids collect with a trailing comma, e.g. "12,15,". The whole string
                    // goes to the server on the next commit; a successful delete, setCanle and back
                    // empty it.
                    buff.append(memberId+",");
                    list.remove(position);
                    adapter.setChangeColor(true);
                    // Removing the last row switches back to the yes/no choice. clearCheck fires
                    // the listener with -1, which is ignored.
                    if (list.size()==0){
                        isHave.setVisibility(View.GONE);
                        tvAddMember.setVisibility(View.GONE);
                        rg_family_member.setVisibility(View.VISIBLE);
                        noDeleteDate=1;
                        rg_family_member.clearCheck();
                    }
                }
            }

    }

    private void deleteMember(){
        OkHttpUtils.post()
                .url(new Method().EDIT_FAMILY_MEMBER_DELETE)
                .tag(this)
                .addParams("memberIds",buff.toString())
                .addParams("token",BaseApplication.token!=null?BaseApplication.token:"")
                .addParams("isXiamen",""+BaseApplication.userInfo.isXiamen())
                .addParams("customerId",""+clientId)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(),e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        // buff is emptied only after the server reports success, so a failed
                        // request keeps the ids for the next commit.
                        if (response.isSuccess()){
                            getMemberList(clientId);
                            buff.setLength(0);
                            Toast.makeText(FamilyInfoNonXmActivity.this,"该成员删除成功",Toast.LENGTH_SHORT).show();
                        }else {
                            if (response.getLoginFlag()==0)loginAgain();
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    private void modifyMemberInfo(String familyID) {
        showProgress();
        OkHttpUtils.post()
                .url(new Method().EDIT_FAMILY_MEMBER_INFO)
                .tag(this)
                .addParams("token",BaseApplication.token!=null?BaseApplication.token:"")
                .addParams("id",""+ clientId)
                .addParams("isXiamen",""+BaseApplication.userInfo.isXiamen())
                .addParams("familys",familyID)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(),e);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        closeProgress();
                        // On success the button goes back to its edit label and the list is
                        // reloaded from the server.
                        if (response.isSuccess()){
                            tv_complete.setText(R.string.edit);
                            tv_complete.setClickable(true);
                            tv_complete.setTextColor(Color.WHITE);
                            getMemberList(clientId);
                        }else {
                            if (response.getLoginFlag()==0)loginAgain();
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 is KeyEvent.KEYCODE_BACK. In edit mode, identified by the complete label, it
        // discards local edits without asking, by the same reset as setCanle. Otherwise it
        // finishes the activity.
        if (keyCode == 4) {
            if ("完成".equals(tv_complete.getText().toString())) {
                list.clear();
                list.addAll(list2);
                adapter.setChangeColor(false);
                isEdit=1;
                buff.setLength(0);
                wancheng=4;
                delete=1;
                deleteAll=0;
                // Unanswered state: the whole member area is hidden again, the same as setCanle's
                // chushi 0 branch.
                if (chushi==0) {
                    tv_complete.setClickable(true);
                    tv_complete.setText(R.string.edit);
                    tv_complete.setTextColor(Color.WHITE);
                    rg_family_member.setVisibility(View.GONE);
                    family_member.setTextColor(getResources().getColor(R.color.color_adb4bc));
                    tvAddMember.setVisibility(View.GONE);
                    lvFamily.setVisibility(View.GONE);
                    isHave.setVisibility(View.GONE);


                    tv_left.setVisibility(View.GONE);
                    img_back.setVisibility(View.VISIBLE);
                } else {
                    if (list2.size()>0){
                        lvFamily.setVisibility(View.VISIBLE);
                        family_member.setTextColor(getResources().getColor(R.color.color_adb4bc));
                        isHave.setVisibility(View.VISIBLE);
                        isHave.setText("是");

                        // rbYes.setChecked fires the yes branch of onCheckedChanged, which shows
                        // the add button. The lines after it hide the add button and radios again,
                        // so this order has to stay.
                        rbYes.setChecked(true);
                        rbNo.setChecked(false);
                    }else {
                        family_member.setTextColor(getResources().getColor(R.color.color_adb4bc));
                        lvFamily.setVisibility(View.GONE);
                        isHave.setVisibility(View.VISIBLE);
                        isHave.setText("否");
                    }
                    tv_left.setVisibility(View.GONE);
                    img_back.setVisibility(View.VISIBLE);
                    rg_family_member.setVisibility(View.GONE);
                    tvAddMember.setVisibility(View.GONE);
                    tv_complete.setClickable(true);
                    tv_complete.setText(R.string.edit);
                    tv_complete.setTextColor(Color.WHITE);
                }
            } else {
                finish();
            }
            // Returns false in both cases, and the key is never passed to the superclass.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Reports the first yes/no answer to the server; only failures reach the user, and success
     * changes no local state.
     */
    private void getHaveFamily(int haveFamily){
        showProgress();
        OkHttpUtils.post()
                .url(new Method().GET_FAMLIY)
                .tag(this)
                .addParams("token",BaseApplication.token!=null?BaseApplication.token:"")
                .addParams("customerId",""+clientId)
                .addParams("haveFamily",""+haveFamily)
                .build()
                .execute(new Callback<Result>() {
                    @Override
                    public Result parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,Result.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(),e);

                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        closeProgress();
                        if (!response.isSuccess()) {
                            if (response.getLoginFlag()==0)loginAgain();
                            showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Discards local edits by restoring list from list2 and resetting every pending flag, so the
     * next commit sends nothing. It is used by the cancel dialog and by cancel with an unchanged
     * choice.
     */
    public void setCanle(){
        buff.setLength(0);
        list.clear();
        list.addAll(list2);
        adapter.setChangeColor(false);
        isEdit=1;
        wancheng=4;
        delete=1;
        deleteAll=0;
        family_member.setTextColor(getResources().getColor(R.color.color_adb4bc));
        // chushi 0 means nothing was ever saved, so the whole member area is hidden again.
        if (chushi==0) {
            tv_complete.setClickable(true);
            tv_complete.setText(R.string.edit);
            tv_complete.setTextColor(Color.WHITE);
            rg_family_member.setVisibility(View.GONE);
            tvAddMember.setVisibility(View.GONE);
            lvFamily.setVisibility(View.GONE);
            isHave.setVisibility(View.GONE);
            tv_left.setVisibility(View.GONE);
            img_back.setVisibility(View.VISIBLE);
        } else {
            if (list2.size()>0){
                lvFamily.setVisibility(View.VISIBLE);
                isHave.setVisibility(View.VISIBLE);
                isHave.setText("是");
                // Checking "yes" fires the listener, which makes the add button and list visible.
                // The hides that follow depend on running after it.
                rbYes.setChecked(true);
                rbNo.setChecked(false);
            }else {
                lvFamily.setVisibility(View.GONE);
                isHave.setVisibility(View.VISIBLE);
                isHave.setText("否");
            }
            tv_left.setVisibility(View.GONE);
            img_back.setVisibility(View.VISIBLE);
            rg_family_member.setVisibility(View.GONE);
            tvAddMember.setVisibility(View.GONE);
            tv_complete.setClickable(true);
            tv_complete.setText(R.string.edit);
            tv_complete.setTextColor(Color.WHITE);
        }
    }
}
