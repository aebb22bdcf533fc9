/*
 * Searches visits by keyword, method and date and checks the statistics and ranking screens over a
 * trimmed set of records. daysAgo moves chosen seed records to dates relative to today, so the
 * date-bound checks hold whatever day the test runs.
 */
package com.telvafen.servicepersonal.visits;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching visits by keyword, method and dates; the statistics and the home-visit ranking. */
@RunWith(RobolectricTestRunner.class)
public class VisitSearchStatisticsTest {
    /** Moves one seed record to the given number of days ago. */
    private static void daysAgo(Backend b, String id, int days) {
        JsonObject v = b.find("visitRecords", "Id", id);
        // LocalDate prints as yyyy-MM-dd, so 7 days gives the date a week back followed by 10:00,
        // the text form the records use.
        String time = LocalDate.now().minusDays(days) + " 10:00";
        v.addProperty("visitTimes", time);
        // Sets both times so the record's creation and visit fall on the same day.
        v.addProperty("createTimes", time);
    }

    @Test
    public void searchKeepsTheKeywordMethodAndDateRange() {
        Backend b = Phone.backend();
        daysAgo(b, "1", 0);
        daysAgo(b, "7", 0);
        Phone phone = VisitSteps.records().tap("civ_search").type("etw_search_keyword", "王")
                .tap("tv_filter_state").item("lv_alert_dialog", 1).tap("tv_confirm_filter");
        assertTrue(phone.texts().contains("共搜到1条走访记录"));
        assertTrue(phone.texts().contains("王秀英 | 入户 | " + LocalDate.now() + " 10:00"));
        phone.back().tap("tv_filter_state").item("lv_alert_dialog", 0).tap("tv_confirm_filter");
        assertTrue(phone.texts().contains("王秀英 | 电话 | " + LocalDate.now() + " 10:00"));
        phone.back().tap("tv_clean_up");
        assertEquals("", phone.<TextView>view("etw_search_keyword").getText().toString() + phone.<TextView>view("tv_filter_state").getText());
    }

    @Test
    public void statisticsAndRankingCountCompletedHomeVisits() {
        Backend b = Phone.backend();
        JsonArray kept = new JsonArray();
        for (JsonElement e : b.list("visitRecords")) {
            String id = Backend.s(e.getAsJsonObject(), "Id");
            // matches() needs the whole id to fit, so 1, 2, 4 and 16 to 29 are kept while 3 and 5
            // to 15 go; 14 fails because 1[6-9] needs a second digit of 6 to 9.
            if (id.matches("1|2|4|1[6-9]|2\\d")) kept.add(e);
        }
        b.data.add("visitRecords", kept);
        daysAgo(b, "1", 0);
        daysAgo(b, "2", 0);
        daysAgo(b, "4", 7);
        Phone phone = VisitSteps.records().tap("civ_statistics");
        String total = phone.texts();
        assertTrue(total.contains(LocalDate.now().minusDays(7) + "至今:\n  入户拜访总量\n  3\n"));
        assertTrue(total.contains("累计拜访老人数\n  3\n"));
        phone.tap("ll_week");
        // Each week row reads its dates, its count and the change; two rows, with counts 2 and 1,
        // are expected.
        assertTrue(phone.texts().matches("(?s).*周\\([0-9.-]+\\) \\| 2 \\| \\+100%\n.*周\\([0-9.-]+\\) \\| 1 \\| \\+100%\n.*"));

        phone.back().back().open(VisitRankingActivity.class, null);
        // Both figures are read as one string, first for the default ranking and, after
        // ll_count_ranking, for the count ranking.
        assertEquals("1|2", phone.<TextView>view("tv_my_ranklist").getText() + "|" + phone.<TextView>view("tv_count_ranklist").getText());
        phone.tap("ll_count_ranking");
        assertEquals("2|3", phone.<TextView>view("tv_my_ranklist").getText() + "|" + phone.<TextView>view("tv_count_ranklist").getText());
        assertTrue(phone.texts().contains("0: 陈晓红 | 综合服务部 | 8"));
    }
}
