/*
 * Tests for the coverage lists, which group customers by how long ago they were last cared for.
 * served() fixes the care history: it removes visits and orders and sets care times relative to
 * now, so the buckets do not depend on the day the tests run. list() picks the coverage tile by
 * its type. The expected counts are worked out from the backend with CustomerListTest.count, so
 * they follow the data and are not fixed numbers.
 */
package com.telvafen.servicepersonal.customer;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvafen.servicepersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import backend.Backend;
import host.Phone;

import static com.telvafen.servicepersonal.customer.BasicInfoTest.choose;
import static com.telvafen.servicepersonal.customer.BasicInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Coverage lists: covered since a period or never, keyword search, the filter screen, sort order, load more. */
@RunWith(RobolectricTestRunner.class)
public class CoverageTest {

    /** Customer 1 last cared for 10 days ago, 2 sixty days ago, 3 two years ago; the rest never (no visits, no orders). */
    static Backend served() {
        Backend b = Phone.backend();
        // Visits and orders are dropped so that only the care records decide who counts as served.
        b.data.remove("visitRecords");
        b.data.remove("orders");
        b.obj("staff").getAsJsonObject("info").addProperty("singleProject", true);
        b.find("careInfos", "id", "1").addProperty("createTime", daysAgo(10));
        b.find("careInfos", "id", "3").addProperty("createTime", daysAgo(60));
        // A second, much older care record is added with customerId 3 to give a third point in the
        // past.
        b.list("careInfos").add(new JsonParser().parse("{\"id\":4,\"customerId\":3,\"createTime\":\"" + daysAgo(800) + "\"}"));
        return b;
    }

    static String daysAgo(int days) {
        // The long literal keeps the product in long arithmetic: 800 days is 69,120,000,000 ms,
        // which would overflow an int.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** The coverage list of a tile of the applications tab: "" 未覆盖, year, quarter, month. */
    static Phone list(String coverageType) {
        // The tile number is 11 plus the type's index: "" gives 11, "year" 12, "quarter" 13 and
        // "month" 14. An unknown type has index -1 and would open tile 10.
        return Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#" + (11 + Arrays.asList("", "year", "quarter", "month").indexOf(coverageType)));
    }

    static String name(ListView list, int row) {
        // A fresh adapter view is built for the row, so rows can be read without the list being
        // laid out.
        return ((android.widget.TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_customer_name)).getText().toString();
    }

    @Test
    public void aMonthAndMoreListsTheCustomersServedLongestAgoFirstAndSortsBothWays() {
        served();
        Phone phone = list("month");
        assertEquals("1个月及以上", text(phone, "tv_title_name"));
        assertEquals("共2位老人", text(phone, "tv_tips"));
        ListView rows = phone.view("lv_unlapped");
        // Row 0 is the list's leading row, so customers start at row 1. By default the customer
        // served longest ago comes first.
        assertEquals("陈美华", name(rows, 1));
        assertEquals("李建国", name(rows, 2));
        // ll_up_down reverses the order, so the two customers swap rows.
        phone.tap("ll_up_down");
        assertEquals("陈美华", name(rows, 2));
        phone.item("lv_unlapped", 1);
        assertEquals("李建国", text(phone, "tv_customer_name"));
        phone.back().back();
        // Only the customer served two years ago falls in the year-and-more list.
        assertEquals("共1位老人", text(list("year"), "tv_tips"));
    }

    /** The customer lives in the staff member's region (customers 1, 2 and 3, the served ones, do). */
    static boolean inRegion(Backend b, JsonObject c) {
        return Backend.s(c, "currentCountyCode").equals(Backend.s(b.obj("staff").getAsJsonObject("info"), "orgRegionCode"));
    }

    @Test
    public void theUncoveredOfTheRegionAreSearchedByKeywordAndFilteredByPhone() {
        Backend b = served();
        Phone phone = list("");
        // The uncovered count is every customer in the region less the three who have care
        // records.
        assertEquals("共" + (CustomerListTest.count(b, c -> inRegion(b, c)) - 3) + "位老人", text(phone, "tv_tips"));
        phone.tap("civ_right").type("et_customer_search", "鹭江").tap("tv_search");
        // The expected hit count matches the keyword anywhere in a customer's JSON text,
        // restricted to the region.
        assertEquals("" + CustomerListTest.count(b, c -> inRegion(b, c) && c.toString().contains("鹭江")), text(phone, "tv_search_result"));
        phone.item("lv_customer_search", CustomerListTest.row(phone.view("lv_customer_search"), "林国庆"));
        assertEquals("林国庆", text(phone, "tv_customer_name"));
        phone.back().back().tap("img_second");
        // The filter screen's confirm button stays disabled until a condition is chosen. Row 1 of
        // the number condition picks customers without a number.
        assertFalse(phone.view("tv_sure").isEnabled());
        phone.tap("tv_is_number");
        choose(phone, 1);
        phone.tap("tv_sure");
        assertEquals("共筛选" + CustomerListTest.count(b, c -> inRegion(b, c) && Backend.s(c, "mobilePhone").isEmpty()) + "位老人", text(phone, "tv_tips"));
        assertEquals("许金花", name(phone.view("lv_filter_result"), 1));
    }

    @Test
    public void theFilterResultLoadsMore() {
        Backend b = served();
        // 25 copies of customer 102 get Ids 150 to 174. This pushes the phoneless results past the
        // first page of 20.
        for (int i = 0; i < 25; i++) {
            JsonObject c = b.find("customers", "Id", "102").deepCopy();
            c.addProperty("Id", 150 + i);
            b.list("customers").add(c);
        }
        Phone phone = list("").tap("img_second").tap("tv_is_number");
        choose(phone, 1);
        phone.tap("tv_sure");
        ListView rows = phone.view("lv_filter_result");
        assertEquals(20 + 2, rows.getCount());
        CustomerListTest.loadMore(phone, rows);
        // After loading more, the list holds every phoneless customer. Here the count is not
        // limited to the region, which holds as long as the copies keep customer 102's region.
        assertEquals(CustomerListTest.count(b, c -> Backend.s(c, "mobilePhone").isEmpty()) + 2, rows.getCount());
        assertEquals("没有更多了", CustomerListTest.footer(rows));
    }
}
