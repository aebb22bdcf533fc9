/*
 * Robolectric tests drive the signed-in app through the messages tab with the Phone helper, which
 * taps views by resource name and list rows by index, and check both the screens and the Backend's
 * stored data. Each test first takes a Backend from Phone.backend() and edits its data where
 * needed, such as removing rescues, changing an order's state or replacing the messages array.
 * Only then does it sign in or open screens, so the app reads the edited data. Private helpers
 * open the tab, read the applications-tab badge and read a message's read flag back from the
 * backend.
 */
package com.telvafen.servicepersonal.message;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telvafen.servicepersonal.applications.ReceiveActivity;
import com.telvafen.servicepersonal.bean.Rescue;
import com.telvafen.servicepersonal.order.OrderDetailsActivity;
import com.telvafen.servicepersonal.rescue.RescueDetailsActivity;
import com.telvafen.servicepersonal.task.TaskDetailActivity;
import com.telvafen.servicepersonal.task.TaskListActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages tab, the three message lists, marking read and where a message leads. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Tests that change the backend do so before calling this, since signing in happens here.
     */
    private static Phone messagesTab() {
        return Phone.signedIn().tap("rl_menu_message");
    }

    /**
     * The badge is read from tv_total_number inside the applications menu item, not the messages
     * tab; in the badge test it reads "4", then "3" after one unread task message is opened.
     */
    private static String badge(Phone phone) {
        return ((TextView) phone.view("rl_menu_application").findViewById(phone.id("tv_total_number"))).getText().toString();
    }

    /**
     * Looks up the message whose "Id" equals the id as text ("" + 6 gives "6") and returns its
     * "read" flag, so tests check what was stored rather than what was shown.
     */
    private static boolean read(Backend b, int id) {
        return b.find("messages", "Id", "" + id).get("read").getAsBoolean();
    }

    @Test
    public void theTabShowsCategoriesWithLatestTextAndUnreadCountAndOpensTheirLists() {
        Phone.backend();
        Phone phone = messagesTab();
        String tab = phone.texts();
        // The date of the first category is matched by [^|]+, so any time passes while the rest of
        // the row is fixed; (?s) lets .* cross the line breaks in the texts dump.
        assertTrue(tab, tab.matches("(?s).*1: 2 \\| 订单消息 \\| [^|]+ \\| 您有一条新的派单：助餐服务，请及时接单.*"));
        assertTrue(tab, tab.contains("2: 1 | 救助消息"));
        assertTrue(tab, tab.contains("3: 2 | 任务消息 | 2025-06-01 08:00 | 您有新的饱和任务"));
        // Row 2 is the rescue category listed as "2: 1 | 救助消息", and its list must hold four rows
        // including the emergency message.
        phone.item("lv_message", 2);
        assertTrue(phone.current() instanceof MessageListActivity);
        assertTrue(phone.texts().contains("[list lv_message] 4 rows"));
        assertTrue(phone.texts().contains("王秀英发起紧急救助"));
    }

    @Test
    public void anEmptyInboxShowsNoMessages() {
        // An empty messages array, set before signing in, leaves nothing to list, so the
        // no-message panel must show.
        Phone.backend().data.add("messages", new com.google.gson.JsonArray());
        Phone phone = Phone.signedIn().tap("rl_menu_message");
        assertTrue(phone.view("ll_no_message").isShown());
    }

    @Test
    public void tappingAnUnreadTaskMessageMarksItReadOpensTheTaskAndTheBadgesFollow() {
        Backend b = Phone.backend();
        b.data.remove("rescues"); // rescue tasks not executed count into the badge too
        Phone phone = Phone.signedIn();
        assertEquals("4", badge(phone));
        // Category row 3 holds the task messages; its first row is message 6, which must open task
        // 1.
        phone.tap("rl_menu_message").item("lv_message", 3).item("lv_message", 1);
        assertTrue(phone.current() instanceof TaskDetailActivity);
        assertEquals("1", phone.current().getIntent().getStringExtra("extras:task_id"));
        assertTrue(read(b, 6));
        phone.back();
        // A read message keeps its content only as the hint, with empty text, which is how the row
        // shows the read state.
        TextView row = (TextView) phone.view("lv_message").findViewById(phone.id("tv_message_content"));
        assertEquals("", row.getText().toString());
        assertEquals("您有新的饱和任务：6月服务对象走访", row.getHint().toString());
        phone.back();
        // Reading one task message lowers both the badge (4 to 3) and the task category's unread
        // count (2 to 1).
        assertEquals("3", badge(phone));
        assertTrue(phone.texts().contains("3: 1 | 任务消息"));
    }

    @Test
    public void taskMessagesOfDeletedOrEndedTasks() {
        Backend b = Phone.backend();
        // Row 3 of the task messages points at a deleted task: only a toast appears and the list
        // stays open.
        Phone phone = messagesTab().item("lv_message", 3).item("lv_message", 3);
        assertEquals("该任务已被删除", phone.latestToast());
        assertTrue(phone.current() instanceof MessageListActivity);
        // Row 2 leads instead to the task list with the string extra "true", and message 7 is
        // marked read on the way.
        phone.item("lv_message", 2);
        assertTrue(phone.current() instanceof TaskListActivity);
        assertEquals("true", ActivityUtils.getStringExtra(phone.current()));
        assertTrue(read(b, 7));
    }

    @Test
    public void orderMessagesOpenTheGrabListWhileDispatchedElseTheOrder() {
        Backend b = Phone.backend();
        // Setting this order's state to "send" before signing in is what makes its message open
        // the grab list instead of the order.
        b.find("orders", "orderNumber", "SO2026112901").addProperty("state", "send");
        Phone phone = messagesTab().item("lv_message", 1);
        phone.item("lv_message", 3);
        assertTrue(phone.current() instanceof ReceiveActivity);
        assertTrue(read(b, 2));
        // Row 2 opens the order details of SO2026120401, and message 1 must still be unread
        // afterwards.
        phone.back().item("lv_message", 2);
        assertTrue(phone.current() instanceof OrderDetailsActivity);
        assertEquals("SO2026120401", ((TextView) phone.view("tv_order_number")).getText().toString());
        assertFalse(read(b, 1));
    }

    @Test
    public void anEmergencyMessageOpensTheRescueInItsCurrentState() {
        Backend b = Phone.backend();
        // The status is stored as the string "2" but arrives in the Rescue extra as the int 2, so
        // the detail screen gets the rescue as it is stored now.
        b.find("rescues", "Id", "1").addProperty("status", "2");
        Phone phone = messagesTab().item("lv_message", 2).item("lv_message", 1);
        assertTrue(phone.current() instanceof RescueDetailsActivity);
        Rescue.ListBean rescue = (Rescue.ListBean) ActivityUtils.getSerializableExtra(phone.current());
        assertEquals(1, rescue.getId());
        assertEquals(2, rescue.getStatus());
        assertTrue(read(b, 4));
    }

    @Test
    public void aNetworkErrorOnTheEmergencyListShowsTheRetryPanel() {
        Backend b = Phone.backend();
        Phone phone = Phone.signedIn();
        // A deep copy keeps the original messages, because they are replaced next by the primitive
        // 0, which the list can't read and which brings up the retry panel; putting the copy back
        // and tapping reload must hide the panel and show the list.
        JsonObject kept = b.data.deepCopy();
        b.data.add("messages", new JsonPrimitive(0));
        phone.open(MessageListActivity.class, new Intent().putExtra(ActivityUtils.STRING_KEY, "emergencyxiaoxi"));
        assertTrue(phone.view("ll_no_network").isShown());
        b.data.add("messages", kept.get("messages"));
        phone.tap("btn_reload");
        assertFalse(phone.view("ll_no_network").isShown());
        assertTrue(phone.texts().contains("王秀英发起紧急救助"));
    }
}
