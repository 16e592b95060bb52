/*
 * Working replacement for ResideMenu's avatar-click callback (obfuscated com.special.ResideMenu.o):
 * ResideMenu calls a() when the header avatar or user name is tapped.
 */
package com.special.ResideMenu;

public interface o {
	void a();
}
