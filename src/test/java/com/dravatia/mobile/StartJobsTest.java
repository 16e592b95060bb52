/*
 * Exercises app start-up under Robolectric: splash routing, the guide pager, the home page, the
 * side menu, back-to-exit and location handling. The helpers chain in order. splash waits for the
 * splash to finish; guide swipes through the pager while the choreographer is paused; firstRun
 * presses the start button and follows to MainActivity. home then waits for home data and returns
 * its visible texts. After each test, pending requests finish and the location system property
 * some tests set is cleared.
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
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravatia.R;
import com.dravatia.mobile.activity.CityChooseActivity;
import com.dravatia.mobile.activity.GuideActivity;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.SplashActivity;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

public class StartJobsTest extends AppTestCase {

	/**
	 * Lets pending requests finish, then clears the location property so the next test starts from
	 * the default.
	 */
	@After
	public void finish() {
		waitForRequests();
		System.clearProperty("standin.location");
	}

	/**
	 * Starts the splash and waits until it finishes, so its started intent can be read.
	 */
	static SplashActivity splash() {
		SplashActivity splash = start(SplashActivity.class, new Intent());
		waitFor(splash::isFinishing);
		return splash;
	}

	/**
	 * Advances the main looper in 16 ms frames and lets the pager scroll each frame: 100 ms gives
	 * 7 frames, 1000 ms gives 63 and 4500 ms gives 282.
	 */
	static void frames(ViewPager pager, long millis) {
		for (long t = 0; t < millis; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			pager.computeScroll();
		}
	}

	/**
	 * While the choreographer is paused, animation moves only through frames(). Each fake drag
	 * pulls the pager left by 0.6 of its width, more than half a page, so three drags go from the
	 * first page to the fourth; the last wait lets it settle.
	 */
	static GuideActivity guide() {
		SplashActivity splash = splash();
		ShadowChoreographer.setPaused(true);
		GuideActivity guide = follow(splash, GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
		frames(pager, 100);
		for (int page = 1; page < 4; page++) {
			pager.beginFakeDrag();
			pager.fakeDragBy(-0.6f * pager.getWidth());
			pager.endFakeDrag();
			frames(pager, 1000);
		}
		frames(pager, 4500);
		return guide;
	}

	static MainActivity firstRun() {
		GuideActivity guide = guide();
		// The start button must be visible on the last page, and the choreographer is unpaused
		// after the click so later code animates normally.
		assertEquals(View.VISIBLE, guide.findViewById(R.id.start_btn).getVisibility());
		click(guide, R.id.start_btn);
		ShadowChoreographer.setPaused(false);
		assertTrue(guide.isFinishing());
		return follow(guide, MainActivity.class);
	}

	/**
	 * Runs started services, waits for package rows and no showing dialog, then for pending
	 * requests, and returns the main fragment's texts.
	 */
	static List<String> home(final MainActivity main) {
		runStartedServices();
		waitFor(() -> ((ListView) main.findViewById(R.id.fragment_home_package_activity_listview)).getChildCount() > 0
				&& (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
		waitForRequests();
		return visibleTexts(main.findViewById(R.id.main_fragment));
	}

	/**
	 * Class name of the next started activity, which this pops.
	 */
	static String next(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Opens the side menu, taps the item by its text and returns the visible texts of the fragment
	 * it shows.
	 */
	static List<String> menu(MainActivity main, String item) {
		click(main, R.id.common_fragment_header_menubutton_iv);
		AccountJobsTest.clickText(main.getResideMenu(), item);
		assertFalse(main.getResideMenu().f());
		return visibleTexts(main.findViewById(R.id.main_fragment));
	}

	@Test
	public void splashSendsTheFirstRunToTheGuideAndLaterRunsToMain() {
		// The first splash goes to the guide; once MainActivity has been started, a later splash
		// goes to main.
		assertEquals(GuideActivity.class.getName(), next(splash()));
		start(MainActivity.class, new Intent());
		assertEquals(MainActivity.class.getName(), next(splash()));
	}

	@Test
	public void guideStartButtonOpensMain() {
		assertTrue(home(firstRun()).contains("独食侠"));
	}

	@Test
	public void sideMenuSwitchesFragmentsAndShowsWhoIsLoggedIn() {
		MainActivity main = start(MainActivity.class, new Intent());
		home(main);
		click(main, R.id.common_fragment_header_menubutton_iv);
		// Logged out, the menu shows the login prompt, and both 个人中心 and the city entry lead to
		// LoginActivity.
		assertTrue(visibleTexts(main.getResideMenu()).contains("点击登录"));
		assertTrue(menu(main, "意见反馈").contains("意见反馈"));
		assertTrue(menu(main, "设置").contains("关于我们"));
		assertTrue(menu(main, "首页").contains("独食侠"));
		menu(main, "个人中心");
		assertEquals(LoginActivity.class.getName(), next(main));
		AccountJobsTest.clickText(main.getResideMenu(), "成都");
		assertEquals(LoginActivity.class.getName(), next(main));

		// After login the menu shows USER, the city entry opens city choice and 个人中心 shows the
		// order entry.
		logIn();
		main = start(MainActivity.class, new Intent());
		click(main, R.id.common_fragment_header_menubutton_iv);
		assertTrue(visibleTexts(main.getResideMenu()).contains(USER));
		AccountJobsTest.clickText(main.getResideMenu(), "成都");
		assertEquals(CityChooseActivity.class.getName(), next(main));
		assertTrue(menu(main, "个人中心").contains("外卖订单"));
	}

	@Test
	public void locationSyncOffersTheFixWhenFarFromTheDefaultAddress() {
		logIn();
		// The located fix is 1.11 km from the default address, so a prompt offers to switch;
		// accepting saves it as the default with lat 30.68.
		System.setProperty("standin.location", "30.68,104.06");
		MainActivity main = start(MainActivity.class, new Intent());
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("当前位置和默认地址相差1.11千米,是否切换到当前位置?",
				((android.widget.TextView) prompt.findViewById(R.id.dialog_content_tv)).getText().toString());
		prompt.findViewById(R.id.dialog_right_tv).performClick();
		waitForToast("已设置当前位置为默认地址");
		assertFalse(prompt.isShowing());
		assertEquals(30.68, MyApplication.getInstance().getAddressBook().getLat(), 1e-9);

		// 30.684 is 0.004 degrees of latitude, about 0.44 km, from the new default; no new dialog
		// appears, so the latest is still the old prompt.
		System.setProperty("standin.location", "30.684,104.06");
		start(MainActivity.class, new Intent());
		waitForRequests();
		assertEquals(prompt, ShadowDialog.getLatestDialog());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		MainActivity main = start(MainActivity.class, new Intent());
		home(main);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertTrue(main.getResideMenu().f());
		// The second press shows the exit hint; after 2100 ms the two-second window has lapsed, so
		// the third press does not finish, and only the fourth, right after it, does.
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", toast());
		settle(2100);
		main.dispatchKeyEvent(back);
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void noFixFallsBackToTheDefaultAddress() {
		// With the location set to none, the toast reports the failed fix and the address falls
		// back to the default city with lng 104.06.
		System.setProperty("standin.location", "none");
		start(MainActivity.class, new Intent());
		waitForToast("定位失败");
		AddressBook addr = MyApplication.getInstance().getAddressBook();
		assertEquals("成都", addr.getAddr());
		assertEquals(104.06, addr.getLng(), 1e-9);
	}

	@Test
	public void homeShowsTheCitysBannersActivitiesAndPackages() {
		MainActivity main = start(MainActivity.class, new Intent());
		List<String> texts = home(main);
		for (String t : new String[] { "特价门店", "精选门店限时特价", "爆款菜品", "火锅节", "双人套餐", "￥115.20", "128.0",
				"两人份经典套餐", "单人番茄锅", "￥29.00" })
			assertTrue(t + " in " + texts, texts.contains(t));
		// The banner pager is the frame layout's first child; idling 3000 ms is expected to leave
		// it on item 1.
		ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_framelayout)).getChildAt(0);
		assertEquals(3, banners.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(1, banners.getCurrentItem());
	}

	@Test
	public void homeTitleFollowsTheLocatedCity() {
		// The 39.91,116.40 fix switches the header city and the home title once started services
		// have run.
		System.setProperty("standin.location", "39.91,116.40");
		MainActivity main = start(MainActivity.class, new Intent());
		runStartedServices();
		waitFor(() -> text(main, R.id.one_maocai).equals("火锅外卖二三事"));
		assertEquals("北京", text(main, R.id.common_fragment_header_right_tv));
	}

	@Test
	public void homeOfAUserWithoutAddressesLoadsAroundTheCurrentPlace() {
		// Adds a server user without addresses and logs in through the form; home then shows the
		// current place's address and still loads the special-offer stores.
		JsonObject newcomer = new JsonObject();
		newcomer.addProperty("UserName", "lisi");
		newcomer.addProperty("Password", "abcdef");
		server.users().add(newcomer);
		LoginActivity login = start(LoginActivity.class, new Intent());
		type(login.findViewById(R.id.login_username_tv), "lisi");
		type(login.findViewById(R.id.login_password_tv), "abcdef");
		click(login, R.id.login_btn);
		waitFor(login::isFinishing);
		List<String> texts = home(start(MainActivity.class, new Intent()));
		assertTrue(texts.contains("四川省成都市锦江区红星路三段1号"));
		assertTrue(texts.contains("特价门店"));
	}
}
