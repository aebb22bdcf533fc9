// Backend stand-in: the paths of one area of the app (see Backend). Orders: the grab list (state "send"), accept and
// refuse, unfinished and finished lists, details with their history, start, finish with extra count/amount, work
// number, voice evaluation; the calendar (days with items, a day's items, search) over orders, rescues and the
// user's visit records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

final class OrderPaths {
    static final Map<String, String> NAMES = new LinkedHashMap<>();
    static final List<String> UNFINISHED = Arrays.asList("yipaidan", "fuwukaishi");
    static final List<String> FINISHED = Arrays.asList("fuwuwancheng", "beituihui", "yiquxiao", "yiqueren", "yipingjia",
            "tuikuanyishouli", "yituikuan", "yizuofei");

    static {
        String[] n = {"send", "派单中", "yipaidan", "已派单", "fuwukaishi", "服务中", "fuwuwancheng", "完成服务", "beituihui", "被退回",
                "yiquxiao", "已取消", "yiqueren", "未评价", "yipingjia", "已评价", "tuikuanyishouli", "退款已受理", "yituikuan", "已退款",
                "yizuofei", "已作废"};
        for (int i = 0; i < n.length; i += 2) NAMES.put(n[i], n[i + 1]);
    }

    static void register(Backend b) {
        b.on("serveOrder/sendList", r -> {
            List<JsonObject> rows = orders(b, o -> "send".equals(Backend.s(o, "state")));
            rows.sort(Comparator.comparing((JsonObject o) -> Backend.s(o, "sendOrderTime")).reversed());
            JsonObject out = Backend.ok();
            out.add("list", Backend.page(view(b, rows), r.i("pageNumber", 1), 10));
            out.addProperty("acceptCount", rows.size());
            return out;
        });
        b.on("serveOrder/accept", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null || !"send".equals(Backend.s(o, "state"))) return Backend.fail("该订单已被接走或已取消", 1);
            change(o, "yipaidan", "已接单", "", "");
            return message("接单成功");
        });
        b.on("serveOrder/refuse", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null || !"send".equals(Backend.s(o, "state"))) return Backend.fail("该订单已被接走或已取消", 1);
            b.list("orders").remove(o);
            return message("已拒单");
        });
        b.on("serveOrder/unfinishList", r -> {
            List<JsonObject> rows = orders(b, o -> UNFINISHED.contains(Backend.s(o, "state")));
            rows.sort(Comparator.comparing(o -> Backend.s(o, "serveTime")));
            JsonObject out = Backend.ok();
            out.add("unfinshList", Backend.page(view(b, rows), r.i("pageNumber", 1), 10));
            out.addProperty("unfinshCount", rows.size());
            out.addProperty("finshCount", orders(b, o -> FINISHED.contains(Backend.s(o, "state"))).size());
            return out;
        });
        // Finished orders, by state code, keyword (customer, phone, service, number) and finish date range.
        b.on("serveOrder/finishList", r -> {
            String state = r.p("orderStatus"), key = r.p("keyword"), from = r.p("startDate"), to = r.p("endDate");
            List<JsonObject> rows = orders(b, o -> FINISHED.contains(Backend.s(o, "state"))
                    && (state.isEmpty() || state.equals(Backend.s(o, "state")))
                    && (key.isEmpty() || (text(b, o) + Backend.s(o, "orderNumber")).contains(key))
                    && (from.isEmpty() || Backend.s(o, "finishTime").compareTo(from) >= 0)
                    && (to.isEmpty() || Backend.s(o, "finishTime").compareTo(to + " 23:59:59") <= 0));
            rows.sort(Comparator.comparing((JsonObject o) -> Backend.s(o, "serveTime")).reversed());
            JsonObject out = Backend.ok();
            out.add("finshList", Backend.page(view(b, rows), r.i("pageNumber", 1), 10));
            out.addProperty("finshCount", rows.size());
            out.addProperty("unfinshCount", orders(b, o -> UNFINISHED.contains(Backend.s(o, "state"))).size());
            return out;
        });
        b.on("serveOrder/detail", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null || !r.p("customerId").isEmpty() && !r.p("customerId").equals(Backend.s(o, "customerId"))) {
                return Backend.fail("订单不存在", 1);
            }
            JsonObject out = Backend.ok();
            out.add("entity", view(b, o));
            JsonObject extra = new JsonObject();
            extra.addProperty("beyondOrderNumber", Backend.s(o, "beyondOrderNumber"));
            extra.addProperty("partMoney", Backend.s(o, "partMoney"));
            out.add("entity2", extra);
            JsonArray calls = new JsonArray();
            for (JsonElement h : o.getAsJsonArray("history")) calls.add(h.deepCopy());
            JsonArray newestFirst = new JsonArray();
            for (int i = calls.size() - 1; i >= 0; i--) newestFirst.add(calls.get(i));
            out.add("callList", newestFirst);
            out.add("sorderEvaluation", o.has("evaluation") ? o.get("evaluation").deepCopy() : new JsonObject());
            return out;
        });
        b.on("serveOrder/unexecute", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null || !"yipaidan".equals(Backend.s(o, "state"))) return Backend.fail("该订单当前不能退回", 1);
            change(o, "beituihui", "被退回", "", "");
            o.addProperty("finishTime", now());
            return message("已退回");
        });
        b.on("serveOrder/startOrder", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null || !"yipaidan".equals(Backend.s(o, "state"))) return Backend.fail("该订单当前不能开始服务", 1);
            o.addProperty("serveNo", r.p("serveNo"));
            o.addProperty("startServeRemark", r.p("startServeRemark"));
            o.addProperty("startServePhotos", photos(b, r, o, "start"));
            change(o, "fuwukaishi", "开始服务", r.p("startOrderAddress"), "");
            return message("开始服务成功");
        });
        b.on("edit/serveNo", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null) return Backend.fail("订单不存在", 1);
            if (!r.p("serveNo").matches("[0-9A-Za-z]{1,20}")) return Backend.fail("服务工单号为20字以内数字或字母", 1);
            o.addProperty("serveNo", r.p("serveNo"));
            return message("修改成功");
        });
        b.on("payBeyond/type", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null) return Backend.fail("订单不存在", 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : b.list("payBeyondTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if ("to_order_0".equals(Backend.s(t, "payCode"))) {
                    t.addProperty("money", Backend.s(o, "balance"));
                    t.addProperty("status", Double.parseDouble(Backend.s(o, "balance")) > 0 ? "" : "账户余额不足，请选择其他方式");
                }
                list.add(t);
            }
            JsonObject out = Backend.ok();
            out.add("list", list);
            return out;
        });
        // Finishing: the extra count and amount are kept (empty when none), a paid extra from the balance lowers it.
        b.on("finishServe/confirm", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null || !"fuwukaishi".equals(Backend.s(o, "state"))) return Backend.fail("该订单当前不能完成服务", 1);
            if (r.p("serveNo").trim().isEmpty()) return Backend.fail("请输入服务工单号", 1);
            double count = num(r.p("beyondOrderNumber")), part = num(r.p("partMoney"));
            if ("to_order_0".equals(r.p("beyondPayType"))) {
                double left = num(Backend.s(o, "balance")) - part;
                if (left < 0) return Backend.fail("账户余额不足", 1);
                o.addProperty("balance", String.valueOf(left));
            }
            o.addProperty("beyondOrderNumber", count > 0 ? String.valueOf(count) : "");
            o.addProperty("partMoney", part > 0 ? String.valueOf(part) : "");
            o.addProperty("beyondPayType", r.p("beyondPayType"));
            o.addProperty("realyAcceptMoney", r.p("realyAcceptMoney"));
            o.addProperty("orderFinshType", r.p("orderFinshType"));
            o.addProperty("serveNo", r.p("serveNo"));
            o.addProperty("finishServeRemark", r.p("finishServeRemark"));
            o.addProperty("finishServePhotos", photos(b, r, o, "finish"));
            o.addProperty("finishTime", now());
            change(o, "fuwuwancheng", "完成服务", r.p("finshOrderAddress"), "实收¥" + r.p("realyAcceptMoney"));
            return message("提交成功");
        });
        b.on("serveOrder/evaluate", r -> {
            JsonObject o = order(b, r.p("orderNumber"));
            if (o == null) return Backend.fail("订单不存在", 1);
            if (r.p("voice").isEmpty() || r.i("voiceLength", 0) < 1) return Backend.fail("录音为空", 1);
            o.addProperty("voice", b.keep("voice-" + Backend.s(o, "orderNumber") + ".mp3", r.p("voice")));
            o.addProperty("voiceLength", String.valueOf(r.i("voiceLength", 0)));
            return message("已上传");
        });
        b.on("delete/platOrderVoice", r -> {
            JsonObject o = b.find("orders", "Id", r.p("orderId"));
            if (o == null) return Backend.fail("订单不存在", 1);
            o.addProperty("voice", "");
            o.addProperty("voiceLength", "0");
            return message("删除成功");
        });
        // The days of a month ("yyyy-MM", or any day of it) that have a rescue, visit or order.
        b.on("serveOrder/calendarPoint", r -> {
            String month = r.p("date").length() >= 7 ? r.p("date").substring(0, 7) : r.p("date");
            TreeSet<String> days = new TreeSet<>();
            for (int type = 1; type <= 3; type++) {
                for (JsonObject o : items(b, type, t -> t.startsWith(month), "")) days.add(time(type, o).substring(0, 10));
            }
            JsonArray list = new JsonArray();
            for (String d : days) {
                JsonObject p = new JsonObject();
                p.addProperty("date", d);
                list.add(p);
            }
            JsonObject out = Backend.ok();
            out.add("list", list);
            return out;
        });
        b.on("serveOrder/calendarList", r -> {
            String day = r.p("date");
            int type = r.i("type", 0);
            JsonObject out = Backend.ok();
            for (int t = 1; t <= 3; t++) {
                List<JsonObject> rows = type == 0 || type == t ? items(b, t, s -> s.startsWith(day), "") : new ArrayList<>();
                final int tt = t;
                rows.sort(Comparator.comparing(o -> time(tt, o)));
                out.add(LISTS[t], calendarView(b, t, rows));
            }
            return out;
        });
        // Search one kind (1 rescue, 2 visit, 3 order) by keyword within a date range, newest first, 10 a page.
        b.on("calendar/searchList", r -> {
            int type = r.i("type", 3);
            String from = r.p("createTimeStart"), to = r.p("createTimeEnd") + " 23:59:59";
            List<JsonObject> rows = items(b, type, s -> s.compareTo(from) >= 0 && s.compareTo(to) <= 0, r.p("keyWord"));
            rows.sort(Comparator.comparing((JsonObject o) -> time(type, o)).reversed());
            JsonObject out = Backend.ok();
            for (int t = 1; t <= 3; t++) out.add(LISTS[t], new JsonArray());
            out.add(LISTS[type], Backend.page(calendarView(b, type, rows), r.i("number", 1), 10));
            out.addProperty("searchSize", rows.size());
            return out;
        });
    }

    static final String[] LISTS = {"", "emergencyList", "visitList", "orderList"};
    static final String[] TIMES = {"", "createTime", "visitTimes", "serveTime"};

    static String time(int type, JsonObject o) {
        return Backend.s(o, TIMES[type]);
    }

    /** The calendar's items of one kind whose time passes the test and whose text holds the keyword. */
    static List<JsonObject> items(Backend b, int type, Predicate<String> when, String key) {
        String name = type == 1 ? "rescues" : type == 2 ? "visitRecords" : "orders";
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (type == 3 && ("send".equals(Backend.s(o, "state"))) || type == 2 && !VisitPaths.mine(b, o)) continue;
            String words = text(b, o) + Backend.s(o, "content") + Backend.s(o, "visitContent") + Backend.s(o, "address");
            if (when.test(time(type, o)) && (key.isEmpty() || words.contains(key))) out.add(o);
        }
        return out;
    }

    static JsonArray calendarView(Backend b, int type, List<JsonObject> rows) {
        if (type == 3) return view(b, rows);
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject v = type == 2 ? VisitPaths.view(b, o) : o.deepCopy();
            // the calendar reads visit times with seconds
            if (type == 2) v.addProperty("visitTimes", Backend.s(o, "visitTimes") + ":00");
            out.add(v);
        }
        return out;
    }

    static List<JsonObject> orders(Backend b, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("orders")) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject order(Backend b, String number) {
        return b.find("orders", "orderNumber", number);
    }

    static JsonObject customer(Backend b, JsonObject o) {
        return b.find("customers", "Id", Backend.s(o, o.has("visitCustomerId") ? "visitCustomerId" : "customerId"));
    }

    static String address(JsonObject c) {
        return Backend.s(c, "currentCity") + Backend.s(c, "currentCounty") + Backend.s(c, "currentVillage");
    }

    /** What a keyword is looked for in: the customer's name and phone, the service and the address. */
    static String text(Backend b, JsonObject o) {
        JsonObject c = customer(b, o);
        return Backend.s(c, "name") + Backend.s(c, "mobilePhone") + Backend.s(o, "serveName") + Backend.s(o, "serveOptionName")
                + (c == null ? "" : address(c));
    }

    static JsonArray view(Backend b, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(view(b, o));
        return out;
    }

    /** An order as the app's beans read it: its stored fields plus status, customer, address and finish time. */
    static JsonObject view(Backend b, JsonObject o) {
        JsonObject v = o.deepCopy(), c = customer(b, o), status = new JsonObject(), member = new JsonObject();
        v.remove("history");
        status.addProperty("code", "send".equals(Backend.s(o, "state")) ? "paidanzhong" : Backend.s(o, "state"));
        status.addProperty("name", NAMES.get(Backend.s(o, "state")));
        v.add("status", status);
        member.add("Id", c == null ? null : c.get("Id"));
        member.addProperty("name", Backend.s(c, "name"));
        member.addProperty("mobilePhone", Backend.s(c, "mobilePhone"));
        member.addProperty("address", address(c));
        v.add("member", member);
        v.addProperty("contactMan", Backend.s(c, "name"));
        v.addProperty("mobilePhone", Backend.s(c, "mobilePhone"));
        v.addProperty("address", address(c));
        v.addProperty("fininshOrderTime", Backend.s(o, "finishTime"));
        for (String k : new String[]{"voice", "startServePhotos", "startServeRemark", "finishServePhotos", "finishServeRemark", "serveNo"}) {
            v.addProperty(k, Backend.s(o, k));
        }
        v.addProperty("voiceLength", Backend.s(o, "voiceLength").isEmpty() ? "0" : Backend.s(o, "voiceLength"));
        return v;
    }

    /** Moves an order to a state and adds the history row that tells of it. */
    static void change(JsonObject o, String state, String comment, String address, String remark) {
        o.addProperty("state", state);
        JsonObject h = new JsonObject();
        h.addProperty("callRecordcomment", comment);
        h.addProperty("insertTime", now());
        h.addProperty("detailAddress", address);
        h.addProperty("remark", remark);
        o.getAsJsonArray("history").add(h);
    }

    /** Keeps the uploaded photos (count, con0..) and answers their addresses, comma-joined. */
    static String photos(Backend b, Backend.Req r, JsonObject o, String kind) {
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < r.i("count", 0); i++) {
            if (r.p("con" + i).isEmpty()) continue;
            urls.append(urls.length() == 0 ? "" : ",").append(b.keep(Backend.s(o, "orderNumber") + "-" + kind + i + ".jpg", r.p("con" + i)));
        }
        return urls.toString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject message(String text) {
        JsonObject out = Backend.ok();
        out.addProperty("message", text);
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
