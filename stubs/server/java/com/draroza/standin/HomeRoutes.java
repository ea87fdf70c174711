package com.draroza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

/**
 * The home screen: statistics counted from the other collections, and the order-task board.
 * orderTasks.json: {id, type ("1" 取车上门 / "2" 还车上门), state ("0" open, "1" taken, "2" done), orderId, orderNo,
 * vehicleId, plateNumber, customerTel, address, plantGetVehicleDate, plantReturnVehicleDate, electricityQuantity,
 * createTime, userName (real name of the staff member who took it; "" while open)}. Done tasks leave the list.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StandInServer s) {
        // reply data: {vehicleStat, userStat, orderStat, violayionStat}, counted from cars, customers, orders, violations
        s.route("/lycxocs/carHomePage", r -> {
            JsonArray cars = s.collection("cars");
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("tatolVehicleNum", cars.size());
            vehicle.addProperty("onOnlineVehicleNum", count(cars, o -> "1".equals(StandInServer.str(o, "isshowapp"))));
            vehicle.addProperty("offOnlineVehicleNum", count(cars, o -> !"1".equals(StandInServer.str(o, "isshowapp"))));

            JsonArray customers = s.collection("customers");
            JsonObject user = new JsonObject();
            user.addProperty("tatolUserNum", customers.size());
            user.addProperty("uploadedNum", count(customers, o -> "1".equals(driverStatus(o))));
            user.addProperty("authenticatedNum", count(customers, o -> "2".equals(driverStatus(o))));
            user.addProperty("rejectedNum", count(customers, o -> "3".equals(driverStatus(o))));
            user.addProperty("noIdentityNum", count(customers, o -> {
                String st = driverStatus(o);
                return !"1".equals(st) && !"2".equals(st) && !"3".equals(st);
            }));

            JsonArray orders = s.collection("orders");
            JsonObject order = new JsonObject();
            order.addProperty("ordering", count(orders, o -> "35".equals(StandInServer.str(o, "orderStatus"))));
            order.addProperty("confirmeOrder", count(orders, o -> "32".equals(StandInServer.str(o, "orderStatus"))));
            order.addProperty("returnApplyOrder", count(orders, o -> "33".equals(StandInServer.str(o, "orderStatus"))));

            JsonArray violations = s.collection("violations");
            JsonObject violation = new JsonObject();
            violation.addProperty("tatolViolayionNum", violations.size());
            violation.addProperty("undisposedNum", count(violations, o -> "0".equals(StandInServer.str(o, "acceptedstate"))
                    && !"2".equals(StandInServer.str(o, "type"))));
            violation.addProperty("processedNum", count(violations, o -> "1".equals(StandInServer.str(o, "acceptedstate"))
                    && !"1".equals(StandInServer.str(o, "processingstate"))));
            violation.addProperty("disposedNum", count(violations, o -> "1".equals(StandInServer.str(o, "processingstate"))));
            violation.addProperty("noViolayionNum", count(violations, o -> "2".equals(StandInServer.str(o, "type"))));

            JsonObject data = new JsonObject();
            data.add("vehicleStat", vehicle);
            data.add("userStat", user);
            data.add("orderStat", order);
            data.add("violayionStat", violation);
            return StandInServer.ok(data);
        });
        // form: current, pageSize, [type]; reply data: {total, current, size, records} of the tasks not done
        s.route("/lycxoms/web/orderTask/getList", r -> {
            String type = r.param("type");
            JsonArray open = StandInServer.filter(s.collection("orderTasks"), o -> !"2".equals(StandInServer.str(o, "state"))
                    && (type.isEmpty() || type.equals(StandInServer.str(o, "type"))));
            return StandInServer.ok(StandInServer.page(open, r));
        });
        // form: taskId; an open task is taken by the caller
        s.route("/lycxoms/web/orderTask/collectTask", r -> {
            JsonObject task = s.find("orderTasks", "id", r.param("taskId"));
            if (task == null) {
                return StandInServer.fail("任务不存在");
            }
            if (!"0".equals(StandInServer.str(task, "state"))) {
                return StandInServer.fail("该任务已被领取");
            }
            task.addProperty("state", "1");
            task.addProperty("userName", StandInServer.str(r.user, "realName"));
            return StandInServer.ok(null);
        });
        // form: taskId; a task the caller took is done and leaves the list
        s.route("/lycxoms/web/orderTask/completeTask", r -> {
            JsonObject task = s.find("orderTasks", "id", r.param("taskId"));
            if (task == null) {
                return StandInServer.fail("任务不存在");
            }
            if (!"1".equals(StandInServer.str(task, "state"))) {
                return StandInServer.fail("请先领取该任务");
            }
            if (!StandInServer.str(r.user, "realName").equals(StandInServer.str(task, "userName"))) {
                return StandInServer.fail("只能完成自己领取的任务");
            }
            task.addProperty("state", "2");
            return StandInServer.ok(null);
        });
    }

    private static int count(JsonArray records, Predicate<JsonObject> keep) {
        return StandInServer.filter(records, keep).size();
    }

    /** The customer's driving-licence review state: "1" under review, "2" certified, "3" rejected, else none. */
    private static String driverStatus(JsonObject customer) {
        return StandInServer.str(customer, "driverStatus");
    }
}
