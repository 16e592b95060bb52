/*
 * Rule checks for the address form's validation order, paging, address selection with no store,
 * city choice against the user's addresses, the city index, and the distance function. Tests edit
 * the server's first seeded address in place before any screen loads it, and they reuse
 * LocationAddressJobsTest's static list helpers.
 */
package com.dravatia.mobile;

import static com.dravatia.mobile.LocationAddressJobsTest.clickRow;
import static com.dravatia.mobile.LocationAddressJobsTest.manager;
import static com.dravatia.mobile.LocationAddressJobsTest.rows;
import static com.dravatia.mobile.LocationAddressJobsTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dravatia.R;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.AddressModifyOrNewActivity;
import com.dravatia.mobile.activity.CityChooseActivity;
import com.dravatia.mobile.model.CityInfo;
import com.dravatia.mobile.service.GeoUtils;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;

public class LocationAddressRulesTest extends AppTestCase {

	JsonObject seedAddress() {
		// Returns the live server object, so edits to it change what the screens load next.
		return server.addresses().get(0).getAsJsonObject();
	}

	void moveSeedAddressTo(double lat, double lng, String addr) {
		seedAddress().addProperty("Lat", lat);
		seedAddress().addProperty("Lng", lng);
		seedAddress().addProperty("Addr", addr);
	}

	@Test
	public void addressFormChecksInOrder() {
		logIn();
		AddressManagerActivity m = manager(new Intent(), 1);
		// Every field is retyped on each step, so each row tests one rule in order: address,
		// phone, phone format (10 digits), then receiver.
		String[][] steps = { { "", "", "", "请输入地址" }, { "成都市青羊区", "", "", "请输入电话" },
				{ "成都市青羊区", "1390013900", "", "请输入正确格式的手机号" }, { "成都市青羊区", "13900139000", "", "请输入收货人" } };
		for (String[] s : steps) {
			type(m.findViewById(R.id.home_tv_address_modify_address), s[0]);
			type(m.findViewById(R.id.home_tv_address_modify_address_phone), s[1]);
			type(m.findViewById(R.id.home_tv_address_modify_address_receiver), s[2]);
			click(m, R.id.set_default_addr_tv);
			assertEquals(s[3], toast());
		}
		// A failed check opens no other screen. The edit screen, submitted with header_right_tv,
		// applies the same checks in the same order.
		assertEquals(null, shadowOf(m).getNextStartedActivity());

		clickRow((ListView) m.findViewById(R.id.main_address_manage_listview), 0, R.id.item_address_manage_modify);
		AddressModifyOrNewActivity e = follow(m, AddressModifyOrNewActivity.class);
		for (String[] s : steps) {
			type(e.findViewById(R.id.home_tv_address_modify_address), s[0]);
			type(e.findViewById(R.id.home_tv_address_modify_address_phone), s[1]);
			type(e.findViewById(R.id.home_tv_address_modify_address_receiver), s[2]);
			click(e, R.id.header_right_tv);
			assertEquals(s[3], toast());
		}
		assertEquals(null, shadowOf(e).getNextStartedActivity());
	}

	@Test
	public void addressPagesOfTen() {
		// Nineteen copies plus the seed make 20 addresses. Only the seed stays default.
		for (int i = 0; i < 19; i++) {
			JsonObject a = seedAddress().deepCopy();
			a.addProperty("Id", "page-" + i);
			a.addProperty("Addr", "成都市第" + i + "号");
			a.addProperty("IsDefault", false);
			server.addresses().add(a);
		}
		logIn();
		AddressManagerActivity m = manager(new Intent(), 10);
		ListView list = (ListView) m.findViewById(R.id.main_address_manage_listview);
		assertTrue(rows(list).get(0).contains("[默认]四川省成都市锦江区红星路三段1号"));
		// The third text of the second row must not carry the default marker.
		assertFalse(rows(list).get(1).get(2).contains("[默认]"));
		loadMore(list);
		// The first page shows 10 rows and one load brings 20. A further load adds nothing and
		// toasts 没有更多了.
		waitForRows(list, 20);
		loadMore(list);
		waitForToast("没有更多了");
		assertEquals(20, rows(list).size());
	}

