package com.draroza.lib_apublic.util;

import android.os.Handler;
import android.os.Looper;

import com.draroza.lib_apublic.config.api.ApiConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a position into its city and address through the regeo web service (AMap's reply shape:
 * status "1", regeocode.formatted_address, regeocode.addressComponent.city), asked on the API host.
 * The answer arrives on the main thread; a failed lookup leaves the caller's text as it was.
 */
public class ReverseGeocoder {

    public interface AddressCallback {
        void onAddressResolved(String city, String address);
    }

    private static final OkHttpClient client = new OkHttpClient();

    public static void reverseGeocode(double lat, double lon, final AddressCallback callback) {
        Request request = new Request.Builder()
                .url(ApiConfig.baseUrl + "/v3/geocode/regeo")
                .post(new FormBody.Builder().add("location", lon + "," + lat).build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("ReverseGeocoder", "regeo: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
                if (!"1".equals(reply.get("status").getAsString())) {
                    LogUtils.e("ReverseGeocoder", "regeo: " + reply.get("info"));
                    return;
                }
                JsonObject regeocode = reply.getAsJsonObject("regeocode");
                JsonElement city = regeocode.getAsJsonObject("addressComponent").get("city");
                // A municipality has no city of its own: the service answers [] and the province names it.
                final String cityName = city.isJsonPrimitive() ? city.getAsString()
                        : regeocode.getAsJsonObject("addressComponent").get("province").getAsString();
                final String address = regeocode.get("formatted_address").getAsString();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAddressResolved(cityName, address);
                    }
                });
            }
        });
    }
}
