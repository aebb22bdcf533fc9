/*
 * Tests the demand, extended, family and health sections of a non-Xiamen customer's archive. Each
 * test opens the archive through BasicInfoNonXmTest.archives, which marks the staff as non-Xiamen
 * and opens ArchivesInformationActivity for a customer id. Customer 600 is used where a section
 * already holds data, and 601 where it must be filled in. cardTime and draftReopened are borrowed
 * from the Xiamen ArchiveSectionsTest. Each result is checked on screen and in the archive stored
 * under the backend's "archives" object, keyed by the customer id.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;
import okhttp3.Dispatcher;

import static com.telvafen.servicepersonal.customer.ArchiveSectionsTest.cardTime;
import static com.telvafen.servicepersonal.customer.ArchiveSectionsTest.draftReopened;
import static com.telvafen.servicepersonal.nonxiamenregion.BasicInfoNonXmTest.archives;
import static com.telvafen.servicepersonal.nonxiamenregion.BasicInfoNonXmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The demand, extended, family and health sections of a non-Xiamen customer's archive: edit, check, save, read back. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveSectionsNonXmTest {

    /**
     * Returns the stored archive of one customer, whose sections ("require", "other", "health",
     * "family") the assertions read.
     */
    static JsonObject archive(Backend b, String id) {
        return b.obj("archives").getAsJsonObject(id);
    }

    @Test
    public void demandInfoNeedsEveryAnswerAndKeepsTheConsumptionOrder() {
        Backend b = Phone.backend();
        // The first tv_right starts editing and the second tries to save, which is refused while
        // the other-demand field is empty.
        Phone phone = archives(b, "600").tap("rl_demand_info").tap("tv_right").tap("tv_right");
        assertEquals("其他需求未填写，请填写内容", phone.latestToast());
        phone.type("et_other_demand_edit", "理发").tap("tv_consumer_demand_edit").tap("tv_close");
        // Consumption rows are picked in the order 2, 0, 1; the stored currMainConsumption is
        // compared as one exact comma-joined string, so the order of the saved values is pinned
        // down as well as the values.
        phone.item("listView", 2).item("listView", 0).item("listView", 1).tap("tv_sure").tap("tv_right");
        assertEquals("理发", text(phone, "tv_other_demand"));
        assertEquals("日用品,食品,药品", Backend.s(archive(b, "600").getAsJsonObject("require"), "currMainConsumption"));
    }

    @Test
    public void extendedInfoRecordsDisabilityAndACardThenTheDeathAfterTheDialog() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "600").tap("rl_extend_info").tap("tv_right").tap("rb_dpf_yes").tap("tv_add_info");
        // The alive question answered "no" brings up IsdeadDialog before saving; confirming with
        // btn_sure stores aliveFlag 0 on the customer record and disableObject "1" in the
        // archive's "other" section.
        phone.tap("rb_yes").type("etw_input_number", "35058319450615002X11").tap("tv_right");
        phone.tap("tv_add_device").tap("tv_device_icard").type("et_customer_search", "89860000000000000002").tap("tv_search");
        phone.item("alv_search_list", 1).tap("tv_right").tap("rb_no").tap("tv_right");
        assertTrue(phone.describeTop().endsWith("IsdeadDialog"));
        phone.tap("btn_sure");
        assertEquals("否", text(phone, "tv_whether_alive"));
        assertEquals("35058319450615002X11", text(phone, "tv_card_number"));
        assertEquals(1, ((ListView) phone.view("lv_device_icard_info")).getCount());
        assertEquals(0, b.find("customers", "Id", "600").get("aliveFlag").getAsInt());
        assertEquals("1", Backend.s(archive(b, "600").getAsJsonObject("other"), "disableObject"));
    }

    @Test
    public void extendedInfoThatFailedToLoadCanStillBeEditedAndSaved() {
        Phone phone = archives(Phone.backend(), "600");
        // The load is made to fail while the section opens, yet editing and saving must still end
        // in the success toast.
        phone.unreachable(() -> phone.tap("rl_extend_info"));
        phone.tap("tv_right").tap("tv_right");
        assertEquals("保存成功", phone.latestToast());
    }

    @Test
    public void aDraftOfExtendedInfoWithNoAliveAnswerReopensWithoutOne() throws InterruptedException {
        Backend b = Phone.backend();
        Phone phone = draftReopened(archives(b, "601").tap("rl_extend_info").tap("tv_right"));
        assertFalse(((RadioButton) phone.view("rb_no")).isChecked());
        phone.tap("tv_right");
        // Saving a reopened draft with no alive answer must leave customer 601's aliveFlag at 1.
        assertEquals(1, b.find("customers", "Id", "601").get("aliveFlag").getAsInt());
    }

    /** Customer 600 with a device card that expired in 2020. */
    static Backend withExpiredCard(Backend b) {
        // Builds one device card ending 2020-01-31 and sets it as customer 600's
        // equipmentCardList, replacing any list already there; the same Backend is returned so
        // calls can be chained.
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", "89860000000000000003");
        card.addProperty("cardEndTime", "2020-01-31");
        JsonArray cards = new JsonArray();
        cards.add(card);
        archive(b, "600").add("equipmentCardList", cards);
        return b;
    }

    @Test
    public void anExpiredCardIsMarkedWhenTheServerTimeComesAfterTheInfo() {
        Phone phone = archives(withExpiredCard(Phone.backend()), "600");
        // the network answers one request at a time: the info, then the server time
        Dispatcher network = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // One request at a time makes the server time arrive after the info; the finally block
        // restores 64, OkHttp's default, even if the tap throws, so later tests aren't held to one
        // request.
        network.setMaxRequests(1);
        try {
            phone.tap("rl_extend_info");
        } finally {
            network.setMaxRequests(64);
        }
        // The card is marked as expired only once the server time is known, checked here with the
        // time arriving last.
        assertEquals("2020-01-31(已到期)", cardTime(phone));
    }

    @Test
    public void aCardIsShownAgainstTheServerTimeAfterADraftIsSaved() throws InterruptedException {
        // After a draft is reopened and saved, the card is still compared with the server time and
        // marked as expired.
        Phone phone = draftReopened(archives(withExpiredCard(Phone.backend()), "600").tap("rl_extend_info").tap("tv_right")).tap("tv_right");
        assertEquals("2020-01-31(已到期)", cardTime(phone));
    }

    @Test
    public void aMemberOpensTheViewerInViewMode() {
        Phone phone = archives(Phone.backend(), "600").tap("rl_family_info");
        // The add button is hidden while the family section is only viewed.
        assertFalse(phone.view("btn_add_member").isShown());
        phone.item("lv_family", 0);
        assertTrue(phone.current() instanceof LookFamilyMemberNonXmActivity);
    }

    @Test
    public void familyMembersAreCheckedAddedReadAndDeleted() {
        Backend b = Phone.backend();
        // Saving an empty member first asks for a role, then the form checks the phone format
        // ("138" is too short), then the work type, one toast at a time.
        Phone phone = archives(b, "601").tap("rl_family_info").tap("tv_complete").tap("rb_yes").tap("btn_add_member").tap("tv_right");
        assertEquals("请选择角色", phone.latestToast());
        phone.tap("tv_role").item("listView", 1).type("et_name", "傅小明").tap("rb_male").type("et_phone", "138").type("et_age", "45").tap("tv_right");
        assertEquals("联系人电话格式不正确", phone.latestToast());
        phone.type("et_phone", "13800000601").tap("tv_right");
        assertEquals("请选择工作性质", phone.latestToast());
        // Each chooser opens a listView whose row index picks the value; home frequency row 1 is
        // shown afterwards as "每月".
        phone.tap("tv_work").item("listView", 0).tap("tv_employer").item("listView", 0).tap("tv_income_range").item("listView", 2)
                .tap("tv_relationship").item("listView", 0).tap("tv_home_frequency").item("listView", 1).tap("tv_right").tap("tv_complete");
        assertEquals("是", text(phone, "isHave"));
        phone.item("lv_family", 0);
        assertEquals("每月", text(phone, "tv_home_frequency2"));
        JsonArray family = archive(b, "601").getAsJsonArray("family");
        // The typed "45" is stored as the number 45.
        assertEquals(45, family.get(0).getAsJsonObject().get("age").getAsInt());
        // The delete is confirmed with button1 and saved with tv_complete, leaving the stored
        // family empty.
        phone.back().tap("tv_complete").item("lv_family", 0).tap("delete_member").tap("android:button1").tap("tv_complete");
        assertEquals(0, archive(b, "601").getAsJsonArray("family").size());
    }

    @Test
    public void aDiscardedMemberEditIsNeitherShownNorSaved() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "600").tap("rl_family_info").tap("tv_complete").item("lv_family", 0).type("et_name", "洪小娜").tap("tv_right");
        phone.back().tap("tv_complete").tap("tv_complete");
        // The name typed in the member edit must appear neither in the list row nor in the stored
        // family, where the original name remains.
        assertTrue(phone.texts().contains("女儿  洪丽娜"));
        assertEquals("洪丽娜", Backend.s(archive(b, "600").getAsJsonArray("family").get(0).getAsJsonObject(), "name"));
    }

    @Test
    public void healthInfoComputesBmiKeepsHistoryRowsAndAddsAStayAndAMedication() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "600").tap("rl_health_info");
        assertEquals("高血压", text(phone, "tv_text"));
        phone.tap("tv_right").type("et_height", "160").type("et_weight", "64");
        // BMI is weight over height in metres squared, shown with two decimals: 64 / (1.60 × 1.60)
        // = 64 / 2.56 = 25.00.
        assertEquals("25.00", text(phone, "tv_constitution_edit"));
        // Rows #1 and #3 are the newly added genetic and past-medical entries, which are appended
        // after the existing ones.
        phone.tap("tv_add_genetic").type("et_text_edit#1", "糖尿病").tap("tv_add_past_medical").type("et_text_edit#3", "骨折");
        phone.tap("tv_add_hospital").type("et_reason", "骨折").type("et_name", "南安市医院").tap("tv_right");
        phone.tap("tv_add_medical").type("et_name", "钙片").tap("tv_daily").tap("btn_sure").tap("tv_right").tap("tv_right");
        assertEquals("修改成功", phone.latestToast());
        JsonObject a = archive(b, "600"), health = a.getAsJsonObject("health");
        // Each history is saved as one comma-joined string, the existing entry first: 高血压 then
        // 糖尿病, 胆结石 then 骨折.
        assertEquals("高血压,糖尿病", Backend.s(health, "hereditMedicalHistory"));
        assertEquals("胆结石,骨折", Backend.s(health, "pastMedicalHistory"));
        assertEquals("25.00", Backend.s(health, "bmi"));
        // Index 1 is the newly added medication; index 0 holds the one already stored.
        assertEquals("钙片", Backend.s(a.getAsJsonArray("medicationNameList").get(1).getAsJsonObject(), "medicationName"));
        assertTrue(phone.texts().contains("近期住院2 | 骨折"));
    }

    @Test
    public void healthInfoTakesADecimalWeightForTheBmi() {
        Phone phone = archives(Phone.backend(), "600").tap("rl_health_info").tap("tv_right").type("et_weight", "50.5");
        // The decimal weight 50.5 is used as typed and combined with customer 600's stored height,
        // giving 21.02.
        assertEquals("21.02", text(phone, "tv_constitution_edit"));
    }

    @Test
    public void healthInfoNeedsItsFiveRequiredChoices() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "601").tap("rl_health_info").tap("tv_right").tap("tv_right");
        assertEquals("身体状况未填写，请填写内容", phone.latestToast());
        phone.tap("tv_physical_conditions").item("listView", 0).tap("tv_sure").tap("tv_chronic").item("listView", 0).tap("tv_sure");
        phone.tap("tv_physical_exercise").item("listView", 0).tap("tv_sure").tap("gugejibing").item("listView", 0).tap("tv_sure").tap("tv_right");
        // With four of the required choices made, the save still stops at the missing oral-disease
        // choice.
        assertEquals("口腔疾病未填写，请填写内容", phone.latestToast());
        phone.tap("kouqiangjibing").item("listView", 1).tap("tv_sure").tap("tv_right");
        assertEquals("龋齿", Backend.s(archive(b, "601").getAsJsonObject("health"), "cavityDisease"));
    }

    @Test
    public void healthInfoSavedFromItsDraftKeepsTheFieldsAndHistories() {
        Backend b = Phone.backend();
        // Waiting 10.5 s before the relaunch lets the edit be kept as a draft; button1 then
        // accepts the draft offered on the applications tab, and saving it must keep weight 60
        // together with the stored hereditary history.
        Phone phone = archives(b, "600").tap("rl_health_info").tap("tv_right").type("et_weight", "60").wait(10500);
        phone.relaunch().tap("rl_menu_application").tap("android:button1").tap("tv_right");
        JsonObject health = archive(b, "600").getAsJsonObject("health");
        assertEquals("60", Backend.s(health, "weight"));
        assertEquals("高血压", Backend.s(health, "hereditMedicalHistory"));
    }

    @Test
    public void healthInfoThatFailedToLoadLeavesEditingOnCancel() {
        Backend b = Phone.backend();
        Phone phone = archives(b, "600");
        // Customer 600 is removed after the archive has opened, so loading the health section
        // fails; cancelling the edit must still return to the section's title.
        b.list("customers").remove(b.find("customers", "Id", "600"));
        phone.tap("rl_health_info").tap("tv_right").tap("tv_left");
        assertEquals("健康信息", text(phone, "tv_title_name"));
    }
}
