/*
 * Lets the user edit one of a customer's two addresses, chosen by an intent flag, and returns the
 * edited entity to the caller with RESULT_OK. Existing values arrive as serializable extras and
 * fill the region labels and the two free-text fields, and the other address can be copied in
 * through the check row. Province, city and area are picked in a chain of single-choice dialogs.
 * Each list is fetched from the region endpoint using the previous pick's code, and the count
 * field tracks which step the chain is on. Street and community follow the same fetch-and-pick
 * path. Leaving the screen shows a confirmation only when isEditInfo finds a change.
 */
package com.telvafen.servicepersonal.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.CurrentMapEntity;
import com.telvafen.servicepersonal.bean.DomicileMapEntity;
import com.telvafen.servicepersonal.bean.Region;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.http.RequestError;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

/**
 * 户籍地址或现居地址编辑界面
 */
public class EditCustomerAddrActivity extends BaseActivity {

    /**
     * Row that offers copying the other address into this form; initView sets its text and decides
     * whether it is visible.
     */
    @BindView(R.id.ll_house_addr)
    LinearLayout llHouseAddr;
    @BindView(R.id.cb_use_house)
    CheckBox cbUseHouse;
    @BindView(R.id.tv_house_addr)
    LineSpaceExtraCompatTextView tvHouseAddr;
    @BindView(R.id.et_district)
    EditTextWithDel etDistrict;
    @BindView(R.id.et_address)
    EditTextWithDel etAddress;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    /**
     * True when editing the domicile address, false for the current address. It picks the title,
     * which entity fills the fields, which entity the copy row offers and which extra the save
     * returns.
     */
    private boolean isHouse;

    /**
     * Region codes of the picks. They are set only from dialog choices, so they stay null when
     * values came from the intent, and the region requests then fall back to sending the region
     * name.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String streetCode;


    /**
     * Steps of the chained province/city/area pick, compared against count. The dialog handler
     * writes the later cases as PROVINCE + 1 and PROVINCE + 2, so these values must stay
     * consecutive.
     */
    private final int PROVINCE = 0;
    private final int CITY = 1;
    private final int AREA = 2;

    /**
     * Selected region names. They start empty so the isEmpty checks and equals comparisons work
     * before any pick, and initView or the copy methods overwrite them from an entity.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String street = "";
    private String community = "";
    /**
     * The addresses passed in. isEditInfo compares the working state against them, and saving
     * replaces the edited one with a newly built entity.
     */
    private DomicileMapEntity domicileMapEntity;
    private CurrentMapEntity currentMapEntity;


