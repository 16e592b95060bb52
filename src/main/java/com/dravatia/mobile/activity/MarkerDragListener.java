/*
 * Acts only when a marker drag ends: the final position is copied into the MapActivity's position,
 * latitude and longitude, and the info window is shown there.
 */
package com.dravatia.mobile.activity;

import com.baidu.mapapi.map.BaiduMap.OnMarkerDragListener;
import com.baidu.mapapi.map.Marker;

class MarkerDragListener implements OnMarkerDragListener {

	final MapActivity activity;

	MarkerDragListener(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onMarkerDrag(Marker marker) {

	}

	/**
	 * Where the marker is dropped becomes the chosen position.
	 */
	@Override
	public void onMarkerDragEnd(Marker marker) {
		// position is set first because the next three lines read it.
		activity.position = marker.getPosition();
		activity.latitude = activity.position.latitude;
		activity.longitude = activity.position.longitude;
		activity.showInfoWindow(activity.position);
	}

	@Override
	public void onMarkerDragStart(Marker marker) {

	}

}
