/*
 * Robolectric test that drives the receive screen through a fake phone and its order fixtures. It
 * checks the title count, the list rows and the message list behind the left icon. It then refuses
 * one order, confirming the dialog, and accepts another, checking the order data, the toast and
 * the title after each step. Finally it returns to the main screen and reads the accepted order in
 * the day's list.
 */
package com.telvafen.servicepersonal.applications;

import com.telvafen.servicepersonal.main.MainActivity;
import com.telvafen.servicepersonal.order.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

import static com.telvafen.servicepersonal.order.Orders.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Grabbing orders: the offered list and its order messages; refusing removes one, accepting moves one into the calendar's orders. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    @Test
    public void refusingRemovesAnOfferAndAcceptingPutsItOnTheCalendar() {
        // The screen opens with null extras and with the fixture orders already loaded.
        Phone phone = Orders.phone().open(ReceiveActivity.class, null);
        assertEquals("接单(3)", Orders.text(phone, "tv_title_name"));
        assertEquals(5, ((android.widget.ListView) phone.view("lv_order")).getAdapter().getCount());
        phone.tap("civ_left"); // the message icon lists the order messages
        assertTrue(phone.texts().contains("您有一条新的派单：助餐服务，请及时接单"));
        phone.back();
        // Taps refuse on row 1, then the dialog's positive button, whose platform ID is button1.
        phone.tap("tv_refuse#1").tap("android:button1");
        assertNull(order("SO2026121602"));
        assertEquals("接单(2)", Orders.text(phone, "tv_title_name"));
        // After the refusal, row 1 holds SO2026121601, the order this tap accepts.
        phone.tap("tv_receive#1");
        assertEquals("接单成功", phone.latestToast());
        assertEquals("yipaidan", order("SO2026121601").get("state").getAsString());
        assertEquals("接单(1)", Orders.text(phone, "tv_title_name"));
        phone.back();
        assertTrue(phone.current() instanceof MainActivity);
        // The main screen's text dump must show the accepted order on its calendar day as a single
        // row.
        assertTrue(phone.texts().contains("周六 2026年12月19日 | [list lvn_order] 1 rows |   0: 11:00 | 已派单 | 助餐-送餐上门"));
    }
}
