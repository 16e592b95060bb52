/*
 * Click handler for the home screen's entry views, chosen by view id. The takeout entry opens the
 * takeout store list, the range entry shows the delivery range map, and the second entry branches
 * on the city title text.
 */
package com.dravatia.mobile.fragment;

import android.os.Bundle;
import android.view.View;

import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.WebViewActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoresListActivity;
import com.dravatia.R;

class HomeClickListener implements View.OnClickListener {
	HomeClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	final HomeFragment fragment;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.waimai:
			Bundle bundle = new Bundle();
			fragment.openActivity(TakeoutStoresListActivity.class, bundle);
			break;
		case R.id.maocai:
			Bundle bundle2 = new Bundle();
			String to = fragment.cityTitleTv.getText().toString();
			// The title text picks the target: one value opens the store list activity with that
			// title, the other opens a fixed page in WebViewActivity. Any other title does
			// nothing.
			if (to.equals("独食侠"))
			{
				bundle2.putString("title", to);
				fragment.openActivity(HotPotDishStoresListActivity.class, bundle2);
			}
			else if (to.equals("火锅外卖二三事"))
			{
				bundle2.putString("WapUrl", "http://m.hotpot-delivery.example/a/bj234/bj234.html");
				bundle2.putString("title", "火锅外卖二三事");
				fragment.openActivity(WebViewActivity.class, bundle2);
			}
			break;
		case R.id.range:
			fragment.showDeliveryRangeMap();
			break;
		default:
			break;
		}
	}

}
