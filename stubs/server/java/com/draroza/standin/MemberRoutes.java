package com.draroza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.draroza.standin.StandInServer.fail;
import static com.draroza.standin.StandInServer.ok;
import static com.draroza.standin.StandInServer.str;

/**
 * The stand-in server's paths for members (customers): the paged list by driver status or mobile, one customer's
 * whole record (with the licence photo URLs, served under /files/), the allow-order switch and the driver audit.
 */
final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/lycxcrm/customer/getList", r -> {
            String status = r.param("driverStatus");
            String mobile = r.param("mobile");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.collection("customers")) {
                JsonObject c = e.getAsJsonObject();
                if ((status.isEmpty() || status.equals(str(c, "driverStatus"))) && str(c, "mobile").contains(mobile)) {
                    found.add(c);
                }
            }
            // newest first, so rows of one day follow each other under one date header
            found.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            JsonArray rows = new JsonArray();
            for (JsonObject c : found) {
                JsonObject row = c.deepCopy();
                String time = str(c, "createTime");
                row.addProperty("formatTime", time.length() >= 10 ? time.substring(0, 10) : time);
                row.addProperty("driverNo", c.has("driver") ? str(c.getAsJsonObject("driver"), "driverNo") : "");
                rows.add(row);
            }
            return ok(StandInServer.paginated(rows, r));
        });
        s.route("/lycxcrm/customer/getCustomerAllInfo", r -> {
            JsonObject c = s.find("customers", "id", r.param("id"));
            if (c == null) {
                return fail("用户不存在");
            }
            JsonObject info = c.deepCopy();
            if (info.has("driver")) {
                JsonObject driver = info.getAsJsonObject("driver");
                for (String key : new String[]{"driverPageUrl", "driverSubPageUrl"}) {
                    if (str(driver, key).startsWith("/files/")) {
                        driver.addProperty(key, s.url() + str(driver, key));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            return ok(data);
        });
        s.route("/lycxcrm/customer/updateCustomer", r -> {
            JsonObject c = s.find("customers", "id", r.param("id"));
            if (c == null) {
                return fail("用户不存在");
            }
            String allow = r.param("isAllowOrder");
            if (!allow.isEmpty()) {
                if (!allow.equals("0") && !allow.equals("1")) {
                    return fail("下单状态有误");
                }
                c.addProperty("isAllowOrder", allow);
            }
            if (!r.param("driverStatus").isEmpty()) {
                setDriverStatus(c, r.param("driverStatus"));
            }
            return ok(null);
        });
        s.route("/lycxcrm/web/customer/vehicle/driverAudit", r -> {
            JsonObject c = s.find("customers", "id", r.param("customerId"));
            if (c == null) {
                return fail("用户不存在");
            }
            if (!"1".equals(str(c, "driverStatus"))) {
                return fail("该用户不在待审核状态");
            }
            String audit = r.param("audit");
            if (audit.equals("1")) {
                setDriverStatus(c, "2");
            } else if (audit.equals("2")) {
                setDriverStatus(c, "3");
            } else {
                return fail("审核结果有误");
            }
            return ok(null);
        });
    }

    /** The driver status is kept twice: on the customer (the list filters on it) and on its driver licence. */
    private static void setDriverStatus(JsonObject c, String status) {
        c.addProperty("driverStatus", status);
        if (c.has("driver")) {
            c.getAsJsonObject("driver").addProperty("status", status);
        }
    }
}
