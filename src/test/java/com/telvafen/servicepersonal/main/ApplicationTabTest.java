package com.telvafen.servicepersonal.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvafen.servicepersonal.customer.DemandInfoActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The applications tab: tiles as the server groups them, badges, what each tile opens, the draft bar, the help. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTabTest {
    /**
     * Sets isXiamen and singleProject on the backend's staff info before signing in, since the
     * tiles branch on both. It then opens the application tab.
     */
    private static Phone tab(boolean xiamen, boolean singleProject) {
        JsonObject info = Phone.backend().obj("staff").getAsJsonObject("info");
        info.addProperty("isXiamen", xiamen);
        info.addProperty("singleProject", singleProject);
        return Phone.signedIn().tap("rl_menu_application");
    }

    /** Taps, and returns the screen the app asks for without starting it (those screens are other areas'). */
    static String opens(Phone phone, String id) {
        // Clicking directly and idling the main looper runs any posted work before the started
        // intent is read.
        phone.view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Drains the activity's record of started-for-result screens so a later call does not read
        // a stale one.
        shadowOf(phone.current()).getNextStartedActivityForResult();
        phone.settle();
        // Null means nothing was started, as when a tile is refused with a toast.
        if (i == null) return null;
        // An intent without a component, such as a dial or link, is reported as its action and
        // data instead.
        String to = i.getComponent() != null ? i.getComponent().getShortClassName() : i.getAction() + " " + i.getData();
        String extra = i.getStringExtra(ActivityUtils.STRING_KEY);
        // The STRING_KEY extra is appended after a space, so an empty extra leaves a trailing
        // space.
        return extra == null ? to : to + " " + extra;
    }

    @Test
    public void tilesComeGroupedFromTheServerWithBadges() {
        Backend b = Phone.backend();
        // Of the two rescues, only one makes tile 5's badge read 1; the two send-state orders give
        // tile 9 its 2.
        b.data.add("rescues", new JsonParser().parse("[{\"status\":\"1\"},{\"status\":\"3\"}]"));
        b.data.add("orders", new JsonParser().parse("[{\"state\":\"send\"},{\"state\":\"send\"}]"));
        Phone phone = Phone.signedIn().tap("rl_menu_application");
        String texts = phone.texts();
        // Each group row lists its tile labels in the nested list's order.
        assertTrue(texts, texts.contains("0: 快速新建 | [list rv_sub_item] 3 rows |   0: 新建拜访 |   1: 新建老人 |   2: 健康数据"));
        assertTrue(texts, texts.contains("4: 其他 | [list rv_sub_item] 3 rows |   0: 二维码 |   1: 拨打12349 |   2: 商城"));
        assertEquals("1", ((TextView) phone.view("tv_number#5")).getText().toString());
        assertEquals("2", ((TextView) phone.view("tv_number#9")).getText().toString());
        // Tile 4 has no count, so its badge is gone.
        assertEquals(View.GONE, phone.view("tv_number#4").getVisibility());
        phone.tap("tv_item_title#3");
        // Group title 3 opens a help dialog that starts with its first numbered point.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("1、“未覆盖”"));

        // An empty module list must show the no-permission view and hide the tile list.
        Phone.backend().data.add("modules", new JsonArray());
        phone = Phone.signedIn().tap("rl_menu_application");
        assertTrue(phone.view("ll_no_permission").isShown());
        assertEquals(View.GONE, phone.view("rv_application").getVisibility());
    }

    @Test
    public void eachTileOpensItsScreen() {
        // CALL_PHONE is granted first so the service-line tile dials at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Phone phone = tab(true, true);
        // Entry 0 is null because tile 0 opens a dialog, checked below. Entry 11 ends in a space
        // because its extra is empty, while entries 12–14 carry year, quarter and month.
        String[] to = {null, ".customer.BasicInfoActivity", ".healthdata.InputHealthDataActivity", ".visits.VisitRecordActivity",
                ".customer.CustomerListActivity", ".rescue.RescueActivity", ".task.TaskListActivity",
                ".waitforvisit.WaitVisitActivity", ".visits.VisitRankingActivity", ".applications.ReceiveActivity",
                ".order.AllOrderActivity", ".customer.UnlappedActivity ", ".customer.UnlappedActivity year",
                ".customer.UnlappedActivity quarter", ".customer.UnlappedActivity month", "com.zbar.lib.CaptureActivity"};
        // Every tile from 1 on must start exactly the listed screen.
        for (int i = 1; i < to.length; i++) assertEquals(to[i], opens(phone, "iv_sub_item#" + i));
        assertTrue(phone.tap("iv_sub_item#0").describeTop().endsWith("dialog VisitDialog"));
        phone.back();
        // Tiles 16 and 17 first show a dialog whose positive button dials the service line or
        // opens a link.
        phone.tap("iv_sub_item#16");
        assertEquals("android.intent.action.CALL tel:0592-5551234", opens(phone, "android:button1"));
        phone.tap("iv_sub_item#17");
        assertEquals("android.intent.action.VIEW https://weixin.qq.com/cgi-bin/readtemplate?t=w_down", opens(phone, "android:button1"));
    }

    @Test
    public void theServiceLineIsCalledOnceTheCallPermissionIsGranted() {
        // Without the permission, the positive button leads to a permission request instead of a
        // call.
        Phone phone = tab(true, true).tap("iv_sub_item#16").tap("android:button1");
        ShadowActivity.PermissionsRequest asked = shadowOf(phone.current()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request is answered by calling onRequestPermissionsResult directly with its own code
        // and permissions and a granted result.
        phone.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.intent.action.CALL tel:0592-5551234", call.getAction() + " " + call.getData());
    }

    @Test
    public void outsideXiamenNewElderOpensTheOtherFormAndSeveralProjectsAreRefused() {
        Phone phone = tab(false, true);
        // Outside Xiamen, the new-elder tile opens the other basic-info form.
        assertEquals(".nonxiamenregion.BasicInfoNonXmActivity", opens(phone, "iv_sub_item#1"));
        phone = tab(false, false);
        // With several projects, each of these tiles starts nothing. Tiles 0–2 raise the cannot-do
        // toast, and 11–14 raise the cannot-view one.
        for (int i : new int[]{0, 1, 2, 11, 12, 13, 14}) {
            assertEquals(null, opens(phone, "iv_sub_item#" + i));
            assertEquals(i < 3 ? "您属于多个项目，无法进行此操作" : "您属于多个项目，无法查看", phone.latestToast());
        }
    }

    @Test
    public void anUnsavedDraftIsOfferedAndTheBarReopensIt() {
        Phone.backend();
        // Stores a Visit draft for user 1001, so opening the tab offers to continue it.
        SharePreferencesUtil.setContent(RuntimeEnvironment.getApplication(), "1001", true, "Visit", "{}");
        Phone phone = Phone.signedIn().tap("rl_menu_application");
        assertEquals("您有未保存的编辑内容，是否继续编辑？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(".visits.AddVisitActivity", opens(phone, "android:button1"));
        // Accepting must record Visit as the entry state.
        assertEquals("Visit", SharePreferencesUtil.getIntoState(RuntimeEnvironment.getApplication()));
        assertTrue(phone.texts().contains("您有未保存的编辑内容，\n  继续编辑"));
        // The draft bar must reopen the same visit form.
        assertEquals(".visits.AddVisitActivity", opens(phone, "ll_not_save"));
    }

    @Test
    public void aReopenedArchiveDraftCanBeEdited() {
        Phone.backend();
        // Stores a DemandInfo draft for customer 100. Accepting it must open that form in its
        // editable state, with the right button shown and the toast view hidden.
        SharePreferencesUtil.setContent(RuntimeEnvironment.getApplication(), "1001", true, "DemandInfo", "{\"require\":{\"customerId\":\"100\",\"isCare\":\"false\"}}");
        Phone phone = Phone.signedIn().tap("rl_menu_application").tap("android:button1");
        assertTrue(phone.current() instanceof DemandInfoActivity);
        assertTrue(phone.view("tv_right").isShown());
        assertFalse(phone.view("tv_show_toast").isShown());
    }
}
