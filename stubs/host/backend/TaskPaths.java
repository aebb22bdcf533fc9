// Backend stand-in: customers awaiting a visit ("waitVisits": customer id, the day they were listed (visited once a
// completed visit record of theirs is dated on or after it), visit mode, type codes; "oldPeopleTypes")
// and saturation tasks ("saturationTasks": dates as days from today, target saturation, and per customer its
// saturation and visit count; a customer reaches the target at saturation >= target).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

final class TaskPaths {
    private static final String[] LEVELS = {"Province", "City", "County", "Street", "Community"};

    static void register(Backend b) {
        b.on("oldPeopleType/list", r -> {
            JsonObject out = Backend.ok();
            out.add("list", b.list("oldPeopleTypes").deepCopy());
            return out;
        });
        b.on("haveVisitedOldPeople/list", r -> {
            JsonArray rows = waitRows(b, r.p("haveVisited"), r.p("visitType"), r.p("oldPeopleTypeCodeStr"), "");
            JsonObject out = Backend.ok();
            out.addProperty("totalCount", waitRows(b, r.p("haveVisited"), "", "", "").size());
            out.addProperty("searchCount", rows.size());
            out.add("oldPeoplelist", Backend.page(rows, r.i("number", 1), 20));
            return out;
        });
        b.on("haveVisitedOldPeopleList/search", r -> {
            JsonArray rows = waitRows(b, r.p("haveVisited"), "", "", r.p("searchkeywords"));
            JsonObject out = Backend.ok();
            out.addProperty("totalCount", rows.size());
            out.add("resultList", Backend.page(rows, r.i("pageNumber", 1), r.i("pageSize", 20)));
            return out;
        });
        b.on("processing/task", r -> {
            JsonObject out = Backend.ok();
            for (JsonElement e : b.list("saturationTasks")) {
                JsonObject t = summary(b, e.getAsJsonObject());
                if (t.get("taskStatus").getAsInt() == 1) out.add("entity", t);
            }
            return out;
        });
        b.on("unStartList/task", r -> taskPage(b, r, 0, "notStartCount"));
        b.on("finshList/task", r -> taskPage(b, r, 2, "finshCount"));
        b.on("saturationTask/detail", r -> {
            JsonObject t = b.find("saturationTasks", "taskId", r.p("taskId"));
            if (t == null) return Backend.fail("该任务已被删除", 1);
            JsonObject entity = summary(b, t);
            double target = t.get("target").getAsDouble();
            JsonArray rows = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("customers")) {
                JsonObject m = e.getAsJsonObject(), c = b.find("customers", "Id", Backend.s(m, "id"));
                double sat = m.get("saturation").getAsDouble();
                int visits = m.get("visitNo").getAsInt();
                if (c == null || (sat >= target ? 1 : 0) != r.i("isAchieve", 0) || !has(c, r.p("keywords"))
                        || !in(sat, r.p("generalInfoCountStart"), r.p("generalInfoCountEnd"))
                        || !in(visits, r.p("visitNoStart"), r.p("visitNoEnd"))
                        || !at(c, "current", "current", r) || !at(CustomerPaths.facts(b, c), "domicile", "domicile", r)) {
                    continue;
                }
                JsonObject row = Backend.copy(c);
                row.addProperty("percent", m.get("saturation").getAsString() + "%");
                rows.add(row);
            }
            JsonObject out = Backend.ok();
            out.add("entity", entity);
            out.addProperty("recordCount", rows.size());
            out.add("list", Backend.page(rows, r.i("pageNumber", 1), r.i("pageSize", 50)));
            return out;
        });
    }

    /** The customers of one tab (haveVisited "0"/"1") by visit mode, type codes (any of) and name or phone keyword. */
    private static JsonArray waitRows(Backend b, String visited, String mode, String codes, String keyword) {
        List<String> wanted = Arrays.asList(codes.split(","));
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.list("waitVisits")) {
            JsonObject w = e.getAsJsonObject(), c = b.find("customers", "Id", Backend.s(w, "oldPeopleId"));
            String method = Backend.s(w, "visitingMethod");
            List<JsonObject> done = VisitPaths.done(b, Backend.s(w, "oldPeopleId"));
            boolean seen = !done.isEmpty() && Backend.s(done.get(0), "visitTimes").compareTo(Backend.s(w, "since")) >= 0;
            if (c == null || seen != "1".equals(visited) || !has(c, keyword)
                    || !(mode.isEmpty() || "all_visit".equals(mode) || mode.equals(method))) {
                continue;
            }
            StringBuilder labels = new StringBuilder();
            boolean typeHit = codes.isEmpty();
            for (JsonElement code : w.getAsJsonArray("types")) {
                typeHit |= wanted.contains(code.getAsString());
                JsonObject type = b.find("oldPeopleTypes", "parentCode", code.getAsString());
                if (type != null) labels.append(labels.length() > 0 ? "," : "").append(Backend.s(type, "parentName"));
            }
            if (!typeHit) continue;
            JsonObject row = new JsonObject();
            row.addProperty("oldPeopleId", c.get("Id").getAsLong());
            row.addProperty("oldPeopleName", Backend.s(c, "name"));
            row.addProperty("oldPeopleSex", Backend.s(c, "sex"));
            row.addProperty("mobilePhone", Backend.s(c, "mobilePhone"));
            row.addProperty("visitingMethod", method);
            row.addProperty("visitingLabel", labels.toString());
            row.addProperty("infoIntegrity", CustomerPaths.percent(b, c));
            rows.add(row);
        }
        return rows;
    }

    /** A page of the tasks in one state (0 not started, 2 ended), with their total under countName. */
    private static JsonObject taskPage(Backend b, Backend.Req r, int status, String countName) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.list("saturationTasks")) {
            JsonObject t = summary(b, e.getAsJsonObject());
            if (t.get("taskStatus").getAsInt() == status) rows.add(t);
        }
        JsonObject out = Backend.ok();
        out.addProperty(countName, rows.size());
        out.add("list", Backend.page(rows, r.i("pageNumber", 1), 10));
        return out;
    }

    /** A task's dates, state, counts and saturation (the mean of its customers'). */
    static JsonObject summary(Backend b, JsonObject t) {
        LocalDate today = LocalDate.now(), start = today.plusDays(t.get("startDay").getAsInt()), end = today.plusDays(t.get("endDay").getAsInt());
        double target = t.get("target").getAsDouble(), sum = 0;
        int count = 0, achieved = 0;
        for (JsonElement e : t.getAsJsonArray("customers")) {
            double sat = e.getAsJsonObject().get("saturation").getAsDouble();
            if (b.find("customers", "Id", Backend.s(e.getAsJsonObject(), "id")) == null) continue;
            count++;
            sum += sat;
            if (sat >= target) achieved++;
        }
        double saturation = count == 0 ? 0 : Math.round(sum / count * 10) / 10.0;
        JsonObject s = new JsonObject();
        s.addProperty("taskId", Backend.s(t, "taskId"));
        s.addProperty("startDate", start.toString());
        s.addProperty("endDate", end.toString());
        s.addProperty("taskStatus", today.isBefore(start) ? 0 : today.isAfter(end) ? 2 : 1);
        s.addProperty("oldManCount", count);
        s.addProperty("oldManAchieveNum", achieved);
        s.addProperty("oldManuUnAchieveNum", count - achieved);
        s.addProperty("oldManAchievePercent", count == 0 ? "0" : String.valueOf(achieved * 100 / count));
        s.addProperty("saturation", String.valueOf(saturation));
        s.addProperty("isAchieve", saturation >= target ? 1 : 0);
        return s;
    }

    private static boolean has(JsonObject c, String keyword) {
        return keyword.isEmpty() || Backend.s(c, "name").contains(keyword) || Backend.s(c, "mobilePhone").contains(keyword);
    }

    private static boolean in(double v, String from, String to) {
        return (from.isEmpty() || v >= Double.parseDouble(from)) && (to.isEmpty() || v <= Double.parseDouble(to));
    }

    /** The address of one kind (current, or the archive's domicile) matches the given levels' names. */
    private static boolean at(JsonObject c, String kind, String param, Backend.Req r) {
        for (String level : LEVELS) {
            String want = r.p(param + level);
            if (!want.isEmpty() && !want.equals(Backend.s(c, kind + level))) return false;
        }
        return true;
    }
}
