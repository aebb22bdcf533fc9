/*
 * Tests the health data screen and the reading input form, run through Phone against a Backend
 * object. Small helpers build the customer intent, count list rows without header views, and read
 * the WebView's last URL. input opens the form either for a given customer or from the application
 * tab's tile, then fills the three fields. One test walks the week, month and all tabs. Another
 * saves a reading for a customer picked from a list, and a third checks that out-of-range values
 * are refused while the exact bounds are saved.
 */
package com.telvafen.servicepersonal.healthdata;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.telvafen.servicepersonal.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.stream.IntStream;

import backend.Backend;
import host.Phone;

import static com.telvafen.servicepersonal.waitforvisit.WaitVisitTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health data: the week, month and all tabs with their month and analysis pages; recording a reading and its ranges. */
@RunWith(RobolectricTestRunner.class)
public class HealthDataTest {
    /**
     * Set at the start of each test; the helpers do not read it.
     */
    private Backend b;

    /** As CustomerInformationActivity's tv_health_more and tv_input_data pass the customer. */
    private static Intent of(String customerId) {
        // A null id gives a null intent, so the screen opens with no customer extra.
        return customerId == null ? null : new Intent().putExtra(ActivityUtils.STRING_KEY, customerId);
    }

    private static int rows(Phone phone, String id) {
        // The list's adapter is a HeaderViewListAdapter, so only the wrapped adapter's rows are
        // counted and header or footer views are left out.
        return ((HeaderViewListAdapter) ((ListView) phone.view(id)).getAdapter()).getWrappedAdapter().getCount();
    }

    private static String loaded(Phone phone) {
        // Reads the URL from the Robolectric shadow of the content WebView, which the analysis
        // page loads into.
        return shadowOf((WebView) phone.view("wv_content")).getLastLoadedUrl();
    }

    /** The form for the customer given (as the card opens it), or from the 健康数据 tile when none is. */
    private Phone input(String customerId, String high, String low, String rate) {
        // With no id the form is reached through the application tab's third tile, which shows the
        // customer picker; with an id it is opened directly as the card would open it.
        Phone phone = customerId == null ? Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#2")
                : Phone.signedIn().open(InputHealthDataActivity.class, of(customerId));
        return phone.type("et_high_pressure", high).type("et_low_pressure", low).type("et_heart_rate", rate);
    }

    @Test
    public void weekMonthAndAllTabsShowTheReadingsAndOpenTheMonthAndAnalysisPages() {
        b = Phone.backend();
        Phone phone = Phone.signedIn().open(HealthDataActivity.class, of("1"));
        assertEquals(3, rows(phone, "lv_week"));
        // The expected row uses today's date in MM-dd, so the check holds on whatever day the test
        // runs.
        assertTrue(phone.texts().contains("1: " + LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")) + " 08:30 | 118/76 | 72 | 血压正常"));
        // Counts how many of the listed day offsets fall in the current month; on the 3rd of a
        // month only 0 and 2 do, giving 2.
        long thisMonth = IntStream.of(0, 2, 5, 12, 40, 75, 400).filter(d -> YearMonth.from(LocalDate.now().minusDays(d)).equals(YearMonth.now())).count();
        phone.tap("ll_month");
        // Tapping the month tab must move the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) phone.view("vp_health_data")).getCurrentItem());
        assertEquals(thisMonth, rows(phone, "lv_month"));

        phone.tap("ll_all");
        ExpandableListView all = phone.view("elv_all");
        int groups = all.getCount();
        // The last group of the all tab must be the year of the reading 400 days back, the oldest
        // offset.
        assertEquals(LocalDate.now().minusDays(400).getYear(), all.getItemAtPosition(groups - 1));
        // Expanding group 0 makes flat position 1 its first child, which must open the month page
        // titled with the current month.
        phone.item("elv_all", 0).item("elv_all", 1);
        assertEquals(YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(phone, "tv_title_name"));
        assertEquals(thisMonth, rows(phone, "lv_month"));

        phone.back().tap("ll_week").item("lv_week", 2);
        assertEquals("血压分析", text(phone, "tv_title_name"));
        // Tapping week row 2 must load the analysis page for reading id 2, built on the backend's
        // base URL with the path spelled as the app sends it.
        assertEquals(b.url() + "booldPressure/analysis?id=2", loaded(phone));

        // Customer 6 must show the empty-data text.
        assertTrue(phone.back().open(HealthDataActivity.class, of("6")).texts().contains("暂无数据"));
    }

    @Test
    public void aReadingForAPickedCustomerIsSavedAndShowsInTheWeekTab() {
        b = Phone.backend();
        // Opened from the tile, the form shows the client picker and keeps save disabled until a
        // customer is chosen.
        Phone phone = input(null, "135", "85", "70");
        assertTrue(phone.view("ll_client").isShown());
        assertFalse(phone.view("tv_right").isEnabled());
        // Row 2 of the picker is 李建国, whose id the backend later stores as 2.
        phone.tap("ll_client").item("lv_customer", 2);
        assertEquals("李建国", text(phone, "tv_client_name"));
        phone.tap("tv_right");
        assertEquals("添加成功", phone.latestToast());
        // The saved reading gets id 11, one past the ten readings the backend starts with (see the
        // count below).
        assertEquals(b.url() + "booldPressure/analysis?id=11", loaded(phone));
        assertEquals("2", Backend.s(b.find("healthReadings", "id", "11"), "customerId"));

        // Drops the first five characters of the stored measure time so it lines up with the
        // shorter time the week row shows.
        String time = Backend.s(b.find("healthReadings", "id", "11"), "measureTime").substring(5);
        assertTrue(phone.back().open(HealthDataActivity.class, of("2")).texts().contains("1: " + time + " | 135/85 | 70 | 正常高值"));
    }

    @Test
    public void eachValueOutsideItsRangeIsRefusedWithItsMessage() {
        b = Phone.backend();
        // Each case is systolic, diastolic, heart rate and the expected toast; the pairs put the
        // limits at 80–230, 40–110 and 30–200, plus diastolic below systolic.
        String[][] cases = {{"79", "60", "70", "收缩压格式不正确"}, {"231", "60", "70", "收缩压格式不正确"},
                {"120", "39", "70", "舒张压格式不正确"}, {"120", "111", "70", "舒张压格式不正确"},
                {"120", "80", "29", "心率格式不正确"}, {"120", "80", "201", "心率格式不正确"},
                {"100", "100", "70", "舒张压必须小于收缩压"}};
        for (String[] c : cases) {
            Phone phone = input("1", c[0], c[1], c[2]);
            // With a customer given, the client picker stays hidden.
            assertFalse(phone.view("ll_client").isShown());
            assertEquals(c[3], phone.tap("tv_right").latestToast());
            // A refused value keeps the user on the form.
            assertTrue(phone.current() instanceof InputHealthDataActivity);
        }
        // None of the seven refused cases was saved, so the backend still holds its ten readings.
        assertEquals(10, b.list("healthReadings").size());
        input("1", "80", "40", "30").tap("tv_right");
        input("1", "230", "110", "200").tap("tv_right");
        // Both bound triples are saved, which shows each limit is inclusive.
        assertEquals(12, b.list("healthReadings").size());
    }
}
