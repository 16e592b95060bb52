/*
 * Checks the rules of the takeout store list: the filter and sort popups, pull-up paging, the
 * opening-hours badge, a voucher that selects the store type, and the missing-address dialog.
 * StoreJobsTest supplies the helpers and store names. Each test shapes the server data first, then
 * logs in and opens TakeoutStoresListActivity with the extras under test.
 */
package com.dravatia.mobile;

import static com.dravatia.mobile.StoreJobsTest.S1;
import static com.dravatia.mobile.StoreJobsTest.S2;
import static com.dravatia.mobile.StoreJobsTest.S3;
import static com.dravatia.mobile.StoreJobsTest.addStores;
import static com.dravatia.mobile.StoreJobsTest.find;
import static com.dravatia.mobile.StoreJobsTest.rows;
import static com.dravatia.mobile.StoreJobsTest.store;
import static com.dravatia.mobile.StoreJobsTest.storesList;
import static com.dravatia.mobile.StoreJobsTest.touch;
import static com.dravatia.mobile.StoreJobsTest.waitCount;
import static com.dravatia.mobile.StoreJobsTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dravatia.R;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.Voucher;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StoreRulesTest extends AppTestCase {

	/**
	 * A null storeName sends no StoreName extra, which gives the unfiltered list.
	 */
	static TakeoutStoresListActivity list(String storeName) {
		Intent intent = new Intent();
		if (storeName != null)
			intent.putExtra("StoreName", storeName);
		return start(TakeoutStoresListActivity.class, intent);
	}

	/**
	 * Clicks column c of the sort grid, which opens a popup; the latest popup's content is taken
	 * as the option list and option i is clicked, with id equal to position. Idling lets the
	 * reload request go out.
	 */
	static void choose(TakeoutStoresListActivity list, int c, int i) {
		GridView grid = (GridView) list.findViewById(R.id.activity_storeslist_sorttype_gridview);
		grid.performItemClick(null, c, c);
		ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		options.performItemClick(null, i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Selecting the last row puts the list at its bottom, so the upward 400 px drag triggers the
	 * next page.
	 */
	static void pullUp(Activity list) {
		ListView lv = storesList(list);
		lv.setSelection(lv.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		touch(list.findViewById(R.id.storesListview), -400);
	}

	@Test
	public void filtersAndSortsReachTheRequest() {
		// Sets s2's LowestRates before the first load, so the sort choices below change the S3/S2
		// order.
		store("s2").addProperty("LowestRates", 120);
		logIn();
		TakeoutStoresListActivity list = list(null);
		ListView lv = storesList(list);
		waitRows(lv, "推荐门店", S1, "可配送门店", S3, S2);
		// Column 1 option 1 puts S2 before S3. Column 2 option 1 keeps S3 first and its label
		// shows in the grid; option 2 reverses the order and option 0 restores it.
		choose(list, 1, 1);
		waitRows(lv, "推荐门店", S1, "可配送门店", S2, S3);
		choose(list, 2, 1);
		waitRows(lv, "推荐门店", S1, "可配送门店", S3, S2);
		assertEquals(Arrays.asList("全部派系", "人均不限", "起送价从低到高"), visibleTexts(list.findViewById(R.id.activity_storeslist_sorttype_gridview)));
		choose(list, 2, 2);
		waitRows(lv, "推荐门店", S1, "可配送门店", S2, S3);
		choose(list, 2, 0);
		waitRows(lv, "推荐门店", S1, "可配送门店", S3, S2);
		// Column 0 options 3 and 2 each leave one deliverable store and drop the first group.
		choose(list, 0, 3);
		waitRows(lv, "可配送门店", S3);
		choose(list, 0, 2);
		waitRows(lv, "可配送门店", S2);

		// The name filter leaves only S2; column 0 option 1 then empties the list and shows
		// no_classfication_tv, and an unmatched name shows the empty-stores view.
		list = list("锦江");
		lv = storesList(list);
		waitRows(lv, "可配送门店", S2);
		choose(list, 0, 1);
		waitRows(lv);
		assertEquals(View.VISIBLE, list.findViewById(R.id.no_classfication_tv).getVisibility());
		final TakeoutStoresListActivity none = list("不存在");
		waitFor(() -> none.findViewById(R.id.layout_no_stores_empty_view).getVisibility() == View.VISIBLE);
	}

	@Test
	public void pullUpPagesUntilNoMore() {
		// Three seeded stores plus 10 copies make 15 rows with the four group entries. The first
		// page shows 13, one pull-up brings 15 with S3 and S2 still at rows 3 and 4, and a second
		// pull-up finds nothing.
		addStores(10);
		logIn();
		TakeoutStoresListActivity list = list(null);
		final ListView lv = storesList(list);
		waitCount(lv, 13);
		pullUp(list);
		waitCount(lv, 15);
		assertEquals(Arrays.asList(S3, S2), rows(lv).subList(3, 5));
		pullUp(list);
		waitForToast("没有更多了");
		assertEquals(15, rows(lv).size());
	}

	@Test
	public void closedBadgeOutsideOpeningHours() {
		// s2's hours run past midnight and hold the current time; s3 gives no hours.
		boolean morning = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) < 12;
		store("s1").addProperty("OpeningHours", morning ? "13:00-23:00" : "01:00-11:00");
		store("s2").addProperty("OpeningHours", morning ? "20:00-12:00" : "12:00-02:00");
		store("s3").remove("OpeningHours");
		logIn();
		ListView lv = storesList(list(null));
		waitRows(lv, "推荐门店", S1, "可配送门店", S3, S2);
		// Row 1 is S1 (closed) and row 4 is S2 (open).
		View closed = lv.getAdapter().getView(1, null, lv), open = lv.getAdapter().getView(4, null, lv);
		assertEquals(View.VISIBLE, closed.findViewById(R.id.yuding_iv).getVisibility());
		assertEquals(0.5f, closed.findViewById(R.id.store_imageview).getAlpha(), 0.01);
		assertEquals(View.GONE, open.findViewById(R.id.yuding_iv).getVisibility());
		assertEquals(1f, open.findViewById(R.id.store_imageview).getAlpha(), 0.01);
		// Row 3 is S3, built by reusing the closed row's view, so the badge must be reset on
		// reuse; a store with no hours shows no badge.
		assertEquals(View.GONE, lv.getAdapter().getView(3, closed, lv).findViewById(R.id.yuding_iv).getVisibility());
	}

	@Test
	public void hotPotVoucherListsHotPotDishStores() {
		logIn();
		Voucher voucher = new Voucher();
		// A voucher with StoreTypeV2 20 limits the list to one hot-pot-dish store, whose click
		// opens its detail for s4.
		voucher.setStoreTypeV2(20);
		Intent intent = new Intent().putExtra("Voucher", voucher);
		TakeoutStoresListActivity list = start(TakeoutStoresListActivity.class, intent);
		ListView lv = storesList(list);
		waitRows(lv, "可配送门店", "一人食小火锅");
		lv.getChildAt(1).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(HotPotDishStoreDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("s4", ((Stores) next.getSerializableExtra("Store")).getId());
		assertEquals("独食侠", next.getStringExtra("title"));
	}

	@Test
	public void noAddressAsksForOne() {
		// The iterator's remove drops every address of USER without a concurrent modification
		// error.
		for (Iterator<JsonElement> it = server.addresses().iterator(); it.hasNext();)
			if (USER.equals(it.next().getAsJsonObject().get("UserName").getAsString()))
				it.remove();
		logIn();
		TakeoutStoresListActivity list = list(null);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("您还没有用餐地址!"));
		find(dialog.getWindow().getDecorView(), "添加用餐地址").performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(AddressManagerActivity.class.getName(), next.getComponent().getClassName());
		// Cancelling the address manager finishes the list activity.
		shadowOf(list).receiveResult(next, Activity.RESULT_CANCELED, null);
		assertTrue(list.isFinishing());
	}
}
