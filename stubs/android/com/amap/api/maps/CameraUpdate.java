// Stand-in for AMap 3D map SDK's com.amap.api.maps.CameraUpdate: the camera move to apply.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
