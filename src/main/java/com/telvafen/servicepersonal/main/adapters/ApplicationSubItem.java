/*
 * Holds the fixed menu of application tiles as four static groups, which Classification collects
 * into titled sections and ApplicationSubItemAdapter draws as icon grids. Every instance comes
 * from the private constructors used inside these arrays. The same objects are therefore shared by
 * every adapter that shows them, and setNumbers on a tile changes its badge everywhere. No
 * constructor sets both a screen and a type, so each tile carries exactly one of the two.
 */
package com.telvafen.servicepersonal.main.adapters;

import android.app.Activity;

import com.zbar.lib.CaptureActivity;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.applications.ReceiveActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.customer.BasicInfoActivity;
import com.telvafen.servicepersonal.customer.CustomerListActivity;
import com.telvafen.servicepersonal.healthdata.InputHealthDataActivity;
import com.telvafen.servicepersonal.nonxiamenregion.BasicInfoNonXmActivity;
import com.telvafen.servicepersonal.order.AllOrderActivity;
import com.telvafen.servicepersonal.rescue.RescueActivity;
import com.telvafen.servicepersonal.visits.VisitRecordActivity;

/**
 * One tile in the applications grid. It either opens an Activity or, when built with a type,
 * stands for a dialog action. The static arrays below are built once, when the class first loads.
 * The BasicInfo screen is chosen from BaseApplication.userInfo each time getActivity() is
 * called. Badge counts are read from BaseApplication.msgNumber only once, as 0 when it
 * is null.
 */
public class ApplicationSubItem {
    /**
     * Label shown under the icon.
     */
    private String title;
    private int imageResourceId;
    /**
     * Badge count; it stays 0 for tiles built without one, and the grid adapter hides the badge at
     * 0.
     */
    private int numbers;
    /**
     * One of the DIALOG_TYPE constants for dialog tiles; tiles built with a screen leave it at 0.
     */
    private int type;
    /**
     * Target screen; it is null for tiles built with a dialog type, so getActivity returns null
     * for them.
     */
    private Class<? extends Activity> activity;
    public final static int DIALOG_TYPE_VISIT = 1;
    public final static int DIALOG_TYPE_CALL = 2;

    /**
     * Used only for tiles that start with a badge count, such as the rescue and order-taking
     * tiles.
     */
    private ApplicationSubItem(String title, int imageResourceId,
                               Class<? extends Activity> activity, int numbers) {
        this.title = title;
        this.imageResourceId = imageResourceId;
        this.activity = activity;
        this.numbers = numbers;
    }

    /**
     * Builds a dialog tile with no screen and no badge.
     */
    private ApplicationSubItem(String title, int imageResourceId, int type) {
        this.title = title;
        this.imageResourceId = imageResourceId;
        this.type = type;
    }

    private ApplicationSubItem(String title, int imageResourceId,
            Class<? extends Activity> activity) {
        this.title = title;
        this.imageResourceId = imageResourceId;
        this.activity = activity;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    /**
     * Only a tile whose stored screen is BasicInfoActivity is redirected. With user info present,
     * isXiamen() true keeps BasicInfoActivity and false yields BasicInfoNonXmActivity. With no
     * user info, the stored class is returned as is.
     */
    public Class<? extends Activity> getActivity() {
        if (activity == BasicInfoActivity.class && BaseApplication.userInfo != null) {
            return BaseApplication.userInfo.isXiamen() ? BasicInfoActivity.class
                    : BasicInfoNonXmActivity.class;
        }
        return activity;
    }

    /**
     * The only way to change a badge after class load; because tiles are static and shared, the
     * new count appears on the next bind of any grid showing this tile.
     */
    public void setNumbers(int nubmers) {
        this.numbers = nubmers;
    }

    public int getNumbers() {
        return numbers;
    }

    /**
     * Returns 0 for tiles built with a screen.
     */
    public int getType() {
        return type;
    }

    /**
     * 快速新建
     */
    public final static ApplicationSubItem[] fastNewlyBuilt = new ApplicationSubItem[] {
            new ApplicationSubItem("新建拜访",
                    R.mipmap.icon_addnew_visiting_n, DIALOG_TYPE_VISIT),
            new ApplicationSubItem("新建老人",
                    R.mipmap.icon_addnew_client_n, BasicInfoActivity.class),
            new ApplicationSubItem("健康数据",
                    R.mipmap.icon_addnew_healthdata_n,
                    InputHealthDataActivity.class) };

    /**
     * 助老
     */
    public final static ApplicationSubItem[] helpMember = new ApplicationSubItem[] {
            new ApplicationSubItem("拜访记录",
                    R.mipmap.icon_application_visitingrecord,
                    VisitRecordActivity.class),
            new ApplicationSubItem("老人", R.mipmap.icon_application_client,
                    CustomerListActivity.class),
            new ApplicationSubItem("紧急救助",
                    R.mipmap.icon_application_help,
                    RescueActivity.class,
                    BaseApplication.msgNumber != null ? BaseApplication.msgNumber
                            .getTaskCount() : 0) };

    /**
     * 订单
     */
    public final static ApplicationSubItem[] order = new ApplicationSubItem[] {
            new ApplicationSubItem("接单",
                    R.mipmap.icon_application_takeorder,
                    ReceiveActivity.class,
                    BaseApplication.msgNumber != null ? BaseApplication.msgNumber
                            .getAcceptCount() : 0),
            new ApplicationSubItem("订单记录",
                    R.mipmap.icon_application_orderrecord,
                    AllOrderActivity.class) };

    /**
     * 其他
     */
    public final static ApplicationSubItem[] other = new ApplicationSubItem[] {
            new ApplicationSubItem("二维码", R.mipmap.icon_application_qrcode,
                    CaptureActivity.class),
            new ApplicationSubItem("拨打12349",
                    R.mipmap.icon_application_phonecall, DIALOG_TYPE_CALL) };
}
