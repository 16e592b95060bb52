/* Plain stand-in for the Baidu map SDK's BaiduMap: keeps the map status (centre, zoom) and
 * tells the status listener when it changes; overlays and info windows are not drawn. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface OnMarkerDragListener {
		void onMarkerDrag(Marker marker);

		void onMarkerDragEnd(Marker marker);

		void onMarkerDragStart(Marker marker);
	}

	MapStatus status = new MapStatus.Builder().build();
	private OnMapStatusChangeListener statusListener;

	BaiduMap() {
	}

	public void setMapType(int type) {
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public float getMaxZoomLevel() {
		return 19f;
	}

	public float getMinZoomLevel() {
		return 3f;
	}

	public Overlay addOverlay(OverlayOptions options) {
		return new Marker(((MarkerOptions) options).position);
	}

	public void showInfoWindow(InfoWindow window) {
	}

	public void clear() {
	}

	/** Moves the centre and/or zoom (kept within the zoom levels), then tells the listener. */
	public void setMapStatus(MapStatusUpdate update) {
		float zoom = Float.isNaN(update.zoom) ? status.zoom
				: Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), update.zoom));
		status = new MapStatus.Builder().target(update.target != null ? update.target : status.target).zoom(zoom)
				.build();
		if (statusListener != null) {
			statusListener.onMapStatusChangeStart(status);
			statusListener.onMapStatusChange(status);
			statusListener.onMapStatusChangeFinish(status);
		}
	}

	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
	}
}
