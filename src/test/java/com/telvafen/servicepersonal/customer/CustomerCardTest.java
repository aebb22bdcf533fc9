/*
 * Tests for the customer card and the screens it opens: visit, care and order records, and the
 * photo viewer. card() opens the card for a customer id. The expected record counts are counted
 * from the backend's lists wherever they depend on the data. The tests move between the screens
 * with back() and item taps and check each screen by its activity class and its texts.
 */
package com.telvafen.servicepersonal.customer;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer card: details, follow, call, and its visit, care, order and photo screens. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCardTest {

    static Phone card(String id) {
        return Phone.signedIn().open(CustomerInformationActivity.class, new Intent().putExtra("extra:string_key", id));
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void detailsFollowCallAndTheRecordScreens() {
        Backend b = Phone.backend();
        int visits = 0, readings = 0;
        for (JsonElement e : b.list("visitRecords")) {
            // Only visits with status 1 for customer 1 count toward the number on the card.
            visits += "1".equals(Backend.s(e.getAsJsonObject(), "visitCustomerId")) && e.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
        }
        for (JsonElement e : b.list("healthReadings")) readings += "1".equals(Backend.s(e.getAsJsonObject(), "customerId")) ? 1 : 0;
        Phone phone = card("1");
        assertEquals("拜访记录(" + visits + ")", text(phone, "tv_visit_record"));
        assertEquals("健康记录(" + readings + ")", text(phone, "tv_health_data"));
        assertEquals("联系电话：13900000001", text(phone, "tv_customer_phone"));
        assertTrue(text(phone, "tv_present_land_adress").endsWith("思明区滨海街道曾厝垵社区曾厝垵路12号"));
        assertTrue(text(phone, "tv_domicile_adress").endsWith("思明区滨海街道曾厝垵社区曾厝垵路12号"));
        assertEquals("关怀记录(2)", text(phone, "tv_care_data"));
        assertEquals("服务状态：被退回", text(phone, "tv_order_type"));
        // civ_right toggles following. Customer 1 starts followed, so one tap sets collection to
        // false in the backend.
        phone.tap("civ_right");
        assertEquals(false, b.find("customers", "Id", "1").get("collection").getAsBoolean());
        phone.tap("img_call_phone");
        assertTrue(phone.texts().contains("王秀英 13900000001"));
        phone.back().tap("tv_see_more");
        assertTrue(phone.current() instanceof CustomerVisitRecordActivity);
        // The visit list holds one row per counted visit plus one leading row and a footer.
        assertEquals(visits + 2, ((ListView) phone.view("lv_visit_record")).getCount());
        phone.back().tap("tv_care_more").item("lv_visit_record", 2);
        assertTrue(phone.current() instanceof CareInfoDetailActivity);
        assertTrue(phone.texts().contains("否"));
        phone.back().back().tap("tv_order_more");
        assertTrue(phone.texts().contains("鹭岛助老服务社"));
        phone.item("lv_visit_record", 2);
        assertTrue(phone.current() instanceof OrderDetailsActivity);
        assertEquals("SO2026112901", text(phone, "tv_order_number"));
        phone.back().item("lv_visit_record", 3);
        assertEquals("ZJ202506010001", text(phone, "tv_order_number"));
        assertEquals("机构审核", text(phone, "tv_order_state"));
        phone.tap("tv_start_photo");
        assertTrue(phone.current() instanceof LargerImageActivity);
        assertEquals("1/1", text(phone, "tv_title_name"));
    }

    @Test
    public void aCustomerWithNoRecordsShowsItselfAndOpensItsArchiveFromTheCard() {
        // The new customer has only an Id, a name and isXiamen, so it has no visits, care or
        // orders. The card must still show its own details and link to its archive.
        JsonObject c = new JsonObject();
        c.addProperty("Id", 900);
        c.addProperty("name", "周玉兰");
        c.addProperty("isXiamen", true);
        Phone.backend().list("customers").add(c);
        Phone phone = card("900");
        assertTrue(phone.view("ll_no_record").isShown());
        assertTrue(phone.view("ll_customer_information").isShown());
        assertEquals("周玉兰", text(phone, "tv_customer_name"));
        phone.tap("ll_customer_information");
        assertTrue(phone.current() instanceof ArchivesInformationActivity);
    }

    @Test
    public void visitRecordsThatFailedToLoadLeaveTheListToPullAgain() {
        Phone.backend();
        Phone phone = card("1");
        // The visit screen opens even though the load fails. The list stays shown so the user can
        // pull to load again.
        phone.unreachable(() -> phone.tap("tv_see_more"));
        assertTrue(phone.current() instanceof CustomerVisitRecordActivity);
        assertTrue(phone.view("lv_visit_record").isShown());
    }

    @Test
    public void severalNumbersAreOfferedOneByOneAndCareRecordsLoadTenAtATime() {
        Backend b = Phone.backend();
        for (int i = 0; i < 10; i++) {
            // Each copy of care record 1 gets its own createTime, which gives customer 1 twelve
            // care records: its own two plus ten copies.
            JsonObject c = b.find("careInfos", "id", "1").deepCopy();
            c.addProperty("createTime", "2024-01-" + (10 + i) + " 09:00:00");
            b.list("careInfos").add(c);
        }
        Phone phone = card("101").tap("img_call_phone");
        // Customer 101 has two numbers, so the call button offers both in a list instead of
        // calling at once.
        assertEquals(2, ((ListView) phone.view("dialog_listView")).getCount());
        phone.back().back().open(CustomerInformationActivity.class, new Intent().putExtra("extra:string_key", "1")).tap("tv_care_more");
        ListView list = phone.view("lv_visit_record");
        // Care records load ten per page. The first page shows 10 rows plus two, and loading more
        // adds the last 2.
        assertEquals(10 + 2, list.getCount());
        CustomerListTest.loadMore(phone, list);
        assertEquals(12 + 2, list.getCount());
        assertEquals("没有更多了", CustomerListTest.footer(list));
    }
}
