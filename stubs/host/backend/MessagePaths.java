// Backend stand-in: messages (categories, the order, rescue and task lists, marking read) and the staff member's
// own information, phone and password.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MessagePaths {
    static void register(Backend b) {
        // One row per category that has messages: its latest text and time, and its unread count.
        b.on("messageType/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.list("messageTypes")) {
                JsonObject t = e.getAsJsonObject();
                List<JsonObject> ms = messages(b, Backend.s(t, "type"));
                if (ms.isEmpty()) continue;
                JsonObject row = new JsonObject();
                row.addProperty("title", Backend.s(t, "title"));
                row.addProperty("fullIconUrl", Backend.s(t, "fullIconUrl"));
                row.addProperty("notReadSize", CommonPaths.unread(b, Backend.s(t, "type")));
                row.addProperty("messageContent", Backend.s(ms.get(0), "content"));
                row.addProperty("sendTime", Backend.s(ms.get(0), "sendTime"));
                list.add(row);
            }
            JsonObject out = Backend.ok();
            out.add("list", list);
            return out;
        });
        list(b, "serveOrderMessage/list", "order");
        list(b, "emergencyMessage/list", "emergency");
        list(b, "saturationTaskMessage/list", "task");
        read(b, "message/detail", "order");
        read(b, "emergencyMessage/detail", "emergency");
        read(b, "saturationTaskMessage/read", "task");
        info(b, "basic/info", "name", "sex", "mobilePhone");
        info(b, "org/info", "orgNames", "jobTitle", "rank", "Id", "roleNames");
        info(b, "serve/info", "serviceContent", "serviceArea", "address");
        b.on("member/modifyMobilephone", r -> {
            if (!r.p("mobilePhone").matches("^(1\\d{10}|0\\d{10,11})$")) return Backend.fail("手机号码格式不正确", 1);
            b.obj("staff").getAsJsonObject("info").addProperty("mobilePhone", r.p("mobilePhone"));
            return Backend.ok();
        });
        // Sent without a token, RSA-encrypted like member/login: with no private key the stand-in can't check the old
        // password, so it keeps the encrypted value as given and ends the session.
        b.onOpen("member/modifyPassword", r -> {
            if (r.p("x").isEmpty()) return Backend.fail("参数错误", 1);
            b.obj("staff").addProperty("encryptedPassword", r.p("x"));
            b.token = null;
            return Backend.ok();
        });
    }

    /** The messages of one kind, newest first. */
    private static List<JsonObject> messages(Backend b, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("messages")) {
            if (type.equals(Backend.s(e.getAsJsonObject(), "type"))) out.add(e.getAsJsonObject());
        }
        out.sort((x, y) -> Backend.s(y, "sendTime").compareTo(Backend.s(x, "sendTime")));
        return out;
    }

    /** A page (10 rows) of one kind, each with the current state of the order or task, and the rescue's own data. */
    private static void list(Backend b, String path, String type) {
        b.on(path, r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : messages(b, type)) {
                JsonObject row = Backend.copy(m);
                JsonObject order = row.getAsJsonObject("serveOrder");
                JsonObject o = order == null ? null : b.find("orders", "orderNumber", Backend.s(order, "orderNumber"));
                if (o != null) order.add("status", OrderPaths.view(b, o).get("status"));
                JsonObject task = row.getAsJsonObject("emergencyTask");
                JsonObject rescue = task == null ? null : b.find("rescues", "Id", Backend.s(task, "Id"));
                for (String k : new String[]{"status", "content", "createTime"}) if (rescue != null) task.add(k, rescue.get(k));
                // a task message tells whether its task is gone (1), ended (2) or still open (0)
                JsonObject sat = row.getAsJsonObject("saturationTask");
                JsonObject t = sat == null ? null : b.find("saturationTasks", "taskId", Backend.s(sat, "Id"));
                if (sat != null) row.addProperty("orderDelete", t == null ? 1 : TaskPaths.summary(b, t).get("taskStatus").getAsInt() == 2 ? 2 : 0);
                rows.add(row);
            }
            JsonObject out = Backend.ok();
            out.add("list", Backend.page(rows, r.i("pageNumber", 1), 10));
            out.addProperty("totalCount", rows.size());
            return out;
        });
    }

    private static void read(Backend b, String path, String type) {
        b.on(path, r -> {
            JsonObject m = b.find("messages", "Id", r.p("messageId"));
            if (m == null || !type.equals(Backend.s(m, "type"))) return Backend.fail("消息不存在", 1);
            m.addProperty("read", true);
            return Backend.ok();
        });
    }

    /** Some fields of the staff member's information, as "entity". */
    private static void info(Backend b, String path, String... fields) {
        b.on(path, r -> {
            JsonObject entity = new JsonObject();
            for (String f : fields) entity.add(f, b.obj("staff").getAsJsonObject("info").get(f));
            JsonObject out = Backend.ok();
            out.add("entity", entity);
            return out;
        });
    }
}
