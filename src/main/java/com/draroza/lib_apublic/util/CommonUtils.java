package com.draroza.lib_apublic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.draroza.lib_apublic.base.BaseApplication;
import com.draroza.lib_apublic.net.entity.SysUserInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app keeps between runs: the login (token and the staff user's info), the name and
 * password typed at the last login, and the last location fix.
 */
public class CommonUtils {

    private static final String TOKEN = "token";
    private static final String USER_INFO = "user_info";
    private static final String SAVED_USER = "saved_user";
    private static final String LOCATION = "location";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("draroza", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString(TOKEN, "");
    }

    public static void saveToken(String token) {
        prefs().edit().putString(TOKEN, token).apply();
    }

    /** The signed-in staff user, or null when nobody is signed in. */
    public static SysUserInfoBean.DataBean getUserInfo() {
        String json = prefs().getString(USER_INFO, null);
        return json == null ? null : GsonUtils.fromJson(json, SysUserInfoBean.DataBean.class);
    }

    public static void saveUser(SysUserInfoBean.DataBean user) {
        prefs().edit().putString(USER_INFO, GsonUtils.toJson(user)).apply();
    }

    /** Stores the login form ({"username", "password"} JSON) that getSavedUser gives back. */
    public static void saveUserInfo(String json) {
        prefs().edit().putString(SAVED_USER, json).apply();
    }

    public static String getSavedUser() {
        return prefs().getString(SAVED_USER, "");
    }

    /** Signs out: token and user info go; the saved login name stays for the next login. */
    public static void clearLogin() {
        prefs().edit().remove(TOKEN).remove(USER_INFO).apply();
    }

    /** Stores a location fix as JSON: gd_lat, gd_lng (numbers), cityName, cityCode, adcode. */
    public static void saveLocation(double lat, double lng, String cityName, String cityCode, String adcode) {
        Map<String, Object> location = new HashMap<>();
        location.put("gd_lat", lat);
        location.put("gd_lng", lng);
        location.put("cityName", cityName);
        location.put("cityCode", cityCode);
        location.put("adcode", adcode);
        prefs().edit().putString(LOCATION, GsonUtils.toJson(location)).apply();
    }

    /** The last fix as stored by saveLocation, or "" when there is none. */
    public static String getLocationJson() {
        return prefs().getString(LOCATION, "");
    }

    /** The last fix, or null when there is none. */
    public static AMapLocation getLocation() {
        Map<String, Object> map = GsonUtils.jsonToMap(getLocationJson());
        if (map == null) {
            return null;
        }
        AMapLocation location = new AMapLocation("");
        location.setLatitude((Double) map.get("gd_lat"));
        location.setLongitude((Double) map.get("gd_lng"));
        location.setCity((String) map.get("cityName"));
        location.setCityCode((String) map.get("cityCode"));
        location.setAdCode((String) map.get("adcode"));
        return location;
    }
}
