/*
 * Item click handler for the home function grid, chosen by position. Position 0 opens the takeout
 * store list, 1 branches on the adapter's second name, 2 shows a not-yet-open toast and 3 shows
 * the delivery range map. Other positions do nothing.
 */
package com.dravatia.mobile.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.WebViewActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoresListActivity;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	HomeItemClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	final HomeFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 switch (position) {
		case 0:
			Bundle bundle =new Bundle();
			fragment.openActivity(TakeoutStoresListActivity.class, bundle);
			break;
		case 1:
			Bundle bun =new Bundle();
			// Position 1 reads getNames()[1], so the names array needs at least two entries. An
			// exact match opens the store list; a name containing the other text opens a web page.
			if (fragment.functionAdapter.getNames()[1].equals("独食侠"))
			{
				fragment.openActivity(HotPotDishStoresListActivity.class, bun);
			}
			else if (fragment.functionAdapter.getNames()[1].contains("火锅外卖二三事"))
			{
				bun.putString("WapUrl", "http://bj.hotpot-delivery-cn.example/a/bj234/bj234.html");
				fragment.openActivity(WebViewActivity.class, bun);
			}
			break;
		case 2:
			fragment.showShortToast("暂未开启，敬请期待!");
			break;
		case 3:
			fragment.showDeliveryRangeMap();
			break;

		default:
			break;
		}

	}
}
