/*
 * Checks the visit record list: drafts above completed visits, newest first, paging by scroll, and
 * where each kind of row leads. Tests also change Backend data between loads, by emptying the
 * list, making it fail or deleting a customer, to see how the screen recovers. The title carries
 * the record count, read through describeTop.
 */
package com.telvafen.servicepersonal.visits;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The visit records: drafts first, paging, opening a record, and finishing or deleting a draft. */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordTest {
    @Test
    public void draftsComeFirstThenTheRestPageByPageAndRowsOpen() {
        Backend b = Phone.backend();
        // Removing customer 2 leaves one record without its customer, which the tap on row 4 later
        // reports.
        b.list("customers").remove(b.find("customers", "Id", "2"));
        Phone phone = VisitSteps.records();
        assertEquals("VisitRecordActivity \"走访记录(15)\"", phone.describeTop());
        String rows = phone.texts();
        assertTrue(rows.indexOf("草稿") < rows.indexOf("王秀英 | 入户 | 2026-12-16 09:30"));
        assertTrue(rows.indexOf("2026-12-16 09:30") < rows.indexOf("2026-12-15 15:00"));
        // The first load shows 12 list items; scrolling to the end brings 17 and the end-of-list
        // text.
        assertEquals(12, ((ListView) phone.view("lv_visit_record")).getCount());
        VisitSteps.scrollToEnd(phone, "lv_visit_record");
        assertEquals(17, ((ListView) phone.view("lv_visit_record")).getCount());
        assertTrue(phone.texts().contains("没有更多了"));
        phone.item("lv_visit_record", 4, "tv_client_name");
        assertEquals("该老人已被删除", phone.latestToast());
        phone.item("lv_visit_record", 3, "tv_details");
        assertEquals("VisitDetailsActivity \"入户走访\"", phone.describeTop());
        // Row 2 is a draft, so it opens the editor rather than the details.
        phone.back().item("lv_visit_record", 2);
        assertEquals("AddVisitActivity \"编辑电话走访\"", phone.describeTop());
    }

    @Test
    public void theButtonsComeBackWhenALaterLoadBringsRows() {
        Backend b = Phone.backend();
        // Keeps a deep copy, since the next line replaces the list and the copy is put back later.
        JsonArray all = b.list("visitRecords").deepCopy();
        b.data.add("visitRecords", new JsonArray());
        Phone phone = VisitSteps.records();
        assertFalse(phone.view("civ_search").isShown());
        assertTrue(phone.texts().contains("暂无拜访记录"));
        b.data.add("visitRecords", all);
        // Returning from the search screen makes the list load again, now with rows, which brings
        // the hidden buttons back.
        phone.open(VisitSearchActivity.class, null).back();
        assertTrue(phone.view("civ_search").isShown() && phone.view("civ_statistics").isShown() && phone.view("civ_right").isShown());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndTheRetryBringsTheNextPage() {
        Backend b = Phone.backend();
        Phone phone = VisitSteps.records();
        JsonArray all = b.list("visitRecords");
        // Replaces the list with a plain string, so a handler reading it through list() throws and
        // serve answers 500; the same array is restored two lines on.
        b.data.addProperty("visitRecords", "down");
        VisitSteps.scrollToEnd(phone, "lv_visit_record");
        b.data.add("visitRecords", all);
        assertTrue(phone.view("lv_visit_record").isShown());
        VisitSteps.scrollToEnd(phone, "lv_visit_record");
        assertEquals(17, ((ListView) phone.view("lv_visit_record")).getCount());
    }

    @Test
    public void aDraftIsFinishedOrDeletedFromTheList() {
        Backend b = Phone.backend();
        Phone phone = VisitSteps.records().item("lv_visit_record", 1);
        phone.type("et_content", "陪同老人聊天，老人精神好").tap("tv_right");
        JsonObject finished = b.find("visitRecords", "Id", "14");
        assertEquals("1|" + b.url() + "files/visit/seed14.jpg", finished.get("status") + "|" + Backend.s(finished, "visitPhotos"));
        // No upload happened: the seed photo keeps its files/ address and keep() was never called.
        assertEquals(0, b.files.size());
        phone.item("lv_visit_record", 1).tap("tv_delete_draft").tap("android:button1");
        assertEquals("草稿已删除", phone.latestToast());
        assertNull(b.find("visitRecords", "Id", "15"));
        assertEquals("VisitRecordActivity \"走访记录(14)\"", phone.describeTop());
    }
}
