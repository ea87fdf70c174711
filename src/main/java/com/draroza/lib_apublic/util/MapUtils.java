package com.draroza.lib_apublic.util;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

/**
 * Map settings shared by the screens that show a map.
 */
public class MapUtils {

    /**
     * A flat, north-up map at street zoom: no rotating or tilting gestures.
     */
    public static void initMapDefaults(Activity activity, AMap map) {
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.moveCamera(CameraUpdateFactory.zoomTo(15f));
    }
}