	static void loadMore(ListView list) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
		assertEquals(1, a.getFootersCount());
		// The single footer is the adapter's last position. Its first child is the load-more
		// control.
		ViewGroup footer = (ViewGroup) a.getView(a.getCount() - 1, null, list);
		assertTrue(footer.getChildAt(0).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void selectingWithoutStoreChecksLocationAndCity() {
		// With coordinates 0,0 the address cannot be located, so picking it toasts and opens the
		// modify screen.
		moveSeedAddressTo(0, 0, "定位失败的地址");
		logIn();
		AddressManagerActivity m = manager(new Intent(), 1);
		clickRow((ListView) m.findViewById(R.id.main_address_manage_listview), 0, R.id.item_address_manage_rl_left);
		assertEquals("您的用餐地址无法找到，请修改您的用餐地址，确保准时用餐！", toast());
		follow(m, AddressModifyOrNewActivity.class);

		moveSeedAddressTo(39.91, 116.40, "北京市东城区东长安街1号");
		m = manager(new Intent(), 1);
		clickRow((ListView) m.findViewById(R.id.main_address_manage_listview), 0, R.id.item_address_manage_rl_left);
		// An address in Beijing is refused with the other-city toast, and the manager stays open.
		waitForToast("选择的地址不属于你所在的城市，请重新选择");
		assertFalse(m.isFinishing());
	}

	@Test
	public void cityChoiceNeedsMatchingAddress() {
		// With no addresses, choosing 成都 opens the address manager with that CityInfo and finishes
		// the city screen.
		server.addresses().remove(0);
		logIn();
		CityChooseActivity c = start(CityChooseActivity.class, new Intent());
		ListView list = (ListView) c.findViewById(R.id.city_lv);
		waitForRows(list, 4);
		clickRow(list, 3, 0);
		Intent next = shadowOf(c).getNextStartedActivity();
		assertEquals(AddressManagerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("成都", ((CityInfo) next.getSerializableExtra("cityInfo")).getCityName());
		assertTrue(c.isFinishing());

		server.reset();
		moveSeedAddressTo(39.91, 116.40, "北京市东城区东长安街1号");
		logIn();
		c = start(CityChooseActivity.class, new Intent());
		list = (ListView) c.findViewById(R.id.city_lv);
		waitForRows(list, 4);
		clickRow(list, 3, 0);
		waitForToast(c.getString(R.string.city_not_same));
		next = shadowOf(c).getNextStartedActivity();
		assertEquals(AddressManagerActivity.class.getName(), next.getComponent().getClassName());
		// The default passed is true, so false proves the extra was set explicitly.
		assertFalse(next.getBooleanExtra("IsJustShow", true));
	}

	@Test
	public void citiesGroupedByLetterWithIndexJump() {
		logIn();
		CityChooseActivity c = start(CityChooseActivity.class, new Intent());
		ListView list = (ListView) c.findViewById(R.id.city_lv);
		waitForRows(list, 4);
		// Letter headers sit in the same list as the cities.
		assertEquals(Arrays.asList(Arrays.asList("b"), Arrays.asList("北京"), Arrays.asList("c"), Arrays.asList("成都")),
				rows(list));
		ListView index = (ListView) c.findViewById(R.id.index_lv);
		// Index item 2 moves the city list to position 2, the c header, and item 1 moves it to
		// position 0.
		index.performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list.getSelectedItemPosition());
		index.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getSelectedItemPosition());
	}

	@Test
	public void distanceInMetres() {
		// One degree of latitude is 111195 m within 1 m, the great-circle length for an Earth
		// radius of about 6371 km, and identical points give 0.
		assertEquals(111195, GeoUtils.distance(30, 104, 31, 104), 1);
		assertEquals(0, GeoUtils.distance(30.67, 104.06, 30.67, 104.06), 1e-9);
	}
}
