/*
 * Collects filter settings and launches FilterResultActivity with them: an age range, a birthday
 * month, two multi-level addresses from separate picker screens, three groups of tag choices and a
 * yes/no choice. Each picker writes into shared fields and a display TextView: startAge/endAge,
 * mCategory to mCategory3, and the two AddressEntity lists. The confirm view tv_sure is enabled or
 * greyed out in three places: the tag listeners, the shared TextWatcher and the single-choice
 * dialog. Its click reads that shared state and packs it into Intent extras. The address pickers
 * return through onActivityResult with request codes 21 and 22, which route their extras into the
 * matching list.
 */
package com.telvafen.servicepersonal.visits;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.AddressEntity;
import com.telvafen.servicepersonal.bean.ServicesTypeItem;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.ColumnWheelDialog;
import com.telvafen.servicepersonal.widgets.FlowlayoutTags;
import com.telvafen.servicepersonal.widgets.NumberPickerDialog;
import com.telvafen.servicepersonal.widgets.SimpleNumberPicker;
import com.telvafen.servicepersonal.widgets.WheelItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the chosen birthday month through NumberPickerDialog.OnNumberSetListener, which
 * SimpleNumberPicker reports back to via numberSet.
 */
public class ScreenActivity extends BaseActivity implements NumberPickerDialog.OnNumberSetListener {

    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @BindView(R.id.rl_age)
    RelativeLayout rl_age;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.rl_choice_months)
    RelativeLayout rl_choice_months;

    @BindView(R.id.tv_choice_months)
    TextView tvChoiceMonths;

    @BindView(R.id.rl_huji)
    RelativeLayout rl_huji;

    @BindView(R.id.tv_huji_address)
    TextView tv_huji_address;

    @BindView(R.id.rl_juzhu)
    RelativeLayout rl_juzhu;

    @BindView(R.id.tv_juzhu_address)
    TextView tv_juzhu_address;

    @BindView(R.id.rl_laorenfenlei)
    RelativeLayout rl_laorenfenlei;

    @BindView(R.id.ll_laorenfenlei)
    LinearLayout ll_laorenfenlei;

    @BindView(R.id.flred1)
    FlowlayoutTags flred1;

    @BindView(R.id.flred2)
    FlowlayoutTags flred2;

    @BindView(R.id.flred3)
    FlowlayoutTags flred3;

    @BindView(R.id.rl_manxingbing)
    RelativeLayout rl_manxingbing;

    @BindView(R.id.rl_ziliqingkuang)
    RelativeLayout rl_ziliqingkuang;

    @BindView(R.id.ll_manxingbing)
    LinearLayout ll_manxingbing;

    @BindView(R.id.ll_ziliqingkuang)
    LinearLayout ll_ziliqingkuang;

    @BindView(R.id.img_laoren)
    ImageView img_laoren;

    @BindView(R.id.img_manxingbing)
    ImageView img_manxingbing;

    @BindView(R.id.img_ziliqingkuang)
    ImageView img_ziliqingkuang;

    @BindView(R.id.tv_is_object)
    TextView tvIsObject;

    CheckBox checkBox;

    /**
     * Reused for both address pickers; each click replaces it with a fresh Intent, so no extras
     * carry over from one picker to the other.
     */
    Intent it;

    /**
     * Last result of the residential-address picker (request 22), kept so that reopening the
     * picker can pass the previous choice back under the same "2"-suffixed keys.
     */
    String province2 = "";
    String city2 = "";
    String area2 = "";
    String street2 = "";
    String community2 = "";
    String district2 = "";
    String detail_address2 = "";
    String provinceCode2 = "";
    String cityCode2 = "";
    String areaCode2 = "";
    String streetCode2 = "";

    /**
     * Last result of the household-address picker (request 21). province starts as null and the
     * others as empty until the first result arrives.
     */
    String province;
    String city = "";
    String area = "";
    String street = "";
    String community = "";
    String district = "";
    String detail_address = "";
    String provinceCode = "";
    String cityCode = "";
    String areaCode = "";
    String streetCode = "";

    /**
     * True while the matching tag section is expanded. Each header click flips the flag and swaps
     * the arrow icon to match.
     */
    boolean laorenfenlei = true;
    boolean manxingbing = true;
    boolean ziliqingkuang = true;

    /**
     * Region entries for the residential and household addresses, one entry per non-empty level.
     * Both lists are serialised with Gson when tv_sure is clicked.
     */
    List<AddressEntity> mAddressEntityList2 = new ArrayList<>();
    List<AddressEntity> mAddressEntityList = new ArrayList<>();
    /**
     * Reused for every household result; onActivityResult clears the list first and adds each
     * entity at most once, so reuse never puts duplicates in the list.
     */
    AddressEntity mAddressEntity = new AddressEntity();
    AddressEntity mAddressEntity2 = new AddressEntity();
    AddressEntity mAddressEntity3 = new AddressEntity();
    AddressEntity mAddressEntity4 = new AddressEntity();
    AddressEntity mAddressEntity5 = new AddressEntity();
    AddressEntity mAddressEntity6 = new AddressEntity();
    AddressEntity mAddressEntity7 = new AddressEntity();

    /**
     * Created on the first age click and kept, so later clicks re-show the same wheel with its
     * last position.
     */
    ColumnWheelDialog dialog2 = null;
    /**
     * Set only when an accepted age range comes back from the wheel, and sent as separate extras.
     * tv_age holds only the formatted text.
     */
    String startAge = "";
    String endAge = "";

    /**
     * Holds the yes/no string array from resources. The single-choice dialog also reads its
     * options from this same array.
     */
    String[] arr;

    /**
     * Read from the launching Intent before the layout is set, then forwarded unchanged to
     * FilterResultActivity.
     */
    public String activityType;

    int Elderly = 0;
    int Chronic = 0;
    int SelfCare = 0;
    int isChoose = 0;
    int isFirst = 1;
    int isFirst2 = 1;

    /**
     * Checked labels of flred1, flred2 and flred3, each followed by ";", for example "A;B;". They
     * are empty when nothing is checked, and getPostMap strips the final ";".
     */
    String mCategory = "";
    String mCategory2 = "";
    String mCategory3 = "";

    List<ServicesTypeItem> ElderlyList;
    List<ServicesTypeItem> ChronicList;
    List<ServicesTypeItem> SelfCareList;

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    /**
     * Runs before the content layout is set, so activityType is ready before any view code runs.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent() != null) {
            activityType = ActivityUtils.getStringExtra(this);

        }
    }

    /**
     * Sets up the title bar, attaches the shared watcher to the four picker-driven text views, and
     * fills the three tag groups. Each group gets its own label list and a listener that rebuilds
     * its category string.
     */
    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setTitleName(R.string.old_data_multiple);

        // These four views are only changed by code (dialogs, picker results and reset), and each
        // change re-runs the watcher's enable check.
        tv_age.addTextChangedListener(textWatcher);
        tvChoiceMonths.addTextChangedListener(textWatcher);
        tv_juzhu_address.addTextChangedListener(textWatcher);
        tv_huji_address.addTextChangedListener(textWatcher);


        /*老人分类*/
        List<String> list = new ArrayList<>();
        // Index order matters: the tag listener maps checked indexes back into this list, so tags
        // must be set from the same list in the same order.
        list.add("孤寡老人");
        list.add("三无老人");
        list.add("独居老人");
        list.add("空巢老人");
        list.add("健康活力老人");
        list.add("慢病活力老人");
        list.add("慢病特殊(角落)老人");
        list.add("重病老人");
        list.add("残疾老人");


        // Fills flred1 before the listener is attached. The anonymous listener below captures
        // list, which is effectively final.
        refreshCategorys(flred1, list);
        flred1.setOnTagClickListener(new FlowlayoutTags.OnTagClickListener() {
            @Override
            public void onTagClick(String name) {
                Log.v("Dev flred1", flred1.getCheckedTagsTextsArrayList().toString());
                // Rebuilds mCategory from scratch on every click. For example, checked indexes [0,
                // 2] give list.get(0) + ";" + list.get(2) + ";".
                ArrayList<Integer> tagList = flred1.getCheckedTagsIndexArrayList();
                mCategory = "";
                for (int i = 0; i < tagList.size(); i++) {
                    mCategory += list.get(tagList.get(i)) + ";";
                }
                Log.e("Dev", "mCategory " + mCategory + " " + tagList);
                // Enables tv_sure when any of the eight inputs is non-empty: the three category
                // strings with ";" removed and the five display texts. Otherwise it is greyed out
                // and disabled. The same check is repeated in the other two tag listeners.
                if (!StringUtils.isEmpty(mCategory.replace(";", "")) || !StringUtils.isEmpty(mCategory2.replace(";", ""))
                        || !StringUtils.isEmpty(mCategory3.replace(";", "")) || !StringUtils.isEmpty(tv_huji_address.getText().toString())
                        || !StringUtils.isEmpty(tv_juzhu_address.getText().toString()) || !StringUtils.isEmpty(tvChoiceMonths.getText().toString())
                        || !StringUtils.isEmpty(tv_age.getText().toString())
                        || !StringUtils.isEmpty(tvIsObject.getText().toString())) {
                    tv_sure.setBackgroundResource(R.color.color_65ACFF);
                    tv_sure.setTextColor(getResources().getColor(R.color.white));
                    tv_sure.setEnabled(true);
                } else {
                    tv_sure.setBackgroundResource(R.color.inside_color);
                    tv_sure.setTextColor(getResources().getColor(R.color.color_adb4bc));
                    tv_sure.setEnabled(false);
                }
            }

        });

        List<String> list2 = new ArrayList<>();
        list2.add("无");
        list2.add("高血压");
        list2.add("糖尿病");
        list2.add("冠心病");
        list2.add("心肌梗塞");
        list2.add("慢性心力衰竭");
        list2.add("心肌病");
        list2.add("中风");
        list2.add("骨质疏松");
        list2.add("高血糖");
        list2.add("高血脂");
        list2.add("其它");


        // Same pattern as flred1, using the twelve labels of list2 and writing mCategory2.
        refreshCategorys(flred2, list2);
        flred2.setOnTagClickListener(new FlowlayoutTags.OnTagClickListener() {
            @Override
            public void onTagClick(String name) {
                Log.v("Dev flred2", flred2.getCheckedTagsTextsArrayList().toString());
                ArrayList<Integer> tagList = flred2.getCheckedTagsIndexArrayList();
                mCategory2 = "";
                for (int i = 0; i < tagList.size(); i++) {
                    mCategory2 += list2.get(tagList.get(i)) + ";";
                }

                // Runs after mCategory2 has been rebuilt, so unchecking the last tag in this group
                // can disable tv_sure if every other input is empty.
                if (!StringUtils.isEmpty(mCategory.replace(";", "")) || !StringUtils.isEmpty(mCategory2.replace(";", ""))
                        || !StringUtils.isEmpty(mCategory3.replace(";", "")) || !StringUtils.isEmpty(tv_huji_address.getText().toString())
                        || !StringUtils.isEmpty(tv_juzhu_address.getText().toString()) || !StringUtils.isEmpty(tvChoiceMonths.getText().toString())
                        || !StringUtils.isEmpty(tv_age.getText().toString())
                        || !StringUtils.isEmpty(tvIsObject.getText().toString())) {
                    tv_sure.setBackgroundResource(R.color.color_65ACFF);
                    tv_sure.setTextColor(getResources().getColor(R.color.white));
                    tv_sure.setEnabled(true);
                } else {
                    tv_sure.setBackgroundResource(R.color.inside_color);
                    tv_sure.setTextColor(getResources().getColor(R.color.color_adb4bc));
                    tv_sure.setEnabled(false);
                }

                Log.e("Dev", "mCategory2 " + mCategory2 + " " + tagList);
            }

        });

        List<String> list3 = new ArrayList<>();
        list3.add("可自理");
        list3.add("轻度依赖");
        list3.add("中度依赖");
        list3.add("不能自理");

        // Same pattern again, using the four labels of list3 and writing mCategory3.
        refreshCategorys(flred3, list3);
        flred3.setOnTagClickListener(new FlowlayoutTags.OnTagClickListener() {
            @Override
            public void onTagClick(String name) {
                Log.v("Dev flred3", flred3.getCheckedTagsTextsArrayList().toString());
                ArrayList<Integer> tagList = flred3.getCheckedTagsIndexArrayList();
                mCategory3 = "";
                for (int i = 0; i < tagList.size(); i++) {
                    mCategory3 += list3.get(tagList.get(i)) + ";";
                }
                if (!StringUtils.isEmpty(mCategory.replace(";", "")) || !StringUtils.isEmpty(mCategory2.replace(";", ""))
                        || !StringUtils.isEmpty(mCategory3.replace(";", "")) || !StringUtils.isEmpty(tv_huji_address.getText().toString())
                        || !StringUtils.isEmpty(tv_juzhu_address.getText().toString()) || !StringUtils.isEmpty(tvChoiceMonths.getText().toString())
                        || !StringUtils.isEmpty(tv_age.getText().toString())
                        || !StringUtils.isEmpty(tvIsObject.getText().toString())) {
                    tv_sure.setBackgroundResource(R.color.color_65ACFF);
                    tv_sure.setTextColor(getResources().getColor(R.color.white));
                    tv_sure.setEnabled(true);
                } else {
                    tv_sure.setBackgroundResource(R.color.inside_color);
                    tv_sure.setTextColor(getResources().getColor(R.color.color_adb4bc));
                    tv_sure.setEnabled(false);
                }
                Log.e("Dev", "mCategory3 " + mCategory3 + " " + tagList);
            }

        });
    }

    /**
     * Clears any existing tag views before setting the labels, so calling this twice does not
     * stack duplicate tags.
     */
    public void  refreshCategorys(FlowlayoutTags flred, List<String> list){
        flred.removeAllViews();
        flred.setTags(list);
        flred.setTagsUncheckedColorAnimal(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * Single ButterKnife click handler for all ten bound views, dispatched on the view id.
     */
    @OnClick({R.id.rl_age, R.id.rl_choice_months, R.id.rl_huji, R.id.rl_juzhu,
            R.id.rl_laorenfenlei, R.id.rl_manxingbing, R.id.rl_ziliqingkuang, R.id.tv_is_object, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_age:
                // createDialog already calls show, so the first click only builds the dialog and
                // later clicks re-show the cached one.
                if (dialog2 == null) {
                    dialog2 = createDialog(2);
                } else {
                    dialog2.show();
                }

                break;
            case R.id.rl_choice_months:
                // Opens at the current month: Calendar.MONTH counts from 0, so in March it returns
                // 2 and the picker starts at 3, within the range 1 to 12.
                SimpleNumberPicker.make(this, getSupportFragmentManager())
                        .show("生日月份", Calendar.getInstance().get(Calendar.MONTH) + 1, 1, 12);
                break;
            case R.id.rl_huji:
                it = new Intent();
                // Previous values are sent back only after at least one result (isFirst becomes 2
                // in onActivityResult) and while the display text is non-empty. Otherwise the
                // picker gets isFirst 1 alone.
                if (isFirst == 2 && !StringUtils.isEmpty(tv_huji_address.getText().toString())) {
                    it.putExtra("province", province);
                    it.putExtra("city", city);
                    it.putExtra("area", area);
                    it.putExtra("street", street);
                    it.putExtra("community", community);
                    it.putExtra("district", district);
                    it.putExtra("detail_address", detail_address);
                    it.putExtra("provinceCode", provinceCode);
                    it.putExtra("cityCode", cityCode);
                    it.putExtra("areaCode", areaCode);
                    it.putExtra("streetCode", streetCode);
                    it.putExtra("isFirst", 2);
                } else {
                    it.putExtra("isFirst", 1);
                }
                it.setClass(this, HouseAddressActivity.class);
                // The result comes back in onActivityResult under request code 21.
                startActivityForResult(it, 21);
                break;
            case R.id.rl_juzhu:
                /*居住地址*/
                it = new Intent();
                // Same rule for the residential picker, using isFirst2 and the "2"-suffixed keys.
                // Its result comes back under request code 22.
                if (isFirst2 == 2 && !StringUtils.isEmpty(tv_juzhu_address.getText().toString())) {
                    it.putExtra("province2", province2);
                    it.putExtra("city2", city2);
                    it.putExtra("area2", area2);
                    it.putExtra("street2", street2);
                    it.putExtra("community2", community2);
                    it.putExtra("district2", district2);
                    it.putExtra("detail_address2", detail_address2);
                    it.putExtra("provinceCode2", provinceCode2);
                    it.putExtra("cityCode2", cityCode2);
                    it.putExtra("areaCode2", areaCode2);
                    it.putExtra("streetCode2", streetCode2);
                    it.putExtra("isFirst2", 2);
                } else {
                    it.putExtra("isFirst2", 1);
                }
                it.setClass(this, ResidentialAddressActivity.class);
                startActivityForResult(it, 22);
                break;
            case R.id.rl_laorenfenlei:
                // Hides the section when it is expanded and shows it when it is collapsed, keeping
                // the flag and the arrow icon in step.
                if (laorenfenlei) {
                    ll_laorenfenlei.setVisibility(View.GONE);
                    img_laoren.setBackground(getResources().getDrawable(R.mipmap.icon_slide_down));
                    laorenfenlei = false;
                } else {
                    ll_laorenfenlei.setVisibility(View.VISIBLE);
                    img_laoren.setBackground(getResources().getDrawable(R.mipmap.icon_slide_up));
                    laorenfenlei = true;
                }
                break;
            case R.id.rl_manxingbing:
                if (manxingbing) {
                    ll_manxingbing.setVisibility(View.GONE);
                    img_manxingbing.setBackground(getResources().getDrawable(R.mipmap.icon_slide_down));
                    manxingbing = false;
                } else {
                    ll_manxingbing.setVisibility(View.VISIBLE);
                    img_manxingbing.setBackground(getResources().getDrawable(R.mipmap.icon_slide_up));
                    manxingbing = true;
                }
                break;
            case R.id.rl_ziliqingkuang:
                if (ziliqingkuang) {
                    ll_ziliqingkuang.setVisibility(View.GONE);
                    img_ziliqingkuang.setBackground(getResources().getDrawable(R.mipmap.icon_slide_down));
                    ziliqingkuang = false;
                } else {
                    ll_ziliqingkuang.setVisibility(View.VISIBLE);
                    img_ziliqingkuang.setBackground(getResources().getDrawable(R.mipmap.icon_slide_up));
                    ziliqingkuang = true;
                }
                break;
            case R.id.tv_is_object:
                // The current text is passed in as the preselected choice. The dialog writes the
                // chosen entry into tvIsObject and enables tv_sure directly, because tvIsObject
                // has no TextWatcher.
                arr = getResources().getStringArray(R.array.yes_no);
                showSingleChoiceDialog(arr,tvIsObject.getText().toString(),tvIsObject,"是否为服务对象");
                break;
            case R.id.tv_reset:
                resetFilter();
                break;
            case R.id.tv_sure:
                // Packs every filter into extras for FilterResultActivity. Only the three category
                // strings and the token go through the post map; the others are separate extras.
                Intent intent = new Intent();
                intent.setClass(this, FilterResultActivity.class);
                // HashMap is Serializable, so the whole map travels as one extra.
                intent.putExtra("extras:multi_filter_area_post_map", getPostMap());
                Gson gson = new Gson();
                // An empty list serialises to "[]", so both address extras are always present even
                // when no address was picked.
                String strObjOne = gson.toJson(mAddressEntityList);
                String strObjTwo = gson.toJson(mAddressEntityList2);
                intent.putExtra("domicileAddressNames", strObjOne);
                intent.putExtra("currentAddressNames", strObjTwo);
                intent.putExtra("birthdayMonth", tvChoiceMonths.getText().toString());
                intent.putExtra("startAge", startAge);
                intent.putExtra("endAge", endAge);
                intent.putExtra("activityType", activityType);
                // Maps the displayed choice to "1" or "0" by comparing it against the two literal
                // strings. With nothing chosen, the extra is an empty string.
                String coverge = "";
                if ("是".equals(tvIsObject.getText().toString())) {
                    coverge = "1";
                } else if ("否".equals(tvIsObject.getText().toString())) {
                    coverge = "0";
                }
                intent.putExtra("coverge",coverge);
                startActivity(intent);
                break;
        }
    }

    /**
     * Clears every filter input and its backing field, and greys out tv_sure.
     */
    private void resetFilter() {
        flred1.setTagsUncheckedColorAnimal(false);
        flred2.setTagsUncheckedColorAnimal(false);
        flred3.setTagsUncheckedColorAnimal(false);
        // Clearing the lists keeps stale regions out of the next confirm, even though the
        // province/city fields and isFirst flags keep their values.
        mAddressEntityList.clear();
        mAddressEntityList2.clear();
        mCategory = "";
        mCategory2 = "";
        mCategory3 = "";
        startAge = "";
        endAge = "";
        // Each setText("") triggers the TextWatcher, and the explicit disable below also covers
        // tvIsObject, which the watcher does not check.
        tv_age.setText("");
        tvChoiceMonths.setText("");
        tv_huji_address.setText("");
        tv_juzhu_address.setText("");
        tvIsObject.setText("");
        tv_sure.setBackgroundResource(R.color.inside_color);
        tv_sure.setTextColor(getResources().getColor(R.color.color_adb4bc));
        tv_sure.setEnabled(false);
    }

    /**
     * Builds the request parameters: always a token, using "" when BaseApplication.token is null,
     * plus one key for each non-empty category string.
     */
    private HashMap<String, String> getPostMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", BaseApplication.token != null ? BaseApplication.token : "");
        if (!StringUtils.isEmpty(mCategory)) {
            // Drops the trailing separator. For example, "A;B;" becomes "A;B". The isEmpty check
            // above keeps substring from being called on an empty string.
            map.put("elderClassifys", mCategory.substring(0, mCategory.length() - 1));
        }
        if (!StringUtils.isEmpty(mCategory2)) {
            map.put("chronicDiseases", mCategory2.substring(0, mCategory2.length() - 1));
        }
        if (!StringUtils.isEmpty(mCategory3)) {
            map.put("selfCareSelfRatings", mCategory3.substring(0, mCategory3.length() - 1));
        }
        return map;
    }

    /**
     * The text is the month number followed by the month suffix, for example 5 gives "5月". Setting
     * it triggers the TextWatcher, which enables tv_sure.
     */
    @Override
    public void numberSet(int number) {
        tvChoiceMonths.setText(number + "月");
    }

    /**
     * Handles the two address pickers. A result code of -1 is Activity.RESULT_OK, so cancelled
     * pickers change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            switch (requestCode) {
                case 21:
                    // The list is rebuilt on every result, so levels dropped in the new choice do
                    // not linger from the previous one.
                    mAddressEntityList.clear();
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    street = data.getStringExtra("street");
                    community = data.getStringExtra("community");
                    district = data.getStringExtra("district");
                    detail_address = data.getStringExtra("detail_address");
                    provinceCode = data.getStringExtra("provinceCode");
                    cityCode = data.getStringExtra("cityCode");
                    areaCode = data.getStringExtra("areaCode");
                    streetCode = data.getStringExtra("streetCode");

                    // Each non-empty level adds one entity with its level number, 1 for province
                    // through 7 for the detail address. Empty levels are skipped, so a
                    // province-plus-city choice gives two entries with levels 1 and 2.
                    if (!StringUtils.isEmpty(province)) {
                        mAddressEntity.setRegionName(province);
                        mAddressEntity.setRegionLevel(1);
                        mAddressEntityList.add(mAddressEntity);
                    }
                    if (!StringUtils.isEmpty(city)) {
                        mAddressEntity2.setRegionName(city);
                        mAddressEntity2.setRegionLevel(2);
                        mAddressEntityList.add(mAddressEntity2);
                    }
                    if (!StringUtils.isEmpty(area)) {
                        mAddressEntity3.setRegionName(area);
                        mAddressEntity3.setRegionLevel(3);
                        mAddressEntityList.add(mAddressEntity3);
                    }
                    if (!StringUtils.isEmpty(street)) {
                        mAddressEntity4.setRegionName(street);
                        mAddressEntity4.setRegionLevel(4);
                        mAddressEntityList.add(mAddressEntity4);
                    }
                    if (!StringUtils.isEmpty(community)) {
                        mAddressEntity5.setRegionName(community);
                        mAddressEntity5.setRegionLevel(5);
                        mAddressEntityList.add(mAddressEntity5);
                    }
                    if (!StringUtils.isEmpty(district)) {
                        mAddressEntity6.setRegionName(district);
                        mAddressEntity6.setRegionLevel(6);
                        mAddressEntityList.add(mAddressEntity6);
                    }
                    if (!StringUtils.isEmpty(detail_address)) {
                        mAddressEntity7.setRegionName(detail_address);
                        mAddressEntity7.setRegionLevel(7);
                        mAddressEntityList.add(mAddressEntity7);
                    }

                    // Marks that a household result exists, so the next rl_huji click sends these
                    // values back to the picker.
                    isFirst = 2;
                    // Shown as the plain concatenation of all seven parts, with no separators.
                    // This update runs the TextWatcher.
                    tv_huji_address.setText(province + city + area + street + community + district + detail_address);
                    break;

                case 22:
                    // The residential picker uses the same keys with a "2" suffix. Its results
                    // fill mAddressEntityList2, in entities of its own, with the same level
                    // numbering 1 to 7.
                    mAddressEntityList2.clear();
                    AddressEntity mAddressEntity = new AddressEntity(), mAddressEntity2 = new AddressEntity(), mAddressEntity3 = new AddressEntity(),
                            mAddressEntity4 = new AddressEntity(), mAddressEntity5 = new AddressEntity(), mAddressEntity6 = new AddressEntity(), mAddressEntity7 = new AddressEntity();
                    province2 = data.getStringExtra("province2");
                    city2 = data.getStringExtra("city2");
                    area2 = data.getStringExtra("area2");
                    street2 = data.getStringExtra("street2");
                    community2 = data.getStringExtra("community2");
                    district2 = data.getStringExtra("district2");
                    detail_address2 = data.getStringExtra("detail_address2");
                    provinceCode2 = data.getStringExtra("provinceCode2");
                    cityCode2 = data.getStringExtra("cityCode2");
                    areaCode2 = data.getStringExtra("areaCode2");
                    streetCode2 = data.getStringExtra("streetCode2");
                    if (!StringUtils.isEmpty(province2)) {
                        mAddressEntity.setRegionName(province2);
                        mAddressEntity.setRegionLevel(1);
                        mAddressEntityList2.add(mAddressEntity);
                    }
                    if (!StringUtils.isEmpty(city2)) {
                        mAddressEntity2.setRegionName(city2);
                        mAddressEntity2.setRegionLevel(2);
                        mAddressEntityList2.add(mAddressEntity2);
                    }
                    if (!StringUtils.isEmpty(area2)) {
                        mAddressEntity3.setRegionName(area2);
                        mAddressEntity3.setRegionLevel(3);
                        mAddressEntityList2.add(mAddressEntity3);
                    }
                    if (!StringUtils.isEmpty(street2)) {
                        mAddressEntity4.setRegionName(street2);
                        mAddressEntity4.setRegionLevel(4);
                        mAddressEntityList2.add(mAddressEntity4);
                    }
                    if (!StringUtils.isEmpty(community2)) {
                        mAddressEntity5.setRegionName(community2);
                        mAddressEntity5.setRegionLevel(5);
                        mAddressEntityList2.add(mAddressEntity5);
                    }
                    if (!StringUtils.isEmpty(district2)) {
                        mAddressEntity6.setRegionName(district2);
                        mAddressEntity6.setRegionLevel(6);
                        mAddressEntityList2.add(mAddressEntity6);
                    }
                    if (!StringUtils.isEmpty(detail_address2)) {
                        mAddressEntity7.setRegionName(detail_address2);
                        mAddressEntity7.setRegionLevel(7);
                        mAddressEntityList2.add(mAddressEntity7);
                    }

                    isFirst2 = 2;
                    tv_juzhu_address.setText(province2 + city2 + area2 + street2 + community2 + district2 + detail_address2);
                    break;

            }
        }
    }

    /**
     * Shared by tv_age, tvChoiceMonths, tv_huji_address and tv_juzhu_address. Only onTextChanged
     * does work.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks only these four texts, not the category strings or tvIsObject. A text change
            // can therefore disable tv_sure while tags are still checked.
            if (!StringUtils.isEmpty(tv_age.getText().toString()) || !StringUtils.isEmpty(tvChoiceMonths.getText().toString())
                    || !StringUtils.isEmpty(tv_huji_address.getText().toString()) || !StringUtils.isEmpty(tv_juzhu_address.getText().toString())) {
                tv_sure.setBackgroundResource(R.color.color_65ACFF);
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setEnabled(true);
                isChoose = 1;
            } else {
                tv_sure.setBackgroundResource(R.color.inside_color);
                tv_sure.setTextColor(getResources().getColor(R.color.color_adb4bc));
                tv_sure.setEnabled(false);
                isChoose = 0;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shows a single-choice list preselected on text. The chosen entry is written into tv with the
     * content colour, and tv_sure is enabled without re-checking the other inputs.
     */
    private void showSingleChoiceDialog(String[] arr, String text, final TextView tv, String title) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(arr, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes arr, the same array passed as the dialog's items.
                tv.setText(arr[which]);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));
                tv_sure.setBackgroundResource(R.color.color_65ACFF);
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setEnabled(true);
            }
        });
        alertDialog.show();
    }

    /**
     * Builds and shows the two-column age wheel. type is not read. The OK callback checks the
     * range, stores startAge/endAge and updates tv_age.
     */
    private ColumnWheelDialog createDialog(int type) {
        final ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem> dialog = new ColumnWheelDialog<>(this);
        // Shown before the title, buttons and items are set; all of them are configured on the
        // already-visible dialog.
        dialog.show();
        dialog.setTitle("选择年龄范围");
        dialog.setCancelButton("取消",null);
        dialog.setOKButton("确定",
                new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
                    @Override
                    public boolean callBack(View view, WheelItem item0, WheelItem item1, WheelItem item2, WheelItem item3, WheelItem item4) {
                        // startAge and endAge are set only when the range is accepted, so a
                        // rejected range leaves the previous values.

                        if (Integer.valueOf(item0.getShowText()) > Integer.valueOf(item1.getShowText())) {
                            // On a reversed range such as 80 to 60, the toast is shown and the
                            // callback returns true without touching startAge, endAge or tv_age.
                            // An accepted range returns false.
                            Toast.makeText(ScreenActivity.this, "开始年龄不能大于结束年龄", Toast.LENGTH_SHORT).show();
                            return true;
                        } else {
                            startAge = item0.getShowText();
                            endAge = item1.getShowText();
                            tv_age.setText(item0.getShowText() + "-" + item1.getShowText() + "岁");
                        }

                        return false;
                    }
                }

        );
        // Both columns get separate arrays with the same values, 0 to 130.
        WheelItem[] yearItems = initItems(0);
        WheelItem[] monthItems = initItems(0);
        dialog.setItems(yearItems, monthItems, null, null, null);
        // The items start at 0, so indexes 60 and 80 select the ages 60 and 80 as the default
        // range. The three trailing zeros are for the unused columns.
        dialog.setSelected(60, 80, 0, 0, 0);
        return dialog;
    }

    /**
     * Makes 131 items whose text runs from str to str + 130. With str 0, that covers the ages 0 to
     * 130.
     */
    private WheelItem[] initItems(int str) {
        WheelItem[] items = new WheelItem[131];
        for (int i = 0; i < 131; i++) {
            // The "" prefix turns the int into the String the WheelItem constructor is given here.
            items[i] = new WheelItem("" + (str + i));
        }
        return items;
    }
}
