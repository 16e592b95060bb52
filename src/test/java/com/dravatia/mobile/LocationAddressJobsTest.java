/*
 * Robolectric tests for city choice, the address book and map picking, plus static helpers that
 * LocationAddressRulesTest reuses. The list helpers unwrap HeaderViewListAdapter so that row
 * indexes count data rows only. After each simulated click they idle the main looper, so posted
 * work runs before the assertions. A finished child's result is handed to its caller by hand with
 * returnTo. Tests share the server's address store, filtered to USER by mine(), and the location
 * system property, which is cleared after each test.
 */
package com.dravatia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dravatia.R;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.AddressModifyOrNewActivity;
import com.dravatia.mobile.activity.CityChooseActivity;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.MapActivity;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.CityInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LocationAddressJobsTest extends AppTestCase {

	@After
	public void clearLocation() {
		// Clears the location property that locationBroadcastShowsCurrentCity sets, so later tests
		// do not inherit a fixed location.
		System.clearProperty("standin.location");
	}

	/**
	 * Builds a fresh view for each data row (convertView is null) and collects its visible texts;
	 * header and footer views are left out. The order and count follow the adapter.
	 */
	static List<List<String>> rows(ListView list) {
		ListAdapter a = list.getAdapter();
		if (a instanceof HeaderViewListAdapter)
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < a.getCount(); i++)
			rows.add(visibleTexts(a.getView(i, null, list)));
		return rows;
	}

	static void waitForRows(final ListView list, final int n) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter is null until the screen has loaded, and the row count must equal n
				// exactly, not just reach it.
				return list.getAdapter() != null && rows(list).size() == n;
			}
		});
	}

	/** Clicks a view inside row i of the list (the whole row when id is 0). */
	static void clickRow(ListView list, int i, int id) {
		ListAdapter a = list.getAdapter();
		// performItemClick counts header views but getView on the wrapped adapter does not. With
		// one header, data row 1 is clicked as list position 2 while its view is built from index
		// 1.
		int offset = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getHeadersCount() : 0;
		if (offset > 0)
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		View row = a.getView(i, null, list);
		if (id == 0)
			list.performItemClick(row, i + offset, i + offset);
		else
			assertTrue(row.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void clickDialog(int id) {
		// Acts only on the most recently shown dialog.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Hands the finished child's result back to the activity that started it. */
	static void returnTo(Activity caller, Activity child) {
		// The child must be finishing before its result code and intent are read. Its starting
		// intent is passed so the caller can match the request.
		waitGone(child);
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitGone(final Activity a) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		});
	}

	JsonObject address(String addr, double lat, double lng, boolean isDefault) {
		JsonObject a = new JsonObject();
		// The Id is built from the address text's hash, so the same text always gives the same Id.
		a.addProperty("Id", "a-" + addr.hashCode());
		a.addProperty("UserName", USER);
		a.addProperty("Name", "李四");
		a.addProperty("Addr", addr);
		a.addProperty("Telephone", "13900139000");
		a.addProperty("Sex", "女");
		a.addProperty("Scene", "公司");
		a.addProperty("Lat", lat);
		a.addProperty("Lng", lng);
		a.addProperty("IsDefault", isDefault);
		// The address goes straight into the server store and is returned, so tests can seed data
		// before any screen loads.
		server.addresses().add(a);
		return a;
	}

	List<JsonObject> mine() {
		List<JsonObject> l = new ArrayList<JsonObject>();
		// Keeps server-store order and only USER's entries, so index 0 is the earliest stored
		// address.
		for (JsonElement e : server.addresses())
			if (USER.equals(e.getAsJsonObject().get("UserName").getAsString()))
				l.add(e.getAsJsonObject());
		return l;
	}

	static AddressManagerActivity manager(Intent intent, int rows) {
		AddressManagerActivity m = start(AddressManagerActivity.class, intent);
		// Returns only once the list shows exactly rows entries.
		waitForRows((ListView) m.findViewById(R.id.main_address_manage_listview), rows);
		return m;
	}

	@Test
	public void homeHeaderOpensCityAndAddress() {
		// Seeds a second, non-default address, so the manager later shows two rows.
		address("四川省成都市武侯区天府大道1号", 30.60, 104.07, false);
		final MainActivity main = start(MainActivity.class, new Intent());
		// Logged out, the right header button opens login and the address button starts nothing.
		// After logIn the same buttons open city choice and the address manager.
		click(main, R.id.common_fragment_header_right_tv);
		follow(main, LoginActivity.class);
		click(main, R.id.common_fragment_header_address_tv);
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		logIn();
		click(main, R.id.common_fragment_header_right_tv);
		follow(main, CityChooseActivity.class);
		click(main, R.id.common_fragment_header_address_tv);
		AddressManagerActivity m = follow(main, AddressManagerActivity.class);
		ListView list = (ListView) m.findViewById(R.id.main_address_manage_listview);
		waitForRows(list, 2);
		clickRow(list, 1, R.id.item_address_manage_rl_left);
		returnTo(main, m);
		waitFor(() -> text(main, R.id.common_fragment_header_address_tv).equals("四川省成都市武侯区天府大道1号"));
		// Picking row 1 puts its text in the header and makes it the default on the server,
		// clearing the flag on the first address.
		waitFor(() -> mine().get(1).get("IsDefault").getAsBoolean() && !mine().get(0).get("IsDefault").getAsBoolean());
	}

	@Test
	public void choosesCity() {
		logIn();
		CityChooseActivity c = start(CityChooseActivity.class, new Intent());
		ListView list = (ListView) c.findViewById(R.id.city_lv);
		// The four rows are letter headers interleaved with cities (b, 北京, c, 成都), so row 1 is 北京
		// and row 3 is 成都.
		waitForRows(list, 4);
		clickRow(list, 1, 0);
		assertEquals("该城市未开启", toast());
		assertFalse(c.isFinishing());
		// Choosing 成都 closes the screen, stores chengdu as the app's city, and broadcasts the
		// RefreshCityInfoReceiver action with the CityInfo extra. The loop keeps the last such
		// broadcast.
		clickRow(list, 3, 0);
		waitGone(c);
		assertEquals("chengdu", MyApplication.getInstance().getCityInfo().getCityCode());
		String sent = null;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if ("com.dravatia.mobile.activity.RefreshCityInfoReceiver".equals(i.getAction()))
				sent = ((CityInfo) i.getSerializableExtra("cityInfo")).getCityName();
		assertEquals("成都", sent);
	}

	@Test
	public void addsAddressThroughTheMap() {
		logIn();
		AddressManagerActivity m = manager(new Intent(), 1);
		ListView list = (ListView) m.findViewById(R.id.main_address_manage_listview);
		assertTrue(rows(list).get(0).contains("[默认]四川省成都市锦江区红星路三段1号"));
		// The create form sits on the manager screen itself. set_default_addr_tv submits it by
		// opening the map, and the address is only saved after the map result returns.
		click(m, R.id.main_address_manage_create_rl);
		type(m.findViewById(R.id.home_tv_address_modify_address_phone), "13900139000");
		type(m.findViewById(R.id.home_tv_address_modify_address_receiver), "李四");
		type(m.findViewById(R.id.home_tv_address_modify_address), "成都市青羊区人民中路1号");
		m.findViewById(R.id.home_tv_address_modify_address_scene_other).performClick();
		type(m.findViewById(R.id.home_tv_address_modify_address_scene_other_edit), "学校");
		click(m, R.id.set_default_addr_tv);
		MapActivity map = follow(m, MapActivity.class);
		// The map shows a loading dialog first, and confirming before it closes would act on an
		// unlocated map.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		click(map, R.id.header_right_tv);
		returnTo(m, map);
		waitForToast("新增地址成功");
		waitForRows(list, 2);
		assertEquals(2, mine().size());
		JsonObject added = mine().get(1);
		assertEquals("成都市青羊区人民中路1号", added.get("Addr").getAsString());
		assertEquals("李四", added.get("Name").getAsString());
		assertEquals("学校", added.get("Scene").getAsString());
		// The saved latitude 30.67 comes from the map's result, not from the typed text.
		assertEquals(30.67, added.get("Lat").getAsDouble(), 1e-6);
	}

	@Test
	public void deletesAddressAfterConfirm() {
		address("四川省成都市武侯区天府大道1号", 30.60, 104.07, false);
		logIn();
		AddressManagerActivity m = manager(new Intent(), 2);
		ListView list = (ListView) m.findViewById(R.id.main_address_manage_listview);
		// Deleting asks first. Only the right dialog button removes the row on the server and in
		// the list, and the last address can be deleted too.
		clickRow(list, 1, R.id.item_address_manage_delete);
		assertEquals("确定要删除当前地址？", ((android.widget.TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.dialog_content_tv)).getText().toString());
		clickDialog(R.id.dialog_right_tv);
		waitForToast("删除成功");
		waitForRows(list, 1);
		assertEquals(1, mine().size());
		clickRow(list, 0, R.id.item_address_manage_delete);
		clickDialog(R.id.dialog_right_tv);
		waitForRows(list, 0);
		assertEquals(0, mine().size());
	}

	@Test
	public void selectsAddressForStoreOrCity() {
		logIn();
		// With STORE_ID s1, picking a row finishes the manager and returns the AddressBook under
		// ADDRESSBOOK.
		Intent forStore = new Intent().putExtra("STORE_ID", "s1");
		AddressManagerActivity m = manager(forStore, 1);
		clickRow((ListView) m.findViewById(R.id.main_address_manage_listview), 0, R.id.item_address_manage_rl_left);
		waitGone(m);
		AddressBook picked = (AddressBook) shadowOf(m).getResultIntent().getSerializableExtra("ADDRESSBOOK");
		assertEquals("四川省成都市锦江区红星路三段1号", picked.getAddr());

		// With store s5 the same pick shows a dialog instead. Its right button opens the modify
		// screen.
		m = manager(new Intent().putExtra("STORE_ID", "s5"), 1);
		clickRow((ListView) m.findViewById(R.id.main_address_manage_listview), 0, R.id.item_address_manage_rl_left);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		clickDialog(R.id.dialog_right_tv);
		follow(m, AddressModifyOrNewActivity.class);
	}

	@Test
	public void locatesCurrentAddress() {
		logIn();
		AddressManagerActivity m = manager(new Intent(), 1);
		click(m, R.id.home_tv_address_location_iv);
		waitFor(() -> text(m, R.id.home_tv_address_modify_address).equals("四川省成都市锦江区红星路三段1号"));
	}

	@Test
	public void editsAddressThroughTheMap() {
		logIn();
		AddressManagerActivity m = manager(new Intent(), 1);
		clickRow((ListView) m.findViewById(R.id.main_address_manage_listview), 0, R.id.item_address_manage_modify);
		AddressModifyOrNewActivity e = follow(m, AddressModifyOrNewActivity.class);
		assertEquals("修改送餐地址", text(e, R.id.header_title_tv));
		assertEquals("张三", text(e, R.id.home_tv_address_modify_address_receiver));
		type(e.findViewById(R.id.home_tv_address_modify_address_receiver), "王五");
		type(e.findViewById(R.id.home_tv_address_modify_address), "北京市东城区王府井1号");
		// Saving an edit goes through the map as well. The edit screen then finishes with
		// RESULT_OK and a HINT text, and the server copy takes the new name, text and the map's
		// latitude.
		click(e, R.id.header_right_tv);
		MapActivity map = follow(e, MapActivity.class);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		click(map, R.id.header_right_tv);
		returnTo(e, map);
		waitGone(e);
		assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
		assertEquals("地址修改中", shadowOf(e).getResultIntent().getStringExtra("HINT"));
		JsonObject saved = mine().get(0);
		assertEquals("王五", saved.get("Name").getAsString());
		assertEquals("北京市东城区王府井1号", saved.get("Addr").getAsString());
		assertEquals(39.91, saved.get("Lat").getAsDouble(), 1e-9);
	}

	@Test
	public void picksPointOnMap() {
		// The coordinates are passed as strings, yet the map centres on the latitude 39.91 found
		// for the Address text rather than on the given 30.0.
		Intent in = new Intent().putExtra("LNG", "104.0").putExtra("LAT", "30.0").putExtra("Address", "北京市东城区王府井");
		MapActivity map = start(MapActivity.class, in);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("确认地理位置", text(map, R.id.header_title_tv));
		BaiduMap baidu = ((MapView) map.findViewById(R.id.activity_map_mapview)).getMap();
		assertEquals(39.91, baidu.getMapStatus().target.latitude, 1e-9);
		// Moving the map changes the centre that the confirm button returns as double LAT and LNG
		// extras.
		baidu.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.95, 116.30)));
		click(map, R.id.header_right_tv);
		waitGone(map);
		Intent out = shadowOf(map).getResultIntent();
		assertEquals(39.95, out.getDoubleExtra("LAT", 0), 1e-9);
		assertEquals(116.30, out.getDoubleExtra("LNG", 0), 1e-9);
	}

	@Test
	public void locationBroadcastShowsCurrentCity() {
		// The property holds "lat,lng" for the location that the started services report. With
		// "none", no city arrives, and the label still reads 定位中 after a short settle.
		System.setProperty("standin.location", "39.91,116.40");
		CityChooseActivity c = start(CityChooseActivity.class, new Intent());
		runStartedServices();
		waitFor(() -> text(c, R.id.city_tv).equals("北京"));
		System.setProperty("standin.location", "none");
		CityChooseActivity none = start(CityChooseActivity.class, new Intent());
		runStartedServices();
		settle(100);
		assertEquals("定位中", text(none, R.id.city_tv));
	}
}
