/*
 * Drives the add-visit screens through Phone, from the visit records reached by VisitSteps, and
 * checks both the toasts and the record the Backend stores last. Location tests set a system
 * property that the @After method clears, so one test's location never reaches the next. A home
 * visit completes with status 1 only once area, content, address and photo are all given, while a
 * draft saves with status 0.
 */
package com.telvafen.servicepersonal.visits;

import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a visit: home and telephone visits, their pickers, media, and the fields a completed visit needs. */
@RunWith(RobolectricTestRunner.class)
public class AddVisitTest {
    @After
    public void noLocation() {
        System.clearProperty("stub.location.address");
    }

    @Test
    public void aHomeVisitWithCompanionsPhotoAndVoiceIsStoredComplete() throws Exception {
        System.setProperty("stub.location.address", "福建省厦门市思明区曾厝垵路12号");
        Backend b = Phone.backend();
        // Chooses the home mode for the customer VisitSteps picks, then lets 1.5 s of clock pass
        // before the form is filled.
        Phone phone = VisitSteps.newVisit("visit_mode_001").wait(1500);
        phone.type("et_content", "入户看望，血压正常").tap("rl_visit_address").type("et_address", "3号楼202室").tap("tv_right");
        phone.tap("rl_joint_visit_staffs").tap("ll_company").item("lv_head", 0)
                .item("lv_primarydepartment", 0).item("lv_head", 0).tap("tv_right");
        phone.tap("rl_joint_visit_volunteers").tap("ll_search").type("et_staff_search", "许").ime("et_staff_search")
                .item("lv_staff", 0).tap("ll_search").tap("tv_right");
        phone.tap("rl_joint_visit_others").type("et_outside_people_edit", "王小明").tap("tv_right");
        // Reopening the staff picker shows a history of two, matching the two staff chosen above;
        // back leaves the choice as it was.
        phone.tap("rl_joint_visit_staffs");
        assertEquals(2, ((ListView) phone.view("lv_history")).getAdapter().getCount());
        phone.back();
        // The sleep is real time, so the recording spans just over two seconds before icon_record
        // stops it, which is why voiceLength is at least 1.
        VisitSteps.takePhoto(phone).tap("tv_start_voice");
        Thread.sleep(2100);
        phone.settle().tap("icon_record").tap("tv_right");

        assertEquals("拜访记录已提交", phone.latestToast());
        JsonObject v = VisitSteps.newest(b);
        assertEquals(1, v.get("status").getAsInt());
        // Joins the three name fields with | so one comparison checks the comma-separated staff,
        // the volunteer and the outside name together.
        assertEquals("周丽娟,陈晓红|许文静|王小明", Backend.s(v, "operatorNames") + "|" + Backend.s(v, "volunteerNames") + "|" + Backend.s(v, "externalNames"));
        assertEquals("福建省厦门市思明区曾厝垵路12号", Backend.s(v, "visitAddress"));
        assertEquals("福建省厦门市思明区滨海街道曾厝垵社区曾厝垵路12号3号楼202室", Backend.s(v, "visitAppendAddressNew"));
        // Uploads are kept by the Backend and answered as its url() plus files/ and a name; the
        // photo gets 1, the later voice 2.
        assertEquals(b.url() + "files/visit/1.jpg", Backend.s(v, "visitPhotos"));
        assertEquals(b.url() + "files/visit/2.mp3", Backend.s(v, "voice"));
        assertTrue(Integer.parseInt(Backend.s(v, "voiceLength")) >= 1);
        assertTrue(phone.texts().contains("入户 | " + Backend.s(v, "visitTimes") + " | 张丽 | 入户看望，血压正常"));
    }

    @Test
    public void aNameUsedAgainStaysInAFullOutsideHistory() {
        Phone phone = Phone.signedIn();
        String[] names = {"王一", "王二", "王三", "王四", "王五", "王六", "王七", "王八", "王九"};
        for (int i = 0; i < names.length; i++) {
            phone.open(AddVisitOutsideActivity.class, null).type("et_outside_people_edit", names[i]).tap("tv_right");
            // Pauses only after the first and the last name, so their save times differ from those
            // of the names in between.
            if (i == 0 || i == names.length - 1) phone.wait(1100);
        }
        // Reuses the first name beside a new one in the second field, then reopens the screen to
        // read its history.
        phone.open(AddVisitOutsideActivity.class, null).type("et_outside_people_edit", "王一").tap("tv_continue_add")
                .type("et_outside_people_edit#1", "李新").tap("tv_right");
        String history = phone.open(AddVisitOutsideActivity.class, null).texts();
        assertTrue(history, history.contains("王一") && history.contains("李新"));
    }

    @Test
    public void aTelephoneVisitNeedsNoAddressNorPhoto() {
        Backend b = Phone.backend();
        VisitSteps.newVisit("visit_mode_002").type("et_content", "电话回访，老人身体良好").tap("tv_right");
        JsonObject v = VisitSteps.newest(b);
        assertEquals("visit_mode_002|1|1", Backend.s(v, "visitingMethod") + "|" + v.get("status") + "|" + Backend.s(v, "visitCustomerId"));
    }

    @Test
    public void completingRefusesEachMissingFieldWhileADraftSaves() {
        System.setProperty("stub.location.address", "福建省厦门市思明区曾厝垵路12号");
        Backend b = Phone.backend();
        Phone phone = VisitSteps.records().tap("civ_right").tap("tv_telephone_visit").tap("tv_right");
        assertEquals("请选择拜访老人", phone.latestToast());
        phone.back();
        // Clears the area picked for the customer and submits, so the area check is the one that
        // fails.
        phone = VisitSteps.newVisit("visit_mode_001").wait(1500).tap("ll_subordinate_area").tap("tv_alert_clean").back().tap("tv_right");
        assertEquals("请将所属区域完善到社区层级", phone.latestToast());
        phone.tap("ll_subordinate_area");
        // Steps through five picker levels, taking the first entry at each except the fifth, where
        // it takes the second.
        for (int level = 0; level < 5; level++) phone.item("lv_alert_dialog", level == 4 ? 1 : 0);
        assertEquals("福建省厦门市思明区滨海街道黄厝社区", phone.<android.widget.TextView>view("tv_subordinate_area").getText().toString());
        phone.tap("tv_right");
        assertEquals("请输入内容", phone.latestToast());
        phone.type("et_content", "入户看望").tap("tv_right");
        assertEquals("请将拜访地址补充完整", phone.latestToast());
        // The first tv_right confirms the address screen, the second submits the visit again.
        phone.tap("rl_visit_address").type("et_address", "3号楼202室").tap("tv_right").tap("tv_right");
        assertEquals("请添加图片", phone.latestToast());
        phone.tap("tv_save_as_draft");
        assertEquals("草稿已保存", phone.latestToast());
        JsonObject v = VisitSteps.newest(b);
        assertEquals("0|黄厝社区|3号楼202室", v.get("status") + "|" + Backend.s(v, "belongCommunity") + "|" + Backend.s(v, "visitDetailAddressNew"));
    }
}
