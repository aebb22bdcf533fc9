/*
 * Shows the customer list as two swipeable pages, collected customers at index 0 and all customers
 * at index 1, under a pair of header tabs. Tab taps only move the pager. onPageSelected then
 * restyles both tabs and calls the newly shown fragment's onResume. The activity type string read
 * from the launch intent decides what the add button opens, and it is forwarded to the screening
 * page. compareList is a standalone string-ordering helper that groups strings by their first
 * character.
 */
package com.telvafen.servicepersonal.customer;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.customer.adapter.ViewPagerAdapter;
import com.telvafen.servicepersonal.customer.fragment.AllCustomerFragment;
import com.telvafen.servicepersonal.customer.fragment.CollectionCustomerFragment;
import com.telvafen.servicepersonal.dialogs.AddCustomerDialog;
import com.telvafen.servicepersonal.nonxiamenregion.BasicInfoNonXmActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.visits.ScreenActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

public class CustomerListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_collection_customer)
    TextView tvCollectionCustomer;
    @BindView(R.id.tv_all_customer)
    TextView tvAllCustomer;
    @BindView(R.id.vp_customer_list)
    ViewPager vpCustomerList;

    @BindView(R.id.v_collection_customer)
    View vCollectionCustomer;
    @BindView(R.id.v_all_customer)
    View vAllCustomer;

    /**
     * The page order here must match COLLECTION_CUSTOMER and ALL_CUSTOMER and the literal 0 and 1
     * used in onClick.
     */
    ArrayList<Fragment> pages = null;
    CollectionCustomerFragment collectionCustomerFragment;
    AllCustomerFragment allCustomerFragment;
    ViewPagerAdapter adapter;
    public static final int COLLECTION_CUSTOMER = 0;
    public static final int ALL_CUSTOMER = 1;
    /**
     * When MaStringUtil reports it empty, the add button opens a basic-info screen. Any other
     * value opens the add-customer dialog instead.
     */
    public String activityType;
    AddCustomerDialog addCustomerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_list;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        if (getIntent() != null) {
            activityType = ActivityUtils.getStringExtra(this);
        }
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        setCivRightImage(R.mipmap.nav_add);
        setCivsecond(R.mipmap.nav_screen);
        addCustomerDialog = new AddCustomerDialog(this);
        // Starts with the collection tab bold, matching page 0, which initViewPager selects.
        tvCollectionCustomer.getPaint().setFakeBoldText(true);
        initViewPager();
    }

    public void initViewPager() {
        pages = new ArrayList<Fragment>();
        collectionCustomerFragment = new CollectionCustomerFragment();
        allCustomerFragment = new AllCustomerFragment();
        pages.add(collectionCustomerFragment);
        pages.add(allCustomerFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), pages);
        vpCustomerList.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments retained, so switching tabs does
        // not recreate them.
        vpCustomerList.setOffscreenPageLimit(2);
        // The listener is added before page 0 is selected, so any page callback from that call
        // reaches onPageSelected.
        vpCustomerList.addOnPageChangeListener(this);
        vpCustomerList.setCurrentItem(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public int setTitleResource() {
        return R.string.customer_list;
    }

    @OnClick({R.id.ll_collection_customer, R.id.ll_all_customer, R.id.civ_right, R.id.img_second})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collection_customer:
                vpCustomerList.setCurrentItem(0);
                break;
            case R.id.ll_all_customer:
                vpCustomerList.setCurrentItem(1);
                break;
            case R.id.civ_right:
                // Adding a customer requires a single project. Otherwise a toast is shown and
                // nothing opens.
                if (!BaseApplication.userInfo.getSingleProject()){
                    showToast(R.string.error_single_project);
                    return;
                }
                if(!MaStringUtil.isEmpty(activityType)){
                    addCustomerDialog.show();
                }else {
                    // With no activity type, the user's Xiamen flag picks which basic-info screen
                    // opens.
                    if(BaseApplication.userInfo.isXiamen()){
                        ActivityUtils.overlay(this, BasicInfoActivity.class);
                    }else {
                        ActivityUtils.overlay(this, BasicInfoNonXmActivity.class);
                    }
                }
                break;
            case R.id.img_second:
                ActivityUtils.overlay(this, ScreenActivity.class,activityType);
                break;
            default:
                break;
        }
    }

    /**
     * 按首字符排序：汉字，字母，数字，其他
     */
    public int compareList(String p1, String p2) {
        // An empty value becomes "0". Because the digit check below starts at '1', "0" lands in
        // group 4, so empty values sort after Chinese, letters and the digits 1–9.
        if (MaStringUtil.isEmpty(p1)) {
            p1 = "0";
        }
        if (MaStringUtil.isEmpty(p2)) {
            p2 = "0";
        }

        // The group is chosen from the lower-cased first character, but the same-group comparison
        // below uses the original strings, so case still affects order inside the letter group.
        char[] ar = new char[2];
        ar[0] = p1.toLowerCase().charAt(0);
        ar[1] = p2.toLowerCase().charAt(0);

        String[] s = new String[2];
        s[0] = p1.substring(0, 1);//取出每个字符串的第一个字符
        s[1] = p2.substring(0, 1);

        //记录每个组的类别：汉字1、英文字母2、数字3、其他4
        int[] type = new int[2];
        for (int i = 0; i < 2; i++) {
            if (s[i].matches("[\\u4e00-\\u9fbb]+")) {
                type[i] = 1;
            } else if (ar[i] >= 'a' && ar[i] <= 'z') {
                type[i] = 2;
            } else if (ar[i] >= '1' && ar[i] <= '9') {
                type[i] = 3;
            } else {
                type[i] = 4;
            }
        }

        // Two strings that both start with a Chinese character are compared by a Chinese-locale
        // Collator. Other same-group pairs use String.compareTo, and different groups return the
        // difference of their group numbers. For example, ("张三", "abc") gives 1 - 2 = -1, so the
        // Chinese name comes first. ("Bob", "alice") gives 'B' (66) - 'a' (97) = -31, so "Bob"
        // comes first.
        if (type[0] == 1 && type[1] == 1) {
            Collator collator = Collator.getInstance(Locale.CHINESE);
            return collator.compare(p1, p2);
        } else if (type[0] == type[1]) {
            return p1.compareTo(p2);
        } else {
            return type[0] - type[1];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Positions other than 0 and 1 are ignored. Each case swaps text colour, bold and the
     * visibility of the two marker views, then calls the shown fragment's onResume directly, so
     * its resume logic reruns on every tab switch.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case COLLECTION_CUSTOMER:
                tvCollectionCustomer.setTextColor(getResources().getColor(R.color.white));
                tvAllCustomer.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvCollectionCustomer.getPaint().setFakeBoldText(true);
                tvAllCustomer.getPaint().setFakeBoldText(false);
                vCollectionCustomer.setVisibility(View.VISIBLE);
                vAllCustomer.setVisibility(View.INVISIBLE);
                collectionCustomerFragment.onResume();
                break;
            case ALL_CUSTOMER:
                tvCollectionCustomer.setTextColor(getResources().getColor(R.color.white_7fffffff));
                tvAllCustomer.setTextColor(getResources().getColor(R.color.white));
                tvCollectionCustomer.getPaint().setFakeBoldText(false);
                tvAllCustomer.getPaint().setFakeBoldText(true);
                vCollectionCustomer.setVisibility(View.INVISIBLE);
                vAllCustomer.setVisibility(View.VISIBLE);
                allCustomerFragment.onResume();
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onClick() {

    }
}
