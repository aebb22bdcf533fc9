// Backend stand-in: the paths of one area of the app (see Backend): the applications tab's modules, the QR check of
// a customer's card and the scan records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class AppPaths {
    static void register(Backend b) {
        // The role's modules, in the group each one names; every group is answered, empty or not.
        b.on("can/lookModel", r -> {
            JsonObject out = Backend.ok();
            for (String g : new String[]{"quickList", "helpList", "orderList", "coverList", "otherList"}) out.add(g, new JsonArray());
            for (JsonElement e : b.list("modules")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                String code = Backend.s(m, "code");
                if (code.equals("jinjijiuzhu")) m.addProperty("numbers", CommonPaths.count(b, "rescues", "status", "1"));
                if (code.equals("jiedan")) m.addProperty("numbers", CommonPaths.count(b, "orders", "state", "send"));
                if (out.has(Backend.s(m, "list"))) out.getAsJsonArray(Backend.s(m, "list")).add(m);
            }
            return out;
        });
        // A scanned card: a known one is recorded as a scan of its customer where the staff member stands.
        b.on("commit/QRinfo", r -> {
            JsonObject card = b.find("qrCards", "qrInfo", r.p("qrInfo"));
            JsonObject customer = card == null ? null : b.find("customers", "Id", Backend.s(card, "customerId"));
            if (customer == null) return Backend.fail("无效的二维码", 1);
            JsonObject scan = new JsonObject();
            scan.addProperty("id", b.nextId("scans"));
            scan.addProperty("customerId", Backend.s(card, "customerId"));
            scan.addProperty("locationAddress", r.p("locationAddress"));
            scan.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            b.list("scans").add(scan);
            JsonObject out = Backend.ok();
            out.addProperty("message", "扫码成功：" + Backend.s(customer, "name"));
            return out;
        });
        // The scan records, newest first, by customer name or address and scan date, 10 a page.
        b.on("scan/list", r -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> found = new ArrayList<>();
            String key = r.p("keyWord"), from = r.p("scanStartTime"), to = r.p("scanEndTime");
            for (JsonElement e : b.list("scans")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject c = b.find("customers", "Id", Backend.s(s, "customerId"));
                String name = Backend.s(c, "name"), day = Backend.s(s, "createTime").substring(0, 10);
                if (!name.contains(key) && !Backend.s(s, "locationAddress").contains(key)) continue;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                JsonObject row = new JsonObject();
                row.add("Id", s.get("id"));
                row.add("locationAddress", s.get("locationAddress"));
                row.add("createTime", s.get("createTime"));
                JsonObject info = new JsonObject();
                info.addProperty("name", name);
                info.add("Id", c == null ? null : c.get("Id"));
                row.add("customerInfo", info);
                found.add(row);
            }
            found.sort((x, y) -> Backend.s(y, "createTime").compareTo(Backend.s(x, "createTime")));
            for (JsonObject row : found) rows.add(row);
            JsonObject out = Backend.ok();
            out.add("list", Backend.page(rows, r.i("number", 1), 10));
            out.addProperty("totalSize", rows.size());
            return out;
        });
    }
}
