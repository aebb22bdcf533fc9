/*
 * Tests order records in AllOrderActivity, with their counts, filter and reload after a failed
 * load, plus the calendar search and the demonstration screens. Each test gets its phone from
 * Orders.phone(); Orders.b is the backend whose "orders" data a test may swap out, and
 * Orders.choose picks a value in the state chooser.
 */
package com.telvafen.servicepersonal.order;

import com.telvafen.servicepersonal.demonstration.MessageActivity;
import com.telvafen.servicepersonal.demonstration.OrderCompletedActivity;
import com.telvafen.servicepersonal.demonstration.OrderNotCompletedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

import static com.telvafen.servicepersonal.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Order records (unfinished / finished with its filter) and the calendar search. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Test
    public void recordsHaveCountsAFilterAndRowsThatOpenTheOrder() {
        Phone phone = Orders.phone().open(AllOrderActivity.class, null);
        // The counts on the two tabs come from the seeded orders: two unfinished and four
        // finished.
        assertEquals("未完成(2)", text(phone, "tv_not_completed"));
        assertEquals("已完成(4)", text(phone, "tv_completed"));
        phone.tap("ll_content");
        assertEquals("SO2026112901", text(phone, "tv_order_number"));
        phone.back().tap("ll_completed").tap("ll_filter").tap("tv_filter_state");
        // The state 已评价 together with a completion-date range leaves one order.
        Orders.choose(phone, "已评价").type("tv_complete_time_start", "2026-11-01").type("tv_complete_time_end", "2026-12-31");
        phone.tap("tv_confirm_filter");
        assertEquals("1", text(phone, "tv_filter_result"));
        assertTrue(phone.texts().contains("理发"));
        // tv_clean_up resets the filter, so only the new date range and the keyword 鹭江 apply,
        // again leaving one order.
        phone.tap("ll_filter").tap("tv_clean_up").type("tv_complete_time_start", "2026-12-06").type("tv_complete_time_end", "2026-12-31");
        phone.type("etw_search_content", "鹭江").tap("tv_confirm_filter");
        assertEquals("1", text(phone, "tv_filter_result"));
        phone.item("lv_completed", 1);
        assertEquals("SO2026120901", text(phone, "tv_order_number"));
    }

    @Test
    public void aFailedLoadIsReloadedByItsButton() {
        Phone phone = Orders.phone();
        com.google.gson.JsonElement orders = Orders.b.data.remove("orders");
        // A plain string in place of the orders array can't be read as a list, so the no-network
        // panel shows until the saved array is restored and reload is tapped.
        Orders.b.data.addProperty("orders", "unreadable");
        phone.open(AllOrderActivity.class, null);
        assertTrue(phone.view("ll_no_network").isShown());
        Orders.b.data.add("orders", orders);
        phone.tap("btn_reload");
        assertFalse(phone.view("ll_no_network").isShown());
        assertTrue(phone.texts().contains("助医-陪同就医"));
    }

    @Test
    public void searchGivesTheMatchingItemsWithTheirCountOrSaysThereAreNone() {
        Phone phone = Orders.phone().tap("iv_search").tap("tv_filter_state");
        Orders.choose(phone, "订单").type("etw_search_keyword", "助洁");
        phone.type("tv_calendar_time_start", "2026-11-01").type("tv_calendar_time_end", "2026-12-31").tap("tv_confirm_filter");
        // The keyword 助洁 within the date range matches three items.
        assertEquals("3", text(phone, "tv_search_result"));
        assertTrue(phone.texts().contains("助洁-衣物清洗"));
        // an order sent back from the results marks the calendar for reloading; a new search still lists each item once
        phone.item("lv_search_result", 2).tap("tv_unable_execute").tap("android:button1").back().back().tap("tv_confirm_filter");
        // The list must hold 3 + 2 rows after the repeated search; rows added a second time by the
        // reload would change this count.
        assertEquals(3 + 2, ((android.widget.ListView) phone.view("lv_search_result")).getCount());
        phone.back().type("etw_search_keyword", "助浴").tap("tv_confirm_filter");
        // A keyword with no match shows "0" and hides the result list.
        assertEquals("0", text(phone, "tv_search_result"));
        assertFalse(phone.view("lv_search_result").isShown());
    }

    @Test
    public void theDemonstrationScreensOpen() {
        Phone phone = Orders.phone().open(OrderNotCompletedActivity.class, null);
        assertTrue(phone.texts().contains("助医-陪同就医"));
        phone.back().open(OrderCompletedActivity.class, null);
        assertTrue(phone.texts().contains("理发"));
        phone.back().open(MessageActivity.class, null);
        assertTrue(phone.current() instanceof MessageActivity);
    }
}
