/*
 * Tests the basic info of non-Xiamen customers: the required-field toasts and their order, saving
 * and reading back an existing customer, creating a new one and reopening its draft. The static
 * helpers nonXm, archives and text also serve ArchiveSectionsNonXmTest. nonXm writes isXiamen
 * false into the staff info before signing in, so every backend change a test needs has to be made
 * before it is called. Results are read from the backend's customers list and archives object.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvafen.servicepersonal.customer.ArchivesInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Basic info of a non-Xiamen customer: the required fields, saving and reading back, new customers and their drafts. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoNonXmTest {

    /** Signed in as a non-Xiamen staff member. */
    static Phone nonXm(Backend b) {
        // The flag is written before Phone.signedIn, so the signed-in staff member is already
        // non-Xiamen.
        b.obj("staff").getAsJsonObject("info").addProperty("isXiamen", false);
        return Phone.signedIn();
    }

    static Phone archives(Backend b, String id) {
        // The customer id travels as a string extra under "extra:string_key".
        return nonXm(b).open(ArchivesInformationActivity.class, new Intent().putExtra("extra:string_key", id));
    }

    static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void anExistingCustomerNeedsItsRequiredFieldsThenSavesAndReadsBack() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "600").tap("rl_basic_info");
        assertEquals("南音", text(phone, "tv_customer_personal_specialty"));
        // Checks run one per save attempt: an empty phone, a bad format ("0595"), an empty id
        // number and an empty specialty, each with its own toast.
        phone.tap("tv_right").type("et_customer_phone_edit", "").tap("tv_right");
        assertEquals("请输入联系电话", phone.latestToast());
        phone.type("et_customer_phone_edit", "0595").tap("tv_right");
        assertEquals("电话号码格式不正确", phone.latestToast());
        phone.type("et_customer_phone_edit", "13900000699").type("et_customer_doucument_number_edit", "").tap("tv_right");
        assertEquals("证件号码未填写，请填写内容", phone.latestToast());
        phone.type("et_customer_doucument_number_edit", "35058319450615002X").type("et_customer_personal_specialty_edit", "").tap("tv_right");
        assertEquals("个人特长未填写，请填写内容", phone.latestToast());
        phone.type("et_customer_personal_specialty_edit", "剪纸").tap("ll_occupation_edit").item("listView", 2).tap("tv_right");
        assertEquals("保存成功", phone.latestToast());
        assertEquals("教师", text(phone, "tv_customer_occupation"));
        assertEquals("13900000699", text(phone, "tv_customer_contact_number"));
        // mobilePhone holds comma-separated numbers; the second entry, the extra number
        // "05958600600", must survive the edit.
        assertEquals("05958600600", Backend.s(b.find("customers", "Id", "600"), "mobilePhone").split(",")[1]);
        assertEquals("剪纸", Backend.s(b.obj("archives").getAsJsonObject("600").getAsJsonObject("basic"), "speciality"));
    }

    @Test
    public void anExtraNumberDeletedWhileTheNumberIsEmptyLeavesTheList() {
        Phone phone = archives(Phone.backend(), "600").tap("rl_basic_info").tap("tv_right").type("et_customer_phone_edit", "");
        // Deleting the only extra number, confirmed with button1, while the main number is empty
        // brings up the phone toast and leaves the list with no rows.
        phone.item("lv_add_contact_number", 0, "tv_delete").tap("android:button1");
        assertEquals("请输入联系电话", phone.latestToast());
        assertEquals(0, ((RecyclerView) phone.view("lv_add_contact_number")).getChildCount());
    }

    @Test
    public void aNewCustomerNeedsNameSexAndPhoneOrIdAndAUsedNumberAsksFirst() {
        Backend b = Phone.backend();
        // iv_sub_item#1 on the applications tab opens an empty new-customer form; saving it at
        // once asks for the name, then the sex, then a phone or id number.
        Phone phone = nonXm(b).tap("rl_menu_application").tap("iv_sub_item#1").tap("tv_right");
        assertEquals("请输入姓名", phone.latestToast());
        phone.type("et_customer_name_edit", "柯阿婆").tap("tv_right");
        assertEquals("请选择性别", phone.latestToast());
        phone.tap("tv_customer_sex_edit").item("lv_alert_dialog", 1).tap("tv_right");
        assertEquals("联系电话和证件号码至少填写一项", phone.latestToast());
        phone.view("et_customer_phone_edit").requestFocus();
        phone.type("et_customer_phone_edit", "13900000600").tap("tv_right");
        // A number that already belongs to one customer stops the save with a notice, which
        // tv_sure dismisses.
        assertTrue(phone.texts().contains("13900000600已有1位老人使用"));
        phone.tap("tv_sure").view("et_customer_doucument_number_edit").requestFocus();
        phone.type("et_customer_doucument_number_edit", "350583195203110041").tap("tv_right");
        assertTrue(phone.current() instanceof ArchivesInformationActivity);
        JsonObject c = b.find("customers", "name", "柯阿婆");
        // The birthday comes from digits 7 to 14 of the id number: 350583195203110041 gives
        // 19520311, stored as 1952-03-11.
        assertEquals("1952-03-11", Backend.s(c, "birthday"));
        assertEquals("13900000600", Backend.s(c, "mobilePhone"));
        assertEquals(false, c.get("isXiamen").getAsBoolean());
    }

    @Test
    public void aDraftReopensFromTheApplicationsTabAndItsNumberIsStillChecked() throws InterruptedException {
        Backend b = Phone.backend();
        Phone phone = nonXm(b).tap("rl_menu_application").tap("iv_sub_item#1").type("et_customer_name_edit", "柯阿婆");
        phone.tap("tv_customer_sex_edit").item("lv_alert_dialog", 1).type("et_customer_phone_edit", "13900000601");
        Thread.sleep(10500);
        // the app is closed with the draft kept, and started again
        phone.current().finish();
        phone.settle();
        // android:button1 accepts the draft offered on the applications tab; the reopened form
        // still checks the number against existing customers before saving.
        phone = Phone.signedIn().tap("rl_menu_application").tap("android:button1").wait(200);
        assertEquals("柯阿婆", text(phone, "et_customer_name_edit"));
        phone.tap("tv_right");
        assertTrue(phone.texts().contains("13900000601已有1位老人使用"));
        phone.tap("tv_sure").tap("tv_right");
        assertEquals("13900000601", Backend.s(b.find("customers", "name", "柯阿婆"), "mobilePhone"));
    }
}
