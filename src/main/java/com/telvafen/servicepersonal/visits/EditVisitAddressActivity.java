/*
 * Lets the user edit a customer's visit address and hands the result back to the calling screen.
 * The address is built from province, city and district, street, and community, each picked from
 * server-supplied region lists, plus a typed village name and a typed detail address. Extras from
 * the intent and the customer's current address fetched in initData can prefill the form. Region
 * taps go through getAreaList, which opens showSingleChoiceDialog; each pick there updates the
 * shared name and code fields and the count step. Saving packs those fields into a new entity
 * returned with setResult, and leaving compares them with a baseline through isEditInfo.
 */
package com.telvafen.servicepersonal.visits;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.Information;
import com.telvafen.servicepersonal.bean.Region;
import com.telvafen.servicepersonal.bean.VisitCurrentMapEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Selection state is kept in plain fields, not in the views: the dialogs, save, the two shortcut
 * rows and isEditInfo all read and write province, city, area, street, community and their codes.
 */
public class EditVisitAddressActivity extends BaseActivity {

    @BindView(R.id.tv_adress)
    TextView tvAdress; //  省市区
    @BindView(R.id.tv_street)
    TextView tvStreet; // 街道
    @BindView(R.id.tv_community)
    TextView tvCommunity; // 社区
    @BindView(R.id.et_district)
    EditTextWithDel etDistrict;  // 小区
    @BindView(R.id.et_address)
    EditTextWithDel etAddress;  // 地址详情
    @BindView(R.id.cb_suoshu_house)
    RadioButton cb_suoshu_house;
    @BindView(R.id.cb_use_house)
    RadioButton cbUseHouse;
    @BindView(R.id.tv_suoshu_addr)
    LineSpaceExtraCompatTextView tv_suoshu_addr; // 所属地址
    @BindView(R.id.tv_house_addr)
    LineSpaceExtraCompatTextView tvHouseAddr; // 现住房地址
    @BindView(R.id.ll_house_addr)
    LinearLayout llHouseAddr; // 现住房地址
    @BindView(R.id.ll_suoshu_addr)
    LinearLayout ll_suoshu_addr; // 所属地址

