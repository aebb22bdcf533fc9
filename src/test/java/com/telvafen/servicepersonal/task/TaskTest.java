/*
 * Tests of the saturation task screens. These cover the task list with three tabs, and a task's
 * details with customers split into not-reached and reached groups. The details also have keyboard
 * search, number and address filters, paging in pages of 50, and the customer card. tasks() signs
 * in and opens the tile, and running() opens row 1. rows and names read alv_saturation_list, pick
 * clicks a row in the latest dialog, and keys focuses a field and then taps keypad buttons in
 * order.
 */
package com.telvafen.servicepersonal.task;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import host.Phone;

import static com.telvafen.servicepersonal.waitforvisit.WaitVisitTest.scrollToEnd;
import static com.telvafen.servicepersonal.waitforvisit.WaitVisitTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Saturation tasks: the three tabs, a task's details, its search, filters and paging, and the customer card. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /** The task list from the applications tab's 任务 tile. */
    private static Phone tasks() {
        return Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#6");
    }

    /** The running task's details (task 1). */
    private static Phone running() {
        return tasks().item("lv_task", 1);
    }

    private static int rows(Phone phone) {
        return ((HeaderViewListAdapter) ((ListView) phone.view("alv_saturation_list")).getAdapter()).getWrappedAdapter().getCount();
    }

    private static String names(Phone phone) {
        ListView lv = phone.view("alv_saturation_list");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows(phone); i++) {
            // Each row view is built from the adapter and its customer name is read. The names are
            // joined with spaces so the order can be compared.
            sb.append(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(phone.id("tv_customer_name"))).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Picks row n of the single-choice list in the dialog on top. */
    private static void pick(Phone phone, int n) {
        ListView lv = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // A real row view is built and passed so the item click handler gets a view.
        lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, n);
        phone.settle();
    }

    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView lv = find(((ViewGroup) v).getChildAt(i));
            if (lv != null) return lv;
        }
        return null;
    }

    private static void keys(Phone phone, String field, String... keys) {
        phone.tap(field);
        for (String k : keys) phone.tap(k);
    }

    @Test
    public void tabsShowTheirCountsAndATaskOpensItsDetails() {
        Phone.backend();
        Phone phone = tasks();
        assertEquals("进行中(1)", text(phone, "tv_conduct"));
        assertEquals("未开始(1)", text(phone, "tv_not_started"));
        assertEquals("已结束(2)", text(phone, "tv_finished"));
        phone.item("lv_task", 1);
        assertTrue(phone.current() instanceof TaskDetailActivity);
        assertEquals("进行中", text(phone, "task_stats"));
        assertEquals("73.5%", text(phone, "saturation_value"));
        assertEquals("3/6", text(phone, "standard_number"));
        assertEquals("15天", text(phone, "surplus_value"));
        assertEquals("未达标(3)", text(phone, "not_reach_standard"));
        assertEquals("已达标(3)", text(phone, "reach_standard"));
        phone.back().tap("ll_not_started");
        // The not-started list is looked up inside the second fragment's view because the first
        // tab also has an lv_task.
        View unstarted = ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments().get(1).getView();
        ListView lv = unstarted.findViewById(phone.id("lv_task"));
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        phone.settle();
        assertEquals("未开始", text(phone, "task_stats"));
        // A task that has not started hides its remaining days.
        assertFalse(phone.view("surplus_value").isShown());
    }

    @Test
    public void anUnstartedTaskStillOpensAfterItsListFailedToRefresh() {
        Backend b = Phone.backend();
        Phone phone = tasks().tap("ll_not_started").tap("ll_finished");
        // The tasks array is swapped for a number so the refresh on returning to the not-started
        // tab fails. It is restored before the click, and the row loaded earlier still opens its
        // details.
        JsonElement kept = b.data.get("saturationTasks");
        b.data.add("saturationTasks", new JsonPrimitive(0));
        phone.tap("ll_not_started");
        b.data.add("saturationTasks", kept);
        View unstarted = ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments().get(1).getView();
        ListView lv = unstarted.findViewById(phone.id("lv_task"));
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        phone.settle();
        assertTrue(phone.current() instanceof TaskDetailActivity);
        assertEquals("未开始", text(phone, "task_stats"));
    }

    @Test
    public void detailsListBothGroupsSearchByKeyboardAndOpenTheCustomerCard() {
        Phone.backend();
        Phone phone = running();
        assertEquals("李建国 林国庆 吴天福", names(phone));
        phone.tap("reach_standard");
        assertEquals("王秀英 陈美华 黄桂兰", names(phone));
        // The search runs on the IME action and leaves one match with a tips line. Row 0 opens the
        // card with customerId "3".
        phone.type("search_edit", "陈").ime("search_edit");
        assertEquals("陈美华", names(phone));
        assertEquals("筛选结果1条", text(phone, "filter_tips"));
        phone.item("alv_saturation_list", 0);
        assertEquals("3", ((CustomerInformationActivity) phone.current()).customerId);
        // Switching groups clears the search box and restores the group's full list.
        phone.back().tap("not_reach_standard");
        assertEquals("", text(phone, "search_edit"));
        assertEquals("李建国 林国庆 吴天福", names(phone));
    }

    @Test
    public void numberFiltersKeepTheirLimitsAndNarrowTheList() {
        Phone.backend();
        Phone phone = running();
        phone.tap("saturation_btn");
        // Typing 150 shows 100, so the value is capped at 100. After clearing, the keys for 60.55
        // show 60.5, so the value keeps one decimal. The 60.5 to 70 range leaves two customers.
        keys(phone, "edit_begin", "btn_one", "btn_five", "btn_zero");
        assertEquals("100", text(phone, "edit_begin"));
        phone.tap("tv_clear");
        keys(phone, "edit_begin", "btn_six", "btn_zero", "btn_drop", "btn_five", "btn_five");
        assertEquals("60.5", text(phone, "edit_begin"));
        keys(phone, "edit_end", "btn_seven", "btn_zero", "btn");
        phone.tap("tv_sure");
        assertEquals("李建国 吴天福", names(phone));
        assertEquals("筛选结果2条", text(phone, "filter_tips"));
        phone.tap("visits_time_btn");
        // A decimal point as the first key is dropped, so the keys for .2 show 2.
        keys(phone, "edit_begin", "btn_drop", "btn_two");
        assertEquals("2", text(phone, "edit_begin"));
        phone.tap("tv_sure");
        assertEquals("吴天福", names(phone));
    }

    @Test
    public void addressFiltersFollowTheRegionChain() {
        Phone.backend();
        Phone phone = running();
        phone.tap("residence_btn");
        // The residence filter starts with a community filled in. Choosing street row 1 clears the
        // community, and community row 0 then narrows the list to two.
        assertEquals("曾厝垵社区", text(phone, "text_community"));
        phone.tap("text_street");
        pick(phone, 1);
        assertEquals("鹭江街道", text(phone, "text_street"));
        assertEquals("", text(phone, "text_community"));
        phone.tap("text_community");
        pick(phone, 0);
        phone.tap("tv_sure");
        assertEquals("林国庆 吴天福", names(phone));
        // After clearing, choosing a city before a province is refused with a toast. Province row
        // 0 leaves one customer.
        phone.tap("census_register_btn").tap("tv_clear").tap("text_city");
        assertEquals("请先选择省", phone.latestToast());
        phone.tap("text_province");
        pick(phone, 0);
        phone.tap("tv_sure");
        assertEquals("吴天福", names(phone));
    }

    @Test
    public void aNewSearchOrFilterAfterPagingReplacesTheRows() {
        Backend b = Phone.backend();
        JsonArray members = b.find("saturationTasks", "taskId", "1").getAsJsonArray("customers");
        // Sixty deep copies of member 1 are added with saturation 10, which gives 63 members. The
        // first page shows 50 and scrolling adds the remaining 13.
        for (int i = 0; i < 60; i++) {
            JsonObject m = members.get(1).getAsJsonObject().deepCopy();
            m.addProperty("saturation", 10);
            members.add(m);
        }
        Phone phone = running();
        assertEquals(50, rows(phone));
        scrollToEnd(phone, phone.view("alv_saturation_list"));
        assertEquals(63, rows(phone));
        phone.tap("saturation_btn");
        keys(phone, "edit_end", "btn_two", "btn_zero");
        phone.tap("tv_sure");
        // The filter up to 20 matches the 60 copies, and the rows are replaced by a first page of
        // 50 instead of being appended. A new search likewise restarts at 50.
        assertEquals(50, rows(phone));
        scrollToEnd(phone, phone.view("alv_saturation_list"));
        assertEquals(60, rows(phone));
        phone.type("search_edit", "李").ime("search_edit");
        assertEquals(50, rows(phone));
    }
}
