/*
 * Collects customer filter choices and forwards them to UnLappedFilterActivity. The tv_is_number
 * value comes from a single-choice dialog. The tvHujiAddress and tvJuzhuAddress parts come back
 * from HouseAddressActivity (request 21) and ResidentialAddressActivity (request 22) into two
 * parallel sets of fields, the second set suffixed 2. Three tags toggle the visit, care and serve
 * type strings. setChange keeps tvSure enabled only while at least one of these six inputs is set,
 * and resetFilter clears them all; pressing tvSure sends every stored part, the yes/no value, the
 * joined tag string and the incoming coverageType.
 */
package com.telvafen.servicepersonal.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.dialogs.AlertDialog;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.HouseAddressActivity;
import com.telvafen.servicepersonal.visits.ResidentialAddressActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class ScreenCustomerActivity extends BaseActivity {
    @BindView(R.id.tv_is_number)
    TextView tvIsNumber;
    @BindView(R.id.tv_huji_address)
    TextView tvHujiAddress;//户籍地址
    @BindView(R.id.tv_juzhu_address)//居住地址
    TextView tvJuzhuAddress;
    //未覆盖
    @BindView(R.id.tv_unvisit)
    TextView tvUnvisit;
    @BindView(R.id.tv_uncare)
    TextView tvUncare;
    @BindView(R.id.tv_unserve)
    TextView tvUnserve;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Toggle flags for the three tags. Each flips on a click and decides whether the matching type
     * string is set or cleared.
     */
    private boolean isVisit;//是否选择标签回访
    private boolean isCare;//是否选择标签关怀
    private boolean isServe;//是否选择标签服务
    /**
     * Each holds either "" or its tag name with a trailing comma, so the three can be joined and
     * trimmed once when sending.
     */
    private String visitType = "";//未回访标签
    private String careType = "";//未关怀标签
    private String serveType = "";//未服务标签
    /**
     * Stays 1 until request 21 (isFirst) or request 22 (isFirst2) has returned a result, then
     * becomes 2. At 2, reopening the matching picker sends the stored parts back to it.
     */
    int isFirst = 1;
    int isFirst2 = 1;
    /**
     * Address parts and region codes filled from the picker results: the unsuffixed ones come from
     * request 21 and those ending in 2 from request 22. All start empty, and resetFilter empties
     * them again.
     */
    String province = "";
    String province2 = "";
    String city = "";
    String city2 = "";
    String area = "";
    String area2 = "";
    String street = "";
    String street2 = "";
    String community = "";
    String community2 = "";
    String district = "";
    String district2 = "";
    String detail_address = "";
    String detail_address2 = "";
    String provinceCode = "";
    String provinceCode2 = "";
    String cityCode = "";
    String cityCode2 = "";
    String areaCode = "";
    String areaCode2 = "";
    String streetCode = "";
    String streetCode2 = "";
    /**
     * Read from the starting intent and passed on unchanged to UnLappedFilterActivity.
     */
    String coverageType = "";

    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent() != null) {
            coverageType = ActivityUtils.getStringExtra(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screencustomer;
    }

    @Override
    public void initView() {
        setTitleName("服务对象筛选");
        setCivLeftImage(R.mipmap.nav_back);
        // tvSure starts disabled because every input is empty at launch; setChange and a dialog
        // choice enable it later.
        tvSure.setEnabled(false);//确定按钮初始不可用
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    /**
     * A TextWatcher fires for setText as well as for user edits, so filling an address in
     * onActivityResult or clearing it in resetFilter also re-runs setChange.
     */
    @OnTextChanged({R.id.tv_is_number, R.id.tv_huji_address, R.id.tv_juzhu_address})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setChange();
    }

    //判断是否改变
    public void setChange() {
        //标签筛选选择
        if (StringUtils.isEmpty(tvIsNumber.getText().toString()) //是否有号码
                && StringUtils.isEmpty(tvJuzhuAddress.getText().toString()) //居住地址
                && StringUtils.isEmpty(tvHujiAddress.getText().toString()) //户籍地址
                && StringUtils.isEmpty(visitType)//未回访
                && StringUtils.isEmpty(careType) //未关怀
                && StringUtils.isEmpty(serveType) //未服务
                ) {
            // Reached only when all three texts and all three tag strings are empty. Selecting any
            // single input, for example only the care tag, takes the else branch and enables
            // tvSure.
            tvSure.setBackgroundResource(R.color.inside_color);
            tvSure.setTextColor(getResources().getColor(R.color.color_adb4bc));
            tvSure.setEnabled(false);
        } else {
            tvSure.setBackgroundResource(R.color.color_65ACFF);
            tvSure.setTextColor(getResources().getColor(R.color.white));
            tvSure.setEnabled(true);
        }
    }

    //点击事件
    @OnClick({R.id.tv_is_number, R.id.rl_huji, R.id.rl_juzhu,  R.id.tv_unvisit, R.id.tv_uncare, R.id.tv_unserve, R.id.tv_reset, R.id.tv_sure})
    public void OnClick(View view) {
        // Address rows start another activity and finish in onActivityResult. Tag clicks update
        // state at once and call setChange, and tvSure builds the outgoing intent.
        switch (view.getId()) {
            //是否有号码
            case R.id.tv_is_number:
                String[] arr = getResources().getStringArray(R.array.yes_no);
                showSingleChoiceDialog(arr, tvIsNumber.getText().toString(), tvIsNumber, "是否有号码");
                break;
            case R.id.rl_huji:
                Intent it = new Intent();
                // Stored parts are sent back only after an earlier result and while the text is
                // still shown. After resetFilter the text is empty, so isFirst 1 is sent even
                // though the isFirst field is still 2.
                if (isFirst == 2 && !StringUtils.isEmpty(tvHujiAddress.getText().toString())) {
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
                // Request code 21 routes the result into the unsuffixed fields in
                // onActivityResult; code 22 below routes it into the suffixed ones.
                startActivityForResult(it, 21);
                break;
            case R.id.rl_juzhu:
                it = new Intent();
                if (isFirst2 == 2 && !StringUtils.isEmpty(tvJuzhuAddress.getText().toString())) {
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
            //重置按钮被点击
            case R.id.tv_reset:
                resetFilter();
                break;
            case R.id.tv_sure:
                // Example: with the visit and serve tags on, this is "visit,serveOrder,", and the
                // trailing comma is cut to give "visit,serveOrder". With no tags on it stays
                // empty, and "" is sent.
                String businessType = visitType + careType + serveType;
                Intent intent = new Intent();
                intent.setClass(this, UnLappedFilterActivity.class);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", area);
                intent.putExtra("street", street);
                intent.putExtra("community", community);
                // The unsuffixed region parts go out as province through community, together with
                // the suffix-2 district and detail address as currentVillage and currentAddress.
                // The suffix-2 region parts go out with the unsuffixed district and detail address
                // as domicileVillage and domicileAddress. No region codes are sent.
                intent.putExtra("currentVillage", district2);
                intent.putExtra("currentAddress", detail_address2);

                intent.putExtra("province2", province2);
                intent.putExtra("city2", city2);
                intent.putExtra("area2", area2);
                intent.putExtra("street2", street2);
                intent.putExtra("community2", community2);
                intent.putExtra("domicileVillage", district);
                intent.putExtra("domicileAddress", detail_address);
                intent.putExtra("coverageType", coverageType);
                // Only the exact texts "是" and "否" map to "true" and "false"; an empty or any
                // other text sends "".
                intent.putExtra("isNumber", "是".equals(tvIsNumber.getText().toString())
                        ? "true" : "否".equals(tvIsNumber.getText().toString()) ? "false" : "");
                intent.putExtra("businessType", !businessType.isEmpty() ? businessType.substring(0, businessType.length() - 1) : "");
                startActivity(intent);
                break;
            //未回访
            case R.id.tv_unvisit:
                // Each tag click flips its flag, swaps the blue and white styles, and sets or
                // clears its type string before setChange re-evaluates tvSure.
                if (!isVisit) {
                    tvUnvisit.setTextColor(getResources().getColor(R.color.color_app_65acff));
                    tvUnvisit.setBackgroundResource(R.drawable.shape_blue_stoke_19dp_coner);
                    visitType = "visit,";
                    isVisit = true;
                } else {
                    tvUnvisit.setTextColor(getResources().getColor(R.color.color_content_515559));
                    tvUnvisit.setBackgroundResource(R.drawable.shape_white_stoke_19dp_coner);
                    visitType = "";
                    isVisit = false;
                }
                setChange();
                break;
            case R.id.tv_uncare:
                if (!isCare) {
                    tvUncare.setTextColor(getResources().getColor(R.color.color_app_65acff));
                    tvUncare.setBackgroundResource(R.drawable.shape_blue_stoke_19dp_coner);
                    careType = "careInfo,";
                    isCare = true;
                } else {
                    tvUncare.setTextColor(getResources().getColor(R.color.color_content_515559));
                    tvUncare.setBackgroundResource(R.drawable.shape_white_stoke_19dp_coner);
                    careType = "";
                    isCare = false;
                }
                setChange();
                break;
            case R.id.tv_unserve:
                if (!isServe) {
                    tvUnserve.setTextColor(getResources().getColor(R.color.color_app_65acff));
                    tvUnserve.setBackgroundResource(R.drawable.shape_blue_stoke_19dp_coner);
                    serveType = "serveOrder,";
                    isServe = true;
                } else {
                    tvUnserve.setTextColor(getResources().getColor(R.color.color_content_515559));
                    tvUnserve.setBackgroundResource(R.drawable.shape_white_stoke_19dp_coner);
                    serveType = "";
                    isServe = false;
                }
                setChange();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. On RESULT_OK the picker is expected to return a data
        // intent, and any absent extra leaves its field null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 21:
                    // Marks that unsuffixed parts are stored, so the next rl_huji tap sends them
                    // back to the picker.
                    isFirst = 2;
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
                    // The shown text is the seven parts joined with no separator; the region codes
                    // are stored but never displayed.
                    tvHujiAddress.setText(province + city + area + street + community + district + detail_address);
                    break;
                case 22:
                    isFirst2 = 2;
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
                    tvJuzhuAddress.setText(province2 + city2 + area2 + street2 + community2 + district2 + detail_address2);
                    break;
            }

        }
    }

    //重置筛选内容
    private void resetFilter() {
        //重置时 清空地址
        province = "";
        province2 = "";
        city = "";
        city2 = "";
        area = "";
        area2 = "";
        street = "";
        street2 = "";
        community = "";
        community2 = "";
        district = "";
        district2 = "";
        detail_address = "";
        detail_address2 = "";
        provinceCode = "";
        provinceCode2 = "";
        cityCode = "";
        cityCode2 = "";
        areaCode = "";
        areaCode2 = "";
        streetCode = "";
        streetCode2 = "";

        //重置筛选
        tvIsNumber.setText("");
        // Clearing the two address texts fires onTextChanged and so setChange. tvSure is still set
        // to its disabled look explicitly at the end.
        tvHujiAddress.setText("");
        tvJuzhuAddress.setText("");


        //重置未回访
        tvUnvisit.setTextColor(getResources().getColor(R.color.color_content_515559));
        tvUnvisit.setBackgroundResource(R.drawable.shape_white_stoke_19dp_coner);
        visitType = "";
        isVisit = false;

        //重置未关怀
        tvUncare.setTextColor(getResources().getColor(R.color.color_content_515559));
        tvUncare.setBackgroundResource(R.drawable.shape_white_stoke_19dp_coner);
        careType = "";
        isCare = false;

        //重置未服务
        tvUnserve.setTextColor(getResources().getColor(R.color.color_content_515559));
        tvUnserve.setBackgroundResource(R.drawable.shape_white_stoke_19dp_coner);
        serveType = "";
        isServe = false;

        //确定按钮设为不可用态
        tvSure.setBackgroundResource(R.color.inside_color);
        tvSure.setTextColor(getResources().getColor(R.color.color_adb4bc));
        tvSure.setEnabled(false);


    }


    /**
     * Shows arr as single choices, passing the current text s along with them. Picking one writes
     * arr[which] into tv, sets its text colour to color_content_515559 and enables tvSure
     * directly, not through setChange.
     */
    private void showSingleChoiceDialog(final String[] arr, String s, final TextView tv, String title) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder();
        alertDialog.setTitle(title);
        alertDialog.setSingleChoiceItems(arr, s, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSure.setBackgroundResource(R.color.color_65ACFF);
                tvSure.setTextColor(getResources().getColor(R.color.white));
                tvSure.setEnabled(true);
                tv.setText(arr[which]);
                tv.setTextColor(getResources().getColor(R.color.color_content_515559));


            }
        });
        alertDialog.show();
    }

}
