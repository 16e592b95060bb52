/* Plain stand-in data, no SDK class: the cities the Baidu geocoder and location stand-ins know
 * (the stand-in server's seed cities). */
package com.baidu.mapapi;

public final class StandInCities {
	public static final String[] NAMES = { "成都", "北京" };
	public static final String[] CITIES = { "成都市", "北京市" };
	public static final String[] ADDRESSES = { "四川省成都市锦江区红星路三段1号", "北京市东城区东长安街1号" };
	public static final double[][] CENTRES = { { 30.67, 104.06 }, { 39.91, 116.40 } };

	private StandInCities() {
	}

	/** The first city whose name the text contains, or -1. */
	public static int named(String text) {
		for (int i = 0; text != null && i < NAMES.length; i++) {
			if (text.contains(NAMES[i])) {
				return i;
			}
		}
		return -1;
	}

	public static int nearest(double lat, double lng) {
		int best = 0;
		for (int i = 1; i < NAMES.length; i++) {
			if (dist2(i, lat, lng) < dist2(best, lat, lng)) {
				best = i;
			}
		}
		return best;
	}

	private static double dist2(int i, double lat, double lng) {
		double a = CENTRES[i][0] - lat, b = CENTRES[i][1] - lng;
		return a * a + b * b;
	}
}
