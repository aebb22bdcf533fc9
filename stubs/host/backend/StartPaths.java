// Backend stand-in: sign-in, the signed-in staff member, unread counts, version, agreement, server time, location.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class StartPaths {
    static void register(Backend b) {
        // A sign-in service: the encrypted x can't be read here (no private key), so it signs in the seed staff member.
        b.onOpen("member/login", r -> {
            if (r.p("x").isEmpty()) return Backend.fail("请输入账号和密码", 1);
            JsonObject staff = b.obj("staff");
            staff.addProperty("longitude", r.p("longitude"));
            staff.addProperty("latitude", r.p("latitude"));
            JsonObject out = Backend.ok();
            JsonObject entity = new JsonObject();
            entity.addProperty("token", b.newToken());
            out.add("entity", entity);
            out.add("entity2", staff.getAsJsonObject("info").deepCopy());
            return out;
        });
        b.on("member/logout", r -> {
            b.token = null;
            return Backend.ok();
        });
        b.on("member/info", r -> {
            JsonObject out = Backend.ok();
            out.add("entity", b.obj("staff").getAsJsonObject("info").deepCopy());
            out.add("region", b.obj("staff").getAsJsonObject("region").deepCopy());
            return out;
        });
        b.on("member/isReadMessage", r -> {
            JsonObject out = Backend.ok();
            out.addProperty("serveOrdernotRead", unread(b, "order"));
            out.addProperty("saturationCount", unread(b, "task"));
            out.addProperty("taskCount", count(b, "rescues", "status", "1"));
            out.addProperty("acceptCount", count(b, "orders", "state", "send"));
            return out;
        });
        b.onOpen("version/update", r -> {
            JsonObject out = Backend.ok();
            out.add("appversion", b.obj("app").deepCopy());
            return out;
        });
        b.onOpen("privacy/agreement", r -> {
            JsonObject out = Backend.ok();
            out.addProperty("title", Backend.s(b.obj("agreement"), "title"));
            out.addProperty("content", Backend.s(b.obj("agreement"), "content"));
            return out;
        });
        b.on("get/serverTime", r -> {
            JsonObject out = Backend.ok();
            out.addProperty("serverTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return out;
        });
        b.on("upActivity/location", r -> {
            b.obj("staff").addProperty("longitude", r.p("longitude"));
            b.obj("staff").addProperty("latitude", r.p("latitude"));
            return Backend.ok();
        });
    }

    /** Unread messages of one kind (order, emergency, task). */
    static int unread(Backend b, String type) {
        int n = 0;
        for (JsonElement e : b.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (type.equals(Backend.s(m, "type")) && !m.get("read").getAsBoolean()) n++;
        }
        return n;
    }

    static int count(Backend b, String list, String field, String value) {
        int n = 0;
        for (JsonElement e : b.list(list)) {
            if (value.equals(Backend.s(e.getAsJsonObject(), field))) n++;
        }
        return n;
    }
}
