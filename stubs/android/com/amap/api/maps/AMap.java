// Stand-in for AMap 3D map SDK's com.amap.api.maps.AMap: keeps the markers, camera and settings that the code sets,
// and asks its MapView to redraw; the real map renderer needs device native libraries.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private int myLocationType = LOCATION_TYPE_MAP_ROTATE;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        mapView.postInvalidate();
        return marker;
    }

    /**
     * Returns every marker added since the last clear, whatever the camera shows; AMap's own
     * method gives only markers on the visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.position.target != null ? update.position.target : cameraPosition.target;
        cameraPosition = new CameraPosition(target, update.position.zoom);
        mapView.postInvalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void clear() {
        markers.clear();
        mapView.postInvalidate();
    }
}
