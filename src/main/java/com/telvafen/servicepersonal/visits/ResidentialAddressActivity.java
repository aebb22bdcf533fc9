/*
 * Lets the user build a residential address level by level (province, city, district, street,
 * community) from region lists fetched from the server, plus two free-text fields, and returns the
 * result to the caller. Start values come from Intent extras when "isFirst2" is 2, and otherwise
 * from BaseApplication.regionBean. Tapping a level field sets count and calls getAreaList, which
 * posts the parent code (or name) and on success opens showSingleChoiceDialog. That dialog's pick
 * updates the level's name and code and clears lower levels when the code changes. The confirm
 * button is enabled while any field has text, and it sends every name, code and free-text value
 * back under the same keys that initView reads.
 */
package com.telvafen.servicepersonal.visits;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.Region;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.AlertDialog2;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Selection state lives in the name and code fields declared near the end of the class. The
 * dialogs and the confirm handler read and write them.
 */
public class ResidentialAddressActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_address;
    }

    @Override
    public void initView() {
        // The right-hand title item acts as the confirm button. Its id, tv_right, is handled in
        // onClick.
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.residential_address);
        setTvRightName(R.string.sure);
        Intent intent = getIntent();
        // A missing extra gives 0, so only an explicit 2 restores the previous selection from
        // extras. Any other value falls back to the shared region bean.
        isFirst = intent.getIntExtra("isFirst2", 0);
        if (isFirst == 2) {
            // Each level is written twice: once to its view, for display and for the guards in
            // onClick, and once to its name field. The field is what the dialogs compare against
            // and what confirm returns.
            tv_province.setText(intent.getStringExtra("province2"));
            province = intent.getStringExtra("province2");
            tv_city.setText(intent.getStringExtra("city2"));
            city = intent.getStringExtra("city2");
            tv_region.setText(intent.getStringExtra("area2"));
            area = intent.getStringExtra("area2");
            tv_street.setText(intent.getStringExtra("street2"));
            street = intent.getStringExtra("street2");
            tv_community.setText(intent.getStringExtra("community2"));
            community = intent.getStringExtra("community2");
            // District and detail address are restored only in this branch. The regionBean path
            // leaves them as the layout inflates them.
            et_district.setText(intent.getStringExtra("district2"));
            et_detail_address.setText(intent.getStringExtra("detail_address2"));
            // Codes have no view. They are kept so later taps can ask for child regions by parent
            // code.
            provinceCode = intent.getStringExtra("provinceCode2");
            cityCode = intent.getStringExtra("cityCode2");
            areaCode = intent.getStringExtra("areaCode2");
            streetCode = intent.getStringExtra("streetCode2");
        } else {
            // Default path: names and codes come from the application-wide region bean. No
            // free-text values are taken from it.
            tv_province.setText(BaseApplication.regionBean.getProvinceName());
            province = BaseApplication.regionBean.getProvinceName();
            tv_city.setText(BaseApplication.regionBean.getCityName());
            city = BaseApplication.regionBean.getCityName();
            tv_region.setText(BaseApplication.regionBean.getDistrictName());
            area = BaseApplication.regionBean.getDistrictName();
            tv_street.setText(BaseApplication.regionBean.getStreetName());
            street = BaseApplication.regionBean.getStreetName();
            tv_community.setText(BaseApplication.regionBean.getCommunityName());
            community = BaseApplication.regionBean.getCommunityName();
            provinceCode = BaseApplication.regionBean.getProvinceCode();
            cityCode = BaseApplication.regionBean.getCityCode();
            areaCode = BaseApplication.regionBean.getDistrictCode();
            streetCode = BaseApplication.regionBean.getStreetCode();

        }
        // The enable state is computed once here because the watcher is attached only further
        // down. The setText calls above therefore never trigger it. With all seven fields empty,
        // confirm starts greyed and disabled.
        if (tv_province.getText().toString().isEmpty()
                && tv_city.getText().toString().isEmpty()
                && tv_region.getText().toString().isEmpty()
                && tv_street.getText().toString().isEmpty()
                && tv_community.getText().toString().isEmpty()
                && et_district.getText().toString().isEmpty()
                && et_detail_address.getText().toString().isEmpty()
                ) {
            tv_right.setTextColor(getResources().getColor(R.color.white_80));
            tv_right.setEnabled(false);
        } else {
            tv_right.setTextColor(getResources().getColor(R.color.white));
            tv_right.setEnabled(true);
        }
        // All seven views share one watcher. Programmatic setText from the dialog pick and the
        // Clear buttons also fires it, so confirm re-enables or disables after those changes too.
        tv_province.addTextChangedListener(textWatcher);
        tv_city.addTextChangedListener(textWatcher);
        tv_region.addTextChangedListener(textWatcher);
        tv_street.addTextChangedListener(textWatcher);
        tv_community.addTextChangedListener(textWatcher);
        et_district.addTextChangedListener(textWatcher);
        et_detail_address.addTextChangedListener(textWatcher);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Fetches the child regions of one level and opens the choice dialog for tv. Callers must set
     * count first, because the dialog's title, checked item and Clear behaviour all depend on it.
     */
    private void getAreaList(String parentRegionCode, final String regionName, final TextView tv) {
        showProgress();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The parent code wins whenever it is non-empty. The name is sent only as a fallback, for
        // example when a restored name came with a null code. If both are empty, the request goes
        // out with no parameters.
        if (parentRegionCode != null && !parentRegionCode.isEmpty()) {
            map.put("parentRegionCode", parentRegionCode);
        } else if (regionName != null && !regionName.isEmpty()) {
            map.put("regionName", regionName);
        }

        // The request is posted asynchronously. The progress indicator shown above is closed in
        // both onError and onResponse.
        OkHttpUtils.post()
                .url(new Method().GET_REGION)
                .tag(this)
                .params(map)
                .build()
                .execute(new Callback<Region>() {

                    @Override
                    public Region parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is read as a string and mapped to Region with Gson. The
                        // result reaches onResponse.
                        String string = response.body().string();
                        return new Gson().fromJson(string, Region.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        // On a transport or parse error, the error is handed to RequestError and
                        // no dialog opens.
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(Region response, int id) {
                        closeProgress();
                        // On success, the returned list is shown. A loginFlag of 0 triggers a
                        // fresh login. Any other failure only closes the progress indicator.
                        if (response.isSuccess()) {
                            showSingleChoiceDialog(response.getRegion(), regionName, tv);
                        } else if (response.getLoginFlag() == 0) {
                            loginAgain();
                        }
                    }
                });
    }

    //单选弹窗
    private void showSingleChoiceDialog(final List<Region.Item> list, String text, final TextView tv) {
        // Builds a single-choice dialog over list. The checked row and the Clear button both
        // depend on the current count.
        AlertDialog2 alertDialog = new AlertDialog2(this, 0);
        alertDialog.builder();
        if (count == PROVINCE) {
            alertDialog.setTitle("选择省");
        } else if (count == CITY) {
            alertDialog.setTitle("选择市/地区");
        } else if (count == AREA) {
            alertDialog.setTitle("选择区/县");
        } else if (count == STREET) {
            alertDialog.setTitle("选择街道");
        } else
            alertDialog.setTitle("选择社区");

        // Each row is a radio button. It is checked when its region name equals the stored name
        // for the level in count. For example, with count == CITY and city "X", only the row named
        // "X" is checked.
        alertDialog.setSingleChoiceItem(new CommonAdapter<Region.Item>(this, list, R.layout.item_alert_dialog) {
            @Override
            public void convert(ViewHolder helper, final Region.Item item, int position) {
                RadioButton rb = (RadioButton) helper.getView(R.id.tv_item);
                // These locals shadow the fields, so the fields are read through
                // ResidentialAddressActivity.this.
                String province, city, area, street, community;
                switch (count) {
                    case PROVINCE:
                        province = ResidentialAddressActivity.this.province;
                        if (item.getRegionName().equals(province)) {
                            rb.setChecked(true);
                        } else rb.setChecked(false);
                        break;
                    case CITY:
                        city = ResidentialAddressActivity.this.city;
                        if (item.getRegionName().equals(city)) {
                            rb.setChecked(true);
                        } else rb.setChecked(false);
                        break;
                    case AREA:
                        area = ResidentialAddressActivity.this.area;
                        if (item.getRegionName().equals(area)) {
                            rb.setChecked(true);
                        } else rb.setChecked(false);
                        break;
                    case STREET:
                        street = ResidentialAddressActivity.this.street;
                        if (item.getRegionName().equals(street)) {
                            rb.setChecked(true);
                        } else rb.setChecked(false);
                        break;
                    case COMMUNITY:
                        community = ResidentialAddressActivity.this.community;
                        if (item.getRegionName().equals(community)) {
                            rb.setChecked(true);
                        } else rb.setChecked(false);
                        break;
                    default:
                        // Reached only when count is outside 0–4. It then compares against the
                        // text shown in tv instead of a stored name.
                        if (item.getRegionName().equals(tv.getText().toString())) {
                            rb.setChecked(true);
                        } else rb.setChecked(false);
                        break;
                }
                // The label is set after the checked state, on the same radio-button view.
                helper.setText(R.id.tv_item, item.getRegionName());

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picks are dispatched by the target view's id, not by count. which indexes the
                // list that the dialog was built from.
                switch (tv.getId()) {
                    case R.id.tv_province:
                        // Choosing a different code clears every lower level's name, code and text.
                        // Re-choosing the same code keeps them, so an unchanged pick never loses
                        // later choices.
                        if (!list.get(which).getRegionCode().equals(provinceCode)) {
                            // Lower codes become null while lower names become "". Confirm then
                            // returns them that way.
                            cityCode = null;
                            areaCode = null;
                            streetCode = null;
                            city = "";
                            tv_city.setText(city);
                            area = "";
                            tv_region.setText(area);
                            street = "";
                            tv_street.setText(street);
                            community = "";
                            tv_community.setText(community);
                        }
                        // The new code is stored only after the comparison above, which needs the
                        // old one. For example, with provinceCode "A", picking code "A" keeps the
                        // city and below, while picking "B" clears them and then stores "B".
                        provinceCode = list.get(which).getRegionCode();
                        province = list.get(which).getRegionName();
                        tv.setText(province);
                        break;
                    case R.id.tv_city:
                        // Same rule one level down: only the district, street and community are
                        // cleared.
                        if (!list.get(which).getRegionCode().equals(cityCode)) {
                            areaCode = null;
                            streetCode = null;
                            area = "";
                            tv_region.setText(area);
                            street = "";
                            tv_street.setText(street);
                            community = "";
                            tv_community.setText(community);
                        }
                        cityCode = list.get(which).getRegionCode();
                        city = list.get(which).getRegionName();
                        tv.setText(city);
                        break;
                    case R.id.tv_region:
                        if (!list.get(which).getRegionCode().equals(areaCode)) {
                            streetCode = null;
                            street = "";
                            tv_street.setText(street);
                            community = "";
                            tv_community.setText(community);
                        }
                        areaCode = list.get(which).getRegionCode();
                        area = list.get(which).getRegionName();
                        tv.setText(area);
                        break;
                    case R.id.tv_street:
                        // Only the community depends on the street, so only it is cleared.
                        if (!list.get(which).getRegionCode().equals(streetCode)) {
                            community = "";
                            tv_community.setText(community);
                        }
                        streetCode = list.get(which).getRegionCode();
                        street = list.get(which).getRegionName();
                        tv.setText(street);
                        break;
                    case R.id.tv_community:
                        // The community is the last level. No code is kept for it and nothing
                        // below needs clearing.
                        community = list.get(which).getRegionName();
                        tv.setText(community);
                        break;
                }
            }
        });
        // Clear wipes the current level and every level below it, codes included. It also always
        // empties the district and detail-address fields.
        if (count == PROVINCE) {
            // The title is set again here from the same count, and the Clear handler is chosen for
            // that level.
            alertDialog.setTitle("选择省");
            alertDialog.setCleanButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each setText fires the shared watcher. Clearing at province level empties
                    // every field and so disables confirm.
                    tv_province.setText("");
                    tv_city.setText("");
                    tv_region.setText("");
                    tv_street.setText("");
                    tv_community.setText("");
                    et_district.setText("");
                    et_detail_address.setText("");
                    province = "";
                    city = "";
                    area = "";
                    street = "";
                    community = "";
                    // Codes are reset to null, matching the start state of the code fields, while
                    // names go back to "".
                    provinceCode = null;
                    cityCode = null;
                    areaCode = null;
                    streetCode = null;
                }
            });
        } else if (count == CITY) {
            alertDialog.setTitle("选择市/地区");
            alertDialog.setCleanButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_city.setText("");
                    tv_region.setText("");
                    tv_street.setText("");
                    tv_community.setText("");
                    et_district.setText("");
                    et_detail_address.setText("");
                    city = "";
                    area = "";
                    street = "";
                    community = "";
                    cityCode = null;
                    areaCode = null;
                    streetCode = null;
                }
            });
        } else if (count == AREA) {
            alertDialog.setTitle("选择区/县");
            alertDialog.setCleanButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_region.setText("");
                    tv_street.setText("");
                    tv_community.setText("");
                    et_district.setText("");
                    et_detail_address.setText("");
                    area = "";
                    street = "";
                    community = "";
                    areaCode = null;
                    streetCode = null;
                }
            });
        } else if (count == STREET) {
            alertDialog.setTitle("选择街道");
            alertDialog.setCleanButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_street.setText("");
                    tv_community.setText("");
                    et_district.setText("");
                    et_detail_address.setText("");
                    street = "";
                    community = "";
                    streetCode = null;
                }
            });
        } else {
            alertDialog.setTitle("选择社区");
            alertDialog.setCleanButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The community has no stored code, so only its name and the two free-text
                    // fields are reset.
                    tv_community.setText("");
                    et_district.setText("");
                    et_detail_address.setText("");
                    community = "";
                }
            });
        }

        // The dialog opens only from a successful response in getAreaList.
        alertDialog.show();
    }

    /**
     * Level taps fetch lists. The right-hand item confirms and returns the selection.
     */
    @OnClick({R.id.tv_right, R.id.tv_province, R.id.tv_region, R.id.tv_street, R.id.tv_city, R.id.tv_community})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_province:
                // count is set before the request so that the dialog built in the callback shows
                // the province level.
                count = PROVINCE;
                // A fixed non-empty parent code is passed, so the province request always uses
                // parentRegionCode and the empty name is never sent.
                getAreaList("000000000000", "", tv_province);
                break;
            case R.id.tv_city:
                // Guards check the displayed text, not the codes. A restored name with a null code
                // passes, and getAreaList then falls back to sending that name.
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast.makeText(this, "请先选择“省”", Toast.LENGTH_SHORT).show();
                    return;
                }
                count = CITY;
                // Children are requested with the parent level's code, or with its name when the
                // code is empty.
                getAreaList(provinceCode, province, tv_city);
                break;
            case R.id.tv_region:
                // Every higher level must show text before this one can be opened. A toast is
                // shown and no request is made otherwise.
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast.makeText(this, "请先选择“省”", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tv_city.getText().toString())) {
                    Toast.makeText(this, "请先选择“市/地区”", Toast.LENGTH_SHORT).show();
                    return;
                }
                count = AREA;
                getAreaList(cityCode, city, tv_region);
                break;
            case R.id.tv_street:
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast.makeText(this, "请先选择“省”", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tv_city.getText().toString())) {
                    Toast.makeText(this, "请先选择“市/地区”", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tv_region.getText().toString())) {
                    Toast.makeText(this, "请先选择“区/县”", Toast.LENGTH_SHORT).show();
                    return;
                }
                count = STREET;
                getAreaList(areaCode, area, tv_street);
                break;
            case R.id.tv_community:
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast.makeText(this, "请先选择“省”", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tv_city.getText().toString())) {
                    Toast.makeText(this, "请先选择“市/地区”", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tv_region.getText().toString())) {
                    Toast.makeText(this, "请先选择“区/县”", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tv_street.getText().toString())) {
                    Toast.makeText(this, "请先选择“街道”", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The community list is fetched by the street's code. After a street pick that
                // code is always set, but a restored street may have a null one.
                count = COMMUNITY;
                getAreaList(streetCode, street, tv_community);
                break;
            case R.id.tv_right:
                // Confirm returns names and codes from the fields and free text from the views.
                // The keys match the ones initView reads when "isFirst2" is 2.
                Intent intent = new Intent();
                intent.putExtra("province2", province);
                intent.putExtra("city2", city);
                intent.putExtra("area2", area);
                intent.putExtra("street2", street);
                intent.putExtra("community2", community);
                // District and detail address are read at confirm time, so edits need no listener
                // to be captured.
                intent.putExtra("district2", et_district.getText().toString());
                intent.putExtra("detail_address2", et_detail_address.getText().toString());
                // Codes may be null here, after a Clear, after a parent change, or when they were
                // never supplied.
                intent.putExtra("provinceCode2", provinceCode);
                intent.putExtra("cityCode2", cityCode);
                intent.putExtra("areaCode2", areaCode);
                intent.putExtra("streetCode2", streetCode);
                // RESULT_OK is set before finish() so the caller receives this Intent.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.et_district)
    TextView et_district;
    @BindView(R.id.et_detail_address)
    TextView et_detail_address;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Read only in initView, to choose where the start values come from.
     */
    int isFirst;
    /**
     * Level ids stored in count. They drive the dialog title, the checked row and the Clear
     * handler.
     */
    private final int PROVINCE = 0;
    private final int CITY = 1;
    private final int AREA = 2;
    private final int STREET = 3;
    private final int COMMUNITY = 4;
    /**
     * Stays -1 until the first level tap. Each path in onClick that calls getAreaList sets it
     * first.
     */
    int count = -1;
    /**
     * Names start as "" and codes start as null. The Clear and parent-change paths restore that
     * same split.
     */
    private String province = "", city = "", area = "", street = "", community = "";
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String streetCode;

    /**
     * Shared by all seven views. Only onTextChanged acts, repeating the all-empty test from
     * initView so confirm tracks the current contents.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Confirm is disabled only when all seven fields are empty. One non-empty field is
            // enough to enable it.
            if (tv_province.getText().toString().isEmpty()
                    && tv_city.getText().toString().isEmpty()
                    && tv_region.getText().toString().isEmpty()
                    && tv_street.getText().toString().isEmpty()
                    && tv_community.getText().toString().isEmpty()
                    && et_district.getText().toString().isEmpty()
                    && et_detail_address.getText().toString().isEmpty()
                    ) {
                tv_right.setTextColor(getResources().getColor(R.color.white_80));
                tv_right.setEnabled(false);
            } else {
                tv_right.setTextColor(getResources().getColor(R.color.white));
                tv_right.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
