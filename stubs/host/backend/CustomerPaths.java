// Backend stand-in: the customers and their archives (basic, demand, extended, family and health sections, shared by
// the Xiamen and non-Xiamen screens), follow, search and history, care and order records, devices and coverage lists.
// Each customer's archive sections are kept in "archives" by customer id, holding what the screens last sent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class CustomerPaths {
    private static final String[] SKIP = {"token", "id", "isXiamen", "customerId", "customerInfoId", "memberId"};
    private static final String[] ADDR = {"Province", "City", "County", "Street", "Community", "Village", "Address"};
    // the sections a customer's archive counts are taken from, and their field totals (Xiamen screens, others)
    private static final String[] SECTIONS = {"basic", "require", "other", "health"};
    private static final int[][] TOTALS = {{28, 5, 11, 33}, {15, 13, 4, 18}};
    // an order's status as its list row shows it (the detail screen reads the code)
    private static final String[] STATUS = {"yixiadan", "已下单", "kaishifuwu", "开始服务", "wanchengfuwuJigou", "机构审核",
            "wanchengfuwuPingtai", "平台审核", "weitongguo", "未通过", "yitongguo", "已通过", "yizuofei", "已作废", "yiquxiao", "已取消"};

    static void register(Backend b) {
        b.on("customer/list", r -> rows(b, all(b), r.i("number", 1), 20));
        b.on("customer/collectList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : all(b)) if (c.has("collection") && c.get("collection").getAsBoolean()) out.add(c);
            return rows(b, out, r.i("number", 1), 20);
        });
        b.on("search/customerList", r -> {
            String k = r.p("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : all(b)) {
                String text = Backend.s(c, "name") + "|" + Backend.s(c, "age") + "岁|" + address(c, "current") + "|"
                        + Backend.s(c, "idCard") + "|" + Backend.s(c, "remark") + "|" + Backend.s(c, "mobilePhone");
                if (!k.isEmpty() && text.contains(k)) out.add(c);
            }
            return rows(b, out, r.i("number", 1), 20);
        });
        b.on("query/customerHistory", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : b.list("customerHistory")) {
                JsonObject c = b.find("customers", "Id", id.getAsString());
                if (c != null) out.add(c);
            }
            return rows(b, out, 1, 0);
        });
        b.on("interface/action", r -> {
            JsonArray h = b.list("customerHistory");
            for (int i = h.size() - 1; i >= 0; i--) if (h.get(i).getAsString().equals(r.p("customerId"))) h.remove(i);
            JsonArray n = new JsonArray();
            n.add(r.i("customerId", 0));
            for (int i = 0; i < h.size() && i < 9; i++) n.add(h.get(i));
            b.data.add("customerHistory", n);
            return Backend.ok();
        });
        b.on("customer/detail", r -> {
            JsonObject c = customer(b, r.p("customerId"));
            if (c == null) return Backend.fail("老人不存在", 1);
            JsonObject out = Backend.ok(), who = new JsonObject();
            who.addProperty("name", Backend.s(c, "name"));
            who.addProperty("sex", Backend.s(c, "sex"));
            who.addProperty("age", Backend.s(c, "age"));
            who.addProperty("mobile", Backend.s(c, "mobilePhone"));
            who.addProperty("collection", c.has("collection") && c.get("collection").getAsBoolean());
            out.add("customer", who);
            out.add("domicileMap", addressMap(section(b, Backend.s(c, "Id"), "basic"), "domicile"));
            out.add("currentMap", addressMap(c, "current"));
            String id = Backend.s(c, "Id");
            List<JsonObject> visits = VisitPaths.done(b, id);
            out.addProperty("visitRecordCount", visits.size());
            out.add("visitRecordList", new JsonArray());
            if (!visits.isEmpty()) out.getAsJsonArray("visitRecordList").add(VisitPaths.view(b, visits.get(0)));
            List<JsonObject> health = HealthPaths.readings(b, id);
            out.addProperty("healthCount", health.size());
            out.add("healthList", new JsonArray());
            if (!health.isEmpty()) {
                JsonObject h = new JsonObject();
                h.addProperty("updateDate", HealthPaths.at(health.get(0)).format(HealthPaths.FULL));
                h.addProperty("resultName", HealthPaths.result(health.get(0)));
                out.getAsJsonArray("healthList").add(h);
            }
            JsonArray cares = byCustomer(b, "careInfos", id, "createTime"), orders = orders(b, id);
            out.addProperty("careInfoCount", cares.size());
            out.add("careInfoList", Backend.page(cares, 1, 1));
            out.addProperty("orderSize", orders.size());
            out.add("orderList", named(Backend.page(orders, 1, 1)));
            return out;
        });
        b.on("customer/collection", r -> follow(b, r.p("customerId"), true));
        b.on("customer/cancelCollection", r -> follow(b, r.p("customerId"), false));
        b.on("careInfo/list", r -> records(b.list("careInfos"), r, "createTime"));
        b.on("covergeCustomer/orderList", r -> {
            JsonObject out = records(orders(b, r.p("customerId")), r, "serveTime");
            out.add("list", named(out.getAsJsonArray("list")));
            return out;
        });
        b.on("staffOrder/detail", r -> {
            JsonObject o = b.find("customerOrders", "orderNumber", r.p("orderNumber"));
            if (o == null) return Backend.fail("订单不存在", 1);
            JsonObject out = Backend.ok(), entity = o.deepCopy();
            entity.remove("items");
            out.add("entity", entity);
            out.add("list", o.has("items") ? o.get("items").deepCopy() : new JsonArray());
            return out;
        });

        // ---- the archive ----
        b.on("customer/documentInfo", r -> {
            JsonObject c = customer(b, r.p("customerId"));
            if (c == null) return Backend.fail("老人不存在", 1);
            JsonObject a = archive(b, Backend.s(c, "Id")), out = Backend.ok();
            boolean xm = !c.has("isXiamen") || c.get("isXiamen").getAsBoolean();
            int[] counts = counts(b, c);
            String[] names = {"baseInfoCount", "demandInfoCount", "extensionInfoCount", "healthInfoCount"};
            String[] tips = {"basic", "demand", "extend", "health"};
            for (int i = 0; i < 4; i++) {
                out.addProperty(names[i], counts[i]);
                int total = TOTALS[xm ? 0 : 1][i];
                out.addProperty(tips[i] + "NoAdd", counts[i] == 0);
                out.addProperty(tips[i] + "FirstFieldNoWrite", counts[i] > 0 && counts[i] < total / 2);
                out.addProperty(tips[i] + "SecondFieldNoWrite", counts[i] >= total / 2 && counts[i] < total);
            }
            int family = a.has("family") ? a.getAsJsonArray("family").size() : 0;
            out.addProperty("familyInfoCount", family);
            out.addProperty("familyNoAdd", family == 0);
            out.addProperty("haveFamily", family > 0 ? 1 : a.has("haveFamily") ? a.get("haveFamily").getAsInt() : 0);
            out.addProperty("isXiamen", xm);
            out.addProperty("deathFlag", c.get("aliveFlag").getAsInt() == 1);
            out.addProperty("saturation", percent(b, c));
            out.addProperty("updateDateTime", Backend.s(a, "updateDateTime"));
            out.addProperty("updateUser", Backend.s(a, "updateUser"));
            return out;
        });
        b.on("get/customerBasicInfo", r -> {
            JsonObject c = customer(b, r.p("id"));
            return c == null ? Backend.fail("老人不存在", 1) : basic(b, c);
        });
        b.on("modify/customerBasicInfo", r -> {
            JsonObject c = customer(b, r.p("id"));
            if (c == null) {
                // a new customer: the screens send no id, "" or "null"
                if (!r.p("id").matches("|null")) return Backend.fail("老人不存在", 1);
                long max = 0;
                for (JsonObject o : all(b)) max = Math.max(max, o.get("Id").getAsLong());
                c = new JsonObject();
                c.addProperty("Id", max + 1);
                c.addProperty("isXiamen", !"false".equals(r.p("isXiamen")));
                c.addProperty("aliveFlag", 1);
                c.addProperty("collection", false);
                b.list("customers").add(c);
            }
            JsonObject basic = section(b, Backend.s(c, "Id"), "basic");
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (skip(e.getKey())) continue;
                if (e.getKey().equals("otherContacts")) {
                    JsonArray contacts = new JsonArray();
                    for (String one : e.getValue().split(";")) {
                        String[] f = one.split(",", -1);
                        if (f.length < 3) continue;
                        JsonObject p = new JsonObject();
                        p.addProperty("ownerName", f[0]);
                        p.addProperty("contactRole", f[1]);
                        p.addProperty("phoneNumber", f[2]);
                        contacts.add(p);
                    }
                    basic.add("contactList", contacts);
                } else if (e.getKey().equals("otherPhones")) {
                    c.addProperty("mobilePhone", String.join(",", parts(e.getValue(), ";")));
                } else if (e.getKey().startsWith("current") || e.getKey().matches("name|sex|birthday|age|idCard|remark")) {
                    c.addProperty(e.getKey(), e.getValue());
                } else {
                    basic.addProperty(e.getKey(), e.getValue());
                }
            }
            touched(b, c);
            JsonObject out = basic(b, c);
            out.addProperty("message", "保存成功");
            return out;
        });
        b.on("repeat/phone", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : all(b)) {
                if (!r.p("mobilePhone").isEmpty() && parts(Backend.s(c, "mobilePhone"), ",").contains(r.p("mobilePhone"))) list.add(row(b, c));
            }
            JsonObject out = Backend.ok();
            out.add("list", list);
            out.addProperty("totalCount", list.size());
            return out;
        });
        b.on("get/customerRequireInfo", r -> get(b, r, "require", "require"));
        b.on("modify/customerRequireInfo", r -> modify(b, r, "require", "require"));
        b.on("get/customerOtherInfo", r -> other(b, r, get(b, r, "other", "other")));
        b.on("modify/customerOtherInfo", r -> {
            // answered as get/customerOtherInfo is, with the cards and flags (the non-Xiamen screen shows them from it)
            JsonObject out = other(b, r, modify(b, r, "other", "other"));
            JsonObject c = customer(b, r.p("id")), other = section(b, r.p("id"), "other");
            if (c != null && other.has("deathFlag")) c.addProperty("aliveFlag", "false".equals(Backend.s(other, "deathFlag")) ? 0 : 1);
            return out;
        });
        b.on("save/disableObject", r -> modify(b, r, "other", null));
        b.on("get/customerHealthInfo", r -> {
            JsonObject out = get(b, r, "health", "healthEntity");
            if (!out.get("success").getAsBoolean()) return out;
            JsonObject a = archive(b, r.p("id"));
            for (String k : new String[]{"reasonList", "medicationNameList"}) out.add(k, a.has(k) ? a.get(k).deepCopy() : new JsonArray());
            return out;
        });
        b.on("modify/customerHealthInfo", r -> {
            JsonObject a = archive(b, r.p("id"));
            if (!r.p("hospitalHistorys").isEmpty()) a.add("reasonList", new JsonParser().parse(r.p("hospitalHistorys")));
            if (!r.p("medicationInfos").isEmpty()) a.add("medicationNameList", new JsonParser().parse(r.p("medicationInfos")));
            r.params.remove("hospitalHistorys");
            r.params.remove("medicationInfos");
            return modify(b, r, "health", null);
        });
        b.on("hospitalHistory/edit", r -> upsert(b, r, "reasonList", "hospitalId"));
        b.on("delete/recentHistory", r -> remove(b, "reasonList", "hospitalId", r.p("id")));
        b.on("medication/edit", r -> upsert(b, r, "medicationNameList", "medicationId"));
        b.on("delete/medicationInfo", r -> remove(b, "medicationNameList", "medicationId", r.p("id")));

        // ---- family ----
        b.on("get/familyList", r -> {
            JsonObject out = Backend.ok(), a = archive(b, r.p("id"));
            out.add("list", family(a).deepCopy());
            out.addProperty("haveFamily", family(a).size() > 0 ? 1 : a.has("haveFamily") ? a.get("haveFamily").getAsInt() : 0);
            return out;
        });
        b.on("get/familyMemberInfo", r -> {
            JsonObject m = member(archive(b, r.p("id")), r.p("memberId"));
            if (m == null) return Backend.fail("家庭成员不存在", 1);
            JsonObject out = Backend.ok();
            out.add("entity", m.deepCopy());
            return out;
        });
        b.on("add/familyMemberInfo", r -> {
            JsonObject a = archive(b, r.p("id"));
            if (!r.p("familys").isEmpty()) {
                // the non-Xiamen screen sends its whole list: "memberId,role,name,sex,phone,age,...;" per member
                String[] keys = {"memberId", "role", "name", "sex", "phone", "age", "workProperty", "workCompany", "incomeRange", "relation", "gohomeBend"};
                JsonArray all = new JsonArray();
                long next = maxId(family(a), "memberId");
                for (String one : parts(r.p("familys"), ";")) {
                    String[] f = one.split(",", -1);
                    JsonObject m = new JsonObject();
                    for (int i = 0; i < keys.length && i < f.length; i++) {
                        String v = f[i].equals("null") ? "" : f[i];
                        if (i == 0) m.addProperty("memberId", v.matches("[1-9]\\d*") ? Long.parseLong(v) : ++next);
                        else if (i == 5) { if (v.matches("\\d+")) m.addProperty("age", Integer.parseInt(v)); }
                        else m.addProperty(keys[i], v);
                    }
                    all.add(m);
                }
                a.add("family", all);
                touched(b, customer(b, r.p("id")));
                return Backend.ok();
            }
            JsonObject m = member(a, r.p("memberId"));
            if (m == null) {
                m = new JsonObject();
                m.addProperty("memberId", maxId(family(a), "memberId") + 1);
                family(a).add(m);
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (skip(e.getKey())) continue;
                if (e.getKey().equals("isRegister")) {
                    if (e.getValue().equals("-1") || e.getValue().isEmpty()) m.remove("isRegister");
                    else m.addProperty("isRegister", e.getValue().equals("1") || e.getValue().equals("true"));
                } else if (e.getKey().equals("age")) {
                    if (e.getValue().matches("\\d+")) m.addProperty("age", Integer.parseInt(e.getValue()));
                    else m.remove("age");
                } else {
                    m.addProperty(e.getKey(), e.getValue());
                }
            }
            touched(b, customer(b, r.p("id")));
            return Backend.ok();
        });
        b.on("delete/familyMember", r -> {
            JsonArray f = family(archive(b, r.p("customerId")));
            List<String> ids = parts(r.p("memberIds"), ",");
            if (!r.p("memberId").isEmpty()) ids.add(r.p("memberId"));
            for (int i = f.size() - 1; i >= 0; i--) {
                if (ids.contains(Backend.s(f.get(i).getAsJsonObject(), "memberId"))) f.remove(i);
            }
            return Backend.ok();
        });
        b.on("delete/allFamilyMember", r -> {
            archive(b, r.p("customerId")).add("family", new JsonArray());
            return Backend.ok();
        });
        b.on("have/family", r -> {
            archive(b, r.p("customerId")).addProperty("haveFamily", r.i("haveFamily", 0));
            return Backend.ok();
        });

        // ---- devices ----
        b.on("choose/equipmentModel", r -> {
            JsonArray list = new JsonArray();
            if ("1".equals(r.p("status"))) {
                list = b.list("equipmentModels").deepCopy();
            } else {
                JsonObject a = archive(b, r.p("customerId"));
                if (a.has("equipmentList")) {
                    for (JsonElement e : a.getAsJsonArray("equipmentList")) {
                        JsonObject m = new JsonObject();
                        m.addProperty("modelName", Backend.s(e.getAsJsonObject(), "name"));
                        list.add(m);
                    }
                }
            }
            JsonObject out = Backend.ok();
            out.add("list", list);
            return out;
        });
        b.on("search/equipmentCard", r -> {
            JsonObject card = b.find("equipmentCards", "cardNumber", r.p("keyword"));
            if (card == null) return Backend.fail("未查询到该设备卡", 1);
            JsonObject out = Backend.ok();
            out.add("entity", card.deepCopy());
            return out;
        });
        b.on("save/equipmentCard", r -> {
            JsonObject card = b.find("equipmentCards", "cardNumber", r.p("cardNumber"));
            JsonObject a = archive(b, r.p("customerId"));
            if (card == null) return Backend.fail("未查询到该设备卡", 1);
            remove(a, r.p("oldCardNumber"));
            remove(a, r.p("cardNumber"));
            JsonObject bound = card.deepCopy();
            bound.addProperty("cardId", bound.get("Id").getAsInt());
            bound.addProperty("modelName", r.p("modelName"));
            if (!a.has("equipmentCardList")) a.add("equipmentCardList", new JsonArray());
            a.getAsJsonArray("equipmentCardList").add(bound);
            return Backend.ok();
        });
        b.on("delete/equipmentCard", r -> {
            remove(archive(b, r.p("customerId")), r.p("cardNumber"));
            return Backend.ok();
        });

        // ---- coverage ----
        b.on("coverge/customerList", r -> coverage(b, r));
        b.on("uncoverge/customerList", r -> coverage(b, r));
    }

    // ---- customers ----

    static List<JsonObject> all(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("customers")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The customer's orders, the latest first: self-built ones ("customerOrders") and the platform's ("orders", taken). */
    static JsonArray orders(Backend b, String id) {
        JsonArray all = byCustomer(b, "customerOrders", id, "serveTime");
        for (JsonObject o : OrderPaths.orders(b, o -> id.equals(Backend.s(o, "customerId")) && !"send".equals(Backend.s(o, "state")))) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"customerId", "orderNumber", "sellerName", "serveName"}) row.add(k, o.get(k));
            row.addProperty("orderType", "平台派单");
            row.addProperty("operatorSellerName", "");
            row.addProperty("serveTime", Backend.s(o, "serveTime") + ".0");
            row.addProperty("status", OrderPaths.NAMES.get(Backend.s(o, "state")));
            all.add(row);
        }
        List<JsonElement> sorted = new ArrayList<>();
        all.forEach(sorted::add);
        sorted.sort((x, y) -> Backend.s(y.getAsJsonObject(), "serveTime").compareTo(Backend.s(x.getAsJsonObject(), "serveTime")));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    static JsonObject customer(Backend b, String id) {
        return id.isEmpty() ? null : b.find("customers", "Id", id);
    }

    static JsonObject archive(Backend b, String id) {
        JsonObject all = b.obj("archives");
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    static JsonObject section(Backend b, String id, String name) {
        JsonObject a = archive(b, id);
        if (!a.has(name)) a.add(name, new JsonObject());
        return a.getAsJsonObject(name);
    }

    /** The customer with what the archive's basic, extended and health sections hold (domicile, service object,
     *  classification, chronic disease, self-care rating, ...). */
    static JsonObject facts(Backend b, JsonObject c) {
        JsonObject out = c.deepCopy();
        for (String s : new String[]{"basic", "other", "health"}) {
            for (Map.Entry<String, JsonElement> e : section(b, Backend.s(c, "Id"), s).entrySet()) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    static JsonObject row(Backend b, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Id", "name", "sex", "mobilePhone", "age", "aliveFlag", "idCard", "currentCommunity", "currentVillage", "remark"}) {
            o.add(k, c.has(k) ? c.get(k) : null);
        }
        o.addProperty("percent", percent(b, c));
        return o;
    }

    static JsonObject rows(Backend b, List<JsonObject> found, int page, int size) {
        JsonArray list = new JsonArray();
        for (JsonObject c : found) list.add(row(b, c));
        JsonObject out = Backend.ok();
        out.add("list", Backend.page(list, page, size));
        out.addProperty("customerSize", String.valueOf(found.size()));
        return out;
    }

    static JsonObject follow(Backend b, String id, boolean on) {
        JsonObject c = customer(b, id);
        if (c == null) return Backend.fail("老人不存在", 1);
        c.addProperty("collection", on);
        JsonObject out = Backend.ok();
        out.addProperty("message", on ? "关注成功" : "已取消关注");
        return out;
    }

    static String address(JsonObject c, String kind) {
        StringBuilder sb = new StringBuilder();
        for (String k : ADDR) sb.append(Backend.s(c, kind + k));
        return sb.toString();
    }

    static JsonObject addressMap(JsonObject c, String kind) {
        JsonObject m = new JsonObject();
        for (String k : ADDR) m.addProperty(kind + k, Backend.s(c, kind + k));
        return m;
    }

    /** The customer's records of one kind, newest first. */
    static JsonArray byCustomer(Backend b, String list, String id, String time) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            if (id.equals(Backend.s(e.getAsJsonObject(), "customerId"))) out.add(e.getAsJsonObject());
        }
        out.sort((x, y) -> Backend.s(y, time).compareTo(Backend.s(x, time)));
        JsonArray a = new JsonArray();
        for (JsonObject o : out) a.add(o);
        return a;
    }

    static JsonArray named(JsonArray orders) {
        JsonArray out = orders.deepCopy();
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < STATUS.length; i += 2) if (STATUS[i].equals(Backend.s(o, "status"))) o.addProperty("status", STATUS[i + 1]);
        }
        return out;
    }

    static JsonObject records(JsonArray all, Backend.Req r, String time) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) if (r.p("customerId").equals(Backend.s(e.getAsJsonObject(), "customerId"))) out.add(e.getAsJsonObject());
        out.sort((x, y) -> Backend.s(y, time).compareTo(Backend.s(x, time)));
        JsonArray a = new JsonArray();
        for (JsonObject o : out) a.add(o);
        JsonObject res = Backend.ok();
        res.add("list", Backend.page(a, r.i("pageNumber", 1), 10));
        res.addProperty("recordCount", a.size());
        return res;
    }

    // ---- archive sections ----

    static boolean skip(String key) {
        for (String s : SKIP) if (s.equals(key)) return true;
        return false;
    }

    static JsonObject basic(Backend b, JsonObject c) {
        JsonObject basic = section(b, Backend.s(c, "Id"), "basic"), entity = c.deepCopy(), out = Backend.ok();
        for (Map.Entry<String, JsonElement> e : basic.entrySet()) if (!e.getKey().equals("contactList")) entity.add(e.getKey(), e.getValue());
        out.add("domicileMap", addressMap(entity, "domicile"));
        out.add("currentMap", addressMap(entity, "current"));
        JsonArray phones = new JsonArray();
        for (String p : parts(Backend.s(c, "mobilePhone"), ",")) {
            JsonObject o = new JsonObject();
            o.addProperty("otherPhone", p);
            phones.add(o);
        }
        entity.addProperty("mobilePhone", phones.size() > 0 ? phones.get(0).getAsJsonObject().get("otherPhone").getAsString() : "");
        out.add("entity", entity);
        out.add("otherPhoneList", phones);
        out.add("contactList", basic.has("contactList") ? basic.get("contactList").deepCopy() : new JsonArray());
        return out;
    }

    static JsonObject other(Backend b, Backend.Req r, JsonObject out) {
        if (!out.get("success").getAsBoolean()) return out;
        JsonObject a = archive(b, r.p("id"));
        JsonArray cards = a.has("equipmentCardList") ? a.getAsJsonArray("equipmentCardList") : new JsonArray();
        JsonArray devices = a.has("equipmentList") ? a.getAsJsonArray("equipmentList") : new JsonArray();
        out.add("equipmentCardList", cards.deepCopy());
        out.add("equipmentList", devices.deepCopy());
        out.addProperty("haveEquipment", devices.size() > 0);
        out.addProperty("equipmentFlag", cards.size() + devices.size() > 0);
        out.addProperty("serveOrderFlag", orders(b, r.p("id")).size() > 0);
        out.addProperty("subsidyCustomerFlag", !Backend.s(out.getAsJsonObject("other"), "subsidyStandard").isEmpty());
        out.addProperty("servePacketCustomerFlag", !Backend.s(customer(b, r.p("id")), "servePacket").isEmpty());
        return out;
    }

    static JsonObject get(Backend b, Backend.Req r, String section, String field) {
        if (customer(b, r.p("id")) == null) return Backend.fail("老人不存在", 1);
        JsonObject s = section(b, r.p("id"), section).deepCopy(), out = Backend.ok();
        s.addProperty("customerId", r.p("id"));
        out.add(field, s);
        return out;
    }

    /** Stores every param the screen sent into the section ("1"/"0" flags as "true"/"false"). */
    static JsonObject modify(Backend b, Backend.Req r, String section, String field) {
        String id = r.p("id").isEmpty() ? r.p("customerId") : r.p("id");
        if (customer(b, id) == null) return Backend.fail("老人不存在", 1);
        JsonObject s = section(b, id, section);
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (skip(k)) continue;
            if ((k.equals("isCare") || k.equals("deathFlag")) && v.matches("[10]?")) {
                if (v.isEmpty()) s.remove(k);
                else s.addProperty(k, v.equals("1") ? "true" : "false");
            } else if (k.equals("saturationLevel")) {
                if (v.matches("\\d+")) s.addProperty(k, Integer.parseInt(v));
                else s.remove(k);
            } else {
                s.addProperty(k, v);
            }
        }
        touched(b, customer(b, id));
        JsonObject out = field == null ? Backend.ok() : get(b, r, section, field);
        out.addProperty("message", "保存成功");
        return out;
    }

    static void touched(Backend b, JsonObject c) {
        if (c == null) return;
        JsonObject a = archive(b, Backend.s(c, "Id"));
        a.addProperty("updateDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        a.addProperty("updateUser", Backend.s(b.obj("staff").getAsJsonObject("info"), "name"));
    }

    /** A hospital stay or a medication of the customer, added (id "0") or changed; answers its "Id". */
    static JsonObject upsert(Backend b, Backend.Req r, String list, String key) {
        String cid = r.p("customerInfoId");
        if (customer(b, cid) == null) return Backend.fail("老人不存在", 1);
        JsonObject a = archive(b, cid);
        if (!a.has(list)) a.add(list, new JsonArray());
        JsonObject item = null;
        for (JsonElement e : a.getAsJsonArray(list)) if (r.p("id").equals(Backend.s(e.getAsJsonObject(), key))) item = e.getAsJsonObject();
        if (item == null) {
            item = new JsonObject();
            item.addProperty(key, String.valueOf(nextItem(b, list, key)));
            a.getAsJsonArray(list).add(item);
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) if (!skip(e.getKey())) item.addProperty(e.getKey(), e.getValue());
        touched(b, customer(b, cid));
        JsonObject out = Backend.ok();
        out.addProperty("Id", Backend.s(item, key));
        return out;
    }

    static long nextItem(Backend b, String list, String key) {
        long max = 0;
        for (Map.Entry<String, JsonElement> a : b.obj("archives").entrySet()) {
            JsonObject o = a.getValue().getAsJsonObject();
            if (o.has(list)) max = Math.max(max, maxId(o.getAsJsonArray(list), key));
        }
        return max + 1;
    }

    static JsonObject remove(Backend b, String list, String key, String id) {
        for (Map.Entry<String, JsonElement> a : b.obj("archives").entrySet()) {
            JsonObject o = a.getValue().getAsJsonObject();
            if (!o.has(list)) continue;
            JsonArray l = o.getAsJsonArray(list);
            for (int i = l.size() - 1; i >= 0; i--) if (id.equals(Backend.s(l.get(i).getAsJsonObject(), key))) l.remove(i);
        }
        return Backend.ok();
    }

    static void remove(JsonObject archive, String card) {
        if (!archive.has("equipmentCardList") || card.isEmpty()) return;
        JsonArray l = archive.getAsJsonArray("equipmentCardList");
        for (int i = l.size() - 1; i >= 0; i--) if (card.equals(Backend.s(l.get(i).getAsJsonObject(), "cardNumber"))) l.remove(i);
    }

    static JsonArray family(JsonObject archive) {
        if (!archive.has("family")) archive.add("family", new JsonArray());
        return archive.getAsJsonArray("family");
    }

    static JsonObject member(JsonObject archive, String id) {
        for (JsonElement e : family(archive)) if (id.equals(Backend.s(e.getAsJsonObject(), "memberId"))) return e.getAsJsonObject();
        return null;
    }

    static long maxId(JsonArray list, String key) {
        long max = 0;
        for (JsonElement e : list) {
            String v = Backend.s(e.getAsJsonObject(), key);
            if (v.matches("\\d+")) max = Math.max(max, Long.parseLong(v));
        }
        return max;
    }

    /** Filled fields per section (basic, demand, extended, health), at most the section's total. */
    static int[] counts(Backend b, JsonObject c) {
        boolean xm = !c.has("isXiamen") || c.get("isXiamen").getAsBoolean();
        JsonObject a = archive(b, Backend.s(c, "Id"));
        int[] n = new int[4];
        for (int i = 0; i < 4; i++) {
            JsonObject s = a.has(SECTIONS[i]) ? a.getAsJsonObject(SECTIONS[i]) : new JsonObject();
            if (i == 0) {
                s = s.deepCopy();
                for (String k : new String[]{"name", "sex", "idCard", "mobilePhone", "birthday"}) s.add(k, c.get(k));
            }
            for (Map.Entry<String, JsonElement> e : s.entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getValue().toString().matches("\"?\"?|\\[]")) n[i]++;
            }
            n[i] = Math.min(n[i], TOTALS[xm ? 0 : 1][i]);
        }
        return n;
    }

    static String percent(Backend b, JsonObject c) {
        boolean xm = !c.has("isXiamen") || c.get("isXiamen").getAsBoolean();
        int[] n = counts(b, c);
        int[] t = TOTALS[xm ? 0 : 1];
        return Math.round(100.0 * (n[0] + n[1] + n[2] + n[3]) / (t[0] + t[1] + t[2] + t[3])) + "%";
    }

    static List<String> parts(String s, String sep) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(sep)) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    // ---- coverage ----

    /** The customer's last visit, care or order: {time, type} per kind found, and "last". */
    static JsonObject served(Backend b, String id) {
        JsonObject out = new JsonObject();
        String[][] kinds = {{"visits", "visitTimes", "回访", "visit"}, {"careInfos", "createTime", "关怀", "careInfo"}, {"orders", "serveTime", "服务", "serveOrder"}};
        String last = "", type = "";
        for (String[] k : kinds) {
            Iterable<?> rows = k[0].equals("visits") ? VisitPaths.done(b, id) : k[0].equals("orders") ? orders(b, id) : byCustomer(b, k[0], id, k[1]);
            for (Object e : rows) {
                JsonObject o = (JsonObject) e;
                out.addProperty(k[3], true);
                String t = Backend.s(o, k[1]);
                if (t.length() >= 10 && t.substring(0, 10).compareTo(last) > 0) {
                    last = t.substring(0, 10);
                    type = k[2];
                }
            }
        }
        out.addProperty("time", last);
        out.addProperty("type", type);
        return out;
    }

    /** The customer lives in the region of this code (any level of the current address), or no code is given. */
    static boolean inRegion(JsonObject c, String code) {
        for (String k : ADDR) if (code.equals(Backend.s(c, "current" + k + "Code"))) return true;
        return code.isEmpty();
    }

    static JsonObject coverage(Backend b, Backend.Req r) {
        String type = r.p("coverageType");
        Calendar cal = Calendar.getInstance();
        cal.add("year".equals(type) ? Calendar.YEAR : Calendar.MONTH, "quarter".equals(type) ? -3 : -1);
        String before = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all(b)) {
            JsonObject s = served(b, Backend.s(c, "Id"));
            String time = Backend.s(s, "time");
            if (type.isEmpty() ? !time.isEmpty() : time.isEmpty() || time.compareTo(before) > 0) continue;
            if (!r.p("keyword").isEmpty() && !(Backend.s(c, "name") + address(c, "current")).contains(r.p("keyword"))) continue;
            if (!r.p("havePhone").isEmpty() && Backend.s(c, "mobilePhone").isEmpty() == "true".equals(r.p("havePhone"))) continue;
            if (!inRegion(c, r.p("orgRegionCode"))) continue;
            boolean keep = true;
            for (String t : parts(r.p("businessType"), ",")) keep &= !s.has(t);
            JsonObject basic = section(b, Backend.s(c, "Id"), "basic");
            for (String kind : new String[]{"current", "domicile"}) {
                for (String k : ADDR) {
                    String want = r.p(kind + k), have = Backend.s(c, kind + k) + Backend.s(basic, kind + k);
                    if (!want.isEmpty() && !have.contains(want)) keep = false;
                }
            }
            if (!keep) continue;
            JsonObject o = new JsonObject();
            o.add("Id", c.get("Id"));
            o.addProperty("name", Backend.s(c, "name"));
            o.addProperty("sex", Backend.s(c, "sex"));
            o.addProperty("age", Backend.s(c, "age"));
            o.addProperty("village", Backend.s(c, "currentCommunity"));
            o.addProperty("address", Backend.s(c, "currentCounty") + Backend.s(c, "currentStreet") + Backend.s(c, "currentVillage") + Backend.s(c, "currentAddress"));
            o.addProperty("type", Backend.s(s, "type"));
            o.addProperty("time", time);
            o.addProperty("aliveFlag", Backend.s(c, "aliveFlag"));
            rows.add(o);
        }
        boolean desc = "desc".equals(r.p("orderBy"));
        rows.sort((x, y) -> (desc ? -1 : 1) * (Backend.s(x, "time").equals(Backend.s(y, "time"))
                ? Long.compare(x.get("Id").getAsLong(), y.get("Id").getAsLong()) : Backend.s(x, "time").compareTo(Backend.s(y, "time"))));
        JsonArray list = new JsonArray();
        for (JsonObject o : rows) list.add(o);
        JsonObject out = Backend.ok();
        out.add("list", Backend.page(list, r.i("number", 1), 20));
        out.addProperty("customerSize", String.valueOf(rows.size()));
        return out;
    }
}