    /**
     * Steps of the chained province → city → district picker; count also takes 3 and 4 for the
     * street and community dialogs.
     */
    private final int PROVINCE = 0;
    private final int CITY = 1;
    private final int AREA = 2;
    /**
     * Names start as empty strings so the isEmpty checks and string concatenation below never meet
     * null from these fields; the codes below are null until first set.
     */
    private String province = "", city = "", area = "", street = "", community = "";
    private String customerId;
    private String areaCode, streetCode, communityCode, provinceCode, cityCode;
    /**
     * Current address fetched from the server in postAddress; stays an empty entity until that
     * request succeeds.
     */
    private VisitCurrentMapEntity visitCurrentMapEntity = new VisitCurrentMapEntity();
    /**
     * Address passed in by the caller under "visitAddress"; when it carries a current map it takes
     * priority over the fetched one, both for prefill and as the baseline for unsaved-change
     * checks.
     */
    private VisitCurrentMapEntity addressEntity = new VisitCurrentMapEntity();
    /**
     * Which picker step the next dialog serves; -1 until the user first taps the province row.
     */
    int count = -1;
    /**
     * Display text for the region row, built in initView from the region extra.
     */
    String subordinateArea = "";
    private Information.RegionBean region;

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_address;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent() != null) {
            // The default entity assigned at declaration is overwritten by this extra.
            addressEntity = (VisitCurrentMapEntity) getIntent().getSerializableExtra("visitAddress");
            region = (Information.RegionBean) getIntent().getSerializableExtra("region");
            customerId = getIntent().getStringExtra("customerId");
        }
    }

    @Override
    public void initView() {
        // Initial focus is moved to tvAdress, so neither text field starts focused.
        tvAdress.setFocusable(true);
        tvAdress.setFocusableInTouchMode(true);
        tvAdress.requestFocus();
        tvAdress.requestFocusFromTouch();

        setCivLeftImage(R.mipmap.nav_back);
        setTvRightName(R.string.save);
        if (region != null) {
            subordinateArea = MaStringUtil.stringsIsEmpty(region.getProvinceName(), region.getCityName(), region.getDistrictName(), region.getStreetName(), region.getCommunityName());
        }
        // Prefill from the caller's address happens before the watchers are attached, so these
        // setText calls do not toggle the save button; postAddress sets its state once the fetch
        // returns.
        if (addressEntity.getCurrentMap() != null) {
            setHouseAddress(addressEntity);
        }
        tv_suoshu_addr.setText(subordinateArea);
        // Neither shortcut row is marked as chosen at start, even when fields were prefilled.
        cb_suoshu_house.setChecked(false);
        cbUseHouse.setChecked(false);
        tvAdress.addTextChangedListener(textWatcher);
        tvStreet.addTextChangedListener(textWatcher);
        tvCommunity.addTextChangedListener(textWatcher);
        etDistrict.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        // Places the cursor after any prefilled village name.
        etDistrict.setSelection(etDistrict.getText().toString().length());

    }

    /**
     * Sets the text and switches to the content color only for non-empty content; empty content
     * leaves the view as it was.
     */
    public void setTextColor(TextView tv, String content) {
        if (!MaStringUtil.isEmpty(content)) {
            tv.setText(content);
            tv.setTextColor(getResources().getColor(R.color.color_content_515559));
        }
    }

    @Override
    public void initData() {
        postAddress();
    }

    /**
     * Fetches the customer's current address with the session token, tagged with this activity.
     */
    private void postAddress() {
        OkHttpUtils.post()
                .url(new Method().GET_CUSTOMERCURRENTADDRESS)
                .tag(this)
                .addParams("token", BaseApplication.token)
                .addParams("customerId", customerId)
                .build()
                .execute(new Callback<VisitCurrentMapEntity>() {
                    @Override
                    public VisitCurrentMapEntity parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, VisitCurrentMapEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(VisitCurrentMapEntity response, int id) {
                        // A successful response replaces the stored entity, so later taps on the
                        // current-address row use this data.
                        if (response.isSuccess()) {
                            visitCurrentMapEntity = response;
                            if (StringUtils.isEmpty(currentAdress())) {
                                llHouseAddr.setVisibility(View.GONE);
                            } else {
                                llHouseAddr.setVisibility(View.VISIBLE);
                                tvHouseAddr.setText(currentAdress());
                                // Only fills the form from the fetched address when the caller did
                                // not pass one; a passed address is never overwritten here.
                                if (addressEntity.getCurrentMap() == null) {
                                    setHouseAddress(visitCurrentMapEntity);
                                }
                            }

                            // Same rule as the text watcher: the save button needs region, street,
                            // community and detail address, while the village field may stay
                            // empty; 0x80FFFFFF is white at half alpha for the disabled look.
                            if (tvAdress.getText().toString().isEmpty() || tvStreet.getText().toString().isEmpty() || tvCommunity.getText().toString().isEmpty() || etAddress.getText().toString().isEmpty()) {
                                setTvRightColor(0x80FFFFFF);
                                getTvRight().setEnabled(false);
                            } else {
                                setTvRightColor(0xFFFFFFFF);
                                getTvRight().setEnabled(true);
                            }
                        } else {
                            // Only a loginFlag of 0 leads to loginAgain; other failures are
                            // ignored silently.
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                        }
                    }
                });
    }

    /**
     * Joins all levels from province down to the detail address for display. Returns an empty
     * string when the entity or its current map is null.
     */
    public String currentAdress() {
        if (visitCurrentMapEntity == null || visitCurrentMapEntity.getCurrentMap() == null) {
            return "";
        }
        return MaStringUtil.stringsAdd(visitCurrentMapEntity.getCurrentMap().getProvinceName(), visitCurrentMapEntity.getCurrentMap().getCityName(), visitCurrentMapEntity.getCurrentMap().getCountyName(), visitCurrentMapEntity.getCurrentMap().getStreetName(), visitCurrentMapEntity.getCurrentMap().getCommunityName(), visitCurrentMapEntity.getCurrentMap().getVillageName(), visitCurrentMapEntity.getCurrentMap().getAddressName());
    }

    @Override
    public int setTitleResource() {
        return R.string.edit_visit_address;
    }

    /**
     * Loads child regions and shows them in a choice dialog bound to tv; the progress indicator is
     * closed on both error and response.
     */
    private void getAreaList(final String parentRegionCode, final String regionName, final TextView tv) {
        showProgress();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // With a parent code the request lists that parent's children; without one it falls back
        // to the region name, and with neither it sends no parameters.
        if (parentRegionCode == null || parentRegionCode.isEmpty()) {
            if (regionName != null && !regionName.isEmpty()) {
                params.put("regionName", regionName);
            }
        } else {
            params.put("parentRegionCode", parentRegionCode);
        }
        ((PostFormBuilder) OkHttpUtils.post()
                .url(new Method().GET_REGION)
                .tag(this))
                .params(params)
                .build()
                .execute(new Callback<Region>() {
                    @Override
                    public Region parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, Region.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(getApplicationContext(), e);
                    }

                    @Override
                    public void onResponse(Region response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            // The dialog receives the parent name as its text argument, but the
                            // pick handler reads only the list, tv and the shared fields.
                            showSingleChoiceDialog(response.getRegion(), regionName, tv);
                        } else {
                            if (response.getLoginFlag() == 0) {
                                loginAgain();
                            }
                        }
                    }
                });
    }


    /**
     * Save is enabled through the watchers and setTvRightEnable, yet the tv_right branch checks
     * the required fields again before returning a result.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_adress://省市区
                // Both shortcut rows stay unclickable until a district is picked in the chained
                // dialogs, where they are re-enabled.
                ll_suoshu_addr.setClickable(false);
                llHouseAddr.setClickable(false);
                count = PROVINCE;
                // Starts the chain at step PROVINCE with a fixed parent code, so the regionName
                // branch of getAreaList is not used here.
                getAreaList("000000000000", "", tvAdress);
                break;
            case R.id.tv_street:
                // Street needs all three upper levels. After a province change, for example, city
                // and area are cleared, so this toast appears until the chain is finished again.
                if (province.isEmpty() || city.isEmpty() || area.isEmpty()) {
                    showToast("请先完善上级区域");
                    return;
                }

                // Step 3 lies outside PROVINCE, CITY and AREA, so the dialog's convert marks the
                // row matching tvStreet's current text.
                count = AREA + 1;
                getAreaList(areaCode, area, tvStreet);
                break;
            case R.id.tv_community:
                if (province.isEmpty() || city.isEmpty() || area.isEmpty() || street.isEmpty()) {
                    showToast("请先完善上级区域");
                    return;
                }

                // Step 4 likewise marks the row matching tvCommunity's text.
                count = AREA + 2;
                getAreaList(streetCode, street, tvCommunity);

                break;
            case R.id.tv_right:
                // Same four-field rule as the watcher; the village field is optional.
                if (tvAdress.getText().toString().isEmpty() || tvStreet.getText().toString().isEmpty() || tvCommunity.getText().toString().isEmpty() || etAddress.getText().toString().isEmpty()) {
                    return;
                }
                VisitCurrentMapEntity entity = new VisitCurrentMapEntity();
                // This local shadows the field and exists only because CurrentMapBean is an inner
                // class that needs an outer instance; its scope runs to the end of the switch
                // block.
                VisitCurrentMapEntity visitCurrentMapEntity = new VisitCurrentMapEntity();
                VisitCurrentMapEntity.CurrentMapBean currentMapBean = visitCurrentMapEntity.new CurrentMapBean();
                currentMapBean.setProvinceName(province);
                currentMapBean.setProvinceCode(provinceCode);
                currentMapBean.setCityCode(cityCode);
                currentMapBean.setCityName(city);
                currentMapBean.setCountyName(area);
                currentMapBean.setCountyCode(areaCode);
                currentMapBean.setStreetCode(streetCode);
                currentMapBean.setStreetName(street);
                currentMapBean.setCommunityName(community);
                currentMapBean.setCommunityCode(communityCode);
                currentMapBean.setVillageName(etDistrict.getText().toString());
                currentMapBean.setAddressName(etAddress.getText().toString());

                entity.setCurrentMap(currentMapBean);

                // The caller receives a new entity holding only the current map, under the key
                // "edit_visit_address".
                intent.putExtra("edit_visit_address", entity);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_suoshu_addr: // 所属地址
                // Copies the region extra into the form; when region is null nothing changes, yet
                // the radio buttons still flip.
                setRegionAddress(region);
                cb_suoshu_house.setChecked(true);
                cbUseHouse.setChecked(false);
                break;
            case R.id.ll_house_addr: //  现住房地址
                // "this." is required because the local declared in the tv_right case is still in
                // scope here; it selects the fetched address held in the field.
                setHouseAddress(this.visitCurrentMapEntity);
                cb_suoshu_house.setChecked(false);
                cbUseHouse.setChecked(true);
                break;
        }
    }

    /**
     * Shows a non-cancelable single-choice list; a pick updates the shared fields, may fetch the
     * next level, and refreshes the save button.
     */
    private void showSingleChoiceDialog(final List<Region.Item> list, final String text, final TextView tv) {
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder();
        dialog.setCancelable( false );
        dialog.setTitle("选择地区");
        dialog.setSingleChoiceItem(new CommonAdapter<Region.Item>(this, list, R.layout.item_alert_dialog) {
            @Override
            public void convert(ViewHolder helper, Region.Item item, int position) {
                RadioButton rb = (RadioButton) helper.getView(R.id.tv_item);

                String name = "";
                // The preselected row is found by name, taken from the field for the current
                // picker step or, for street and community, from the target view's text.
                switch (count) {
                    case PROVINCE:
                        name = province;
                        break;
                    case CITY:
                        name = city;
                        break;
                    case AREA:
                        name = area;
                        break;
                    default:
                        name = tv.getText().toString();
                        break;
                }
                // Exact string match, so at most rows with that identical name are shown checked.
                if (item.getRegionName().equals(name)) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
                helper.setText(R.id.tv_item, item.getRegionName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dispatches on the view the dialog fills; the province, city and district steps
                // all write to tvAdress.
                switch (tv.getId()) {
                    case R.id.tv_adress:
                        switch (count) {
                            case PROVINCE:
                                // Picking a different province clears the lower names, codes and
                                // the street and community texts. Picking the same code keeps
                                // them, but the chain still continues to the city list.
                                if (!list.get(which).getRegionCode().equals(provinceCode)) {
                                    city = "";
                                    area = "";
                                    street = "";
                                    tvStreet.setText(street);
                                    community = "";
                                    tvCommunity.setText(community);
                                    cityCode = "";
                                    areaCode = "";
                                    streetCode = "";
                                }
                                provinceCode = list.get(which).getRegionCode();
                                province = list.get(which).getRegionName();
                                getAreaList(provinceCode, province, tvAdress);
                                break;
                            case CITY:
                                // A different city clears the lower names and texts, but the area,
                                // street and community codes keep their old values until
                                // overwritten.
                                if (!list.get(which).getRegionCode().equals(cityCode)) {
                                    area = "";
                                    street = "";
                                    tvStreet.setText(street);
                                    community = "";
                                    tvCommunity.setText(community);
                                }
                                cityCode = list.get(which).getRegionCode();
                                city = list.get(which).getRegionName();
                                getAreaList(cityCode, city, tvAdress);
                                break;
                            case AREA:
                                if (!list.get(which).getRegionCode().equals(areaCode)) {
                                    street = "";
                                    tvStreet.setText(street);
                                    community = "";
                                    tvCommunity.setText(community);
                                }
                                areaCode = list.get(which).getRegionCode();
                                area = list.get(which).getRegionName();

                                // Only after the district pick do the shortcut rows accept taps
                                // again, since the chain started by tapping tvAdress ends here.
                                ll_suoshu_addr.setClickable(true);
                                llHouseAddr.setClickable(true);

                                break;
                        }
                        // Advances the step: after a province pick count is 1, so the city list
                        // that just started loading is handled as CITY; after a district pick it
                        // becomes 3 and no further list is requested.
                        count++;
                        // Shows the joined names so far; for example, after a province pick city
                        // and area are empty, so only the province name appears.
                        tv.setText(province + city + area);
                        break;
                    case R.id.tv_street:
                        // A new street clears the community name and text, while communityCode
                        // keeps its previous value.
                        if (!list.get(which).getRegionCode().equals(streetCode)) {
                            community = "";
                            tvCommunity.setText(community);
                        }
                        streetCode = list.get(which).getRegionCode();
                        street = list.get(which).getRegionName();
                        tv.setText(street);
                        break;
                    case R.id.tv_community:
                        community = list.get(which).getRegionName();
                        communityCode = list.get(which).getRegionCode();
                        tv.setText(community);
                        break;
                }
                // Runs after tv.setText has already fired the watcher, so its decision is the one
                // that stays.
                setTvRightEnable();
            }
        });

        dialog.show();
    }

    /**
     * Enables save when the region text, street and community are non-empty. Unlike the watcher,
     * it ignores the detail address and does not change the button color.
     */
    public void setTvRightEnable() {
        if (!MaStringUtil.isEmpty(tvAdress.getText().toString().trim()) && !MaStringUtil.isEmpty(street) && !MaStringUtil.isEmpty(community)) {
            getTvRight().setEnabled(true);
        } else {
            getTvRight().setEnabled(false);
        }
    }

    /* 地址详情输入 */
    public void onFocusChange(View v, boolean hasFocus) {
        // Hands the event to the custom field's own focus handling, then gives the touched field
        // color_232323 and the other color_content_515559 whatever hasFocus is.
        switch (v.getId()) {
            case R.id.et_district:
                etDistrict.onFocusChange(v, hasFocus);
                etDistrict.setTextColor(getResources().getColor(R.color.color_232323));
                etAddress.setTextColor(getResources().getColor(R.color.color_content_515559));
                break;
            case R.id.et_address:
                etAddress.onFocusChange(v, hasFocus);
                etAddress.setTextColor(getResources().getColor(R.color.color_232323));
                etDistrict.setTextColor(getResources().getColor(R.color.color_content_515559));
                break;
        }
    }

    @Override
    public void back(View view) {
        // The baseline for unsaved changes is the caller's address when present, otherwise the
        // fetched one, matching the prefill priority.
        VisitCurrentMapEntity.CurrentMapBean entity;
        if (addressEntity.getCurrentMap() == null) {
            entity = visitCurrentMapEntity.getCurrentMap();
        } else {
            entity = addressEntity.getCurrentMap();
        }
        if (isEditInfo(entity)) {
            showDialog();
        } else {
            finish();
        }
    }

    /**
     * Picks the same baseline as back so both exits behave alike.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        VisitCurrentMapEntity.CurrentMapBean entity;
        if (addressEntity.getCurrentMap() == null) {
            entity = visitCurrentMapEntity.getCurrentMap();
        } else {
            entity = addressEntity.getCurrentMap();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEditInfo(entity)) {
                showDialog();
            } else {
                finish();
            }
            // Back is handled here and super.onKeyDown is skipped for it, so the default back
            // handling is not started from this event.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when the form differs from the baseline, or, with no baseline, when anything
     * has been entered.
     */
    private boolean isEditInfo(VisitCurrentMapEntity.CurrentMapBean currentMap) {
        boolean b = false;
        if (currentMap != null) {
            // Compares the joined names with the same helper output that setHouseAddress puts into
            // tvAdress for this address.
            if (!(province + city + area).equals(MaStringUtil.stringsIsEmpty(currentMap.getProvinceName(), currentMap.getCityName(), currentMap.getCountyName()))) {
                b = true;
            } else if (!MaStringUtil.isEmpty(currentMap.getStreetName()) && !street.equals(currentMap.getStreetName())) {
                b = true;
            } else if (!MaStringUtil.isEmpty(currentMap.getCommunityName()) && !community.equals(currentMap.getCommunityName())) {
                b = true;
            } else if (!MaStringUtil.isEmpty(currentMap.getVillageName()) && !etDistrict.getText().toString().equals(currentMap.getVillageName())) {
                b = true;
            } else if (!MaStringUtil.isEmpty(currentMap.getAddressName()) && !etAddress.getText().toString().equals(currentMap.getAddressName())) {
                b = true;
            }
        } else {
            // With no baseline, any non-empty name or typed text counts as an edit, so leaving
            // asks for confirmation.
            if (!MaStringUtil.isEmpty(province) || !MaStringUtil.isEmpty(city) || !MaStringUtil.isEmpty(area) || !MaStringUtil.isEmpty(street) || !MaStringUtil.isEmpty(community) || !etDistrict.getText().toString().isEmpty() || !etAddress.getText().toString().isEmpty()) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Each change in any of the five watched views recomputes the save button's enabled state and
     * its opaque or half-transparent color.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tvAdress.getText().toString().isEmpty() || tvStreet.getText().toString().isEmpty() || tvCommunity.getText().toString().isEmpty() || etAddress.getText().toString().isEmpty()) {
                setTvRightColor(0x80FFFFFF);
                getTvRight().setEnabled(false);
            } else {
                setTvRightColor(0xFFFFFFFF);
                getTvRight().setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Fills every name and code from the region extra and clears the detail address, which leaves
     * save disabled until it is retyped.
     */
    private void setRegionAddress(Information.RegionBean region) {
        if (region != null) {
            province = MaStringUtil.stringsIsEmpty(region.getProvinceName());
            city = MaStringUtil.stringsIsEmpty(region.getCityName());
            area = MaStringUtil.stringsIsEmpty(region.getDistrictName());
            street = MaStringUtil.stringsIsEmpty(region.getStreetName());
            community = MaStringUtil.stringsIsEmpty(region.getCommunityName());

            areaCode = MaStringUtil.stringsIsEmpty(region.getDistrictCode());
            streetCode = MaStringUtil.stringsIsEmpty(region.getStreetCode());
            provinceCode = MaStringUtil.stringsIsEmpty(region.getProvinceCode());
            cityCode = MaStringUtil.stringsIsEmpty(region.getCityCode());
            communityCode = MaStringUtil.stringsIsEmpty(region.getCommunityCode());

            // Built from the raw region getters, so the shown text and the province, city and area
            // fields come from the same source values.
            String country = MaStringUtil.stringsIsEmpty(region.getProvinceName(), region.getCityName(), region.getDistrictName());
            tvAdress.setText(country);
            tvStreet.setText(MaStringUtil.stringsIsEmpty(region.getStreetName()));
            tvCommunity.setText(MaStringUtil.stringsIsEmpty(region.getCommunityName()));
            // The village field is filled from the region's address name, not from a village name.
            etDistrict.setText(MaStringUtil.stringsIsEmpty(region.getAddressName()));
            etAddress.setText("");
        }
    }

    /**
     * Fills names, codes and all five views from the given entity's current map; does nothing when
     * that map is null. The parameter shadows the field of the same name.
     */
    private void setHouseAddress(VisitCurrentMapEntity visitCurrentMapEntity) {
        if (visitCurrentMapEntity.getCurrentMap() != null) {
            province = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getProvinceName());
            city = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getCityName());
            area = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getCountyName());
            street = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getStreetName());
            community = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getCommunityName());

            areaCode = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getCountyCode());
            streetCode = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getStreetCode());
            provinceCode = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getProvinceCode());
            cityCode = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getCityCode());
            communityCode = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getCommunityCode());

            String country = MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getProvinceName(), visitCurrentMapEntity.getCurrentMap().getCityName(), visitCurrentMapEntity.getCurrentMap().getCountyName());
            tvAdress.setText(country);
            tvStreet.setText(MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getStreetName()));
            tvCommunity.setText(MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getCommunityName()));
            // These setText calls fire the watchers once they are attached, which happens when the
            // current-address row is tapped.
            etDistrict.setText(MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getVillageName()));
            etAddress.setText(MaStringUtil.stringsIsEmpty(visitCurrentMapEntity.getCurrentMap().getAddressName()));
        }
    }
}
