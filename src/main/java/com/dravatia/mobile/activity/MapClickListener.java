/*
 * Moves the address picker to wherever the map is tapped. It clears existing overlays, records the
 * tapped point, shows the info window, adds a new draggable marker there, recentres the map and
 * stores the coordinates on the activity.
 */
package com.dravatia.mobile.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements OnMapClickListener {

	final MapActivity activity;

	MapClickListener(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onMapClick(LatLng arg0) {
		// Clearing first drops the previous marker along with any other overlays on the map.
		activity.baiduMap.clear();
		activity.position = arg0;
		activity.showInfoWindow(activity.position);
		activity.markerOptions = new MarkerOptions().position(arg0).icon(activity.markerBitmap).zIndex(12)
				.draggable(true).title(activity.address);
		activity.marker = (Marker) activity.baiduMap.addOverlay(activity.markerOptions);
		MapStatus mapStatus = new MapStatus.Builder().target(arg0).build();
		activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

		activity.latitude = arg0.latitude;
		activity.longitude = arg0.longitude;
	}

	@Override
	public boolean onMapPoiClick(MapPoi arg0) {
		// Returning false leaves taps on points of interest unhandled by this listener.
		return false;
	}

}
