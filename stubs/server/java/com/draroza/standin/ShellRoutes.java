package com.draroza.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Login, the logged-in staff member's info and the app version check.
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
    }
}
