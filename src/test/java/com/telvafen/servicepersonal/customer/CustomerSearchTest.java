/*
 * Drives the customer search screen through the Phone harness against a Backend object, from the
 * customer list's search entry. The test first reads the history list and checks that searching
 * with an empty box is refused. It then searches a keyword and compares the result count with one
 * computed from the backend's own records. Last, it checks the highlighted span, opens a row on
 * the card screen, and reads the backend history.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching customers: the history, a keyword with its matches highlighted, a row opens the card. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {

    @Test
    public void historyThenKeywordSearchAndARowOpensTheCardAndJoinsTheHistory() {
        // The backend reference is taken first so that, after the screen has used it, its
        // customers can be counted and its history list read.
        Backend b = Phone.backend();
        Phone phone = CustomerListTest.list().tap("ll_customer_search");
        ListView history = phone.view("lv_history_search");
        assertEquals("李建国", CustomerListTest.name(history, 0));
        assertEquals("王秀英", CustomerListTest.name(history, 1));
        // Tapping search while the box is still empty must only raise the toast, with no search
        // made.
        phone.tap("tv_search");
        assertEquals("请输入搜索内容", phone.latestToast());
        phone.type("et_customer_search", "殿前").tap("tv_search");
        // n is counted from every backend customer whose string form contains the keyword, so the
        // expected count follows the data and not a fixed number.
        int n = CustomerListTest.count(b, c -> c.toString().contains("殿前"));
        assertEquals("" + n, ((TextView) phone.view("tv_search_result")).getText().toString());
        ListView found = phone.view("lv_customer_search");
        // The list holds two rows more than the matches, so with n of 3 it must report 5.
        assertEquals(n + 2, found.getCount());
        TextView community = found.getAdapter().getView(1, null, found).findViewById(R.id.tv_customer_community);
        Spanned text = (Spanned) community.getText();
        // The first ForegroundColorSpan in the row's community text must cover exactly the
        // keyword.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("殿前", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        phone.item("lv_customer_search", CustomerListTest.row(found, "郑志明"));
        assertTrue(phone.current() instanceof CustomerInformationActivity);
        assertEquals("郑志明", ((TextView) phone.view("tv_customer_name")).getText().toString());
        // Opening the card must leave 6 as the first entry of the backend's customerHistory list.
        assertEquals(6, b.list("customerHistory").get(0).getAsInt());
    }
}
