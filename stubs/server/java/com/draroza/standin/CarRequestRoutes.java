package com.draroza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.draroza.standin.StandInServer.fail;
import static com.draroza.standin.StandInServer.ok;
import static com.draroza.standin.StandInServer.str;

/**
 * The stand-in server's paths for staff car requests and the branch's cars: the cars with the order each is
 * busy with, the paged requests by status, the staff who may request a car, a new request and the car's
 * return. carRequests.json: {id, orderno, customerid (staff id), userName, phone, vehicleid:int, plateNumber,
 * vehicleModelID, ordertype:int (14), orderstatus:int (35 已取车, 36 已还车, 50 已完成), createdate,
 * recoveryCarAddress, orderRemark, flightnumber (customer's phone), takeLat:d, takeLng:d}. Cars are read from
 * "cars", orders from "orders", staff from "staff" (other areas' collections).
 */
final class CarRequestRoutes {

    private CarRequestRoutes() {
    }

    static void register(StandInServer s) {
        // data is the array of cars: {id, plateNumber, modelId, orderId ("" when free), status (that order's)}.
        s.route("/lycxocs/vehicle/getBranchAllVehicle", r -> {
            String shown = r.param("isshowapp");
            JsonArray cars = new JsonArray();
            for (JsonElement e : s.collection("cars")) {
                JsonObject car = e.getAsJsonObject();
                if (!shown.isEmpty() && !shown.equals(str(car, "isshowapp"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", car.get("id"));
                row.addProperty("plateNumber", str(car, "plateNumber"));
                row.addProperty("modelId", str(car, "modelId"));
                row.addProperty("orderId", "");
                row.addProperty("status", "");
                JsonObject order = CarRoutes.currentOrder(s, car);
                if (order != null) {
                    row.addProperty("orderId", str(order, "id"));
                    row.addProperty("status", str(order, "orderStatus"));
                }
                JsonObject request = openRequest(s, str(car, "id"));
                if (request != null) {
                    row.addProperty("orderId", str(request, "id"));
                    row.addProperty("status", str(request, "orderstatus"));
                }
                cars.add(row);
            }
            return ok(cars);
        });
        // orderstatus "0" (进行中) is every request not yet finished (50); any other value matches exactly.
        s.route("/lycxoms/applyVehicleOrderList", r -> {
            String type = r.param("ordertype");
            String status = r.param("orderstatus");
            JsonArray records = StandInServer.filter(s.collection("carRequests"), o ->
                    (type.isEmpty() || type.equals(str(o, "ordertype")))
                            && (status.isEmpty() || ("0".equals(status) ? !"50".equals(str(o, "orderstatus")) : status.equals(str(o, "orderstatus")))));
            return ok(StandInServer.page(records, r));
        });
        s.route("/lycxocs/saUserHierarchyIdsList", r -> {
            JsonArray staff = new JsonArray();
            for (JsonElement e : s.collection("staff")) {
                JsonObject member = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("pid", str(member, "id"));
                row.addProperty("userName", str(member, "realName"));
                row.addProperty("mobile", str(member, "mobile"));
                row.addProperty("status", "1");
                staff.add(row);
            }
            return ok(StandInServer.page(staff, r));
        });
        s.route("/lycxoms/applyUserVehicle", r -> {
            JsonObject staff = s.find("staff", "id", r.param("customerid"));
            if (staff == null) {
                return fail("申请人不存在");
            }
            JsonObject car = s.find("cars", "id", r.param("vehicleid"));
            if (car == null) {
                return fail("车辆不存在");
            }
            if (openRequest(s, str(car, "id")) != null) {
                return fail("该车辆正在使用中");
            }
            double lat, lng;
            try {
                lat = Double.parseDouble(r.param("takeLat"));
                lng = Double.parseDouble(r.param("takeLng"));
            } catch (NumberFormatException e) {
                return fail("定位信息有误");
            }
            Date now = new Date();
            JsonObject request = new JsonObject();
            request.addProperty("id", StandInServer.newId());
            request.addProperty("orderno", "YC" + new SimpleDateFormat("yyyyMMddHHmmss").format(now));
            request.addProperty("customerid", str(staff, "id"));
            request.addProperty("userName", str(staff, "realName"));
            request.addProperty("phone", str(staff, "mobile"));
            request.add("vehicleid", car.get("id"));
            request.addProperty("plateNumber", str(car, "plateNumber"));
            request.addProperty("vehicleModelID", r.param("vehicleModelID"));
            request.addProperty("ordertype", r.intParam("ordertype", 14));
            request.addProperty("orderstatus", r.intParam("orderstatus", 35));
            request.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            request.addProperty("recoveryCarAddress", r.param("recoveryCarAddress"));
            request.addProperty("orderRemark", r.param("orderRemark"));
            request.addProperty("flightnumber", r.param("flightnumber"));
            request.addProperty("takeLat", lat);
            request.addProperty("takeLng", lng);
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(request);
            newestFirst.addAll(s.collection("carRequests"));
            s.data.put("carRequests", newestFirst);
            return ok(null);
        });
        // 立即还车: the car of a request in use (35) is returned (36 已还车).
        s.route("/lycxoms/updateApplyUserVehicle", r -> {
            JsonObject request = s.find("carRequests", "id", r.param("id"));
            if (request == null) {
                return fail("申请不存在");
            }
            if (!"35".equals(str(request, "orderstatus"))) {
                return fail("车辆已归还");
            }
            request.addProperty("orderstatus", 36);
            return ok(null);
        });
    }

    /** The request whose car `carId` is still out (35), or null. */
    private static JsonObject openRequest(StandInServer s, String carId) {
        for (JsonElement e : s.collection("carRequests")) {
            JsonObject request = e.getAsJsonObject();
            if (str(request, "vehicleid").equals(carId) && "35".equals(str(request, "orderstatus"))) {
                return request;
            }
        }
        return null;
    }
}
