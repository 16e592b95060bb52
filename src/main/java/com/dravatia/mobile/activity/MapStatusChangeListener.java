/*
 * Keeps the picker pinned to the map centre. When a pan or zoom finishes, the map is cleared, the
 * new centre is stored as position and coordinates, the info window is shown and a draggable
 * marker is placed there. Start and in-progress changes are ignored.
 */
package com.dravatia.mobile.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;

class MapStatusChangeListener implements OnMapStatusChangeListener {

	final MapActivity activity;

	MapStatusChangeListener(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onMapStatusChange(MapStatus arg0) {

	}

	@Override
	public void onMapStatusChangeFinish(MapStatus arg0) {
		activity.baiduMap.clear();
		activity.position = arg0.target;

		activity.latitude = activity.position.latitude;
		activity.longitude = activity.position.longitude;

		activity.showInfoWindow(arg0.target);
		// Unlike the tap path, this marker is not kept in activity.marker or
		// activity.markerOptions.
		MarkerOptions marker = new MarkerOptions().position(arg0.target).icon(activity.markerBitmap).draggable(true)
				.title(activity.address);
		activity.baiduMap.addOverlay(marker);

		MapStatusUpdateFactory.newLatLng(arg0.target);
		activity.mapView.refreshDrawableState();
	}

	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {
	}

}
