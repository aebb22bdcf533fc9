package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvafen.servicepersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        CustomerListActivity a = (CustomerListActivity) phone.current();
        return (n == 0 ? a.collectionCustomerFragment : a.allCustomerFragment).getView().findViewById(R.id.lv_customer);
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
        return ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString();
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    static void loadMore(Phone phone, ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        phone.settle();
    }

    @Test
    public void followedAndAllCustomersAndARowOpensTheCard() {
        Phone.backend();
        Phone phone = Phone.signedIn().open(CustomerListActivity.class, null);
        ListView followed = tab(phone, 0), all = tab(phone, 1);
        assertEquals(2 + 2, followed.getCount());
        assertEquals("王秀英", name(followed, 1));
        assertEquals(9 + 2, all.getCount());
        assertEquals("蔡阿水", name(all, 1));
        assertEquals("郑志明", name(all, 9));
        phone.tap("ll_all_customer");
        click(phone, all, 6);
        assertTrue(phone.current() instanceof CustomerInformationActivity);
        assertEquals("王秀英", ((TextView) phone.view("tv_customer_name")).getText().toString());
    }

    @Test
    public void allCustomersLoadTwentyAtATime() {
        Backend b = Phone.backend();
        for (int i = 0; i < 25; i++) {
            JsonObject c = b.find("customers", "Id", "6").deepCopy();
            c.addProperty("Id", 150 + i);
            c.addProperty("name", "A" + (10 + i));
            b.list("customers").add(c);
        }
        Phone phone = Phone.signedIn().open(CustomerListActivity.class, null);
        ListView all = tab(phone, 1);
        assertEquals(20 + 2, all.getCount());
        loadMore(phone, all);
        assertEquals(34 + 2, all.getCount());
        assertEquals("A34", name(all, 34));
        assertEquals("没有更多了", footer(all));
    }

    @Test
    public void followingOnTheCardShowsInTheFollowedTabAndUnfollowingEmptiesIt() {
        Backend b = Phone.backend();
        b.find("customers", "Id", "2").addProperty("collection", false);
        Phone phone = Phone.signedIn().open(CustomerListActivity.class, null);
        ListView followed = tab(phone, 0);
        click(phone, followed, 1);
        phone.tap("civ_right");
        assertEquals("已取消关注", phone.latestToast());
        phone.back();
        assertEquals(View.GONE, followed.getVisibility());
        assertTrue(phone.view("ll_no_data").isShown());
        click(phone, tab(phone, 1), 2);
        phone.tap("civ_right").back();
        assertEquals("关注成功", phone.latestToast());
        assertEquals("陈美华", name(followed, 1));
        assertFalse(b.find("customers", "Id", "1").get("collection").getAsBoolean());
    }
}
