/*
 * Lets the user pick a house address as a chain of region levels (province, city, district,
 * street, community) plus two free-text fields, and hands the result back to the caller through
 * setResult. initView seeds the names and codes either from the launching intent or from
 * BaseApplication.regionBean, then attaches one shared TextWatcher that enables the confirm button
 * while any field holds text. Tapping a level checks that every higher level is filled, records
 * the level in count, and calls getAreaList with the parent's code. The server's list is then
 * shown by showSingleChoiceDialog, whose item and clear handlers write back to the shared name and
 * code fields that the confirm tap packs into the result intent.
 */
package com.telvafen.servicepersonal.visits;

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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：房屋地址
 */

public class HouseAddressActivity extends BaseActivity {
    /**
     * Each level's TextView both displays the chosen region name and serves as the tap target that
     * opens that level's picker, as the id list on onClick shows.
     */
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    /**
     * The two free-text fields are never filled from a dialog; their text is copied verbatim into
     * the result intent and is blanked by every clear button.
     */
    @BindView(R.id.et_district)
    TextView et_district;
    @BindView(R.id.et_detail_address)
    TextView et_detail_address;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_community)
    TextView tv_community;
    /**
     * Confirm button; its enabled state and colour come from the all-fields-empty check in
     * initView and in the TextWatcher.
     */
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Codes of the currently chosen region at each level; each one is sent as parentRegionCode
     * when the level below is opened, so it must stay in step with the matching name field.
     * Community is the lowest level and has only a name, no code.
     */
    private String provinceCode;          //区划编码
    private String cityCode;
    private String areaCode;
    private String streetCode;
    /**
     * Level markers stored in count; they read in the same order as the depth of the hierarchy.
     */
    private final int PROVINCE = 0;       //省
    private final int CITY = 1;
    private final int AREA = 2;
    private final int STREET = 3;
    private final int COMMUNITY = 4;
    /**
     * Level whose picker was last requested; it must be set before getAreaList runs, because the
     * dialog's row binding and title are chosen from it later, inside the network callback.
     */
    int count = -1;
    /**
     * Chosen names per level, starting as empty strings; initView replaces them with whatever the
     * intent or regionBean returns, and the confirm tap sends them as they are.
     */
    private String province = "";         //省
    private String city = "";
    private String area = "";
    private String street = "";
    private String community = "";

    /**
     * Mode read from the launching intent: 2 restores a selection passed in, and any other value,
     * including the default 0 when the extra is absent, seeds from BaseApplication.regionBean.
     */
    int isFirst;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_address;
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * 监听器
     */
    public TextWatcher textWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // One watcher instance serves all seven fields, so it rechecks every field rather than
        // only the one that changed. For example, clearing the city while the province still has
        // text keeps the button enabled; the button only dims once the last non-empty field is
        // cleared.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tv_province.getText().toString().isEmpty() && tv_city.getText().toString().isEmpty() && tv_region.getText()
                    .toString().isEmpty() && tv_street.getText().toString().isEmpty() && tv_community.getText().toString()
                    .isEmpty() && et_district.getText().toString().isEmpty() && et_detail_address.getText().toString()
                    .isEmpty()) {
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

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.house_address);
        setTvRightName(R.string.sure);

        Intent intent = getIntent();
        isFirst = intent.getIntExtra("isFirst", 0);
        // The extras read here use the same keys that the confirm tap writes, so passing a
        // previous result back in with isFirst 2 restores names, codes and both free-text fields.
        // No community code is carried either way.
        if (isFirst == 2) {
            tv_province.setText(intent.getStringExtra("province"));
            province = intent.getStringExtra("province");
            tv_city.setText(intent.getStringExtra("city"));
            city = intent.getStringExtra("city");
            tv_region.setText(intent.getStringExtra("area"));
            area = intent.getStringExtra("area");
            tv_street.setText(intent.getStringExtra("street"));
            street = intent.getStringExtra("street");
            tv_community.setText(intent.getStringExtra("community"));
            community = intent.getStringExtra("community");
            et_district.setText(intent.getStringExtra("district"));
            et_detail_address.setText(intent.getStringExtra("detail_address"));
            provinceCode = intent.getStringExtra("provinceCode");
            cityCode = intent.getStringExtra("cityCode");
            areaCode = intent.getStringExtra("areaCode");
            streetCode = intent.getStringExtra("streetCode");
        } else {
            // Defaults come from the app-wide regionBean; its district name and code feed the area
            // level, and the two free-text fields keep whatever the layout gives them.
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
        // This check repeats the watcher's logic once, because the setText calls above run before
        // the listeners are attached and so never reach the watcher.
        if (tv_province.getText().toString().isEmpty() && tv_city.getText().toString().isEmpty() && tv_region.getText()
                .toString().isEmpty() && tv_street.getText().toString().isEmpty() && tv_community.getText().toString()
                .isEmpty() && et_district.getText().toString().isEmpty() && et_detail_address.getText().toString()
                .isEmpty()) {
            tv_right.setTextColor(getResources().getColor(R.color.white_80));
            tv_right.setEnabled(false);
        } else {
            tv_right.setTextColor(getResources().getColor(R.color.white));
            tv_right.setEnabled(true);
        }
        // The listeners are attached only after seeding, so that the seeding does not fire the
        // watcher before the initial button state is set.
        tv_province.addTextChangedListener(textWatcher);
        tv_city.addTextChangedListener(textWatcher);
        tv_region.addTextChangedListener(textWatcher);
        tv_street.addTextChangedListener(textWatcher);
        tv_community.addTextChangedListener(textWatcher);
        et_district.addTextChangedListener(textWatcher);
        et_detail_address.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.tv_right, R.id.tv_province, R.id.tv_region, R.id.tv_street, R.id.tv_city, R.id
            .tv_community})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                //如果省是空的
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u7701\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                // count is set before the request because the dialog built in the asynchronous
                // callback reads it to pick the checked row, the title and the clear behaviour.
                count = CITY;
                // The parent's name goes along as a fallback; getAreaList sends it only when the
                // parent code is null or empty, for example when regionBean supplied a province
                // name but no code.
                getAreaList(provinceCode, province, tv_city);
                break;
            case R.id.tv_region:
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u7701\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (StringUtils.isEmpty(tv_city.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u5e02/\u5730\u533a\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                count = AREA;
                getAreaList(cityCode, city, tv_region);
                break;
            case R.id.tv_street:
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u7701\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (StringUtils.isEmpty(tv_city.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u5e02/\u5730\u533a\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (StringUtils.isEmpty(tv_region.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u533a/\u53bf\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                count = STREET;
                getAreaList(areaCode, area, tv_street);

                break;
            case R.id.tv_community:
                if (StringUtils.isEmpty(tv_province.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u7701\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (StringUtils.isEmpty(tv_city.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u5e02/\u5730\u533a\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (StringUtils.isEmpty(tv_region.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u533a/\u53bf\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (StringUtils.isEmpty(tv_street.getText().toString())) {
                    Toast toast = Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u201c\u8857\u9053\u201d", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                count = COMMUNITY;
                getAreaList(streetCode, street, tv_community);
                break;
            // The top level has no ancestor to check; it always asks for the children of the fixed
            // code "000000000000" with an empty name, so the name fallback never applies here.
            case R.id.tv_province:
                count = PROVINCE;
                getAreaList("000000000000", "", tv_province);
                break;
            case R.id.tv_right:
                // The result carries the same keys that initView reads when isFirst is 2; the
                // free-text fields are read from their views, while every other value comes from
                // the name and code fields.
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", area);
                intent.putExtra("street", street);
                intent.putExtra("community", community);
                intent.putExtra("district", et_district.getText().toString());
                intent.putExtra("detail_address", et_detail_address.getText().toString());
                intent.putExtra("provinceCode", provinceCode);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("areaCode", areaCode);
                intent.putExtra("streetCode", streetCode);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 功能：获取区域列表接口
     * parentRegionCode : 如果为null或空字符串,则会根据regionName参数查找
     */
    private void getAreaList(String parentRegionCode, final String regionName, final TextView tv) {
        // The progress indicator shown here is closed in both onError and onResponse, so every
        // request path ends with it dismissed.
        showProgress();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // A non-empty code takes priority and the name is sent only instead of it, never alongside
        // it. If both are null or empty, the form is posted with no parameters at all.
        if (parentRegionCode != null && !parentRegionCode.isEmpty()) {
            map.put("parentRegionCode", parentRegionCode);
        } else if (regionName != null && !regionName.isEmpty()) {
            map.put("regionName", regionName);
        }
        ((PostFormBuilder) OkHttpUtils.post().url(new Method().GET_REGION).tag(this)).params(map).build().execute
                (new Callback<Region>() {
                    @Override
                    public Region parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is read as one string and mapped onto Region with Gson;
                        // an exception thrown here is expected to reach onError through the
                        // library's callback.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, Region.class);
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
     * Dialog state shared across calls; name and rb are overwritten each time a row is bound, so
     * they only hold the values of the most recent row.
     */
    AlertDialog2 alertDialog;
    String name;
    RadioButton rb;
    List<Region.Item> mRi = new ArrayList<>();

    private void showSingleChoiceDialog(final List<Region.Item> list, final String text, final TextView
            tv) {
        // builder() is called before any setter, which fits a builder pattern where the dialog's
        // views must exist before they are configured.
        alertDialog = new AlertDialog2(this, 0);

        alertDialog.builder();

        // This is the clear button; what it clears depends on the level and is wired in the switch
        // on count at the end of this method.
        alertDialog.setButtonTitle("\u6e05\u7a7a\u9009\u9879");

        alertDialog.setSingleChoiceItem(new CommonAdapter<Region.Item>(this, list, R.layout.item_alert_dialog) {
            @Override
            public void convert(ViewHolder helper, Region.Item item, int position) {
                rb = helper.getView(R.id.tv_item);
                switch (count) {
                    case PROVINCE:
                        name = province;
                        mRi.add(item);
                        break;
                    case CITY:
                        name = city;
                        break;
                    case AREA:
                        name = area;
                        break;
                    case STREET:
                        name = street;
                        break;
                    case COMMUNITY:
                        name = community;
                        break;
                    default:
                        name = tv.getText().toString();
                }
                if (item.getRegionName().equals(name)) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
                helper.setText(R.id.tv_item, item.getRegionName());
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (tv.getId()) {
                    case R.id.tv_province:
                        // When the chosen code differs from the stored one, every lower level's
                        // name, code and text is blanked, because they belonged to the old parent.
                        // For example, moving to another province empties city through community,
                        // while picking the current province again keeps them.
                        if (!list.get(i).getRegionCode().equals(provinceCode)) {
                            cityCode = "";
                            areaCode = "";
                            streetCode = "";
                            city = "";
                            tv_city.setText(city);
                            area = "";
                            tv_region.setText(area);
                            street = "";
                            tv_street.setText(street);
                            community = "";
                            tv_community.setText(community);
                        }
                        // The new code is stored only after the comparison above; doing it first
                        // would make the comparison always equal and the lower levels would never
                        // be cleared.
                        provinceCode = list.get(i).getRegionCode();
                        province = list.get(i).getRegionName();
                        tv.setText(province);
                        break;
                    case R.id.tv_city:
                        // Same rule one level down: a different city clears district, street and
                        // community, but leaves the province untouched.
                        if (!list.get(i).getRegionCode().equals(cityCode)) {
                            areaCode = "";
                            streetCode = "";
                            area = "";
                            tv_region.setText(area);
                            street = "";
                            tv_street.setText(street);
                            community = "";
                            tv_community.setText(community);
                        }
                        cityCode = list.get(i).getRegionCode();
                        city = list.get(i).getRegionName();
                        tv.setText(city);
                        break;
                    case R.id.tv_region:
                        if (!list.get(i).getRegionCode().equals(areaCode)) {
                            streetCode = "";
                            street = "";
                            tv_street.setText(street);
                            community = "";
                            tv_community.setText(community);
                        }
                        areaCode = list.get(i).getRegionCode();
                        area = list.get(i).getRegionName();
                        tv.setText(area);
                        break;
                    case R.id.tv_street:
                        // A street change only needs to drop the community, which is the sole
                        // level below it.
                        if (!list.get(i).getRegionCode().equals(streetCode)) {
                            community = "";
                            tv_community.setText(community);
                        }
                        streetCode = list.get(i).getRegionCode();
                        street = list.get(i).getRegionName();
                        tv.setText(street);
                        break;
                    case R.id.tv_community:
                        // The community has no code field, so only its name is kept, and no lower
                        // level exists to clear.
                        community = list.get(i).getRegionName();
                        tv.setText(community);
                        break;
                }
            }
        });
        // The title and the clear handler depend on the level. Each clear handler blanks its own
        // level, every lower level and both free-text fields, and keeps the upper ones. For
        // example, clearing inside the street dialog empties street, community and the free text,
        // and keeps province, city and district.
        switch (count) {
            case PROVINCE:
                alertDialog.setTitle("\u9009\u62e9\u7701");

                alertDialog.setCleanButton(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clearing at province level empties all seven watched fields, so the
                        // watcher then dims and disables the confirm button.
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
                        provinceCode = "";
                        cityCode = "";
                        areaCode = "";
                        streetCode = "";
                    }
                });
                break;
            case CITY:
                alertDialog.setTitle("\u9009\u62e9\u5e02/\u5730\u533a");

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
                        cityCode = "";
                        areaCode = "";
                        streetCode = "";
                    }
                });
                break;
            case AREA:
                alertDialog.setTitle("\u9009\u62e9\u533a/\u53bf");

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
                        areaCode = "";
                        streetCode = "";
                    }
                });
                break;
            case STREET:
                alertDialog.setTitle("\u9009\u62e9\u8857\u9053");

                alertDialog.setCleanButton(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tv_street.setText("");
                        tv_community.setText("");
                        et_district.setText("");
                        et_detail_address.setText("");
                        street = "";
                        community = "";
                        streetCode = "";
                    }
                });
                break;
            // A count outside the five levels also lands here and gets the community title and its
            // narrow clear.
            case COMMUNITY:
            default:
                alertDialog.setTitle("\u9009\u62e9\u793e\u533a");

                alertDialog.setCleanButton(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only the community name is reset here, because that level carries no
                        // code.
                        tv_community.setText("");
                        et_district.setText("");
                        et_detail_address.setText("");
                        community = "";
                    }
                });
                break;
        }
        // The dialog is shown only after its list, item handler, title and clear button are all
        // set.
        alertDialog.show();
    }
}
