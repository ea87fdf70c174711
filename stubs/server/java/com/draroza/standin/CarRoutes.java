package com.draroza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Cars: the paged list by enabled state, one car's detail, enabling, the control commands (horn, unlock, lock),
 * the config path and the reverse geocoding path. cars.json: {id, plateNumber, carName, modelName, modelId,
 * carColor, branchId/branchID, branchName, parkName, cityName, isshowapp (1 enabled, 2 disabled), onlineStatus,
 * status, orderStatus (the lock: 20 unlocked, else locked), deviceID, batteryLift, currentEle (fraction), dis (range),
 * vehicleLat, vehicleLng, ...}; a car's order is not stored on it but read from "orders" (currentOrder).
 * places.json: the places the geocoder knows; config.json: the app's connection settings, one of them active.
 */
final class CarRoutes {

    /** Order states after which the order no longer holds its car. */
    private static final List<String> FINISHED = Arrays.asList("36", "40", "50", "60", "61", "62");

    private CarRoutes() {
    }

    static void register(StandInServer s) {
        // form: current, pageSize, isshowapp; reply data: {pagination, records} of the cars in that state
        s.route("/lycxocs/vehicle/selectLikePageByExample", r -> {
            String state = r.param("isshowapp");
            JsonArray cars = StandInServer.filter(s.collection("cars"),
                    o -> state.isEmpty() || state.equals(StandInServer.str(o, "isshowapp")));
            return StandInServer.ok(StandInServer.paginated(cars, r));
        });
        // form: id, lat, lng (the staff member's position); reply data: {tLycxVehicle} with the car's open order
        s.route("/lycxocs/vehicle/select", r -> {
            JsonObject car = s.find("cars", "id", r.param("id"));
            if (car == null) {
                return StandInServer.fail("车辆不存在");
            }
            JsonObject vehicle = car.deepCopy();
            JsonObject order = currentOrder(s, car);
            vehicle.addProperty("orderId", order == null ? "" : StandInServer.str(order, "id"));
            vehicle.addProperty("outTradeNo", order == null ? "" : StandInServer.str(order, "outTradeNo"));
            vehicle.addProperty("nowOrderStatus", order == null ? "" : StandInServer.str(order, "orderStatus"));
            JsonObject data = new JsonObject();
            data.add("tLycxVehicle", vehicle);
            return StandInServer.ok(data);
        });
        // form: vehicleId, plateNumber, remark, vehicleOnline ("1" brings the car online = enabled)
        s.route("/lycxocs/saveVehicleOnline", r -> {
            JsonObject car = s.find("cars", "id", r.param("vehicleId"));
            if (car == null || !StandInServer.str(car, "plateNumber").equals(r.param("plateNumber"))) {
                return StandInServer.fail("车辆不存在");
            }
            boolean online = "1".equals(r.param("vehicleOnline"));
            car.addProperty("isshowapp", online ? 1 : 2);
            car.addProperty("onlineStatus", online ? "1" : "0");
            car.addProperty("remark", r.param("remark"));
            return StandInServer.ok(null);
        });
        // form: deviceId, ac ("5" horn, "3" unlock, "1" lock); the command is kept on the car, the lock state follows
        s.route("/lycxocs/vehicle/sendCommand", r -> {
            JsonObject car = s.find("cars", "deviceID", r.param("deviceId"));
            if (car == null || r.param("deviceId").isEmpty()) {
                return StandInServer.fail("设备不存在");
            }
            String done;
            switch (r.param("ac")) {
                case "5":
                    done = "鸣笛指令已发送";
                    break;
                case "3":
                    car.addProperty("orderStatus", 20);
                    done = "开锁指令已发送";
                    break;
                case "1":
                    car.addProperty("orderStatus", 10);
                    done = "锁门指令已发送";
                    break;
                default:
                    return StandInServer.fail("不支持的指令");
            }
            JsonObject command = new JsonObject();
            command.addProperty("ac", r.param("ac"));
            command.addProperty("by", StandInServer.str(r.user, "realName"));
            command.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (!car.has("commands")) {
                car.add("commands", new JsonArray());
            }
            car.getAsJsonArray("commands").add(command);
            JsonObject reply = StandInServer.ok(null);
            reply.addProperty("message", done);
            return reply;
        });
        // empty JSON body, no token (asked before any login); reply: {status, error_desc, data} of the active
        // settings (not the usual envelope)
        s.publicRoute("/api/config/redisConfiguration", r -> {
            JsonObject reply = new JsonObject();
            JsonObject active = s.find("config", "active", "true");
            reply.addProperty("status", active == null ? 404 : 200);
            reply.addProperty("error_desc", active == null ? "未找到可用的服务配置" : "");
            if (active != null) {
                JsonObject data = active.deepCopy();
                data.remove("env");
                data.remove("active");
                reply.add("data", data);
            }
            return reply;
        });
        // form: location "lng,lat"; reply in the regeo web service's shape, from the nearest known place
        s.publicRoute("/v3/geocode/regeo", r -> {
            String[] at = r.param("location").split(",");
            JsonObject reply = new JsonObject();
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            if (at.length == 2) {
                double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
                for (JsonElement e : s.collection("places")) {
                    JsonObject p = e.getAsJsonObject();
                    double d = Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng);
                    if (d < best) {
                        best = d;
                        nearest = p;
                    }
                }
            }
            // about 5 km
            if (nearest == null || best > 0.05) {
                reply.addProperty("status", "0");
                reply.addProperty("info", "NO_DATA");
                return reply;
            }
            JsonObject component = new JsonObject();
            component.add("province", nearest.get("province"));
            component.add("city", nearest.get("city"));
            component.add("district", nearest.get("district"));
            JsonObject regeocode = new JsonObject();
            regeocode.add("formatted_address", nearest.get("formatted_address"));
            regeocode.add("addressComponent", component);
            reply.addProperty("status", "1");
            reply.addProperty("info", "OK");
            reply.add("regeocode", regeocode);
            return reply;
        });
    }

    /** The latest order that holds the car (not finished), or null when the car is free. */
    static JsonObject currentOrder(StandInServer s, JsonObject car) {
        JsonObject current = null;
        for (JsonElement e : s.collection("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (StandInServer.str(o, "vehicleID").equals(StandInServer.str(car, "id"))
                    && !FINISHED.contains(StandInServer.str(o, "orderStatus"))) {
                current = o;
            }
        }
        return current;
    }
}
