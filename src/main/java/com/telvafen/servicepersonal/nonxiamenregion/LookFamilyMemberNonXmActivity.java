/*
 * Read-only screen that shows one family member's details. initView reads the client id, the
 * member summary, its list index and a view-only flag from the intent extras. initData then posts
 * the client id, token and member id to the details endpoint. The JSON reply is parsed into
 * FamilyMember, and its fields are written into ten TextViews that the companion binding class
 * fills from the layout. A failed reply shows the server message, and when the login flag is 0 it
 * also starts login again.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.FamilyMember;
import com.telvafen.servicepersonal.bean.NonXmFamilyList;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class LookFamilyMemberNonXmActivity extends BaseActivity {


    /**
     * Assigned by the binding class from the layout; they must be bound before getFamily's
     * response arrives, because onResponse writes into them directly.
     */
    TextView tv_role2;
    TextView tv_name2;
    TextView tv_sex_content2;
    TextView tv_phone2;
    TextView tv_age2;
    TextView tv_work2;
    TextView tv_employer2;
    TextView tv_income_range2;
    TextView tv_relationship2;
    TextView tv_home_frequency2;
    private String clientId;
    private NonXmFamilyList.Item info;
    private long memberId;
    /**
     * Index in the family list; it is -1 when the extra is missing.
     */
    private int position=-1;


    /**
     * Read from the extras:onlyshow extra and false by default.
     */
    public  boolean onlyShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nonxm_look_family_member;
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void initView() {
         clientId = getIntent().getStringExtra("extras:client_id");
        // The summary item arrives as a Serializable; when it is absent, the title is not set and
        // memberId stays 0.
        info = (NonXmFamilyList.Item) getIntent().getSerializableExtra("extras:family_member_info");
        position = getIntent().getIntExtra("extras:family_member_index",-1);
        onlyShow = getIntent().getBooleanExtra("extras:onlyshow",false);

        if (info != null) {
            // The title formats position+1, so an index of 2 gives member 3.
            setTitleName(getString(R.string.family_member_title_numbers,(position+1)));
            setCivLeftImage(R.mipmap.nav_back);
           memberId = info.getMemberId();
        }

    }

    @Override
    public void initData() {
        // Uses the fields that initView filled from the intent, so initView has to run first;
        // otherwise clientId is null and memberId is 0.
        getFamily(clientId,memberId);
    }


    private void getFamily(String clientId, long memberId) {


        // Both onError and onResponse close this progress indicator.
        showProgress();
        // A null token is sent as an empty string, and clientId + "" sends the text "null" when no
        // id was passed.
        OkHttpUtils.post().
                url(new Method().EDIT_FAMILY_MEMBER_DETAILS)
                .tag(this)
                .addParams("id", clientId + "")
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("memberId", memberId + "")
                .build().execute(new com.zhy.http.okhttp.callback.Callback<FamilyMember>() {
            @Override
            public FamilyMember parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once as a string and mapped onto FamilyMember with Gson;
                // onResponse receives the returned object.
                String s = response.body().string();
                Gson gson = new Gson();
                FamilyMember familyMember = gson.fromJson(s, FamilyMember.class);

                return familyMember;
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                closeProgress();
                // RequestError receives the exception together with the application context to
                // report the failure.
                new RequestError(getApplicationContext(), e);
            }

            @Override
            public void onResponse(FamilyMember response, int id) {

                closeProgress();
                if (response.isSuccess()) {


                    // Every field follows the same pattern: a value that StringUtils.isEmpty
                    // treats as empty clears the view, and any other value is shown, so a field
                    // the server omits leaves no old text behind.
                    if (StringUtils.isEmpty(response.getEntity().getRole())) {
                        tv_role2.setText("");
                    } else {
                        tv_role2.setText("" + response.getEntity().getRole());
                    }


                    if (StringUtils.isEmpty(response.getEntity().getSex())) {
                        tv_sex_content2.setText("");
                    } else {
                        tv_sex_content2.setText("" + response.getEntity().getSex());
                    }

                    if (StringUtils.isEmpty(response.getEntity().getName())) {
                        tv_name2.setText("");
                    } else {
                        tv_name2.setText("" + response.getEntity().getName());
                    }


                    if (StringUtils.isEmpty(response.getEntity().getPhone())) {
                        tv_phone2.setText("");
                    } else {
                        tv_phone2.setText("" + response.getEntity().getPhone());
                    }


                    // Age is turned into text before the check, so the emptiness test applies to
                    // its string form rather than the raw value.
                    if (StringUtils.isEmpty("" + response.getEntity().getAge())) {
                        tv_age2.setText("");
                    } else {
                        tv_age2.setText("" + response.getEntity().getAge());
                    }

                    if (StringUtils.isEmpty(response.getEntity().getWorkProperty())) {
                        tv_work2.setText("");
                    } else {
                        tv_work2.setText("" + response.getEntity().getWorkProperty());
                    }


                    if (StringUtils.isEmpty(response.getEntity().getWorkCompany())) {
                        tv_employer2.setText("");
                    } else {
                        tv_employer2.setText("" + response.getEntity().getWorkCompany());
                    }

                    if (StringUtils.isEmpty(response.getEntity().getIncomeRange())) {
                        tv_income_range2.setText("");
                    } else {
                        tv_income_range2.setText("" + response.getEntity().getIncomeRange());
                    }

                    if (StringUtils.isEmpty(response.getEntity().getRelation())) {
                        tv_relationship2.setText("");
                    } else {
                        tv_relationship2.setText("" + response.getEntity().getRelation());
                    }

                    if (StringUtils.isEmpty(response.getEntity().getGohomeBend())) {
                        tv_home_frequency2.setText("");
                    } else {
                        tv_home_frequency2.setText("" + response.getEntity().getGohomeBend());
                    }




                } else {
                    // A loginFlag of 0 sends the user back to log in; the server message is shown
                    // as a toast for every unsuccessful reply.
                    if (response.getLoginFlag() == 0) {
                        loginAgain();
                    }

                    showToast(response.getMessage());


                }
            }

        });


    }







}
