/*
 * Checks the awaiting-visit screen: its two tabs and their counts, the type and visit-mode filter,
 * search within a tab and the customer card a row opens. open() signs in and taps the applications
 * tile, and the static helpers read a TextView's text and drive an AutoListView to its end. Some
 * tests change Backend data first, by adding a visit through the app or breaking and restoring the
 * waitVisits list.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.widgets.AutoListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Customers awaiting a visit: tabs and counts, the type and visit-mode filter, search, the row's customer card. */
@RunWith(RobolectricTestRunner.class)
public class WaitVisitTest {

    private static Phone open() {
        return Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#7");
    }

    /**
     * Casts the found view, so an id of a view that is not a TextView fails here with
     * ClassCastException.
     */
    public static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Scrolls a list to its end, as a finger would, which asks for the next page. */
    public static void scrollToEnd(Phone phone, AutoListView lv) {
        // A fixed 1080 by 20000 size lets the list lay out rows down to its end before the idle
        // state is reported to it.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 20000);
        lv.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        phone.settle();
    }

    @Test
    public void tabsShowTheirCountsAndARowOpensTheCustomerCard() {
        Phone.backend();
        Phone phone = open();
        assertEquals("未走访(5)", text(phone, "tv_not_visit"));
        assertEquals("已走访(2)", text(phone, "tv_visited"));
        // Takes the activity's second fragment, which holds the visited tab's list, and counts
        // items there.
        View visited = ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(4, ((ListView) visited.findViewById(phone.id("lv_visited"))).getCount());
        phone.item("lv_visited", 1);
        CustomerInformationActivity card = (CustomerInformationActivity) phone.current();
        assertEquals("3", card.customerId);
    }

    @Test
    public void aVisitRecordedFromTheRowsCardMovesTheCustomerToVisited() {
        Phone.backend();
        Phone phone = open().item("lv_visited", 2).tap("civ_right_add").tap("tv_add_visit_record");
        assertEquals("编辑电话走访", text(phone, "tv_title_name"));
        // Two backs leave the customer card and the list; tapping the tile again reloads the
        // counts, now with one customer moved across.
        phone.type("et_content", "电话问候，老人身体好").tap("tv_right").back().back().tap("iv_sub_item#7");
        assertEquals("未走访(4)", text(phone, "tv_not_visit"));
        assertEquals("已走访(3)", text(phone, "tv_visited"));
    }

    @Test
    public void theFilterNarrowsByTypeAndVisitModeAndShowsTheCount() {
        Phone.backend();
        Phone phone = open();
        phone.tap("cb_customer_type").tap("cb_item").tap("rb_house").tap("tv_sure").wait(600);
        assertTrue(phone.texts().contains("王秀英"));
        assertFalse(phone.texts().contains("陈美华"));
        assertEquals("共筛选1位老人", text(phone, "tv_search_num"));
        // The tab count stays at 5: the filter narrows the rows and the shown total only.
        assertEquals("未走访(5)", text(phone, "tv_not_visit"));
        // the chosen type stays checked; by phone no lone dweller is waiting
        phone.tap("cb_customer_type").tap("rb_phone").tap("tv_sure").wait(600);
        assertTrue(phone.view("tv_search_result").isShown());
        assertFalse(phone.texts().contains("王秀英"));
        assertEquals("共筛选0位老人", text(phone, "tv_search_num"));
    }

    @Test
    public void aCancelledVisitModeIsNotUsedByTheNextRefresh() {
        Phone.backend();
        Phone phone = open();
        // tv_cancel dismisses the filter, so the next refresh must still use no visit mode and the
        // row the phone mode would hide stays.
        phone.tap("cb_customer_type").tap("rb_phone").tap("tv_cancel").wait(600);
        ((AutoListView) phone.view("lv_visited")).firstOnRefresh();
        assertTrue(phone.settle().texts().contains("王秀英"));
    }

    @Test
    public void searchFindsWithinTheCurrentTabHighlightedWithTheTotal() {
        Phone.backend();
        Phone phone = open().tap("ll_visited").tap("civ_right");
        phone.tap("tv_waitvisit_search");
        // An empty keyword is refused with a toast before any search.
        assertEquals("请输入搜索内容", phone.latestToast());
        phone.type("et_waitvisit_search", "林").tap("tv_waitvisit_search");
        assertEquals("1", text(phone, "tv_waitvisit_result"));
        ListView lv = phone.view("lv_waitvisit_search");
        // Builds the adapter's view for position 1 directly, since its text carries the highlight
        // span.
        TextView name = lv.getAdapter().getView(1, null, lv).findViewById(phone.id("tv_customer_name"));
        assertEquals("林国庆", name.getText().toString());
        // One ForegroundColorSpan covers the first character, where the keyword matches.
        assertEquals(1, ((Spanned) name.getText()).getSpans(0, 1, ForegroundColorSpan.class).length);
        phone.item("lv_waitvisit_search", 1);
        assertEquals("4", ((CustomerInformationActivity) phone.current()).customerId);
        phone.back().type("et_waitvisit_search", "李").tap("tv_waitvisit_search");
        assertEquals("0", text(phone, "tv_waitvisit_result"));
        assertFalse(phone.view("lv_waitvisit_search").isShown());
    }

    @Test
    public void aFailedPageEndsLoadingSoTheNextScrollLoadsAgain() {
        Backend b = Phone.backend();
        // Copies the first waiting customer 40 times, so the list runs past one page.
        for (int i = 0; i < 40; i++) {
            JsonObject w = b.list("waitVisits").get(0).getAsJsonObject().deepCopy();
            b.list("waitVisits").add(w);
        }
        Phone phone = open();
        AutoListView lv = phone.view("lv_visited");
        assertEquals(22, lv.getCount());
        // Appends a bare number where objects are expected, so the next page request fails;
        // removing it below lets the retry succeed.
        b.list("waitVisits").add(new JsonPrimitive(0));
        scrollToEnd(phone, lv);
        // The loading text is gone, so the failure ended the loading state instead of leaving it
        // on.
        assertFalse(phone.texts().contains("正在加载"));
        b.list("waitVisits").remove(b.list("waitVisits").size() - 1);
        scrollToEnd(phone, lv);
        // The retry adds 20 items to the 22 first shown.
        assertEquals(42, lv.getCount()); // the failed page, 2, asked for again, as every list does after a failed page
    }
}