    /**
     * Current step of the province/city/area chain. It is -1 before the chain starts, is set to
     * PROVINCE when the address label is tapped, and goes up by one after each pick, reaching 3
     * once the area is chosen.
     */
    int count = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_address_edit;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // Read before the layout is set so initView can rely on the flag and both entities. A
        // missing flag means current-address mode, and a missing entity stays null.
        isHouse = getIntent().getBooleanExtra("extras:customer_address", false);
        domicileMapEntity = (DomicileMapEntity) getIntent().getSerializableExtra("extras:customer_domicile_address_info");
        currentMapEntity = (CurrentMapEntity) getIntent().getSerializableExtra("extras:customer_current_address_info");
    }

    @Override
    public void initView() {
        // Moving focus to the address label keeps it off the two edit fields when the screen
        // opens.
        tvAdress.setFocusable(true);
        tvAdress.setFocusableInTouchMode(true);
        tvAdress.requestFocus();
        tvAdress.requestFocusFromTouch();
        setCivLeftImage(R.mipmap.nav_back);
        setTvRightName(R.string.save);

        // Each mode fills its own fields from its own entity and shows the copy row only when the
        // other entity exists. In current mode the row is made visible first, and the domicile
        // check below settles its final visibility.
        if (isHouse) {
            setTitleName(R.string.customer_address_title_house);
            if (domicileMapEntity != null) {
                province = domicileMapEntity.getDomicileProvince();
                city = domicileMapEntity.getDomicileCity();
                area = domicileMapEntity.getDomicileCounty();
                street = domicileMapEntity.getDomicileStreet();
                community = domicileMapEntity.getDomicileCommunity();

                // The label shows province, city and area joined with no separator; street and
                // community have their own labels.
                tvAdress.setText(province + city + area);

                setTextColor(tvStreet, street);
                setTextColor(tvCommunity, community);
                setTextColor(etDistrict, domicileMapEntity.getDomicileVillage());
                setTextColor(etAddress, domicileMapEntity.getDomicileAddress());
            }

            if (currentMapEntity != null) {
                String currentMap = currentMap();
                // Spaces are stripped from the joined text before it appears in the copy row.
                currentMap =currentMap.replaceAll(" ","");
                tvHouseAddr.setText(currentMap);
                cbUseHouse.setText("使用现居地址");
                llHouseAddr.setVisibility(View.VISIBLE);
            } else {
                llHouseAddr.setVisibility(View.GONE);
            }
        } else {
            setTitleName(R.string.customer_address_title);
            if (currentMapEntity != null) {
                llHouseAddr.setVisibility(View.VISIBLE);

                province = currentMapEntity.getCurrentProvince();
                city = currentMapEntity.getCurrentCity();
                area = currentMapEntity.getCurrentCounty();
                street = currentMapEntity.getCurrentStreet();
                community = currentMapEntity.getCurrentCommunity();

                tvAdress.setText(province + city + area);

                setTextColor(tvStreet, currentMapEntity.getCurrentStreet());
                setTextColor(tvCommunity, currentMapEntity.getCurrentCommunity());
                setTextColor(etDistrict, currentMapEntity.getCurrentVillage());
                setTextColor(etAddress, currentMapEntity.getCurrentAddress());
            }
            if(domicileMapEntity!=null){
                String domicileMap = domicileMap();
                domicileMap =domicileMap.replaceAll(" ","");
                tvHouseAddr.setText(domicileMap);
                cbUseHouse.setText(getString(R.string.customer_address_use_household_address));
                llHouseAddr.setVisibility(View.VISIBLE);
            }else {
                llHouseAddr.setVisibility(View.GONE);
            }
        }
        // Puts the cursor at the end of the prefilled village text, then sets the save button from
        // the prefilled label.
        etDistrict.setSelection(etDistrict.getText().toString().length());
        setTvRightEnable();
    }

    /**
     * Joins all seven domicile fields through MaStringUtil.stringsAdd for the copy row, and
     * returns an empty string when there is no entity.
     */
    public String domicileMap() {
        if (domicileMapEntity == null){
            return "";
        }
        return MaStringUtil
                .stringsAdd(domicileMapEntity.getDomicileProvince(),
                        domicileMapEntity.getDomicileCity(),
                        domicileMapEntity.getDomicileCounty(),
                        domicileMapEntity.getDomicileStreet(),
                        domicileMapEntity.getDomicileCommunity(),
                        domicileMapEntity.getDomicileVillage(),
                        domicileMapEntity.getDomicileAddress());
    }
    /**
     * Same joining for the seven current-address fields, used as the copy row text in domicile
     * mode.
     */
    public String currentMap() {
        if (currentMapEntity == null){
            return "";
        }
        return MaStringUtil
                .stringsAdd(currentMapEntity.getCurrentProvince(),
                        currentMapEntity.getCurrentCity(),
                        currentMapEntity.getCurrentCounty(),
                        currentMapEntity.getCurrentStreet(),
                        currentMapEntity.getCurrentCommunity(),
                        currentMapEntity.getCurrentVillage(),
                        currentMapEntity.getCurrentAddress());
    }
    /**
     * Only text that MaStringUtil.isEmpty accepts as non-empty is written, in the content colour.
     * Other text leaves the view's existing text and colour as they are.
     */
    public void setTextColor(TextView textView , String text){
        if (!MaStringUtil.isEmpty(text)){
            textView.setText(text);
            textView.setTextColor(getResources().getColor(R.color.color_content_515559));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    //获取省市，区地址
    private void getAreaList(String code, String name, final TextView textView) {
        // Shows progress, then asks the region endpoint for a list. The request is keyed by
        // parentRegionCode when a code is known and by regionName otherwise, and with neither no
        // parameter is sent. Example: when the address came from the intent and no area was
        // picked, areaCode is null, so tapping the street label sends regionName set to the area
        // name.
        showProgress();

        LinkedHashMap<String, String> parms = new LinkedHashMap<String, String>();
        if (code != null && !code.isEmpty())
            parms.put("parentRegionCode", code);
        else if (name != null && !name.isEmpty())
            parms.put("regionName", name);

        // The request is tagged with this activity. A reply with isSuccess true opens the pick
        // dialog for the given label. A reply with isSuccess false only closes the progress, and
        // errors go to RequestError.
        OkHttpUtils.post()
                .url(new Method().GET_REGION)
                .tag(this)
                .params(parms)
                .build()
                .execute(new Callback<Region>() {

                    @Override
                    public Region parseNetworkResponse(Response response, int arg1) throws Exception {
                        String jsonStr = response.body().string();
                        return new Gson().fromJson(jsonStr, Region.class);
                    }

                    //响应失败
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(EditCustomerAddrActivity.this.getApplicationContext(), e);
                    }

                    //响应成功
                    @Override
                    public void onResponse(Region response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            showSingleChoiceDialog(response.getRegion(), name, textView);
                        }

                    }
                });
    }

    @OnClick({R.id.tv_right, R.id.cb_use_house, R.id.ll_house_addr, R.id.tv_adress, R.id.tv_street, R.id.tv_community})
    public void onClick(View view) {
        // One result intent is built here; only the save branch fills it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_right:
                // Domicile save requires province, city and area. A missing street or community is
                // handed to addressEmpty, which saves only when that region has no sub-regions.
                // Example: area chosen, street empty: addressEmpty(areaCode, area, tvStreet) asks
                // for streets, then a non-empty list shows a toast and an empty list saves.
                if (isHouse) {
                    if (MaStringUtil.isEmpty(province)) {
                        showToast("请选择省份");
                        return;
                    }
                    if (MaStringUtil.isEmpty(city)) {
                        showToast("请选择城市");
                        return;
                    }
                    if (MaStringUtil.isEmpty(area)) {
                        showToast("请选择区域");
                        return;
                    }
                    if (MaStringUtil.isEmpty(street)) {
                        addressEmpty(areaCode, area, tvStreet);
                        return;
                    }
                    if (MaStringUtil.isEmpty(community)) {
                        addressEmpty(streetCode, street, tvCommunity);
                        return;
                    }
                    domicileMapEntity = new DomicileMapEntity();
                    domicileMapEntity.setDomicileProvince(province);
                    domicileMapEntity.setDomicileCity(city);
                    domicileMapEntity.setDomicileCounty(area);
                    domicileMapEntity.setDomicileStreet(street);
                    domicileMapEntity.setDomicileCommunity(community);
                    domicileMapEntity.setDomicileVillage(etDistrict.getText().toString().trim());
                    domicileMapEntity.setDomicileAddress(etAddress.getText().toString().trim());
                    intent.putExtra("extras:customer_domicile_address_info", domicileMapEntity);
                } else {
                    // Current-address save needs province, city and area only when the detailed
                    // address is filled. Otherwise every field may be empty, and the entity is
                    // saved as it stands, street and community included.
                    if (!MaStringUtil.isEmpty(etAddress.getText().toString().trim())) {
                        if (MaStringUtil.isEmpty(province)
                                || MaStringUtil.isEmpty(city)
                                || MaStringUtil.isEmpty(area)) {
                            showToast("请完善现居地址省、市、区信息");
                            return;
                        }
                    }
                    currentMapEntity = new CurrentMapEntity();
                    currentMapEntity.setCurrentProvince(province);
                    currentMapEntity.setCurrentCity(city);
                    currentMapEntity.setCurrentCounty(area);
                    currentMapEntity.setCurrentStreet(street);
                    currentMapEntity.setCurrentCommunity(community);
                    currentMapEntity.setCurrentVillage(etDistrict.getText().toString().trim());
                    currentMapEntity.setCurrentAddress(etAddress.getText().toString().trim());
                    intent.putExtra("extras:customer_current_address_info", currentMapEntity);
                }


                // Either branch returns the rebuilt entity under its extra key and closes the
                // screen.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            // Tapping the box or its row always checks it and copies the other address into the
            // fields. isEditInfo later counts the checked box as a change in current mode and when
            // no original entity exists.
            case R.id.cb_use_house:
            case R.id.ll_house_addr:
                cbUseHouse.setChecked(true);
                if (isHouse) {
                    setCurrentAddress();
                } else {
                    setHouseAddress();
                }
                setTvRightEnable();
                break;
            case R.id.tv_adress:
                // The copy row is disabled while the chain runs and re-enabled in the dialog
                // handler once an area is picked. count starts at PROVINCE so each dialog knows
                // its level.
                llHouseAddr.setClickable(false);
                count = PROVINCE;
                // The fixed code is sent as parentRegionCode to fetch the first-level list.
                getAreaList("000000000000", "", tvAdress);
                break;
            case R.id.tv_street:
                // The street list needs province, city and area. It is fetched by areaCode, or by
                // the area name when no code is known.
                if (!province.isEmpty() && !city.isEmpty() && !area.isEmpty()) {
                    getAreaList(areaCode, area, tvStreet);
                } else {
                    showToast("请先完善上级区域");
                    return;
                }
                break;
            case R.id.tv_community:
                // Community also requires a street, and its list is fetched by streetCode or by
                // the street name.
                if (!province.isEmpty() && !city.isEmpty() && !area.isEmpty() && !street.isEmpty()) {
                    getAreaList(streetCode, street, tvCommunity);
                } else {
                    showToast("请先完善上级区域");
                    return;
                }
                break;
        }
    }

    //展示单选框
    private void showSingleChoiceDialog(final List<Region.Item> list, final String name, final TextView textView) {
        // Builds a non-cancelable single-choice dialog over the fetched list. The row renderer
        // pre-checks the current choice, and the click handler stores the pick for the label that
        // asked.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle("选择地区");
        alertDialog.setCancelable(false);
        alertDialog.setSingleChoiceItem(new CommonAdapter<Region.Item>(this, list, R.layout.item_alert_dialog) {
            @Override
            public void convert(ViewHolder helper, Region.Item item, int position) {

                RadioButton rb = helper.getView(R.id.tv_item);

                String text = null;
                // During the chain, the name to pre-check is the stored name for the step in
                // count. Otherwise, with count -1 or 3 and above, it is the label's own text,
                // which for the street and community labels is their current pick.
                switch (count) {
                    case PROVINCE:
                        text = province;
                        break;
                    case CITY:
                        text = city;
                        break;
                    case AREA:
                        text = area;
                        break;
                    default:
                        text = textView.getText().toString();
                        break;
                }

                if (item.getRegionName().equals(text)) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }

                helper.setText(R.id.tv_item, item.getRegionName());

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picks are routed by which label opened the dialog, and only the address label
                // uses count.
                switch (textView.getId()) {
                    case R.id.tv_adress:
                        switch (count) {
                            case PROVINCE:
                                // A different province code clears every lower name, the street
                                // and community labels and all lower codes. provinceCode is null
                                // before the first pick, so the first choice always clears them.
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
                                // Each chain step before the area fetches the next level, which
                                // reopens this dialog through getAreaList. The reply is delivered
                                // later, after count has been incremented below, so the next
                                // dialog sees the next level.
                                getAreaList(provinceCode, province, tvAdress);
                                break;
                            case PROVINCE + 1:
                                // A different city clears the area, street and community names and
                                // the two lower labels, while the code fields keep their values.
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
                            case PROVINCE + 2:
                                // Picking the area ends the chain: nothing more is fetched, and
                                // the copy row becomes clickable again.
                                if (!list.get(which).getRegionCode().equals(areaCode)) {
                                    street = "";
                                    tvStreet.setText(street);
                                    community = "";
                                    tvCommunity.setText(community);
                                }
                                areaCode = list.get(which).getRegionCode();
                                area = list.get(which).getRegionName();
                                llHouseAddr.setClickable(true);
                                break;
                        }
                        // Example: picking a new province and then a city leaves count at 2 and
                        // the label showing province plus city, because the area was cleared to an
                        // empty string.
                        count++;
                        textView.setText(province + city + area);
                        break;
                    case R.id.tv_street:
                        // A new street code clears the community. Only the community's name is
                        // kept, because no lower level is fetched from it.
                        if (!list.get(which).getRegionCode().equals(streetCode)) {
                            community = "";
                            tvCommunity.setText(community);
                        }
                        streetCode = list.get(which).getRegionCode();
                        street = list.get(which).getRegionName();
                        textView.setText(street);
                        break;
                    case R.id.tv_community:
                        community = list.get(which).getRegionName();
                        textView.setText(community);
                        break;
                }
                // Refreshes the save button after any pick, since the joined address label may
                // have changed.
                setTvRightEnable();

            }
        });
        alertDialog.show();
    }

    //获取焦点，设置文字颜色
    @OnFocusChange({R.id.et_address, R.id.et_district})
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards the event to the widget's own onFocusChange, then gives the focused field the
        // darker colour and the other field the content colour.
        switch (v.getId()) {

            case R.id.et_address:
                etAddress.onFocusChange(v, hasFocus);
                etAddress.setTextColor(getResources().getColor(R.color.color_232323));
                etDistrict.setTextColor(getResources().getColor(R.color.color_content_515559));
                break;
            case R.id.et_district:
                etDistrict.onFocusChange(v, hasFocus);
                etDistrict.setTextColor(getResources().getColor(R.color.color_232323));
                etAddress.setTextColor(getResources().getColor(R.color.color_content_515559));
                break;
        }
    }

    @Override
    public void back(View v) {
        // The title back button and the back key share one rule: confirm through showDialog when
        // isEditInfo reports a change, otherwise finish.
        if (isEditInfo(domicileMapEntity, currentMapEntity)) {
            showDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEditInfo(domicileMapEntity, currentMapEntity)) {
                showDialog();
            } else {
                finish();
            }
            // The back key is handled here and is not passed to super.onKeyDown; other keys go to
            // super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Compares the working state against the entity passed in for the current mode; both callers
     * pass the fields of the same names. Without an original entity for the mode, any non-empty
     * field or a checked copy box counts as a change.
     */
    private boolean isEditInfo(DomicileMapEntity domicileMapEntity, CurrentMapEntity currentMapEntity) {
        if (domicileMapEntity != null && isHouse) {
            // 户籍地址
            if (!province.equals(domicileMapEntity.getDomicileProvince())) {
                return true;
            }
            if (!city.equals(domicileMapEntity.getDomicileCity())) {
                return true;
            }
            if (!area.equals(domicileMapEntity.getDomicileCounty())) {
                return true;
            }
            // Domicile street and community count as changed only when the original had a value,
            // so filling them where none existed reports no change. The copy box state is not
            // checked in this mode.
            if (!MaStringUtil.isEmpty(domicileMapEntity.getDomicileStreet())){
                if (!street.equals(domicileMapEntity.getDomicileStreet())) {
                    return true;
                }
            }
            if (!MaStringUtil.isEmpty(domicileMapEntity.getDomicileCommunity())){
                if (!community.equals(domicileMapEntity.getDomicileCommunity())) {
                    return true;
                }
            }
            // Edit fields are compared untrimmed, so added spaces alone count as a change.
            if (!etDistrict.getText().toString().equals(domicileMapEntity.getDomicileVillage())) {
                return true;
            }
            if (!etAddress.getText().toString().equals(domicileMapEntity.getDomicileAddress())) {
                return true;
            }
        } else if (currentMapEntity != null && !isHouse) {
            // 现居地址
            if (!province.equals(currentMapEntity.getCurrentProvince())) {
                return true;
            }
            if (!city.equals(currentMapEntity.getCurrentCity())) {
                return true;
            }
            if (!area.equals(currentMapEntity.getCurrentCounty())) {
                return true;
            }
            // Current mode compares street and community without conditions, and a checked copy
            // box alone also counts as a change.
            if (!street.equals(currentMapEntity.getCurrentStreet())) {
                return true;
            }
            if (!community.equals(currentMapEntity.getCurrentCommunity())) {
                return true;
            }
            if (!etDistrict.getText().toString().equals(currentMapEntity.getCurrentVillage())) {
                return true;
            }
            if (!etAddress.getText().toString().equals(currentMapEntity.getCurrentAddress())) {
                return true;
            }
            if (cbUseHouse.isChecked()) {
                return true;
            }

        } else {
            // 判断地址 信息是否为空

            if (!(MaStringUtil.isEmpty(province)
                    && MaStringUtil.isEmpty(city)
                    && MaStringUtil.isEmpty(area)
                    && MaStringUtil.isEmpty(street)
                    && MaStringUtil.isEmpty(community)
                    && etDistrict.getText().toString().isEmpty()
                    && etAddress.getText().toString().isEmpty())
                    || cbUseHouse.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下级地址未选择时直接点击保存，
     * 重新调用区域列表：有下级区域则提示选择，否则直接保存地址信息
     */
    private void addressEmpty(String code, String name, final TextView textView) {
        // Sends the same region request as getAreaList, but uses the reply only to decide whether
        // the missing level has options. A non-empty list asks the user to choose, and an empty
        // list saves with street and community as they are.
        showProgress();

        LinkedHashMap<String, String> parms = new LinkedHashMap<String, String>();
        if (code != null && !code.isEmpty())
            parms.put("parentRegionCode", code);
        else if (name != null && !name.isEmpty())
            parms.put("regionName", name);

        OkHttpUtils.post()
                .url(new Method().GET_REGION)
                .tag(this)
                .params(parms)
                .build()
                .execute(new Callback<Region>() {

                    @Override
                    public Region parseNetworkResponse(Response response, int arg1) throws Exception {
                        String jsonStr = response.body().string();
                        return new Gson().fromJson(jsonStr, Region.class);
                    }

                    //响应失败
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        closeProgress();
                        new RequestError(EditCustomerAddrActivity.this.getApplicationContext(), e);
                    }

                    //响应成功
                    @Override
                    public void onResponse(Region response, int id) {
                        closeProgress();
                        if (response.isSuccess()) {
                            // 区域信息不为空，提示选择下级区域
                            if (!response.getRegion().isEmpty()) {
                                // The toast names the missing level, taken from which label was
                                // passed in.
                                switch (textView.getId()) {
                                    case R.id.tv_street:
                                        EditCustomerAddrActivity.this.showToast("请选择街道");
                                        break;
                                    case R.id.tv_community:
                                        EditCustomerAddrActivity.this.showToast("请选择社区");
                                        break;
                                }
                            } else {
                                // 保存数据
                                Intent intent = new Intent();
                                if (isHouse) {
                                    domicileMapEntity = new DomicileMapEntity();
                                    domicileMapEntity.setDomicileProvince(province);
                                    domicileMapEntity.setDomicileCity(city);
                                    domicileMapEntity.setDomicileCounty(area);
                                    domicileMapEntity.setDomicileStreet(street);
                                    domicileMapEntity.setDomicileCommunity(community);
                                    domicileMapEntity.setDomicileVillage(etDistrict.getText().toString().trim());
                                    domicileMapEntity.setDomicileAddress(etAddress.getText().toString().trim());
                                    intent.putExtra("extras:customer_domicile_address_info", domicileMapEntity);
                                } else {
                                    currentMapEntity = new CurrentMapEntity();
                                    currentMapEntity.setCurrentProvince(province);
                                    currentMapEntity.setCurrentCity(city);
                                    currentMapEntity.setCurrentCounty(area);
                                    currentMapEntity.setCurrentStreet(street);
                                    currentMapEntity.setCurrentCommunity(community);
                                    currentMapEntity.setCurrentVillage(etDistrict.getText().toString().trim());
                                    currentMapEntity.setCurrentAddress(etAddress.getText().toString().trim());
                                    intent.putExtra("extras:customer_current_address_info", currentMapEntity);
                                }
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }

                    }
                });
    }

    /**
     * For the domicile address, save is enabled when the joined province/city/area text is not
     * blank. For the current address, save is always enabled.
     */
    public void setTvRightEnable() {
        // Called after initView, after copying the other address and after each dialog pick, so
        // the button follows the address label text.
        if (isHouse) {
            if (!MaStringUtil.isEmpty(tvAdress.getText().toString().trim())) {
                getTvRight().setEnabled(true);
            } else {
                getTvRight().setEnabled(false);
            }
        } else {
            getTvRight().setEnabled(true);
        }
    }

    /**
     * Copies the domicile entity into the working names, the labels and the edit fields, while the
     * region code fields keep their previous values. Nothing changes when there is no domicile
     * entity.
     */
    private void setHouseAddress() {
        if (domicileMapEntity != null) {
            province = domicileMapEntity.getDomicileProvince();
            city = domicileMapEntity.getDomicileCity();
            area = domicileMapEntity.getDomicileCounty();
            street = domicileMapEntity.getDomicileStreet();
            community = domicileMapEntity.getDomicileCommunity();
            String map = MaStringUtil.stringsIsEmpty(province, city, area);
            tvAdress.setText(map);
            tvStreet.setText(MaStringUtil.stringsIsEmpty(street));
            tvCommunity.setText(MaStringUtil.stringsIsEmpty(community));
            etDistrict.setText(MaStringUtil.stringsIsEmpty(domicileMapEntity.getDomicileVillage()));
            etAddress.setText(MaStringUtil.stringsIsEmpty(domicileMapEntity.getDomicileAddress()));
        }
    }

    /**
     * Same copy from the current-address entity, used in domicile mode. The code fields are again
     * left untouched, and a null entity changes nothing.
     */
    private void setCurrentAddress() {
        if (currentMapEntity != null) {
            province = currentMapEntity.getCurrentProvince();
            city = currentMapEntity.getCurrentCity();
            area = currentMapEntity.getCurrentCounty();
            street = currentMapEntity.getCurrentStreet();
            community = currentMapEntity.getCurrentCommunity();
            String map = MaStringUtil.stringsIsEmpty(province, city, area);
            tvAdress.setText(map);
            tvStreet.setText(MaStringUtil.stringsIsEmpty(street));
            tvCommunity.setText(MaStringUtil.stringsIsEmpty(community));
            etDistrict.setText(MaStringUtil.stringsIsEmpty(currentMapEntity.getCurrentVillage()));
            etAddress.setText(MaStringUtil.stringsIsEmpty(currentMapEntity.getCurrentAddress()));
        }
    }

}
