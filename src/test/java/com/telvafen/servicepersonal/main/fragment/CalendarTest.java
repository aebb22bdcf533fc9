/*
 * Tests the calendar tab using the order fixtures' phone and backend, adding two rescues and a
 * visit in one month. It moves the calendar with the date picker's wheels and checks that a day
 * with items has a dot while another does not. It then checks the listed rescue, visit and order
 * items, opens each on its details screen, and picks another day to see its own items. The day
 * helper finds a day cell by its text.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.order.Orders;
import com.telvafen.servicepersonal.rescue.RescueDetailsActivity;
import com.telvafen.servicepersonal.visits.VisitDetailsActivity;
import com.telvafen.servicepersonal.widgets.WheelView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The calendar tab: the picker moves it, days with items have dots, a day lists its items, each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Test
    public void thePickedMonthDotsItsDaysAndADayListsItsRescueVisitAndOrderItems() {
        Phone phone = Orders.phone();
        // The added records use unquoted keys and single quotes, which JsonParser accepts in its
        // lenient mode.
        Orders.b.list("rescues").add(new JsonParser().parse("{Id:300,customerId:1,status:'2',createTime:'2026-12-01 08:30:00',"
                + "address:'厦门市思明区曾厝垵路12号',content:'老人在家中摔倒，腿部疼痛',taskPhotos:''}"));
        Orders.b.list("rescues").add(new JsonParser().parse("{Id:301,customerId:4,status:'3',createTime:'2026-12-10 20:15:00',"
                + "address:'厦门市思明区鹭江道66号',content:'老人胸闷气短，已送医',taskPhotos:''}"));
        Orders.b.list("visitRecords").add(new JsonParser().parse("{Id:300,status:1,visitingMethod:'visit_mode_001',visitTimes:'2026-12-01 16:00',"
                + "visitContent:'了解老人近期用药情况',visitCustomerId:'3',visitOperatorId:1001}"));
        phone.tap("tv_date");
        ViewGroup wheels = phone.view("datePickerStart");
        ((WheelView) wheels.getChildAt(0)).setSelectedIndex(2026 - 1900);
        ((WheelView) wheels.getChildAt(1)).setSelectedIndex(11);
        phone.tap("txv_sure");
        assertEquals("2026年12月", Orders.text(phone, "tv_date"));
        // Index 3 of getCompoundDrawables is the bottom drawable, the dot under a day with items.
        assertNotNull(day(phone.view("ncalendar"), "10").getCompoundDrawables()[3]);
        assertNull(day(phone.view("ncalendar"), "13").getCompoundDrawables()[3]);
        String list = phone.texts();
        // With the month picked, the list shows the 1st: its rescue, the visit's customer and its
        // orders.
        assertTrue(list.contains("周二 2026年12月01日") && list.contains("老人在家中摔倒") && list.contains("陈美华"));
        assertTrue(list.contains("助洁-居室保洁") && list.contains("助医-陪同就医"));
        // Order row 1 must open the details for that order number.
        phone.item("lvn_order", 1);
        assertEquals("SO2026112902", Orders.text(phone, "tv_order_number"));
        assertTrue(phone.back().item("lvn_help", 0).current() instanceof RescueDetailsActivity);
        assertTrue(phone.back().item("lvn_visit", 0).current() instanceof VisitDetailsActivity);
        // Tapping the 10th must swap the list to that day's rescue and order, dropping the 1st's
        // items.
        day(phone.back().view("ncalendar"), "10").performClick();
        list = phone.settle().texts();
        assertTrue(list.contains("老人胸闷气短") && list.contains("助洁-衣物清洗") && !list.contains("助医-陪同就医"));
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the given string, or
     * null when none does; the first match in tree order wins.
     */
    static TextView day(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = day(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
