package com.draroza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.draroza.standin.StandInServer.fail;
import static com.draroza.standin.StandInServer.ok;
import static com.draroza.standin.StandInServer.str;

/**
 * The stand-in server's paths for violations: the paged list by state (acceptedstate, processingstate, type),
 * finding an order by its number (from the orders collection) and updating a violation's state, which moves it
 * between the lists. type "1" = matched to an order, "2" = no order matched.
 */
final class ViolationRoutes {

    private ViolationRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/lycxoms/Violation/getViolationQueryList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.collection("violations")) {
                JsonObject v = e.getAsJsonObject();
                if (matches(v, r, "acceptedstate") && matches(v, r, "processingstate") && matches(v, r, "type")) {
                    found.add(v);
                }
            }
            found.sort((a, b) -> str(b, "violationdate").compareTo(str(a, "violationdate")));
            JsonArray rows = new JsonArray();
            found.forEach(rows::add);
            return ok(StandInServer.paginated(rows, r));
        });
        s.route("/lycxoms/app/getwebFirst", r -> {
            JsonObject order = findOrder(s, "orderNo", r.param("orderNo"));
            if (order == null) {
                return fail("未找到该订单，请核对订单号");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", str(order, "id"));
            data.addProperty("orderId", str(order, "id"));
            data.addProperty("orderNo", orderNo(order));
            data.addProperty("licenseP", str(order, "licenseP"));
            return ok(data);
        });
        s.route("/lycxoms/Violation/updateVioState", r -> {
            JsonObject v = s.find("violations", "id", r.param("id"));
            if (v == null) {
                return fail("违章记录不存在");
            }
            if ("1".equals(r.param("acceptedstate")) && "1".equals(str(v, "acceptedstate"))
                    && !"1".equals(r.param("processingstate"))) {
                return fail("该违章已受理");
            }
            String orderId = r.param("orderId");
            if (!orderId.isEmpty()) {
                JsonObject order = findOrder(s, "id", orderId);
                if (order == null) {
                    return fail("订单不存在");
                }
                v.addProperty("orderNo", orderNo(order));
                if (orderId.matches("\\d+")) {
                    v.addProperty("orderId", Integer.parseInt(orderId));
                }
                v.addProperty("type", "1");
            }
            for (String key : new String[]{"acceptedstate", "processingstate", "type"}) {
                if (!r.param(key).isEmpty()) {
                    v.addProperty(key, r.param(key));
                }
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if ("1".equals(r.param("acceptedstate"))) {
                v.addProperty("accepteddate", now);
                v.addProperty("acceptedusername", r.user == null ? "" : str(r.user, "userName"));
            }
            return ok(null);
        });
    }

    /** A filter sent empty or not at all matches every record. */
    private static boolean matches(JsonObject v, StandInServer.Request r, String key) {
        return r.param(key).isEmpty() || r.param(key).equals(str(v, key));
    }

    /** Orders are written by the orders area; the number is orderNo in list records, orderno in detail ones. */
    private static JsonObject findOrder(StandInServer s, String field, String value) {
        if (value.isEmpty()) {
            return null;
        }
        JsonObject order = s.find("orders", field, value);
        return order != null || !field.equals("orderNo") ? order : s.find("orders", "orderno", value);
    }

    private static String orderNo(JsonObject order) {
        return order.has("orderNo") ? str(order, "orderNo") : str(order, "orderno");
    }
}
