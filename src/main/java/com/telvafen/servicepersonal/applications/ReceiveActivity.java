/*
 * Hosts ReceiveFragment and takes its FragmentInteraction callbacks. State is shared with the
 * fragment and MainActivity through static fields on BaseApplication. initView sets isToOrder and
 * clears toOrderTime so each visit starts with nothing accepted, and onBackPressed checks
 * toOrderTime before the screen closes.
 */
package com.telvafen.servicepersonal.applications;

import android.content.Intent;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.main.MainActivity;
import com.telvafen.servicepersonal.main.fragment.ReceiveFragment;
import com.telvafen.servicepersonal.utils.StringUtils;

/**
 * 接单：承载 ReceiveFragment 的派单列表（接单、拒单）。接单后返回时跳到工单日历的服务时间。
 */
public class ReceiveActivity extends BaseActivity implements ReceiveFragment.FragmentInteraction {

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive;
    }

    @Override
    public void initView() {
        //接单成功时由 ReceiveFragment 记录服务时间
        BaseApplication.isToOrder = true;
        BaseApplication.toOrderTime = "";
        // After recreation the FragmentManager restores the fragment itself, so the fragment is
        // added only when the container is empty, which avoids a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new ReceiveFragment()).commit();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every start, so the count is current when the user returns to this screen.
        refreshReceiveTotalNumber();
    }

    /**
     * 标题显示待接单数量
     */
    @Override
    public void refreshReceiveTotalNumber() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_name);
        if (tvTitle == null) {
            return;
        }
        // A count of 3 gives "接单(3)"; a count of zero or a null msgNumber gives the bare title.
        int count = BaseApplication.msgNumber != null ? BaseApplication.msgNumber.getAcceptCount() : 0;
        tvTitle.setText(count > 0 ? "接单(" + count + ")" : "接单");
    }

    @Override
    public void onBackPressed() {
        if (!StringUtils.isEmpty(BaseApplication.toOrderTime)) {
            //已接单，到工单日历查看
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extras:receive_to_calendar", BaseApplication.toOrderTime);
            // CLEAR_TOP reuses a MainActivity already in the task and closes the screens above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Nothing was accepted, so the flag set in initView is cleared; in the other branch it
            // stays true.
            BaseApplication.isToOrder = false;
        }
        super.onBackPressed();
    }
}
