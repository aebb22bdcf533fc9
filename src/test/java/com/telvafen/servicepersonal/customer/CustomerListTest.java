/*
 * Tests for the customer list activity, with its followed and all-customers tabs, and shared list
 * helpers that other test classes reuse. tab() reaches a tab's ListView through the activity's
 * fragment fields. name(), row(), click() and footer() read and tap rows through the adapter, so
 * unrendered rows work too. loadMore() forces a layout and sends an idle scroll event to ask for
 * the next page. The expected counts add 2 to the customers shown, because row 0 comes before the
 * first customer and the last row is the footer.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvafen.servicepersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The customer list: followed and all customers, load more, a row opens the card, following refreshes the list. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    /** The list in a tab of the customer list (0 followed, 1 all). */
    static ListView tab(Phone phone, int n) {
        // This assumes the current activity is the customer list. The cast fails otherwise.
        CustomerListActivity a = (CustomerListActivity) phone.current();
        return (n == 0 ? a.collectionCustomerFragment : a.allCustomerFragment).getView().findViewById(R.id.lv_customer);
    }

    /** Signs in and opens the customer list from the applications tab's 老人 tile. */
    static Phone list() {
        return Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#4");
    }

    /** How many of the backend's customers pass the test. */
    static int count(Backend b, Predicate<JsonObject> keep) {
        int n = 0;
        for (JsonElement c : b.list("customers")) if (keep.test(c.getAsJsonObject())) n++;
        return n;
    }

    /** The row showing this customer. */
    static int row(ListView list, String who) {
        // The scan starts at row 1, past the leading row. The name has to be in the list, because
        // the loop has no other stop.
        int i = 1;
        while (!name(list, i).equals(who)) i++;
        return i;
    }

    static String name(ListView list, int row) {
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(R.id.tv_customer_name)).getText().toString();
    }

    static void click(Phone phone, ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        phone.settle();
    }

    static String footer(ListView list) {
        // The footer is the last adapter row and is itself a TextView, such as the no-more text.
        return ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString();
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    static void loadMore(Phone phone, ListView list) {
        // An exact 1080 by 200000 size lays out every loaded row, so the last row is on screen as
        // it would be after scrolling to the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        phone.settle();
    }

    @Test
    public void followedAndAllCustomersAndARowOpensTheCard() {
        Backend b = Phone.backend();
        List<String> names = new ArrayList<>();
        for (JsonElement c : b.list("customers")) names.add(Backend.s(c.getAsJsonObject(), "name"));
        // The all-customers tab is expected in Chinese collation order of the names, so the
        // backend's names are sorted the same way.
        names.sort(Collator.getInstance(Locale.CHINESE));
        Phone phone = list();
        ListView followed = tab(phone, 0), all = tab(phone, 1);
        // Two customers are followed, and the first of them is the one shown in row 1.
        assertEquals(2 + 2, followed.getCount());
        assertEquals("王秀英", name(followed, 1));
        assertEquals(names.size() + 2, all.getCount());
        assertEquals(names.get(0), name(all, 1));
        assertEquals(names.get(names.size() - 1), name(all, names.size()));
        phone.tap("ll_all_customer");
        click(phone, all, row(all, "王秀英"));
        assertTrue(phone.current() instanceof CustomerInformationActivity);
        assertEquals("王秀英", ((TextView) phone.view("tv_customer_name")).getText().toString());
    }

    @Test
    public void allCustomersLoadTwentyAtATime() {
        Backend b = Phone.backend();
        // Customer 6 is copied until the backend holds 35 customers. That makes a full page of 20
        // and a second page of 15.
        int add = 35 - b.list("customers").size(); // two pages, the second short
        for (int i = 0; i < add; i++) {
            JsonObject c = b.find("customers", "Id", "6").deepCopy();
            c.addProperty("Id", 150 + i);
            // Copy names run from A10 upward. For example, with 25 copies the last is A34, and it
            // must be the last customer row.
            c.addProperty("name", "A" + (10 + i));
            b.list("customers").add(c);
        }
        int n = b.list("customers").size();
        Phone phone = list();
        ListView all = tab(phone, 1);
        assertEquals(20 + 2, all.getCount());
        loadMore(phone, all);
        assertEquals(n + 2, all.getCount());
        assertEquals("A" + (9 + add), name(all, n));
        assertEquals("没有更多了", footer(all));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        Backend b = Phone.backend();
        // Here the loop stops on the list size instead of a copy count, and i only numbers the new
        // Ids.
        for (int i = 0; b.list("customers").size() < 35; i++) {
            JsonObject c = b.find("customers", "Id", "6").deepCopy();
            c.addProperty("Id", 150 + i);
            b.list("customers").add(c);
        }
        Phone phone = list();
        ListView all = tab(phone, 1);
        // The load-more request fails while the network is unreachable, so the list keeps its
        // first page. A second scroll loads all 35.
        phone.unreachable(() -> loadMore(phone, all));
        assertEquals(20 + 2, all.getCount());
        loadMore(phone, all);
        assertEquals(35 + 2, all.getCount());
    }

    @Test
    public void followingOnTheCardShowsInTheFollowedTabAndUnfollowingEmptiesIt() {
        Backend b = Phone.backend();
        // Customer 2 is unfollowed first, so customer 1 is the only followed customer.
        b.find("customers", "Id", "2").addProperty("collection", false);
        Phone phone = list();
        ListView followed = tab(phone, 0);
        // Row 1 of the followed tab opens customer 1's card, and civ_right unfollows them. Going
        // back leaves the followed tab empty, and its list is hidden behind the no-data view.
        click(phone, followed, 1);
        phone.tap("civ_right");
        assertEquals("已取消关注", phone.latestToast());
        phone.back();
        assertEquals(View.GONE, followed.getVisibility());
        assertTrue(phone.view("ll_no_data").isShown());
        // A customer is followed from the all tab. Back on the list, the followed tab shows that
        // customer first, and customer 1 stays unfollowed in the backend.
        click(phone, tab(phone, 1), row(tab(phone, 1), "陈美华"));
        phone.tap("civ_right").back();
        assertEquals("关注成功", phone.latestToast());
        assertEquals("陈美华", name(followed, 1));
        assertFalse(b.find("customers", "Id", "1").get("collection").getAsBoolean());
    }
}
