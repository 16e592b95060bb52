/*
 * Drives the app end to end under Robolectric against the shared StandInServer state. It covers
 * the takeout store list, store search, the home banners, store detail, the evaluation list and
 * the hot-pot-dish finder. Each test edits the server's JSON before logging in or starting an
 * activity, then drives views with clicks and synthetic touches and polls with waitFor until the
 * asynchronous loads show up. Started activities are read from the Robolectric shadow and are
 * often launched by hand with the captured Intent to go on with the flow. StoreRulesTest imports
 * the static helpers here.
 */
package com.dravatia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.ShareActivity;
import com.dravatia.mobile.activity.StoreDetailActivity;
import com.dravatia.mobile.activity.StoreEvalutionListActivity;
import com.dravatia.mobile.activity.StoreSearchActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.WebViewActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoresListActivity;
import com.dravatia.mobile.model.Stores;
import com.dravatia.standin.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StoreJobsTest extends AppTestCase {

	/**
	 * Names of seeded stores as they show in rows; S1 is the name of store s1, as the detail tests
	 * check.
	 */
	static final String S1 = "红星麻辣火锅(红星路店)", S2 = "锦江老灶火锅(春熙路店)", S3 = "蓉城火锅到家";

	static MainActivity home() {
		final MainActivity main = start(MainActivity.class, new Intent());
		// Blocks until the home list has rows, so the home data load has landed before callers tap
		// banners or buttons.
		waitFor(() -> ((ListView) main.findViewById(R.id.fragment_home_package_activity_listview)).getCount() > 0);
		return main;
	}

	/**
	 * Returns the live object held in the server state, not a copy, so addProperty or remove on it
	 * changes what the server answers. Every store needs an Id, or getAsString fails; the result
	 * is null when no Id matches.
	 */
	static JsonObject store(String id) {
		for (JsonElement e : StandInServer.shared().state().getAsJsonArray("stores"))
			if (id.equals(e.getAsJsonObject().get("Id").getAsString()))
				return e.getAsJsonObject();
		return null;
	}

	static void addStores(int n) {
		for (int i = 0; i < n; i++) {
			// deepCopy keeps each copy apart from s2 and from the others; s2 must exist. Ids run
			// x0 to x(n-1), so two calls in one test repeat Ids.
			JsonObject c = store("s2").deepCopy();
			c.addProperty("Id", "x" + i);
			c.addProperty("Name", "锦江分店" + i);
			StandInServer.shared().state().getAsJsonArray("stores").add(c);
		}
	}

	/**
	 * Sends down, an optional move by dy pixels, and up at the view's centre, 50 ms apart in event
	 * time. dy 0 is a plain tap, a positive dy drags down (pull to refresh) and a negative one
	 * drags up.
	 */
	static void touch(View v, float dy) {
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dy != 0)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
		// Runs the work the gesture posted to the main looper, such as click handlers and refresh
		// callbacks, before the caller checks results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView storesList(Activity a) {
		// The refreshable view is the inner ListView that owns the adapter and the row children.
		return ((PullToRefreshListView) a.findViewById(R.id.storesListview)).getRefreshableView();
	}

	static ListAdapter adapter(ListView lv) {
		ListAdapter a = lv.getAdapter();
		// Drops header and footer views, so counts and positions cover data rows only; with a
		// load-more footer, 10 items count as 10, not 11.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static List<String> rows(ListView lv) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < adapter(lv).getCount(); i++)
			out.add(visibleTexts(adapter(lv).getView(i, null, lv)).get(0));
		return out;
	}

	static void waitRows(final ListView lv, String... names) {
		final List<String> want = Arrays.asList(names);
		try {
			// Polls the adapter's Stores items, using the alias name for isIsStorage entries and
			// the name otherwise, and needs the same order and count.
			waitFor(() -> {
				List<String> items = new ArrayList<String>();
				for (int i = 0; i < adapter(lv).getCount(); i++) {
					Stores s = (Stores) adapter(lv).getItem(i);
					items.add(s.isIsStorage() ? s.getAliasName() : s.getName());
				}
				return items.equals(want);
			});
		} finally {
			// Compares the rendered rows even when waitFor throws; if they differ, this failure
			// replaces the timeout and shows both lists.
			assertEquals(want, rows(lv));
		}
	}

	static void waitCount(final ListView lv, final int n) {
		// Counts data rows only, because adapter() unwraps the footer.
		waitFor(() -> adapter(lv).getCount() == n);
	}

	/**
	 * Depth-first search for the first TextView whose whole text equals text, the root included;
	 * null when none matches.
	 */
	static View find(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			if (find(((ViewGroup) root).getChildAt(i), text) != null)
				return find(((ViewGroup) root).getChildAt(i), text);
		return null;
	}

	static void loadMore(ListView lv) {
		// Uses the list's own adapter so that the last position is the footer. The test fails when
		// that footer lacks the load-more text, as when no further page is offered.
		View footer = find(lv.getAdapter().getView(lv.getCount() - 1, null, lv), "加载更多");
		assertNotNull(footer);
		footer.performClick();
	}

	static Intent waitStarted(final Activity a) {
		final Intent[] next = new Intent[1];
		// getNextStartedActivity takes the intent off the shadow's queue, so it is not seen again;
		// the one-slot array lets the lambda hand it back.
		waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	static void tapBanner(MainActivity main, int i) {
		// The banner ViewPager is the first child of main_framelayout. setCurrentItem without
		// smooth scroll jumps straight to page i, and idling lets the page settle before the tap
		// at its centre.
		ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_framelayout)).getChildAt(0);
		pager.setCurrentItem(i, false);
		shadowOf(Looper.getMainLooper()).idle();
		touch(pager, 0);
	}

	/**
	 * Logged in, banner 2 leads to store s1's detail; the Intent is launched by hand, and the
	 * helper returns once 3 comments have loaded.
	 */
	StoreDetailActivity detail() {
		logIn();
		MainActivity main = home();
		tapBanner(main, 2);
		Intent next = waitStarted(main);
		assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
		StoreDetailActivity d = start(StoreDetailActivity.class, next);
		waitCount((ListView) d.findViewById(R.id.store_comment_lv), 3);
		return d;
	}

	@Test
	public void listsStoresNearTheAddress() {
		logIn();
		MainActivity main = home();
		click(main, R.id.waimai);
		TakeoutStoresListActivity list = follow(main, TakeoutStoresListActivity.class);
		ListView lv = storesList(list);
		// Entries flagged isIsStorage come first in each group; S1 is listed in the first group,
		// S3 then S2 in the second.
		waitRows(lv, "推荐门店", S1, "可配送门店", S3, S2);
		assertEquals("四川省成都市锦江区红星路三段1号", text(list, R.id.common_head_title_style_1_title_tv));
		// Child 0 is the first group entry, so child 1 is S1's row.
		assertEquals(Arrays.asList(S1, "麻辣", "10:00-22:00", "￥85/", "45分钟"), visibleTexts(lv.getChildAt(1)));
		addStores(1);
		// Pulling down 400 px reloads the list, and the copy added to the server shows last.
		touch(list.findViewById(R.id.storesListview), 400);
		waitRows(lv, "推荐门店", S1, "可配送门店", S3, S2, "锦江分店0");
		lv.getChildAt(1).performClick();
		// Read at once: the row click starts the activity without any wait.
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(TakeoutDishActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("s1", ((Stores) next.getSerializableExtra("store")).getId());
	}

	@Test
	public void searchesStoresByName() {
		// Ten copies named with the same word as S2 give 11 matches: the first page holds 10 with
		// S2 first, load more adds 1, and the footer is then removed.
		addStores(10);
		logIn();
		TakeoutStoresListActivity list = start(TakeoutStoresListActivity.class, new Intent());
		click(list, R.id.common_head_title_style_1_right_iv);
		StoreSearchActivity search = follow(list, StoreSearchActivity.class);
		click(search, R.id.common_head_title_style_1_right_iv);
		// Searching with an empty name shows the prompt toast and loads nothing.
		assertEquals("请输入门店名称!", toast());
		type(search.findViewById(R.id.common_head_title_style_1_title_tv), "锦江");
		click(search, R.id.common_head_title_style_1_right_iv);
		ListView lv = (ListView) search.findViewById(R.id.stores_lv);
		waitCount(lv, 10);
		assertEquals(S2, rows(lv).get(0));
		loadMore(lv);
		waitCount(lv, 11);
		assertEquals(0, lv.getFooterViewsCount());
	}

	@Test
	public void bannerTapOpensByHrefType() {
		MainActivity main = home();
		// Banner 2 opens the detail even when logged out.
		tapBanner(main, 2);
		StoreDetailActivity loggedOut = start(StoreDetailActivity.class, waitStarted(main));
		waitCount((ListView) loggedOut.findViewById(R.id.store_comment_lv), 3);
		assertEquals(S1, text(loggedOut, R.id.store_name_tv));
		logIn();
		main = home();
		tapBanner(main, 0);
		// Banners 0 and 1 start their activity during the tap, so the shadow is read at once;
		// banner 2 is polled.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(TakeoutStoresListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("火锅", next.getStringExtra("StoreName"));
		tapBanner(main, 1);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://m.hotpot-delivery.example/a/bj234/bj234.html", next.getStringExtra("WapUrl"));
		tapBanner(main, 2);
		next = waitStarted(main);
		assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("s1", ((Stores) next.getSerializableExtra("store")).getId());
	}

	@Test
	public void showsStoreDetail() {
		// Gives s1 a picture path before the detail loads it.
		store("s1").addProperty("StorePic", "/StoresPic/none.jpg");
		StoreDetailActivity d = detail();
		List<String> shown = visibleTexts(d.getWindow().getDecorView());
		// The message prints every shown text when one is missing.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList(S1, "川派", "60起送", "45分钟", "￥85/", "毛肚很新鲜", "2015-06-04 ")));
		assertEquals(4.5f, ((RatingBar) d.findViewById(R.id.store_popularity_rb)).getRating(), 0.01);
		assertEquals(2, ((GridView) d.findViewById(R.id.store_tag_gv)).getCount());
		click(d, R.id.store_buy_ll);
		Intent next = shadowOf(d).getNextStartedActivity();
		assertEquals(TakeoutDishActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("s1", ((Stores) next.getSerializableExtra("store")).getId());
		click(d, R.id.store_detail_share_ll);
		next = shadowOf(d).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
		// The share intent carries an image, the store name as title and a url holding the store
		// id.
		assertNotNull(next.getParcelableExtra("image"));
		assertEquals(S1, next.getStringExtra("title"));
		assertTrue(next.getStringExtra("url").contains("?id=s1&"));
	}

	@Test
	public void dialsTheStore() {
		StoreDetailActivity d = detail();
		click(d, R.id.service_tel_tv);
		Intent next = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, next.getAction());
		assertEquals("tel:400-555-0199", next.getDataString());
	}

	@Test
	public void pagesStoreEvaluations() {
		// Adds eight s1 evaluations on days 1 to 8; i + 1 stays one digit, so the zero-padded date
		// text stays valid. With the seeded ones s1 has 12 in all: the first page shows 10 and
		// load more brings 12.
		for (int i = 0; i < 8; i++)
			server.state().getAsJsonArray("evaluations").add(JsonParser.parseString("{'StoreId':'s1','UserName':'u" + i
					+ "','Message':'好','CreationDate':'2015-05-0" + (i + 1) + " 12:00:00','AverageEV':4}"));
		StoreDetailActivity d = detail();
		// A tap on the comment list opens the full evaluation list.
		touch(d.findViewById(R.id.store_comment_lv), 0);
		StoreEvalutionListActivity list = follow(d, StoreEvalutionListActivity.class);
		assertEquals("s1", list.getIntent().getStringExtra("StoreId"));
		ListView lv = (ListView) list.findViewById(R.id.evalution_lv);
		waitCount(lv, 10);
		assertEquals(Arrays.asList("13800138000", "2015-06-04 20:00", "毛肚很新鲜"), visibleTexts(lv.getAdapter().getView(1, null, lv)));
		loadMore(lv);
		waitCount(lv, 12);
		// The last row is u0, the oldest added date, so the list runs newest first.
		assertEquals("u0", rows(lv).get(11));
		assertEquals(0, lv.getFooterViewsCount());
	}

	@Test
	public void findsTheHotPotDishStore() {
		logIn();
		MainActivity main = home();
		click(main, R.id.maocai);
		HotPotDishStoresListActivity finder = follow(main, HotPotDishStoresListActivity.class);
		assertEquals("独食侠", text(finder, R.id.common_head_title_style_1_title_tv));
		// Opening the finder starts the detail of s4 with no tap.
		Intent next = waitStarted(finder);
		assertEquals(HotPotDishStoreDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("s4", ((Stores) next.getSerializableExtra("Store")).getId());
		assertEquals("独食侠", next.getStringExtra("title"));
	}
}
