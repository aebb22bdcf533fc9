/*
 * Robolectric tests drive an order's details screen through Phone by view id names, then check the
 * shown text and also the stored order, read through Orders.order. Each test first calls
 * Orders.phone or Orders.details, which put Phone.backend() into Orders.b, so the record the
 * screen changes is the one the assertions read. Each tap returns the Phone, so the steps read in
 * order, and settle or wait lets queued main-looper work finish before an assertion.
 */
package com.telvafen.servicepersonal.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.telvafen.servicepersonal.map.MapRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import host.Phone;

import static com.telvafen.servicepersonal.order.Orders.order;
import static com.telvafen.servicepersonal.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's details and its service: start, complete with the money confirmation, voice evaluation. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {
    @Test
    public void detailsShowTheOrderAndHistoryAndTheWorkNumberCanBeChanged() {
        Phone phone = Orders.details("SO2026112902");
        assertEquals("服务中", text(phone, "tv_orderdetails_state"));
        String shown = phone.texts();
        assertTrue(shown.contains("助医-陪同就医") && shown.contains("陈美华") && shown.contains("13900000003"));
        // The start-of-service entry with its time must appear earlier in the dumped text than the
        // accepted entry, so the history lists the start above the acceptance.
        assertTrue(shown.indexOf("开始服务\n    12-01 13:58") < shown.indexOf("已接单"));
        // A value with non-ASCII characters is refused with the format toast. The next value, made
        // of letters and digits, is accepted and reaches both the label and the stored serveNo.
        phone.tap("btn_work_no_change").type("input_edit", "工单1").tap("btn_yes");
        assertEquals("服务工单号为20字以内数字或字母", phone.latestToast());
        phone.tap("btn_work_no_change").type("input_edit", "GD0302").tap("btn_yes");
        assertEquals("GD0302", text(phone, "tv_service_work_no"));
        assertEquals("GD0302", order("SO2026112902").get("serveNo").getAsString());
    }

    @Test
    public void theStartRowShowsTheRecordMadeAtTheStart() {
        Phone phone = Orders.details("SO2026112902");
        assertTrue(phone.texts().contains("服务前记录\n  已到达老人家中"));
    }

    @Test
    public void anOrderThatCannotBeExecutedGoesBack() {
        // android:button1 is the positive button of the confirm dialog. After it the order is
        // stored as returned, and the whole button row is hidden.
        Phone phone = Orders.details("SO2026112901").tap("tv_unable_execute").tap("android:button1");
        assertEquals("被退回", text(phone, "tv_orderdetails_state"));
        assertEquals("beituihui", order("SO2026112901").get("state").getAsString());
        assertFalse(phone.view("ll_all_button").isShown());
    }

    @Test
    public void theCustomerCanBeCalledAndTheRouteShown() {
        // CALL_PHONE is granted before the tap so the dial intent can be started from the confirm
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Phone phone = Orders.details("SO2026112901").tap("btn_call_phone");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the work from the positive click runs before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives the intent the current activity launched, which carries the
        // customer's tel: URI.
        Intent call = shadowOf(phone.current()).getNextStartedActivity();
        assertEquals("tel:13900000001", call.getDataString());
        // settle lets the return from the call finish before the route is opened. The map screen
        // then shows the distance text.
        phone.settle().tap("tv_route");
        assertTrue(phone.current() instanceof MapRouteActivity);
        assertTrue(phone.texts().contains("距离6.7km"));
    }

    @Test
    public void startingServiceSendsTheWorkNumberRemarkAndPhoto() throws Exception {
        Phone phone = Orders.details("SO2026112901").tap("btn_start_service");
        // The work number field starts empty for an order that has no serveNo yet.
        assertEquals("", text(phone, "et_number"));
        // Tapping iv_item adds a start photo, whose stored name ends in -start0.jpg.
        phone.type("et_number", "GD0301").type("et_content", "老人在家，开始打扫").tap("iv_item");
        // btn_money_sure submits the start form and returns to the details screen, which now reads
        // as in service.
        phone.tap("btn_money_sure");
        assertTrue(phone.current() instanceof OrderDetailsActivity);
        assertEquals("服务中", text(phone, "tv_orderdetails_state"));
        assertEquals("fuwukaishi", order("SO2026112901").get("state").getAsString());
        assertEquals("GD0301", order("SO2026112901").get("serveNo").getAsString());
        assertEquals("老人在家，开始打扫", order("SO2026112901").get("startServeRemark").getAsString());
        assertTrue(order("SO2026112901").get("startServePhotos").getAsString().endsWith("-start0.jpg"));
    }

    @Test
    public void completingServiceSendsTheTotalsAndOpensTheVoiceEvaluation() {
        Phone phone = Orders.details("SO2026112902").tap("btn_complete_service");
        // The count field keeps one decimal, so 3.45 typed shows 3.4. It is then replaced by 1,
        // which is stored as "1.0".
        phone.tap("tv_overstep_count").type("edit_number", "3.45");
        assertEquals("3.4", text(phone, "edit_number"));
        phone.type("edit_number", "1").tap("btn_sure");
        // The first entry of lv_list picks a fee kind. The money field keeps two decimals, so
        // 12.345 shows 12.34 before it is replaced by 30.
        phone.tap("tv_overstep_money").item("lv_list", 0).type("et_money", "12.345");
        assertEquals("12.34", text(phone, "et_money"));
        phone.type("et_money", "30").tap("btn_sure");
        // Under the order's own pay type the total is ¥110, which is the ¥80 base plus the ¥30
        // extra, while paid shows only the ¥30.
        assertEquals("¥110", text(phone, "tv_aggregate_amount"));
        assertEquals("¥30", text(phone, "tv_amount_paid"));
        // The help icon opens a panel titled 金额说明, and iv_close dismisses it before submitting.
        assertTrue(phone.tap("civ_money_help").texts().contains("金额说明"));
        // Submitting shows a list dialog, and Orders.choose taps the 确认且申请订单 row. That completes
        // the order and opens the voice evaluation.
        Orders.choose(phone.tap("iv_close").tap("btn_money_sure"), "确认且申请订单");
        assertTrue(phone.current() instanceof VoiceEvaluateActivity);
        assertEquals("fuwuwancheng", order("SO2026112902").get("state").getAsString());
        assertEquals("1.0", order("SO2026112902").get("beyondOrderNumber").getAsString());
        assertEquals("30", order("SO2026112902").get("realyAcceptMoney").getAsString());
    }

    @Test
    public void theTotalsFollowThePayTypesAndTheWorkNumberIsRequired() {
        Phone phone = Orders.phone();
        // The order's payType is kept in a local and replaced with the other order's pay type, so
        // the totals are computed under it. It is restored further down.
        JsonElement weixin = order("SO2026112902").get("payType");
        order("SO2026112902").add("payType", order("SO2026112901").get("payType"));
        // The screen is opened on the existing Phone, not through Orders.details, because that
        // would call Phone.backend again after the payType change.
        phone.open(OrderDetailsActivity.class, new Intent().putExtra("extras:order_number", "SO2026112902")).tap("btn_complete_service");
        // Under this pay type the ¥80 base already counts as paid, so after a ¥20 extra both the
        // total and paid read ¥100.
        assertEquals("¥80", text(phone, "tv_amount_paid"));
        phone.tap("tv_overstep_money").item("lv_list", 0).type("et_money", "20").tap("btn_sure");
        assertEquals("¥100", text(phone, "tv_aggregate_amount"));
        assertEquals("¥100", text(phone, "tv_amount_paid"));
        // An empty work number stops the submission with a toast and keeps the screen open.
        phone.type("et_number", "").tap("btn_money_sure");
        assertEquals("请输入服务工单号", phone.latestToast());
        order("SO2026112902").add("payType", weixin);
        // With the original pay type back, a ¥120 entry on the second fee kind shows 余额不足. After
        // ¥20 is accepted the total is ¥100 and paid is ¥0.
        phone.back().tap("btn_complete_service").tap("tv_overstep_money").item("lv_list", 1).type("et_money", "120").tap("btn_sure");
        assertEquals("余额不足", text(phone, "tv_balance"));
        phone.type("et_money", "20").tap("btn_sure");
        assertEquals("¥100", text(phone, "tv_aggregate_amount"));
        assertEquals("¥0", text(phone, "tv_amount_paid"));
    }

    @Test
    public void aVoiceEvaluationThatCannotBeFetchedStopsAtOnce() {
        Phone phone = Orders.phone();
        // The voice URL points at a file the backend does not serve, with a length of 5. The
        // screen is opened on the existing Phone so both changes are in place when it loads.
        order("SO2026120901").addProperty("voice", Orders.b.url() + "files/missing.mp3");
        order("SO2026120901").addProperty("voiceLength", "5");
        phone.open(OrderDetailsActivity.class, new Intent().putExtra("extras:order_number", "SO2026120901"));
        phone.tap("btn_voice_time").tap("img_playrecord").wait(1500);
        assertEquals("播放失败,可返回重试！", phone.latestToast());
        // After the failed playback the time label still shows the full 0:05.
        assertEquals("0:05", text(phone, "tv_voice_time"));
    }

    @Test
    public void aVoiceEvaluationIsRecordedPlayedRedoneUploadedAndDeleted() throws Exception {
        // Every media source reports a 2000 ms duration, so the uploaded recording later reads
        // 00:02.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Phone phone = Orders.details("SO2026120901").tap("btn_voice_assess_add").tap("icon_record");
        // The real sleep lets the recorder run before the second icon_record tap stops it, and
        // settle then runs the pending UI work.
        Thread.sleep(1500);
        phone.settle().tap("icon_record").tap("img_playrecord");
        assertEquals("点击停止播放", text(phone, "tv_start_end"));
        // Tapping play again stops playback. Confirming the redo with button1 brings the record
        // button back.
        phone.tap("img_playrecord").tap("btn_again_voice").tap("android:button1");
        assertEquals(View.VISIBLE, phone.view("icon_record").getVisibility());
        phone.tap("icon_record");
        // The second recording runs for 2.5 s before it is uploaded. The backend's files map must
        // then hold voice-SO2026120901.mp3, longer than 1000 bytes.
        Thread.sleep(2500);
        phone.settle().tap("icon_record").tap("btn_upload_voice");
        assertTrue(phone.current() instanceof OrderDetailsActivity);
        assertEquals("00:02", text(phone, "btn_voice_time"));
        assertTrue(Orders.b.files.get("voice-SO2026120901.mp3").length > 1000);
        // A confirmed delete stores voiceLength as "0" and shows the add button again.
        phone.tap("btn_voice_assess_del").tap("android:button1");
        assertEquals("0", order("SO2026120901").get("voiceLength").getAsString());
        assertTrue(phone.view("btn_voice_assess_add").isShown());
    }
}
