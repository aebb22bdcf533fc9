/*
 * Tests for the demand, extended, family and health sections of customer 1's or 2's archive. Each
 * test opens the archive through BasicInfoTest.archives and edits a section through its screen.
 * The tests check toasts, enabled states and drawn rows, then read the saved JSON back from the
 * backend's archives map. draftReopened covers the draft path: it waits on the open editor, ends
 * the app and reopens the draft from the applications tab. The expired-card test throttles the
 * shared OkHttp dispatcher so two requests are answered in a fixed order.
 */
package com.telvafen.servicepersonal.customer;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvafen.servicepersonal.R;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;
import okhttp3.Dispatcher;

import static com.telvafen.servicepersonal.customer.BasicInfoTest.archives;
import static com.telvafen.servicepersonal.customer.BasicInfoTest.choose;
import static com.telvafen.servicepersonal.customer.BasicInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The demand, extended, family and health sections of a Xiamen customer's archive: edit, check, save, read back. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveSectionsTest {

    static JsonObject archive(Backend b, String id) {
        // This returns the live archive JsonObject held by the backend, so assertions see what the
        // app saved.
        return b.obj("archives").getAsJsonObject(id);
    }

    /** Waits for the editor's draft, closes the app and reopens the draft from the applications tab. */
    public static Phone draftReopened(Phone phone) throws InterruptedException {
        // The sleep is fixed, not a wait for a condition, so the test runs for at least this long.
        Thread.sleep(10500);
        // Finishing the current activity and settling ends the session without the Back path. The
        // fresh signedIn() then starts over. button1 is the positive button of the dialog that
        // offers the draft.
        phone.current().finish();
        phone.settle();
        return Phone.signedIn().tap("rl_menu_application").tap("android:button1");
    }

    /** The expiry the first card row shows as drawn. */
    public static String cardTime(Phone phone) {
        // getChildAt reads a view that is already laid out, not a fresh adapter view. The result
        // is the text the list really drew for row 0.
        ListView cards = phone.view("lv_device_icard_info");
        return ((TextView) cards.getChildAt(0).findViewById(R.id.tv_card_time)).getText().toString();
    }

    @Test
    public void demandInfoNeedsItsRequiredChoicesAndTheSummaryEditorSaves() {
        Backend b = Phone.backend();
        // The first tv_right enters edit mode and the second tries to save. With no life demand
        // chosen, the save is refused with a toast.
        Phone phone = archives(b, "1").tap("rl_demand_info").tap("tv_right").tap("tv_right");
        assertEquals("生活需求未填写，请填写内容", phone.latestToast());
        phone.tap("ll_life_demand_edit").item("listView", 0).tap("tv_sure");
        // Going back with unsaved choices asks whether to discard. button2, the negative button,
        // keeps the user in the editor.
        assertTrue(phone.back().texts().contains("编辑内容尚未保存，是否放弃修改？"));
        phone.tap("android:button2");
        phone.tap("tv_spiritual_needs_edit").item("listView", 1).tap("tv_sure");
        // Emptying the summary text disables the editor's save button. The test then types text
        // and taps tv_right twice, once to close the summary editor and once to save the section.
        phone.tap("tv_analysis_content_edit").type("et_content", "");
        assertFalse(phone.view("tv_right").isEnabled());
        phone.type("et_content", "每周助浴一次").tap("tv_right").tap("tv_right");
        assertEquals("助餐", text(phone, "tv_life_demand"));
        assertEquals("每周助浴一次", text(phone, "tv_analysis_content"));
        JsonObject require = archive(b, "1").getAsJsonObject("require");
        assertEquals("文娱活动", Backend.s(require, "spiritDemand"));
        assertEquals("true", Backend.s(require, "isCare"));
    }

    @Test
    public void extendedInfoAddsADeviceCardRecordsDisabilityAndMarksTheCustomerDead() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "1").tap("rl_extend_info").tap("tv_right").tap("tv_add_device").tap("tv_right");
        assertEquals("设备卡号不能为空", phone.latestToast());
        // The card number is searched, and row 1 of the results is picked. Row 1 is the first
        // result if the search list has a leading row like the other lists.
        phone.tap("tv_device_icard").type("et_customer_search", "89860000000000000002").tap("tv_search").item("alv_search_list", 1);
        phone.tap("ll_device_edit");
        choose(phone, 0);
        phone.tap("tv_right");
        // After saving, the section lists two cards, and the new card is stored second in
        // equipmentCardList.
        assertEquals(2, ((ListView) phone.view("lv_add_device")).getCount());
        JsonArray cards = archive(b, "1").getAsJsonArray("equipmentCardList");
        assertEquals("一键呼叫手表", Backend.s(cards.get(1).getAsJsonObject(), "modelName"));
        // Answering the disability question with yes opens a certificate entry. The certificate
        // number saves into the archive's "other" object.
        phone.tap("rb_dpf_yes").tap("tv_add_info").tap("rb_yes").type("etw_input_number", "35020319400312002342").tap("tv_right");
        assertEquals("35020319400312002342", Backend.s(archive(b, "1").getAsJsonObject("other"), "certificateNumber"));
        // Answering rb_no and saving opens IsdeadDialog. Confirming with btn_sure sets the
        // customer's aliveFlag to 0 and shows 否, and the screen stays on the extended-info
        // section.
        phone.tap("rb_no").tap("tv_right");
        assertTrue(phone.describeTop().contains("IsdeadDialog"));
        assertTrue(phone.texts().contains("①确定后，该老人将标记为“已故”，资料不可编辑；\n  ②"));
        phone.tap("btn_sure");
        assertEquals("扩展信息", text(phone, "tv_title_name"));
        assertEquals("否", text(phone, "tv_whether_alive"));
        assertEquals(0, b.find("customers", "Id", "1").get("aliveFlag").getAsInt());
    }

    @Test
    public void anExpiredCardIsMarkedWhenTheServerTimeComesAfterTheInfo() {
        Backend b = Phone.backend();
        // The first card's end date is set into the past. The drawn expiry must then carry the
        // expired suffix once the server time has been compared.
        archive(b, "1").getAsJsonArray("equipmentCardList").get(0).getAsJsonObject().addProperty("cardEndTime", "2020-01-31");
        Phone phone = archives(b, "1");
        // the network answers one request at a time: the info, then the server time
        Dispatcher network = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        network.setMaxRequests(1);
        try {
            phone.tap("rl_extend_info");
        } finally {
            // 64 is OkHttp's default request limit. Restoring it in finally keeps the shared
            // client from staying throttled even if the tap throws.
            network.setMaxRequests(64);
        }
        assertEquals("2020-01-31(已到期)", cardTime(phone));
    }

    @Test
    public void aCardIsShownAgainstTheServerTimeAfterADraftIsSaved() throws InterruptedException {
        // A draft of the extended section is saved and reopened, then saved. The card then shows
        // its plain end date with no expired suffix.
        Phone phone = draftReopened(archives(Phone.backend(), "1").tap("rl_extend_info").tap("tv_right")).tap("tv_right");
        assertEquals("2030-12-31", cardTime(phone));
    }

    @Test
    public void extendedInfoThatFailedToLoadCanStillBeEditedAndSaved() {
        Phone phone = archives(Phone.backend(), "1");
        // The section's load fails while the network is unreachable, but editing and saving still
        // succeed afterwards.
        phone.unreachable(() -> phone.tap("rl_extend_info"));
        phone.tap("tv_right").tap("tv_right");
        assertEquals("保存成功", phone.latestToast());
    }

    @Test
    public void aDraftOfExtendedInfoWithNoAliveAnswerReopensWithoutOne() throws InterruptedException {
        Backend b = Phone.backend();
        // Customer 2's draft has no alive answer. After reopening, rb_no stays unchecked, and
        // saving leaves aliveFlag at 1.
        Phone phone = draftReopened(archives(b, "2").tap("rl_extend_info").tap("tv_right"));
        assertFalse(((RadioButton) phone.view("rb_no")).isChecked());
        phone.tap("tv_right");
        assertEquals(1, b.find("customers", "Id", "2").get("aliveFlag").getAsInt());
    }

    @Test
    public void familyMembersAreAddedCheckedAndDeleted() {
        Backend b = Phone.backend();
        // Saving a new member is checked in order: the role, then the name, then the phone format.
        // Each missing or bad value stops the save with its own toast.
        Phone phone = archives(b, "1").tap("rl_family_info").tap("btn_add_member").tap("tv_right");
        assertEquals("请选择角色", phone.latestToast());
        phone.tap("tv_role").item("listView", 1).tap("tv_right");
        assertEquals("请填写家庭成员姓名", phone.latestToast());
        phone.type("et_name", "王小红").type("et_phone", "1380000").tap("tv_right");
        assertEquals("联系人电话格式不正确", phone.latestToast());
        phone.type("et_phone", "13800000012").type("et_age", "55").tap("tv_right");
        // The same ListView instance is read again after the delete, so its count shows the
        // adapter's refresh rather than a new view.
        ListView family = phone.view("lv_family");
        assertEquals(2, family.getCount());
        assertEquals(55, archive(b, "1").getAsJsonArray("family").get(1).getAsJsonObject().get("age").getAsInt());
        // civ_right selects members for deletion. Row 0 is picked, and button1 confirms. This
        // removes the member who was there first, so the new member moves to index 0 of the family
        // array.
        phone.tap("civ_right").item("lv_family", 0).tap("tv_right").tap("android:button1");
        assertEquals(1, family.getCount());
        assertEquals("王小红", Backend.s(archive(b, "1").getAsJsonArray("family").get(0).getAsJsonObject(), "name"));
    }

    @Test
    public void healthInfoAddsAStayAndAMedicationAndSaves() {
        Backend b = Phone.backend();
        // The stay editor's save stays disabled until a reason is typed.
        Phone phone = archives(b, "1").tap("rl_health_info").tap("tv_right").tap("tv_add_hospital");
        assertFalse(phone.view("tv_right").isEnabled());
        phone.type("et_reason", "肺炎");
        assertTrue(phone.view("tv_right").isEnabled());
        phone.type("et_name", "中山医院").tap("tv_right").tap("tv_add_medical");
        assertFalse(phone.view("tv_right").isEnabled());
        // tv_daily with btn_sure sets a daily dose, which is stored as dosageDay "1". The second
        // tv_right tries to save the section and is refused until a physical condition is chosen.
        phone.type("et_name", "阿莫西林").tap("tv_daily").tap("btn_sure").tap("tv_right");
        phone.tap("tv_right");
        assertEquals("身体状况未填写，请填写内容", phone.latestToast());
        phone.tap("tv_physical_conditions").item("listView", 0).tap("tv_sure");
        phone.tap("tv_physical_exercise").item("listView", 0).tap("tv_sure").tap("tv_right");
        JsonObject a = archive(b, "1");
        // The new stay and medication are stored at index 1 of their lists, after the entries
        // already in customer 1's archive.
        assertEquals("肺炎", Backend.s(a.getAsJsonArray("reasonList").get(1).getAsJsonObject(), "enterHospitalReason"));
        assertEquals("1", Backend.s(a.getAsJsonArray("medicationNameList").get(1).getAsJsonObject(), "dosageDay"));
        assertEquals("良好", Backend.s(a.getAsJsonObject("health"), "physicalCondition"));
        assertTrue(phone.texts().contains("阿莫西林"));
    }

    @Test
    public void healthInfoTakesADecimalWeightForTheBmiAndTheSave() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "1").tap("rl_health_info").tap("tv_right").type("et_weight", "52.5");
        // Typing a decimal weight updates the BMI text right away, before any save. The weight is
        // then stored as the typed string.
        assertEquals("21.03", text(phone, "tv_constitution_edit"));
        phone.tap("tv_physical_conditions").item("listView", 0).tap("tv_sure");
        phone.tap("tv_physical_exercise").item("listView", 0).tap("tv_sure").tap("tv_right");
        assertEquals("52.5", Backend.s(archive(b, "1").getAsJsonObject("health"), "weight"));
    }

    @Test
    public void healthInfoDiscardKeepsAStayTheEditorAlreadySaved() {
        Phone phone = archives(Phone.backend(), "1").tap("rl_health_info").tap("tv_right").tap("tv_add_hospital");
        // The stay is saved by its own editor before the height is changed. Discarding the
        // section's edits with tv_left and button1 still keeps that stay in the list.
        phone.type("et_reason", "肺炎").tap("tv_right").type("et_height", "160").tap("tv_left").tap("android:button1");
        assertEquals(2, ((ListView) phone.view("lv_recent_hospital_show")).getCount());
    }

    @Test
    public void healthInfoThatFailedToLoadLeavesEditingOnCancel() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "1");
        // Customer 1 is removed after the archive screen opened, so loading the health section
        // fails. Cancelling must still leave edit mode and restore the section title.
        b.list("customers").remove(b.find("customers", "Id", "1"));
        phone.tap("rl_health_info").tap("tv_right").tap("tv_left");
        assertEquals("健康信息", text(phone, "tv_title_name"));
    }
}
