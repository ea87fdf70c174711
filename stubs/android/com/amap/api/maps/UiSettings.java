// Stand-in for AMap 3D map SDK's com.amap.api.maps.UiSettings: keeps the switches the code sets.
package com.amap.api.maps;

/**
 * Only stores each switch for its getter; unlike the SDK, no map control or gesture follows them.
 */
public class UiSettings {
    private boolean myLocationButtonEnabled, zoomControlsEnabled = true, rotateGesturesEnabled = true,
            tiltGesturesEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }
}
