// Backend stand-in: visit records (list, search, add/edit/delete, voice evaluation), their statistics and ranking,
// the staff directory and search, a customer's current address, media upload and the elderly multi-filter.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VisitPaths {
    static final String[] TEXT = {"visitContent", "visitingMethod", "visitTimes", "createTimes", "visitAddress", "visitPhotos",
            "longitude", "latitude", "visitCity", "visitCityCode", "belongProvince", "belongProvinceCode", "belongCity",
            "belongCityCode", "belongCounty", "belongCountyCode", "belongStreet", "belongStreetCode", "belongCommunity",
            "belongCommunityCode", "visitProvinceNew", "visitCityNew", "visitCountyNew", "visitStreetNew", "visitCommunityNew",
            "visitVillageNew", "visitDetailAddressNew", "visitProvinceCodeNew", "visitCityCodeNew", "visitCountyCodeNew",
            "visitStreetCodeNew", "visitCommunityCodeNew", "operatorIds", "operatorNames", "operatorNameColors",
            "operatorDepartMents", "volunteerIds", "volunteerNames", "volunteerNameColors", "volunteerDepartMents",
            "externalNames", "visitOperatorName", "companyName", "voice", "voiceLength"};
    static final String[] NEW_ADDRESS = {"visitProvinceNew", "visitCityNew", "visitCountyNew", "visitStreetNew",
            "visitCommunityNew", "visitVillageNew", "visitDetailAddressNew"};

    static void register(Backend b) {
        b.on("visitRecord/list", r -> {
            String customer = r.p("customerId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : records(b)) {
                if (customer.isEmpty() || customer.equals("0") ? mine(b, v) : customer.equals(Backend.s(v, "visitCustomerId"))) rows.add(v);
            }
            JsonObject out = recordPage(b, rows, r);
            out.addProperty("visitRecordCount", rows.size());
            return out;
        });
        b.on("visitRecord/searchList", r -> {
            String method = Map.of("入户", "visit_mode_001", "电话", "visit_mode_002", "活动", "visit_mode_003")
                    .getOrDefault(r.p("visitingMethod"), "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : records(b)) {
                String day = Backend.s(v, "createTimes").substring(0, 10);
                String key = r.p("keyWord").trim();
                if (mine(b, v) && (Backend.s(v, "visitCustomerName").contains(key) || Backend.s(v, "visitContent").contains(key))
                        && (r.p("createTimeStart").isEmpty() || day.compareTo(r.p("createTimeStart")) >= 0)
                        && (r.p("createTimeEnd").isEmpty() || day.compareTo(r.p("createTimeEnd")) <= 0)
                        && (method.isEmpty() || method.equals(Backend.s(v, "visitingMethod")))) rows.add(v);
            }
            JsonObject out = recordPage(b, rows, r);
            out.addProperty("searchSize", rows.size());
            return out;
        });
        b.on("visitRecord/add", r -> {
            if (r.p("visitCustomerId").isEmpty() || b.find("customers", "Id", r.p("visitCustomerId")) == null) {
                return Backend.fail("请选择拜访老人", 1);
            }
            boolean complete = "1".equals(r.p("status"));
            if (complete && r.p("visitContent").trim().isEmpty()) return Backend.fail("请输入内容", 1);
            JsonObject v;
            String id = r.p("visitRecordId");
            if (id.isEmpty() || id.equals("0")) {
                v = new JsonObject();
                v.addProperty("Id", nextId(b));
                v.addProperty("createTimes", now("yyyy-MM-dd HH:mm"));
                b.list("visitRecords").add(v);
            } else {
                v = b.find("visitRecords", "Id", id);
                if (v == null || !mine(b, v) || v.get("status").getAsInt() != 0) return Backend.fail("该拜访记录不可编辑", 1);
            }
            for (String f : TEXT) if (r.params.containsKey(f)) v.addProperty(f, r.p(f));
            v.addProperty("visitTimes", r.p("visitTime"));
            v.addProperty("status", complete ? 1 : 0);
            v.addProperty("visitCustomerId", r.p("visitCustomerId"));
            v.addProperty("visitCustomerName", r.p("visitCustomerName"));
            v.addProperty("visitOperatorId", r.i("visitOperatorId", 0));
            v.addProperty("orgName", r.p("organizationName"));
            JsonObject me = b.obj("staff").getAsJsonObject("info");
            v.addProperty("operatorId", me.get("Id").getAsLong());
            v.addProperty("operatorName", Backend.s(me, "name"));
            StringBuilder address = new StringBuilder();
            for (String f : NEW_ADDRESS) address.append(Backend.s(v, f));
            v.addProperty("visitAppendAddressNew", address.toString());
            String voice = r.p("voice");
            if (!voice.isEmpty() && !voice.startsWith("http")) v.addProperty("voice", store(b, voice, "mp3"));
            if (Backend.s(v, "voice").isEmpty()) v.addProperty("voiceLength", "0");
            JsonObject out = Backend.ok();
            out.addProperty("message", complete ? "拜访记录已提交" : "草稿已保存");
            return out;
        });
        b.on("visitRecord/delete", r -> {
            JsonObject v = b.find("visitRecords", "Id", r.p("visitRecordId"));
            if (v == null || !mine(b, v) || v.get("status").getAsInt() != 0) return Backend.fail("只能删除自己的草稿", 1);
            b.list("visitRecords").remove(v);
            JsonObject out = Backend.ok();
            out.addProperty("message", "草稿已删除");
            return out;
        });
        b.on("visitDetail/evaluate", r -> {
            JsonObject v = b.find("visitRecords", "Id", r.p("visitRecordId"));
            if (v == null || r.p("voice").isEmpty()) return Backend.fail("上传失败", 1);
            v.addProperty("voice", store(b, r.p("voice"), "mp3"));
            v.addProperty("voiceLength", String.valueOf(r.i("voiceLength", 0)));
            return Backend.ok();
        });
        b.onOpen("upload/photo", r -> {
            if (r.p("filename").isEmpty()) return Backend.fail("文件为空", 1);
            JsonObject out = Backend.ok();
            out.addProperty("photosName", store(b, r.p("filename"), "1".equals(r.p("type")) ? "mp4" : "jpg"));
            return out;
        });
        b.on("visitRecord/total", r -> {
            List<JsonObject> done = homeVisits(b, true);
            String first = LocalDate.now().toString();
            Set<String> customers = new HashSet<>();
            for (JsonObject v : done) {
                if (day(v).compareTo(first) < 0) first = day(v);
                customers.add(Backend.s(v, "visitCustomerId"));
            }
            long days = ChronoUnit.DAYS.between(LocalDate.parse(first), LocalDate.now()) + 1;
            JsonObject e = new JsonObject();
            e.addProperty("firstVisitTime", first);
            e.addProperty("totalSize", done.size());
            e.addProperty("dayVisitCount", String.format("%.1f", done.size() / (double) days));
            e.addProperty("customerCount", customers.size());
            JsonObject out = Backend.ok();
            out.add("entity", e);
            return out;
        });
        for (String unit : new String[]{"week", "month", "year"}) {
            b.on("visitRecord/" + unit + "Compute", r -> compute(b, unit, r.i("number", 1)));
        }
        b.on("visit/Ranking", r -> {
            boolean today = "today".equals(r.p("type"));
            Map<Long, JsonObject> by = new LinkedHashMap<>();
            for (JsonObject v : homeVisits(b, false)) {
                if (today && !day(v).equals(LocalDate.now().toString())) continue;
                long op = v.get("visitOperatorId").getAsLong();
                JsonObject row = by.get(op);
                if (row == null) {
                    JsonObject staff = b.find("visitStaff", "Id", String.valueOf(op));
                    row = new JsonObject();
                    row.addProperty("operatorId", op);
                    row.addProperty("name", Backend.s(v, "visitOperatorName"));
                    row.addProperty("orgName", Backend.s(v, "orgName"));
                    row.addProperty("photoUrl", Backend.s(staff, "photoUrl"));
                    row.addProperty("totalVisit", 0);
                    by.put(op, row);
                }
                row.addProperty("totalVisit", row.get("totalVisit").getAsInt() + 1);
            }
            List<JsonObject> rows = new ArrayList<>(by.values());
            rows.sort((x, y) -> y.get("totalVisit").getAsInt() - x.get("totalVisit").getAsInt());
            long me = myId(b);
            JsonObject out = Backend.ok();
            JsonArray list = new JsonArray();
            out.addProperty("count", 0);
            out.addProperty("myRank", -1);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).get("operatorId").getAsLong() == me) out.add("count", rows.get(i).get("totalVisit"));
                if (i >= (today ? 20 : 50)) continue;
                if (rows.get(i).get("operatorId").getAsLong() == me) out.addProperty("myRank", i + 1);
                list.add(rows.get(i));
            }
            out.add("list", list);
            out.addProperty("time", now("yyyy-MM-dd HH:mm"));
            out.addProperty("instruction", "入户排行按已完成的入户拜访记录数排列，今日排行统计当天记录，总排行统计全部记录。");
            return out;
        });
        b.on("communication/info", r -> {
            JsonArray orgs = new JsonArray();
            for (JsonElement e : b.list("visitDepartments")) {
                JsonObject d = e.getAsJsonObject();
                if (!Backend.s(d, "parentId").equals(r.p("id"))) continue;
                JsonObject o = new JsonObject();
                o.add("Id", d.get("Id"));
                o.add("name", d.get("name"));
                o.addProperty("child", hasChild(b, Backend.s(d, "Id"), r.p("type")));
                orgs.add(o);
            }
            JsonArray ops = new JsonArray();
            for (JsonObject s : staff(b, r.p("type"))) {
                if (Backend.s(s, "deptId").equals(r.p("id"))) ops.add(person(b, s));
            }
            JsonObject out = Backend.ok();
            out.addProperty("organizationSize", orgs.size());
            out.addProperty("operatorSize", ops.size());
            out.add("listOrganization", orgs);
            out.add("listOperator", ops);
            return out;
        });
        b.on("search/operator", r -> {
            String key = r.p("keywords").trim();
            JsonArray list = new JsonArray();
            for (JsonObject s : staff(b, r.p("type"))) {
                if (!key.isEmpty() && (Backend.s(s, "name").contains(key) || Backend.s(s, "mobilePhone").contains(key)
                        || Backend.s(s, "rank").contains(key))) list.add(person(b, s));
            }
            JsonObject out = Backend.ok();
            out.add("list", list);
            return out;
        });
        b.on("get/customerCurrentAddress", r -> {
            JsonObject c = b.find("customers", "Id", r.p("customerId"));
            if (c == null) return Backend.fail("该老人不存在", 1);
            JsonObject map = new JsonObject();
            String[][] pairs = {{"province", "Province"}, {"city", "City"}, {"county", "County"}, {"street", "Street"}, {"community", "Community"}};
            for (String[] p : pairs) {
                map.addProperty(p[0] + "Name", Backend.s(c, "current" + p[1]));
                map.addProperty(p[0] + "Code", Backend.s(c, "current" + p[1] + "Code"));
            }
            map.addProperty("villageName", Backend.s(c, "currentVillage"));
            map.addProperty("addressName", Backend.s(c, "currentAddress"));
            JsonObject out = Backend.ok();
            out.add("currentMap", map);
            return out;
        });
        b.on("some/filter", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.list("customers")) {
                JsonObject c = CustomerPaths.facts(b, e.getAsJsonObject());
                if (anyOf(c, "elderClassify", r.p("elderClassifys")) && anyOf(c, "chronicDisease", r.p("chronicDiseases"))
                        && anyOf(c, "selfCareSelfRating", r.p("selfCareSelfRatings"))
                        && (r.p("startAge").isEmpty() || r.i("startAge", 0) <= age(c))
                        && (r.p("endAge").isEmpty() || age(c) <= r.i("endAge", 0))
                        && (r.p("birthdayMonth").isEmpty() || Backend.s(c, "birthday").length() >= 7
                                && r.i("birthdayMonth", 0) == Integer.parseInt(Backend.s(c, "birthday").substring(5, 7)))
                        && (r.p("coverge").isEmpty() || r.p("coverge").equals("1") == "是".equals(Backend.s(c, "serviceObject")))
                        && inAddress(c, "domicile", r.p("domicileAddressNames")) && inAddress(c, "current", r.p("currentAddressNames"))) {
                    rows.add(c);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : Backend.page(toArray(rows), r.i("number", 1), 20)) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                for (String f : new String[]{"Id", "name", "sex", "mobilePhone", "age", "aliveFlag", "idCard", "currentCommunity", "currentVillage", "remark"}) {
                    o.add(f, c.get(f));
                }
                list.add(o);
            }
            JsonObject out = Backend.ok();
            out.addProperty("customerSize", String.valueOf(rows.size()));
            out.add("list", list);
            return out;
        });
    }

    static long myId(Backend b) {
        return b.obj("staff").getAsJsonObject("info").get("Id").getAsLong();
    }

    static boolean mine(Backend b, JsonObject v) {
        return v.get("visitOperatorId").getAsLong() == myId(b);
    }

    static String day(JsonObject v) {
        return Backend.s(v, "visitTimes").substring(0, 10);
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    static List<JsonObject> records(Backend b) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : b.list("visitRecords")) all.add(e.getAsJsonObject());
        return all;
    }

    /** Completed home visits, the user's or everyone's. */
    static List<JsonObject> homeVisits(Backend b, boolean mineOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : records(b)) {
            if (v.get("status").getAsInt() == 1 && "visit_mode_001".equals(Backend.s(v, "visitingMethod"))
                    && (!mineOnly || mine(b, v))) out.add(v);
        }
        return out;
    }

    static long nextId(Backend b) {
        long max = 0;
        for (JsonObject v : records(b)) max = Math.max(max, v.get("Id").getAsLong());
        return max + 1;
    }

    /** Drafts first, then the others, the latest visit first; one page, split into draftList and endList. */
    static JsonObject recordPage(Backend b, List<JsonObject> rows, Backend.Req r) {
        rows.sort((x, y) -> x.get("status").getAsInt() == 0 ^ y.get("status").getAsInt() == 0
                ? (x.get("status").getAsInt() == 0 ? -1 : 1) : Backend.s(y, "visitTimes").compareTo(Backend.s(x, "visitTimes")));
        JsonArray drafts = new JsonArray(), ended = new JsonArray();
        for (JsonElement e : Backend.page(toArray(rows), r.i("pageNumber", 1), r.i("pageSize", 10))) {
            JsonObject v = view(b, e.getAsJsonObject());
            (v.get("status").getAsInt() == 0 ? drafts : ended).add(v);
        }
        JsonObject out = Backend.ok();
        out.add("draftList", drafts);
        out.add("endList", ended);
        return out;
    }

    /** A record as VisitRecord.Record reads it: every text field set, and its customer as customerInfo. */
    static JsonObject view(Backend b, JsonObject record) {
        JsonObject v = record.deepCopy();
        for (String f : TEXT) if (!v.has(f) || v.get(f).isJsonNull()) v.addProperty(f, "");
        if (Backend.s(v, "voiceLength").isEmpty()) v.addProperty("voiceLength", "0");
        JsonObject c = b.find("customers", "Id", Backend.s(v, "visitCustomerId")), info = new JsonObject();
        info.addProperty("Id", Long.parseLong(Backend.s(v, "visitCustomerId")));
        info.addProperty("name", c == null ? Backend.s(v, "visitCustomerName") : Backend.s(c, "name"));
        info.addProperty("deleted", c == null);
        info.addProperty("longitude", Backend.s(c, "longitude"));
        info.addProperty("latitude", Backend.s(c, "latitude"));
        v.add("customerInfo", info);
        return v;
    }

    /** The customer's completed visits (anyone's), the latest first. */
    static List<JsonObject> done(Backend b, String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : records(b)) {
            if (v.get("status").getAsInt() == 1 && customerId.equals(Backend.s(v, "visitCustomerId"))) out.add(v);
        }
        out.sort((x, y) -> Backend.s(y, "visitTimes").compareTo(Backend.s(x, "visitTimes")));
        return out;
    }

    /** Keeps an uploaded file (base64) and returns the address it is served at. */
    static String store(Backend b, String base64, String ext) {
        return b.keep("visit/" + (b.files.size() + 1) + "." + ext, base64);
    }

    /** Completed visits per week, month or year, the current one first, back to the first visit; 20 a page. */
    static JsonObject compute(Backend b, String unit, int page) {
        ChronoUnit u = unit.equals("week") ? ChronoUnit.WEEKS : unit.equals("month") ? ChronoUnit.MONTHS : ChronoUnit.YEARS;
        Map<LocalDate, Integer> counts = new LinkedHashMap<>();
        LocalDate now = start(LocalDate.now(), u), first = now;
        for (JsonObject v : homeVisits(b, true)) {
            LocalDate s = start(LocalDate.parse(day(v)), u);
            counts.merge(s, 1, Integer::sum);
            if (s.isBefore(first)) first = s;
        }
        JsonArray rows = new JsonArray();
        for (LocalDate s = now; !s.isBefore(first); s = s.minus(1, u)) {
            int cur = counts.getOrDefault(s, 0), prev = counts.getOrDefault(s.minus(1, u), 0);
            JsonObject row = new JsonObject();
            row.addProperty("cycleName", u == ChronoUnit.WEEKS ? s.getYear() + "年第" + s.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周("
                    + s.toString().substring(5).replace('-', '.') + "-" + s.plusDays(6).toString().substring(5).replace('-', '.') + ")"
                    : u == ChronoUnit.MONTHS ? s.getYear() + "年" + s.getMonthValue() + "月" : s.getYear() + "年");
            row.addProperty("totalVisit", cur);
            row.addProperty("upOrdown", cur > prev ? 2 : cur < prev ? 1 : 0);
            row.addProperty("ratio", prev == 0 ? (cur > 0 ? "100%" : "0%") : Math.round((cur - prev) * 100.0 / prev) + "%");
            rows.add(row);
        }
        JsonObject out = Backend.ok();
        out.addProperty("totalSize", rows.size());
        out.add("list", Backend.page(rows, page, 20));
        return out;
    }

    static LocalDate start(LocalDate d, ChronoUnit u) {
        return u == ChronoUnit.WEEKS ? d.minusDays(d.getDayOfWeek().getValue() - 1) : u == ChronoUnit.MONTHS ? d.withDayOfMonth(1) : d.withDayOfYear(1);
    }

    static List<JsonObject> staff(Backend b, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("visitStaff")) {
            if (type.equals(Backend.s(e.getAsJsonObject(), "type"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A department has a child level when staff of the type or sub-departments sit below it. */
    static boolean hasChild(Backend b, String dept, String type) {
        for (JsonObject s : staff(b, type)) if (Backend.s(s, "deptId").equals(dept)) return true;
        return b.find("visitDepartments", "parentId", dept) != null;
    }

    static JsonObject person(Backend b, JsonObject s) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"Id", "name", "mobilePhone", "rank", "avatarColor"}) o.add(f, s.get(f));
        JsonObject dept = b.find("visitDepartments", "Id", Backend.s(s, "deptId"));
        o.addProperty("organization", dept == null ? Backend.s(b.obj("staff").getAsJsonObject("info"), "comName") : Backend.s(dept, "name"));
        return o;
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** True when no values are asked for, or the customer's field (";"- or ","-joined) holds one of them. */
    static boolean anyOf(JsonObject c, String field, String wanted) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted.split(";")) {
            for (String have : Backend.s(c, field).split("[;,]")) if (have.equals(w)) return true;
        }
        return false;
    }

    static int age(JsonObject c) {
        try {
            return Integer.parseInt(Backend.s(c, "age"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Every region level asked for (1 province … 5 community, 6 estate, 7 detail) matches the customer's address. */
    static boolean inAddress(JsonObject c, String prefix, String json) {
        if (json.isEmpty()) return true;
        String[] fields = {"Province", "City", "County", "Street", "Community", "Village", "Address"};
        for (JsonElement e : new com.google.gson.JsonParser().parse(json).getAsJsonArray()) {
            JsonObject level = e.getAsJsonObject();
            int n = level.get("regionLevel").getAsInt();
            if (n < 1 || n > 7 || !Backend.s(c, prefix + fields[n - 1]).contains(Backend.s(level, "regionName"))) return false;
        }
        return true;
    }
}
