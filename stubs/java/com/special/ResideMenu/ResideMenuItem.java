/*
 * Working replacement for ResideMenu's menu item (com.special.ResideMenu.ResideMenuItem): an icon
 * and a title in a row, built in code; its click listener receives the item itself.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {

	public ResideMenuItem(Context context, int icon, String title) {
		super(context);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(pad, pad, pad, pad);
		ImageView iv = new ImageView(context);
		iv.setImageResource(icon);
		addView(iv);
		TextView tv = new TextView(context);
		tv.setText(title);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(18);
		tv.setPadding(pad, 0, 0, 0);
		addView(tv);
	}
}
