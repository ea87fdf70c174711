package com.draroza.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

/**
 * Login, the logged-in staff member's info, the app version check and the task counts of the home tabs.
 * staff.json: {id, userName, password, realName, ...}; versions.json: {versionCode:int, versionName, content,
 * downloadUrl (a file under /files/), isForce ("1" = the update must be taken)}.
 */
final class ShellRoutes {

    private ShellRoutes() {
    }

    static void register(StandInServer s) {
        // reply data: {token, userName, realName}; a wrong name or password: the server's message
        s.publicRoute("/lycxadmin/app/sysUser/login", r -> {
            JsonObject staff = s.find("staff", "userName", r.param("username"));
            if (staff == null || !StandInServer.str(staff, "password").equals(r.param("password"))) {
                return StandInServer.fail("用户名或密码错误");
            }
            String token = StandInServer.newId();
            s.tokens.put(token, staff);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("userName", StandInServer.str(staff, "userName"));
            data.addProperty("realName", StandInServer.str(staff, "realName"));
            return StandInServer.ok(data);
        });
        // reply data: {userInfo:{id, userName, realName, mobile}}
        s.route("/lycxadmin/app/sysUser/info", r -> {
            JsonObject info = r.user.deepCopy();
            info.remove("password");
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            return StandInServer.ok(data);
        });
        // reply data: the newest version when it is newer than the sent versionCode, else null
        s.publicRoute("/lycxoms/AppAdministrationAppController/getAppAdministrationbyId", r -> {
            int current = r.intParam("versionCode", 0);
            JsonObject newest = null;
            for (JsonElement e : s.collection("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("versionCode").getAsInt() > current
                        && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = v;
                }
            }
            return StandInServer.ok(newest == null ? JsonNull.INSTANCE : newest);
        });
        // reply data: the counts of the home screen's five task tabs as integer strings, and their sum:
        // orders to return (33), licences to review (driverStatus 1), orders to prepare (32), and the order
        // tasks not done yet by type (1 取车上门, 2 还车上门)
        s.route("/lycxoms/web/orderTask/getTaskNum", r -> {
            int[] counts = {
                    count(s, "orders", o -> "33".equals(StandInServer.str(o, "orderStatus"))),
                    count(s, "customers", o -> "1".equals(StandInServer.str(o, "driverStatus"))),
                    count(s, "orders", o -> "32".equals(StandInServer.str(o, "orderStatus"))),
                    count(s, "orderTasks", o -> "1".equals(StandInServer.str(o, "type")) && !"2".equals(StandInServer.str(o, "state"))),
                    count(s, "orderTasks", o -> "2".equals(StandInServer.str(o, "type")) && !"2".equals(StandInServer.str(o, "state")))};
            String[] names = {"returnCarTask", "identityTask", "prepareCarTask", "giveCarTask", "recoveryCarTask"};
            JsonObject data = new JsonObject();
            int total = 0;
            for (int i = 0; i < names.length; i++) {
                data.addProperty(names[i], String.valueOf(counts[i]));
                total += counts[i];
            }
            data.addProperty("totalTaskNum", total);
            return StandInServer.ok(data);
        });
    }

    private static int count(StandInServer s, String collection, Predicate<JsonObject> keep) {
        return StandInServer.filter(s.collection(collection), keep).size();
    }
}
