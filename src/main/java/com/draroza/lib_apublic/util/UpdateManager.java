package com.draroza.lib_apublic.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Keeps the stored location current: an AMap location client, started once the location
 * permissions are granted, stores every fix through CommonUtils.saveLocation until stop().
 */
public class UpdateManager implements AMapLocationListener {

    private final Context context;
    private final AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationClient client;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * interval: ms between fixes; needAddress: fixes carry city and area codes; once: one fix only.
     */
    public void configure(long interval, boolean needAddress, boolean once) {
        option.setInterval(interval);
        option.setNeedAddress(needAddress);
        option.setOnceLocation(once);
    }

    public void start() {
        try {
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            client = new AMapLocationClient(context);
        } catch (Exception e) {
            LogUtils.e("UpdateManager", "location client: " + e);
            return;
        }
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            CommonUtils.saveLocation(location.getLatitude(), location.getLongitude(),
                    location.getCity(), location.getCityCode(), location.getAdCode());
        }
    }
}
