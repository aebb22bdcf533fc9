// Backend stand-in: sign-in, the signed-in staff member, unread counts, version, agreement, server time, location,
// the region tree and the data dictionary, which every area shares.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class CommonPaths {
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
        // The offered version; its package (at the seed's url, a path on this stand-in) is a small file made from it.
        b.onOpen("version/update", r -> {
            JsonObject out = Backend.ok(), app = b.obj("app").deepCopy();
            app.addProperty("url", b.url() + Backend.s(app, "url"));
            out.add("appversion", app);
            return out;
        });
        b.onOpen(Backend.s(b.obj("app"), "url"), r -> new Backend.Raw("application/vnd.android.package-archive",
                Backend.GSON.toJson(b.obj("app")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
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
        // The children of a region: by its code, else by its name; with neither, the top level.
        b.onOpen("visitRecord/region", r -> {
            String parent = r.p("parentRegionCode");
            if (parent.isEmpty() && !r.p("regionName").isEmpty()) {
                for (Map.Entry<String, JsonElement> level : b.obj("regions").entrySet()) {
                    for (JsonElement e : level.getValue().getAsJsonArray()) {
                        if (r.p("regionName").equals(Backend.s(e.getAsJsonObject(), "regionName"))) {
                            parent = Backend.s(e.getAsJsonObject(), "regionCode");
                        }
                    }
                }
            }
            JsonObject out = Backend.ok();
            JsonElement children = b.obj("regions").get(parent);
            out.add("region", children == null ? new JsonArray() : children.deepCopy());
            return out;
        });
        // The options of one dictionary category, as {key: label}.
        b.onOpen("comeFrom/dictionary", r -> {
            JsonArray list = new JsonArray();
            JsonElement options = b.obj("dictionary").get(r.p("keyWord"));
            if (options != null) {
                for (JsonElement o : options.getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.add("key", o);
                    list.add(item);
                }
            }
            JsonObject out = Backend.ok();
            out.add("list", list);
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
