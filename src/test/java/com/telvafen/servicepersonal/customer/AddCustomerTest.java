/*
 * Tests for the add-customer dialog that opens while a customer is being picked for a tile's form.
 * Each test first calls dialog(), which reaches the dialog and fixes its starting state. The tests
 * then drive the dialog with taps and typing, and check the errors it shows and the customers list
 * in the Backend. A customer only counts as added once it appears in that list.
 */
package com.telvafen.servicepersonal.customer;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding a customer while picking one (AddCustomerDialog): required fields, phone and ID rules, duplicate phones. */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerTest {

    /** The customer pick of the 健康数据 tile's form, and its add button. */
    static Phone dialog(Backend b) {
        // The staff info is changed before Phone.signedIn() so the signed-in session starts in
        // single-project mode. The tap path after it depends on that mode.
        b.obj("staff").getAsJsonObject("info").addProperty("singleProject", true);
        // Each tap returns the same Phone, so the chain goes in order: applications tab, tile 2,
        // the client row, then civ_right to open the add dialog.
        return Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#2").tap("ll_client").tap("civ_right");
    }

    static boolean shown(Phone phone, String id) {
        return phone.view(id).isShown();
    }

    @Test
    public void eachRequiredFieldAndBadNumberIsRefusedWithItsMessage() {
        Backend b = Phone.backend();
        int n = b.list("customers").size();
        // Tapping tv_complete with every field blank must show only the first missing-field error.
        // Each later tap then shows the next error, in the order name, sex, number, ID.
        Phone phone = dialog(b).tap("tv_complete");
        assertTrue(shown(phone, "tv_error_custoemr_name"));
        phone.type("et_customer_name", "周玉兰").tap("tv_complete");
        assertTrue(shown(phone, "tv_error_custoemr_sex"));
        phone.tap("tv_woman").tap("tv_complete");
        assertEquals("请输入联系电话", ((TextView) phone.view("tv_error_number")).getText().toString());
        // A seven-digit number is refused with a message that starts with the format error. The
        // test checks only that prefix.
        phone.type("et_customer_phone", "5551234").tap("tv_complete");
        assertTrue(((TextView) phone.view("tv_error_number")).getText().toString().startsWith("联系电话格式错误"));
        // The number is cleared again and an ID is given. The error then moves to the ID, so an
        // empty number no longer blocks saving once an ID is filled.
        phone.type("et_customer_phone", "").type("et_customer_idCard", "350203195501011239").tap("tv_complete");
        assertEquals("证件号码格式不正确", ((TextView) phone.view("tv_error_idCard")).getText().toString());
        // None of the refused submits reached the backend, so the count is still the one taken
        // before the dialog opened.
        assertEquals(n, b.list("customers").size());
        // This ID differs from the refused one only in its last digit. The birthday is taken from
        // its digits 19550101, which gives 1955-01-01.
        phone.type("et_customer_idCard", "350203195501011238").tap("tv_complete");
        JsonObject added = b.find("customers", "name", "周玉兰");
        assertEquals("1955-01-01", Backend.s(added, "birthday"));
        assertEquals("女", Backend.s(added, "sex"));
        // Saving from the dialog keeps the user in the form and does not open the customer list.
        assertFalse(phone.current() instanceof CustomerListActivity);
    }

    @Test
    public void aPhoneInUseListsItsOwnersBeforeSaving() {
        Backend b = Phone.backend();
        int n = b.list("customers").size();
        // This number already belongs to one customer, so submitting shows the repeat-number
        // dialog before anything is saved.
        Phone phone = dialog(b).type("et_customer_name", "王秀英").tap("tv_woman").type("et_customer_phone", "13900000001")
                .tap("tv_complete");
        assertTrue(phone.describeTop().contains("RepeatNumberDialog"));
        assertTrue(phone.texts().contains("13900000001已有1位老人使用"));
        assertEquals(1, ((ListView) phone.view("lv_repeat_number")).getCount());
        // Cancelling returns to the add dialog and saves nothing. Submitting again and confirming
        // with tv_sure saves the customer despite the shared number.
        phone.tap("tv_cancel");
        assertTrue(phone.describeTop().contains("AddCustomerDialog"));
        assertEquals(n, b.list("customers").size());
        phone.tap("tv_complete").tap("tv_sure");
        assertEquals(n + 1, b.list("customers").size());
        // The new customer is appended, so it sits at index n, the old size of the list.
        assertEquals("13900000001", Backend.s(b.list("customers").get(n).getAsJsonObject(), "mobilePhone"));
        assertFalse(phone.current() instanceof CustomerListActivity);
    }
}
