/*
 * Working replacement for android-wheel's OnWheelChangedListener (obfuscated com.wheel.widget.b):
 * WheelView calls a(wheel, old, new) whenever its current item changes.
 */
package com.wheel.widget;

public interface b {
	void a(WheelView wheel, int oldValue, int newValue);
}
