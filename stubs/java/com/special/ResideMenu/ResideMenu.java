/*
 * Working replacement for the customised ResideMenu side menu (com.special.ResideMenu.ResideMenu):
 * a FrameLayout that takes over the activity's content (so touches forwarded to it reach the
 * screen) and shows a menu column (avatar, user name, city, items) over it while open.
 * Built in code; no slide or scale animation, no swipe gesture.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenu extends FrameLayout {
	private final LinearLayout overlay;
	private final LinearLayout column;
	private final LinearLayout items;
	private final ImageView avatar;
	private final TextView userName;
	private final TextView city;

	public ResideMenu(Context context) {
		super(context);
		int dp = (int) getResources().getDisplayMetrics().density;
		column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setPadding(16 * dp, 32 * dp, 16 * dp, 16 * dp);
		column.setBackgroundColor(Color.DKGRAY);
		column.setClickable(true);
		avatar = new ImageView(context);
		avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
		column.addView(avatar, new LinearLayout.LayoutParams(64 * dp, 64 * dp));
		userName = label(context, 18);
		city = label(context, 14);
		items = new LinearLayout(context);
		items.setOrientation(LinearLayout.VERTICAL);
		column.addView(items);
		View rest = new View(context);
		rest.setOnClickListener(v -> e());
		overlay = new LinearLayout(context);
		overlay.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
		overlay.addView(rest, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		overlay.setVisibility(GONE);
		addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private TextView label(Context context, int sp) {
		TextView tv = new TextView(context);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(sp);
		tv.setPadding(0, 8 * (int) getResources().getDisplayMetrics().density, 0, 0);
		column.addView(tv);
		return tv;
	}

	/** attachToActivity: moves the window's content inside this menu, which takes its place. */
	public void a(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeViewAt(0);
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, 0);
	}

	/** setMenuItems (direction 0 = left, the only side here) */
	public void a(ResideMenuItem[] menuItems, int direction) {
		items.removeAllViews();
		for (ResideMenuItem item : menuItems)
			items.addView(item);
	}

	/** addIgnoredView: nothing to ignore, as this menu has no swipe gesture. */
	public void a(View view) {
	}

	/** clearIgnoredViewList */
	public void g() {
	}

	/** the header avatar */
	public ImageView b() {
		return avatar;
	}

	/** openMenu */
	public void b(int direction) {
		overlay.setVisibility(VISIBLE);
	}

	/** closeMenu */
	public void e() {
		overlay.setVisibility(GONE);
	}

	/** isOpened */
	public boolean f() {
		return overlay.getVisibility() == VISIBLE;
	}

	public void setUserName(String name) {
		userName.setText(name);
	}

	public void setCity(String name, int color) {
		city.setText(name);
		city.setTextColor(color);
	}

	public void setUserImageClickListener(final o listener) {
		avatar.setOnClickListener(v -> listener.a());
		userName.setOnClickListener(v -> listener.a());
	}

	public void setChangeCityListener(final m listener) {
		city.setOnClickListener(v -> listener.a());
	}

	public void setBackground(int resId) {
		column.setBackgroundResource(resId);
	}

	// The settings below shape the original's slide and scale animation, which this one lacks.
	public void setRightMenuClose(boolean close) {
	}

	public void setShadowVisible(boolean visible) {
	}

	public void setAnimationDuration(int duration) {
	}

	public void setScaleValue(float scale) {
	}
}
