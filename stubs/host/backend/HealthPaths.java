// Backend stand-in: blood-pressure readings ("healthReadings": customer id, values, and either "daysAgo" + "time"
// from today or a stored "measureTime"). The result name and the analysis page follow from the values.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Serves blood-pressure endpoints from the in-memory "healthReadings" list. readings keeps one
 * customer's entries and sorts them newest first by at, which parses a stored measureTime or else
 * takes today minus daysAgo at the given time. The weekly, monthly and history handlers build
 * their rows from those readings. The input handler needs an existing customer, high above low,
 * and positive low and heart rate before it appends a reading. The analysis page renders one
 * reading as HTML, and result grades a reading by fixed mmHg thresholds, highest grade first.
 */
final class HealthPaths {
    static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM-dd HH:mm");

    static void register(Backend b) {
        b.on("customer/weeklyData", r -> {
            JsonArray rows = new JsonArray();
            LocalDateTime from = LocalDate.now().minusDays(6).atStartOfDay();
            for (JsonObject m : readings(b, r.p("customerId"))) {
                if (at(m).isBefore(from)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("updateDate", at(m).format(SHOWN));
                row.addProperty("bloodValue", m.get("high").getAsInt() + "/" + m.get("low").getAsInt());
                row.addProperty("heartRate", Backend.s(m, "heartRate"));
                row.addProperty("resultName", result(m));
                row.addProperty("detailUrl", b.url() + "booldPressure/analysis?id=" + Backend.s(m, "id"));
                rows.add(row);
            }
            JsonObject out = Backend.ok();
            out.add("weekDateList", rows);
            return out;
        });
        b.on("customer/monthlyData", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : readings(b, r.p("customerId"))) {
                if (!at(m).toString().startsWith(r.p("months") + "-")) continue;
                JsonObject row = new JsonObject();
                row.addProperty("measureTime", at(m).format(SHOWN));
                row.addProperty("blood", m.get("high").getAsInt() + "/" + m.get("low").getAsInt());
                row.addProperty("heartRate", Backend.s(m, "heartRate"));
                row.addProperty("resultName", result(m));
                rows.add(row);
            }
            JsonObject out = Backend.ok();
            out.add("dataList", rows);
            return out;
        });
        b.on("customer/monthlyHistory", r -> {
            TreeMap<Integer, TreeSet<String>> years = new TreeMap<>();
            for (JsonObject m : readings(b, r.p("customerId"))) {
                years.computeIfAbsent(at(m).getYear(), y -> new TreeSet<>()).add(at(m).toString().substring(0, 7));
            }
            JsonArray groups = new JsonArray();
            for (Integer y : years.descendingKeySet()) {
                JsonObject g = new JsonObject();
                JsonArray year = new JsonArray(), months = new JsonArray();
                year.add(y);
                for (String month : years.get(y).descendingSet()) months.add(month);
                g.add("year", year);
                g.add("dateTimeList", months);
                groups.add(g);
            }
            JsonObject out = Backend.ok();
            out.add("dateList", groups);
            return out;
        });
        b.on("booldPressure/input", r -> {
            int high = r.i("highBlood", -1), low = r.i("lowBlood", -1), rate = r.i("heartRate", -1);
            if (b.find("customers", "Id", r.p("customerId")) == null) return Backend.fail("老人不存在", 1);
            if (high <= low || low <= 0 || rate <= 0) return Backend.fail("数据有误", 1);
            LocalDateTime time = LocalDateTime.parse(r.p("sendTime"), FULL);
            JsonObject m = new JsonObject();
            m.addProperty("id", b.nextId("healthReadings"));
            m.addProperty("customerId", Long.parseLong(r.p("customerId")));
            m.addProperty("measureTime", time.format(FULL));
            m.addProperty("high", high);
            m.addProperty("low", low);
            m.addProperty("heartRate", rate);
            b.list("healthReadings").add(m);
            JsonObject out = Backend.ok();
            out.addProperty("resultUrl", b.url() + "booldPressure/analysis?id=" + Backend.s(m, "id"));
            return out;
        });
        // The analysis page the app's web screen opens: an HTML page with the reading's values, time and result.
        b.onOpen("booldPressure/analysis", r -> {
            JsonObject m = b.find("healthReadings", "id", r.p("id"));
            String body = m == null ? "<p>记录不存在</p>" : "<p>测量时间：" + at(m).format(FULL) + "</p><p>血压：" + m.get("high").getAsInt()
                    + "/" + m.get("low").getAsInt() + " mmHg</p><p>心率：" + Backend.s(m, "heartRate") + " 次/分</p><p>结果：" + result(m) + "</p>";
            return new Backend.Raw("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>血压分析</title></head>"
                    + "<body><h3>血压分析</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A customer's readings, newest first. */
    static List<JsonObject> readings(Backend b, String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("healthReadings")) {
            if (Backend.s(e.getAsJsonObject(), "customerId").equals(customerId)) out.add(e.getAsJsonObject());
        }
        out.sort((x, y) -> at(y).compareTo(at(x)));
        return out;
    }

    static LocalDateTime at(JsonObject m) {
        if (m.has("measureTime")) return LocalDateTime.parse(Backend.s(m, "measureTime"), FULL);
        return LocalDate.now().minusDays(m.get("daysAgo").getAsLong()).atTime(LocalTime.parse(Backend.s(m, "time")));
    }

    /** The blood-pressure grade of a reading (high/low in mmHg). */
    static String result(JsonObject m) {
        int high = m.get("high").getAsInt(), low = m.get("low").getAsInt();
        if (high >= 180 || low >= 110) return "3级高血压";
        if (high >= 160 || low >= 100) return "2级高血压";
        if (high >= 140 || low >= 90) return "1级高血压";
        if (high < 90 || low < 60) return "低血压";
        return high >= 120 || low >= 80 ? "正常高值" : "血压正常";
    }
}
