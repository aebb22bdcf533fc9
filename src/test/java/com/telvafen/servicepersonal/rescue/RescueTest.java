/*
 * Tests of the emergency rescue screens through Phone, with backend data kept in b. The three tabs
 * (unexecuted, completed, uncompleted) sit in a ViewPager with load-more paging, and a task opens
 * its details, the execute or unable edit screen, and the completed filter. list() signs in and
 * opens the tile without touching the backend, so tests seed or change b around it. The status
 * values drive the tabs: seeded rows use '1' and count as unexecuted, an execute report stores
 * '3', and an unable report stores '2'.
 */
package com.telvafen.servicepersonal.rescue;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.telvafen.servicepersonal.waitforvisit.WaitVisitTest;
import com.telvafen.servicepersonal.widgets.AutoListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import javax.imageio.ImageIO;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Emergency rescue: the three lists, a task's details, the execute / unable reports, the completed filter. */
@RunWith(RobolectricTestRunner.class)
public class RescueTest {
    /**
     * Set by rescues() or directly in a test, and list() leaves it unchanged.
     */
    private Backend b;

    private Phone rescues() {
        b = Phone.backend();
        return list();
    }

    /** The rescue tasks from the applications tab's 紧急救助 tile. */
    private static Phone list() {
        return Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#5");
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Rows of a list, without the refresh header and the load-more footer. */
    private static int rows(Phone phone, String id) {
        // Unwraps the HeaderViewListAdapter so the count leaves out the refresh header and the
        // load-more footer.
        return ((HeaderViewListAdapter) ((ListView) phone.view(id)).getAdapter()).getWrappedAdapter().getCount();
    }

    private static int page(Phone phone) {
        return ((ViewPager) phone.view("vp_rescue")).getCurrentItem();
    }

    /** Picks an entry of the "更多" photo menu (0 相册, 1 相机). */
    private static void choose(Phone phone, int n) {
        // iv_item opens the photo menu, and row n of lv_alert_dialog is tapped.
        phone.tap("iv_item").item("lv_alert_dialog", n);
    }

    @Test
    public void tabsCountEachStateAndTheListPagesAndRefreshes() {
        b = Phone.backend();
        // Twelve more status '1' rows with Ids 100 to 111 and increasing create times, after which
        // the unexecuted tab counts 15.
        for (int i = 0; i < 12; i++) {
            b.list("rescues").add(new JsonParser().parse("{Id:" + (100 + i) + ",status:'1',customerId:1,createTime:'2026-11-01 08:"
                    + (10 + i) + ":00',content:'呼叫" + i + "'}"));
        }
        Phone phone = list();
        assertEquals("未执行(15)", text(phone, "tv_unexecuted"));
        assertEquals("已完成(3)", text(phone, "tv_completed"));
        assertEquals("未完成(1)", text(phone, "tv_uncompleted"));
        // Only the first page of 10 is loaded. The list is then measured and laid out tall enough
        // to show every row and told the scroll went idle, which loads the rest: 15 rows and the
        // 没有更多了 footer text.
        assertEquals(10, rows(phone, "lv_unexecuted"));
        AutoListView list = phone.view("lv_unexecuted");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        phone.settle();
        assertEquals(15, rows(phone, "lv_unexecuted"));
        assertTrue(phone.texts().contains("没有更多了"));

        // Marking row 100 completed in the backend, then leaving the tab and coming back, reloads
        // it. The count drops to 14 and paging restarts at 10 rows.
        b.find("rescues", "Id", "100").addProperty("status", "3");
        phone.tap("ll_uncompleted");
        // The uncompleted tab is page index 2 of vp_rescue.
        assertEquals(2, page(phone));
        phone.tap("ll_unexecuted");
        assertEquals("未执行(14)", text(phone, "tv_unexecuted"));
        assertEquals(10, rows(phone, "lv_unexecuted"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        b = Phone.backend();
        for (int i = 0; i < 12; i++) {
            b.list("rescues").add(new JsonParser().parse("{Id:" + (100 + i) + ",status:'1',customerId:1,createTime:'2026-11-01 08:"
                    + (10 + i) + ":00',content:'呼叫" + i + "'}"));
        }
        Phone phone = list();
        // The rescues array is swapped for a number so the next page request fails, and the list
        // stays at 10 rows. Once the array is restored, the same scroll loads the page again and
        // reaches 15.
        JsonElement kept = b.data.get("rescues");
        b.data.add("rescues", new JsonPrimitive(0));
        WaitVisitTest.scrollToEnd(phone, phone.view("lv_unexecuted"));
        assertEquals(10, rows(phone, "lv_unexecuted"));
        b.data.add("rescues", kept);
        WaitVisitTest.scrollToEnd(phone, phone.view("lv_unexecuted"));
        assertEquals(15, rows(phone, "lv_unexecuted"));
    }

    @Test
    public void detailsShowTheTaskOnTheMapAndExecutingNeedsASingleProject() {
        Phone phone = rescues();
        // Row 1 of the completed list opens a completed task, which shows its report and hides the
        // ll_execute bar.
        phone.tap("ll_completed").item("lv_completed", 1);
        assertEquals("黄桂兰", text(phone, "tv_customer_name"));
        assertEquals("12-10 22:00", text(phone, "tv_completed_time"));
        assertEquals("已上门测量体温并陪同老人到社区医院就诊", text(phone, "tv_completed_content"));
        assertEquals("1张", text(phone, "tv_completed_photo_num"));
        assertEquals("厦门市湖里区殿前一路5号", text(phone, "tv_location"));
        assertFalse(phone.view("ll_execute").isShown());

        // A fresh backend is set to multi-project before signing in again. Execute is then refused
        // with a toast, and the details screen stays.
        b = Phone.backend();
        b.obj("staff").getAsJsonObject("info").addProperty("singleProject", false);
        phone = list().item("lv_unexecuted", 1);
        assertEquals("李建国", text(phone, "tv_customer_name"));
        assertEquals("2026-12-16 14:05:00", text(phone, "tv_release_time"));
        assertEquals("2张", text(phone, "tv_photo_number"));
        phone.tap("tv_execute");
        assertEquals("您属于多个项目，无法进行此操作", phone.latestToast());
        assertTrue(phone.current() instanceof RescueDetailsActivity);
    }

    @Test
    public void anExecuteReportNeedsTenCharactersAndATimeThenMovesTheTaskToCompleted() throws Exception {
        Phone phone = rescues();
        phone.item("lv_unexecuted", 1).tap("tv_execute");
        assertEquals("完成救助", text(phone, "tv_title_name"));
        // Content that is too short keeps tv_right disabled even after a time is picked, and the
        // longer text enables it.
        phone.type("et_content", "已到达现场").tap("ll_rescue_time").tap("txv_sure");
        assertFalse(phone.view("tv_right").isEnabled());
        phone.type("et_content", "已到达现场，扶老人起身并检查无外伤");
        assertTrue(phone.view("tv_right").isEnabled());
        // Storage permission is granted before the gallery is chosen. Picking rows 0 and 1 and
        // confirming adds two photos, which shows 2/5.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(phone, 0);
        phone.item("android:list", 0).item("android:list", 1).tap("android:button1");
        assertTrue(phone.texts().contains("2/5"));

        // Submitting shows the report on the details screen. Going back lands on page 1 with
        // counts 2 and 4, and task 2 is stored with status 3 and two comma-separated photo names.
        phone.tap("tv_right");
        assertEquals("提交成功", phone.latestToast());
        assertEquals("已到达现场，扶老人起身并检查无外伤", text(phone, "tv_completed_content"));
        phone.tap("civ_left");
        assertEquals(1, page(phone));
        assertEquals("未执行(2)", text(phone, "tv_unexecuted"));
        assertEquals("已完成(4)", text(phone, "tv_completed"));
        assertEquals(4, rows(phone, "lv_completed"));
        JsonObject task = b.find("rescues", "Id", "2");
        assertEquals("3", Backend.s(task, "status"));
        assertEquals(2, Backend.s(task, "executePhotos").split(",").length);
    }

    @Test
    public void anUnableReportTakesAWatermarkedCameraPhotoAndMovesTheTaskToUncompleted() throws Exception {
        Phone phone = rescues();
        // The unable screen is opened from row 3 and has no time row.
        phone.item("lv_unexecuted", 3).tap("tv_unable_execute");
        assertEquals("无法执行", text(phone, "tv_title_name"));
        assertFalse(phone.view("ll_rescue_time").isShown());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose(phone, 1);
        // imagePath is private, so it is read through reflection to find the photo file the camera
        // wrote.
        RescueEditActivity edit = (RescueEditActivity) phone.current();
        java.lang.reflect.Field path = RescueEditActivity.class.getDeclaredField("imagePath");
        path.setAccessible(true);
        File shot = new File((String) path.get(edit));
        assertTrue(phone.texts().contains("1/5"));
        assertTrue(edit.serveTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(ImageIO.read(shot).getWidth() > 64); // rewritten in place, marked at screen width

        // The reason and one photo appear on the details screen. Back on the list, page 2 holds
        // two rows, and task 3 is stored with status 2.
        phone.type("et_content", "老人已被家属送往医院，无法执行").tap("tv_right");
        assertEquals("老人已被家属送往医院，无法执行", text(phone, "tv_unexecuted_reason"));
        assertEquals("1张", text(phone, "tv_unexecuted_photo_num"));
        phone.tap("civ_left");
        assertEquals(2, page(phone));
        assertEquals(2, rows(phone, "lv_uncompleted"));
        assertEquals("2", Backend.s(b.find("rescues", "Id", "3"), "status"));
    }

    @Test
    public void aTaskHandledMeanwhileIsRefusedAndLeavingAsksFirst() {
        Phone phone = rescues();
        phone.item("lv_unexecuted", 1).tap("tv_unable_execute");
        // The task is marked handled in the backend after the edit screen opened, so the submit is
        // refused with 该救助任务已处理.
        b.find("rescues", "Id", "2").addProperty("status", "2");
        phone.type("et_content", "老人已被家属送往医院，无法执行").tap("tv_right");
        assertEquals("该救助任务已处理", phone.latestToast());
        // Leaving the edit screen first shows an AlertDialog. Its positive button returns to the
        // details.
        phone.tap("tv_left");
        assertTrue(phone.describeTop().endsWith("+ dialog AlertDialog"));
        phone.tap("android:button1");
        assertTrue(phone.current() instanceof RescueDetailsActivity);
    }

    @Test
    public void theCompletedFilterNarrowsByNameAndCompletionDatesAndShowsTheCount() {
        Phone phone = rescues();
        phone.tap("ll_completed").tap("cb_filter");
        // A December completion range leaves 2 rows. Adding the name 王 narrows this to 1 while the
        // tab still counts 3, and an end date equal to the start leaves none.
        phone.type("tv_complete_time_start", "2026-12-01").type("tv_complete_time_end", "2026-12-31").tap("tv_confirm_filter");
        assertEquals("2", text(phone, "tv_filter_result"));
        assertEquals(2, rows(phone, "lv_completed"));
        phone.tap("cb_filter").type("etw_search_content", "王").tap("tv_confirm_filter");
        assertEquals("1", text(phone, "tv_filter_result"));
        assertTrue(phone.texts().contains("老人家中燃气报警"));
        assertEquals("已完成(3)", text(phone, "tv_completed"));
        phone.type("tv_complete_time_end", "2026-12-01").tap("tv_confirm_filter");
        assertEquals("0", text(phone, "tv_filter_result"));
        assertEquals(0, rows(phone, "lv_completed"));
    }
}
