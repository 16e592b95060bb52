/*
 * Working replacement for android-wheel's OnWheelScrollListener (obfuscated com.wheel.widget.d):
 * WheelView calls a(wheel) when a scroll starts and b(wheel) when it has finished.
 */
package com.wheel.widget;

public interface d {
	void a(WheelView wheel);

	void b(WheelView wheel);
}
