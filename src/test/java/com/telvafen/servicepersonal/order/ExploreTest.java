package com.telvafen.servicepersonal.order;

import com.telvafen.servicepersonal.applications.ReceiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        Phone.backend();
        Phone phone = Phone.signedIn();
        phone.print = true;
        phone.open(ReceiveActivity.class, null);
        phone.tap("tv_refuse").tap("android:button1");
        phone.tap("tv_receive");
        phone.back();
        phone.show();
        phone.open(AllOrderActivity.class, null);
        phone.tap("ll_completed");
        phone.tap("ll_filter").tap("tv_filter_state");
        phone.show();
        phone.type("tv_complete_time_start", "2026-11-01").tap("tv_confirm_filter");
        phone.item("lv_completed", 1);
        phone.back();
        phone.open(OrderSearchActivity.class, null);
        phone.type("tv_calendar_time_start", "2026-11-01").tap("tv_confirm_filter");
        phone.back().tap("tv_filter_state");
    }
}
