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
 * The stand-in server's paths for car repairs: the paged list by status and car, one record, the orders of a
 * car a repair can be linked to, the photo upload (stored and served under /files/) and the save.
 * repairs.json: {id, vehicleId:int, plateNumber, status ("1" 已申请, "2" 进行中, "3" 已完成, "4" 已延期, "9" 取消),
 * createTime, startTime (car taken off line), planOnlineTime, onlineTime, orderId, orderNo, vehicleUrls:[url],
 * imgUrl (pricing sheet), remark}; photo URLs are kept as "/files/NAME" and answered with the server's address.
 * Cars are read from "cars" and orders from "orders" (other areas' collections).
 */
final class RepairRoutes {

    private RepairRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/lycxocs/web/vehicle/repair/getVehicleRepair", r -> {
            String status = r.param("status");
            String carId = r.param("id");
            JsonArray records = new JsonArray();
            for (JsonElement e : s.collection("repairs")) {
                JsonObject repair = e.getAsJsonObject();
                if ((status.isEmpty() || status.equals(str(repair, "status")))
                        && (carId.isEmpty() || carId.equals(str(repair, "vehicleId")))) {
                    records.add(withUrls(s, repair));
                }
            }
            return ok(StandInServer.page(records, r));
        });
        s.route("/lycxocs/web/vehicle/repair/getVehicleRepairById", r -> {
            JsonObject repair = s.find("repairs", "id", r.param("id"));
            return repair == null ? fail("维修记录不存在") : ok(withUrls(s, repair));
        });
        // The orders of car `id`, newest first, that a repair can name as its cause.
        s.route("/lycxocs/web/vehicle/repair/getVehicleOrder", r -> {
            if (s.find("cars", "id", r.param("id")) == null) {
                return fail("车辆不存在");
            }
            JsonArray orders = new JsonArray();
            for (JsonElement e : s.collection("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (r.param("id").equals(str(order, "vehicleID"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("orderId", str(order, "id"));
                    row.addProperty("orderNo", str(order, "orderNo"));
                    row.addProperty("chargingStartDate", str(order, "chargingStartDate"));
                    row.addProperty("chargingEndDate", str(order, "chargingEndDate"));
                    orders.add(row);
                }
            }
            return ok(orders);
        });
        s.route("/lycxocs/web/vehicle/repair/uploadVehicleRepairPic", r -> {
            byte[] photo = r.files.get("photos");
            if (photo == null || photo.length == 0) {
                return fail("请选择图片");
            }
            String name = "repair_" + StandInServer.newId() + extension(r.fileNames.get("photos"));
            s.files.put(name, photo);
            JsonObject data = new JsonObject();
            data.addProperty("url", s.url() + "/files/" + name);
            return ok(data);
        });
        // A car has at most one open repair: saving for a car without one opens it (进行中), saving for a car
        // with one brings the car back on line (已完成).
        s.route("/lycxocs/web/vehicle/repair/app/saveVehicleRepairByVehicle", r -> {
            JsonObject car = s.find("cars", "id", r.param("vehicleId"));
            if (car == null) {
                return fail("车辆不存在");
            }
            if (r.param("imgUrl").isEmpty()) {
                return fail("请上传定价单");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (JsonElement e : s.collection("repairs")) {
                JsonObject open = e.getAsJsonObject();
                String status = str(open, "status");
                if (str(open, "vehicleId").equals(r.param("vehicleId")) && (status.equals("1") || status.equals("2") || status.equals("4"))) {
                    open.addProperty("status", "3");
                    open.addProperty("onlineTime", now);
                    return ok(null);
                }
            }
            JsonObject repair = new JsonObject();
            repair.addProperty("id", StandInServer.newId());
            repair.addProperty("vehicleId", car.get("id").getAsInt());
            repair.addProperty("plateNumber", str(car, "plateNumber"));
            repair.addProperty("status", "2");
            repair.addProperty("createTime", now);
            repair.addProperty("startTime", now);
            repair.addProperty("planOnlineTime", r.param("planOnlineTime"));
            repair.addProperty("orderId", r.param("orderId"));
            repair.addProperty("orderNo", r.param("orderNo"));
            JsonArray urls = new JsonArray();
            for (String url : r.param("vehicleUrl").split(",")) {
                if (!url.isEmpty()) {
                    urls.add(stored(s, url));
                }
            }
            repair.add("vehicleUrls", urls);
            repair.addProperty("imgUrl", stored(s, r.param("imgUrl")));
            repair.addProperty("remark", r.param("remark"));
            repair.addProperty("repairAmount", r.param("repairAmount"));
            JsonArray repairs = s.collection("repairs");
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(repair);
            newestFirst.addAll(repairs);
            s.data.put("repairs", newestFirst);
            return ok(null);
        });
    }

    /** A copy of the record with its "/files/" URLs answered under this server's address. */
    private static JsonObject withUrls(StandInServer s, JsonObject repair) {
        JsonObject out = repair.deepCopy();
        JsonArray urls = new JsonArray();
        if (repair.has("vehicleUrls")) {
            for (JsonElement url : repair.getAsJsonArray("vehicleUrls")) {
                urls.add(served(s, url.getAsString()));
            }
        }
        out.add("vehicleUrls", urls);
        out.addProperty("imgUrl", served(s, str(repair, "imgUrl")));
        return out;
    }

    private static String served(StandInServer s, String url) {
        return url.startsWith("/files/") ? s.url() + url : url;
    }

    /** A URL of this server kept as "/files/NAME", so it stays valid when the server's address changes. */
    private static String stored(StandInServer s, String url) {
        return url.startsWith(s.url() + "/files/") ? url.substring(s.url().length()) : url;
    }

    private static String extension(String fileName) {
        return fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
    }
}
