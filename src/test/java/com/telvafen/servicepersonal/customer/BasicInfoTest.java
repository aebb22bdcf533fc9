/*
 * Tests for the archive overview and the basic-info editor. They cover field checks, read-back,
 * new customers, contacts, region addresses, an extra number and drafts. archives() opens a
 * customer's archive directly, and choose() and firstList() pick a row in whatever single-choice
 * dialog is on top. The other test classes in the package reuse these helpers, along with text().
 * Each test checks the app's toasts and views, then reads the saved customer or archive JSON from
 * the backend.
 */
package com.telvafen.servicepersonal.customer;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The archive overview and basic info: edit and read back, the number and ID rules, new customers, contacts, addresses, drafts. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest {

    static Phone archives(Backend b, String id) {
        // Single-project mode is set before signing in, as in the other entry helpers. The id
        // travels in the "extra:string_key" extra that the activity reads.
        b.obj("staff").getAsJsonObject("info").addProperty("singleProject", true);
        return Phone.signedIn().open(ArchivesInformationActivity.class, new Intent().putExtra("extra:string_key", id));
    }

    /** Picks row n of the single-choice list dialog on top (region, sex). */
    static void choose(Phone phone, int n) {
        // The last dialog in Robolectric's shown list is the most recently shown one, which is the
        // one on top.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        ListView list = firstList(shown.get(shown.size() - 1).getWindow().getDecorView());
        // The item click uses a fresh adapter view for row n, so it works even when the dialog's
        // list has not been laid out. This needs the top dialog to hold a ListView, because
        // firstList returns null otherwise.
        list.performItemClick(list.getAdapter().getView(n, null, list), n, 0);
        phone.settle();
    }

    /**
     * firstList searches depth-first in child order and returns the first ListView found, or null
     * if there is none. For a view that is not a ViewGroup, the loop condition fails at once.
     */
    static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = firstList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void editingBasicInfoChecksNumberAndIdThenSavesAndReadsBack() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "1");
        // The counter shows filled fields out of all basic fields. Saving an occupation raises it
        // from 21/28 to 22/28 when the test returns to the overview.
        assertEquals("21/28", text(phone, "tv_basic_count"));
        phone.tap("rl_basic_info").tap("tv_right");
        phone.type("et_customer_phone_edit", "0592555").tap("tv_right");
        assertEquals("电话号码格式不正确", phone.latestToast());
        phone.type("et_customer_phone_edit", "13900000009").type("et_customer_doucument_number_edit", "350203194003120024").tap("tv_right");
        assertEquals("证件号码格式有误", phone.latestToast());
        // The accepted ID carries the birth date 19550101, which the screen shows as 1955-01-01
        // after saving. Emptying the name disables save until a name is typed again.
        phone.type("et_customer_doucument_number_edit", "350203195501011238").type("et_customer_name_edit", "");
        assertFalse(phone.view("tv_right").isEnabled());
        phone.type("et_customer_name_edit", "王秀英").tap("ll_occupation_edit").item("listView", 2).tap("tv_right");
        assertEquals("保存成功", phone.latestToast());
        assertEquals("教师", text(phone, "tv_customer_occupation"));
        assertEquals("1955-01-01", text(phone, "tv_customer_birth_date"));
        JsonObject c = b.find("customers", "Id", "1");
        assertEquals("13900000009", Backend.s(c, "mobilePhone"));
        assertEquals("教师", Backend.s(b.obj("archives").getAsJsonObject("1").getAsJsonObject("basic"), "profession"));
        phone.back();
        assertEquals("22/28", text(phone, "tv_basic_count"));
        // Only the "last updated" prefix and the first two year digits are checked, so the test
        // does not depend on the current time.
        assertTrue(text(phone, "tv_updata_time").startsWith("最后更新于：20"));
    }

    @Test
    public void anExtraNumberDeletedWhileTheNumberIsEmptyLeavesTheList() {
        // Customer 101 has an extra number. The main number is emptied first, so deleting the
        // extra one also raises the missing-number toast.
        Phone phone = archives(Phone.backend(), "101").tap("rl_basic_info").tap("tv_right").type("et_customer_phone_edit", "");
        // The three-argument item taps the tv_delete view inside row 0. button1 then confirms the
        // delete.
        phone.item("lv_add_contact_number", 0, "tv_delete").tap("android:button1");
        assertEquals("请输入联系电话", phone.latestToast());
        assertEquals(0, ((RecyclerView) phone.view("lv_add_contact_number")).getChildCount());
    }

    @Test
    public void aNewCustomerNeedsNameSexAndNumberAndAUsedNumberAsksFirst() {
        Backend b = Phone.backend();
        b.obj("staff").getAsJsonObject("info").addProperty("singleProject", true);
        Phone phone = CustomerListTest.list().tap("civ_right");
        assertFalse(phone.view("tv_right").isEnabled());
        phone.type("et_customer_name_edit", "周玉兰").tap("tv_customer_sex_edit");
        // Row 1 of the sex dialog is the one that saves as 女.
        choose(phone, 1);
        // Focus is placed on the number field before typing. This matches the way the draft test
        // sets up a checked number.
        phone.view("et_customer_phone_edit").requestFocus();
        phone.type("et_customer_phone_edit", "13900000002");
        assertTrue(phone.view("tv_right").isEnabled());
        phone.tap("tv_right");
        assertTrue(phone.texts().contains("13900000002已有1位老人使用"));
        // tv_sure accepts the shared number. The second tv_right then saves and opens the new
        // customer's archive. Customer 2, the number's owner, keeps its own record.
        phone.tap("tv_sure").tap("tv_right");
        assertTrue(phone.current() instanceof ArchivesInformationActivity);
        JsonObject c = b.find("customers", "name", "周玉兰");
        assertEquals("女", Backend.s(c, "sex"));
        assertEquals("13900000002", Backend.s(c, "mobilePhone"));
        assertEquals(2, b.find("customers", "Id", "2").get("Id").getAsInt());
    }

    @Test
    public void contactsAndAddressesAreCheckedAndSaved() {
        Backend b = Phone.backend();
        // Adding a contact is checked in order: the name first, then the phone format after a role
        // is picked.
        Phone phone = archives(b, "2").tap("rl_basic_info").tap("tv_right").tap("tv_add_contact_people").tap("tv_right");
        assertEquals("请输入联系人姓名", phone.latestToast());
        phone.type("et_contact_name", "李小华").tap("tv_contact_role").item("listView", 0).type("et_contact_phone", "123").tap("tv_right");
        assertEquals("联系人电话格式不正确", phone.latestToast());
        phone.type("et_contact_phone", "13800000022").tap("tv_right");
        assertTrue(phone.texts().contains("李小华    子女    13800000022"));
        phone.tap("ll_customer_domicile_adress_edit").tap("tv_street");
        assertEquals("请先完善上级区域", phone.latestToast());
        // Region picking takes three dialogs in turn: province, city and district. Each choose(…,
        // 0) takes the first row. Street and community can only be picked once the region is set.
        phone.tap("tv_adress");
        choose(phone, 0);
        choose(phone, 0);
        choose(phone, 0);
        assertEquals("福建省厦门市思明区", text(phone, "tv_adress"));
        phone.tap("tv_street");
        choose(phone, 1);
        phone.tap("tv_community");
        choose(phone, 0);
        phone.type("et_district", "鹭江道100号").tap("tv_right");
        assertTrue(text(phone, "tv_customer_domicile_adress_edit").endsWith("鹭江街道鹭江社区鹭江道100号"));
        // The address editor's save returns to the basic-info editor. The second tv_right saves
        // the whole section, so both contactList and the community end up in the archive.
        phone.type("et_customer_personal_specialty_edit", "书法").tap("tv_right");
        assertEquals("保存成功", phone.latestToast());
        JsonObject basic = b.obj("archives").getAsJsonObject("2").getAsJsonObject("basic");
        assertEquals("鹭江社区", Backend.s(basic, "domicileCommunity"));
        assertEquals("李小华", Backend.s(basic.getAsJsonArray("contactList").get(0).getAsJsonObject(), "ownerName"));
    }

    @Test
    public void anUnsavedNewCustomerReopensFromTheApplicationsTab() throws InterruptedException {
        Backend b = Phone.backend();
        b.obj("staff").getAsJsonObject("info").addProperty("singleProject", true);
        // Tile 1 of the applications tab opens the new-customer form directly, with no customer
        // list on the way.
        Phone phone = Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#1").type("et_customer_name_edit", "周玉兰").tap("tv_customer_sex_edit");
        choose(phone, 1);
        // a checked number and a checked extra one, then the number changed to one in use
        phone.view("et_customer_phone_edit").requestFocus();
        // Tapping add twice gives one extra number field. The third tap after typing records the
        // extra number.
        phone.type("et_customer_phone_edit", "13900000009").tap("tv_add_contact_nmuber").tap("tv_add_contact_nmuber");
        phone.type("et_other_contact_number_edit", "13900000008").tap("tv_add_contact_nmuber");
        phone.view("et_customer_phone_edit").requestFocus();
        phone.type("et_customer_phone_edit", "13900000002");
        Thread.sleep(10500);
        // the app is left without Back (its process ends) and launched again
        phone = Phone.signedIn().tap("rl_menu_application").tap("android:button1").wait(200);
        assertTrue(phone.current() instanceof BasicInfoActivity);
        assertEquals("周玉兰", text(phone, "et_customer_name_edit"));
        phone.tap("tv_right"); // the restored number is not saved unchecked
        phone.view("et_customer_phone_edit").requestFocus();
        phone.tap("tv_right");
        // The restored number has to be checked again before saving, so the used-number dialog
        // appears only on the second save after focus.
        assertTrue(phone.texts().contains("13900000002已有1位老人使用"));
    }
}
