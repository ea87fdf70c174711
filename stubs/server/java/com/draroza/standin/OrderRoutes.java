package com.draroza.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The stand-in server's paths for orders: list, detail, extra charges, and the staff's writes on an order
 * (preparation done, return agreed, car bound or replaced, electricity fee changed). Orders live in the
 * collection "orders" (data/orders.json) in the list rows' field names; the detail and the charges answer
 * in their own beans' names. Cars are read from "cars" (the cars area's collection) for their plate.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/lycxoms/app/getOrderList", r -> {
            String status = r.param("orderStatus");
            String phone = r.param("phone");
            // Newest first, as the data file keeps them.
            JsonArray records = StandInServer.filter(s.collection("orders"), o ->
                    (status.isEmpty() || "-1".equals(status) || status.equals(StandInServer.str(o, "orderStatus")))
                            && StandInServer.str(o, "phone").contains(phone));
            return StandInServer.ok(StandInServer.paginated(records, r));
        });
        s.route("/lycxoms/orderDetailByOrderIdForCarUser", r -> {
            JsonObject o = s.find("orders", "id", r.param("id"));
            return o == null ? StandInServer.fail("订单不存在") : StandInServer.ok(copy(o,
                    "id", "id", "orderNo", "orderno", "outTradeNo", "outTradeNo", "orderStatus", "orderstatus",
                    "phone", "customerTel", "licenseP", "plateNumber", "vehicleID", "vehicleid",
                    "planUsingStartDate", "planusingstartdate", "planUsingEndDate", "planusingenddate",
                    "createDate", "createdate", "orderCost", "ordercost", "orderDiscountCost", "orderdiscountcost",
                    "actualpaymentcost", "actualpaymentcost", "basicServiceFee", "basicServiceFee",
                    "vehicleRecondFee", "vehicleRecondFee", "electricityFee", "electricityFee",
                    "maintenanceCosts", "maintenanceCosts", "giveCarPrice", "giveCarPrice",
                    "recoveryCarPrice", "recoveryCarPrice", "refundState", "refundState"));
        });
        s.route("/lycxoms/app/orderExtraChargesByOrderId", r -> {
            JsonObject o = s.find("orders", "id", r.param("orderId"));
            return o == null ? StandInServer.fail("订单不存在") : StandInServer.ok(copy(o,
                    "id", "orderId", "orderNo", "orderNo", "outTradeNo", "outTradeNo", "orderStatus", "orderStatus",
                    "orderCost", "orderCost", "orderDiscountCost", "orderDiscountCost",
                    "basicServiceFee", "basicServiceFee", "vehicleRecondFee", "vehicleRecondFee",
                    "timeoutFree", "timeoutFree", "electricityFee", "electricityFee",
                    "maintenanceCosts", "maintenanceCosts", "refundFees", "refundFees",
                    "giveCarPrice", "giveCarPrice", "recoveryCarPrice", "recoveryCarPrice"));
        });
        // 确认整备: the prepared car waits for the customer (34 待取车).
        s.route("/lycxoms/WEB/backstageOrder/updateOrderState", r -> {
            JsonObject o = s.find("orders", "id", r.param("id"));
            if (o == null) {
                return StandInServer.fail("订单不存在");
            }
            if (status(o) != 32) {
                return StandInServer.fail("订单不是待整备状态");
            }
            o.addProperty("orderStatus", 34);
            o.addProperty("ifLock", r.param("ifLock"));
            return StandInServer.ok(null);
        });
        // 同意还车申请: the returned car's order goes on to settlement (39 待结算).
        s.route("/lycxoms/WEB/backstageOrder/confirmApply", r -> {
            JsonObject o = s.find("orders", "id", r.param("orderId"));
            if (o == null) {
                return StandInServer.fail("订单不存在");
            }
            if (status(o) != 33) {
                return StandInServer.fail("订单没有还车申请");
            }
            if (!StandInServer.str(o, "phone").equals(r.param("mobile"))) {
                return StandInServer.fail("手机号与订单不符");
            }
            o.addProperty("orderStatus", 39);
            return StandInServer.ok(null);
        });
        // 手工配车: an order waiting for a car (31) gets one and waits for preparation (32).
        s.route("/lycxoms/WEB/backstageOrder/manualorderBindingVehicle", r -> {
            JsonObject o = s.find("orders", "id", r.param("id"));
            if (o == null) {
                return StandInServer.fail("订单不存在");
            }
            if (status(o) != 31) {
                return StandInServer.fail("订单不是待配车状态");
            }
            String error = bindCar(s, o, r);
            if (error == null) {
                o.addProperty("orderStatus", 32);
            }
            return error == null ? StandInServer.ok(null) : StandInServer.fail(error);
        });
        // 更换车辆: the order keeps its status and takes the other car.
        s.route("/lycxoms/replaceVehicles", r -> {
            JsonObject o = s.find("orders", "id", r.param("id"));
            if (o == null) {
                return StandInServer.fail("订单不存在");
            }
            String error = bindCar(s, o, r);
            return error == null ? StandInServer.ok(null) : StandInServer.fail(error);
        });
        // 调价: the order's electricity fee (0 = waived).
        s.route("/lycxoms/WEB/backstageOrder/app/changePrice", r -> {
            JsonObject o = s.find("orders", "id", r.param("orderId"));
            if (o == null) {
                return StandInServer.fail("订单不存在");
            }
            double fee;
            try {
                fee = Double.parseDouble(r.param("electricityFee"));
            } catch (NumberFormatException e) {
                return StandInServer.fail("电费金额有误");
            }
            if (fee < 0) {
                return StandInServer.fail("电费金额有误");
            }
            o.addProperty("electricityFee", fee);
            return StandInServer.ok(null);
        });
    }

    private static int status(JsonObject order) {
        return order.get("orderStatus").getAsInt();
    }

    /**
     * Puts car `vehicleid` on the order. The car's former order (oldOrderId, a 32/34 order not yet picked up)
     * loses it and waits for a car again. Returns the error message, or null.
     */
    private static String bindCar(StandInServer s, JsonObject order, StandInServer.Request r) {
        JsonObject car = s.find("cars", "id", r.param("vehicleid"));
        if (car == null) {
            return "车辆不存在";
        }
        JsonObject old = s.find("orders", "id", r.param("oldOrderId"));
        if (old != null && old != order) {
            old.addProperty("vehicleID", 0);
            old.addProperty("licenseP", "");
            old.addProperty("orderStatus", 31);
        }
        order.addProperty("vehicleID", car.get("id").getAsInt());
        order.addProperty("licenseP", StandInServer.str(car, "plateNumber"));
        return null;
    }

    /** A new object with the fields of `from` under new names: pairs of (name in orders, name in the reply). */
    private static JsonObject copy(JsonObject from, String... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (from.has(pairs[i])) {
                out.add(pairs[i + 1], from.get(pairs[i]));
            }
        }
        return out;
    }
}
