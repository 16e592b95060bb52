/*
 * Working replacement for ResideMenu's city-click callback (obfuscated com.special.ResideMenu.m):
 * ResideMenu calls a() when the header city label is tapped.
 */
package com.special.ResideMenu;

public interface m {
	void a();
}
