/* Plain stand-in for the Baidu search SDK's GeoCoder: answers from the known-city table
 * (StandInCities), later on the main looper, as the real service answers asynchronously. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInCities;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;

import java.util.function.Consumer;

public class GeoCoder {
	private final Handler main = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/** An address, else a city, naming a known city gives that city's centre and address. */
	public boolean geocode(GeoCodeOption option) {
		int i = StandInCities.named(option.address);
		if (i < 0) {
			i = StandInCities.named(option.city);
		}
		final GeoCodeResult r = i < 0 ? new GeoCodeResult(ERRORNO.RESULT_NOT_FOUND, null, null)
				: new GeoCodeResult(ERRORNO.NO_ERROR, StandInCities.ADDRESSES[i],
						new LatLng(StandInCities.CENTRES[i][0], StandInCities.CENTRES[i][1]));
		return answer(l -> l.onGetGeoCodeResult(r));
	}

	/** A point gives the nearest known city. */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		LatLng p = option.location;
		int i = p == null ? -1 : StandInCities.nearest(p.latitude, p.longitude);
		final ReverseGeoCodeResult r = i < 0 ? new ReverseGeoCodeResult(ERRORNO.RESULT_NOT_FOUND, null, null)
				: new ReverseGeoCodeResult(ERRORNO.NO_ERROR, StandInCities.ADDRESSES[i], StandInCities.CITIES[i]);
		return answer(l -> l.onGetReverseGeoCodeResult(r));
	}

	private boolean answer(Consumer<OnGetGeoCoderResultListener> call) {
		main.post(() -> {
			if (listener != null && !destroyed) {
				call.accept(listener);
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
	}
}
