// Backend stand-in: emergency rescue tasks ("rescues", status "1" not executed, "2" not completed, "3" completed):
// the lists by status, the details, and the execute / unable-to-execute reports that move a task on.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class RescuePaths {
    static final int PAGE = 10;

    static void register(Backend b) {
        // One status, newest first, 10 a page; completed ones narrowed by the customer's name and completion dates.
        b.on("emergencyTask/list", r -> {
            String status = r.p("status"), key = r.p("keyword").trim(), from = r.p("startDate"), to = r.p("endDate");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.list("rescues")) {
                JsonObject t = e.getAsJsonObject();
                String day = Backend.s(t, "executeTime").length() >= 10 ? Backend.s(t, "executeTime").substring(0, 10) : "";
                if (!status.equals(Backend.s(t, "status"))) continue;
                if (!key.isEmpty() && !Backend.s(customer(b, t), "name").contains(key)) continue;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                found.add(t);
            }
            found.sort((x, y) -> Backend.s(y, "createTime").compareTo(Backend.s(x, "createTime")));
            JsonArray rows = new JsonArray();
            for (JsonObject t : found) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", t.get("Id").getAsInt());
                row.addProperty("status", t.get("status").getAsInt());
                row.addProperty("content", Backend.s(t, "content"));
                row.addProperty("createTime", Backend.s(t, "createTime"));
                rows.add(row);
            }
            JsonObject out = Backend.ok();
            out.add("list", Backend.page(rows, r.i("pageNumber", 1), PAGE));
            out.addProperty("noExecueteSize", CommonPaths.count(b, "rescues", "status", "1"));
            out.addProperty("nofinishSize", CommonPaths.count(b, "rescues", "status", "2"));
            out.addProperty("finishSize", CommonPaths.count(b, "rescues", "status", "3"));
            out.addProperty("searchSize", rows.size());
            return out;
        });
        b.on("noExecute/detail", r -> detail(b, r));
        b.on("noFinish/detail", r -> detail(b, r));
        b.on("finish/detail", r -> detail(b, r));
        b.on("goto/execute", r -> report(b, r, "3"));
        b.on("cannot/execute", r -> report(b, r, "2"));
    }

    static JsonObject customer(Backend b, JsonObject task) {
        return b.find("customers", "Id", Backend.s(task, "customerId"));
    }

    static Object detail(Backend b, Backend.Req r) {
        JsonObject t = b.find("rescues", "Id", r.p("taskId"));
        if (t == null) return Backend.fail("该救助任务不存在", 1);
        JsonObject c = customer(b, t), e = new JsonObject();
        e.addProperty("oldManName", Backend.s(c, "name"));
        e.addProperty("oldManId", Backend.s(c, "Id"));
        e.addProperty("oldManDeleted", c == null);
        for (String k : new String[]{"createTime", "address", "content", "taskPhotos", "executeTime", "executeContent", "executePhotos"}) {
            e.addProperty(k, Backend.s(t, k));
        }
        JsonObject out = Backend.ok();
        out.add("entity", e);
        return out;
    }

    /** An execute ("3") or unable-to-execute ("2") report on a task not yet executed; the photos come as con0..con{count-1}. */
    static Object report(Backend b, Backend.Req r, String to) {
        JsonObject t = b.find("rescues", "Id", r.p("taskId"));
        if (t == null) return Backend.fail("该救助任务不存在", 1);
        if (!"1".equals(Backend.s(t, "status"))) return Backend.fail("该救助任务已处理", 1);
        if (r.p("executeContent").trim().length() < 10) return Backend.fail("说明不能少于10个字", 1);
        if (to.equals("3") && r.p("executeTime").isEmpty()) return Backend.fail("请选择施救时间", 1);
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < Math.min(r.i("count", 0), 5); i++) {
            if (r.p("con" + i).isEmpty()) return Backend.fail("图片上传失败", 1);
            photos.add(b.keep("rescue/" + (b.files.size() + 1) + ".jpg", r.p("con" + i)));
        }
        t.addProperty("status", to);
        t.addProperty("executeTime", to.equals("3") ? r.p("executeTime") : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        t.addProperty("executeContent", r.p("executeContent"));
        t.addProperty("executePhotos", String.join(",", photos));
        return Backend.ok();
    }
}
