/*
 * Settings screen shown inside MainActivity's ResideMenu. It handles the push toggle, update
 * check, cache-clear dialog, about, share and logout. onAttach keeps the host as a Retryable.
 * onCreateView inflates the layout, wires the listeners and then shows the version and the logout
 * button state. Logout clears the stored login flag and the application's user and address book,
 * then calls the host's retry. The update check shows MainActivity's loading indicator and sends a
 * GET handled by the VersionCheck listeners.
 */
package com.dravatia.mobile.fragment;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.AboutActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.ShareActivity;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.util.BitmapUtil;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.special.ResideMenu.ResideMenu;
import com.umeng.analytics.MobclickAgent;

public class SettingFragment extends BaseFragment implements OnClickListener {
	
	/*Views*/
	private View rootView;

    /**
     * Taken from the host MainActivity in initViews; the cast there requires the host to be a
     * MainActivity.
     */
    private ResideMenu resideMenu;
    private ImageView menuButton;
    private TextView titleView;
    private ToggleButton pushToggle;
	private RelativeLayout updateLayout;
	private TextView versionView;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout shareLayout;
	private TextView logoutView;
	
	/*Data*/
	private Retryable logoutListener;
	
	/*Methods*/
	
	private void updateViews()
	{
		// Shows an empty version after the prefix when getVersionName cannot find the package.
		versionView.setText("当前版本:" +getVersionName());
		// When logged out this uses INVISIBLE, which keeps the layout space. updateLogoutButton
		// uses GONE instead.
		if(AppPrefs.isLoggedIn(getActivity().getBaseContext()))
		{
			logoutView.setVisibility(View.VISIBLE);
		}
		else
		{
			logoutView.setVisibility(View.INVISIBLE);
		}
	}
	
	private void initViews()
	{
        // Throws ClassCastException if the host is not a MainActivity.
        resideMenu = ((MainActivity)getActivity()).getResideMenu();
        menuButton = (ImageView) rootView.findViewById(R.id.common_fragment_header_menubutton_iv);
        menuButton.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.common_fragment_header_title_tv);
        titleView.setText("设置");

        pushToggle = (ToggleButton) rootView.findViewById(R.id.push_tb);
        pushToggle.setOnCheckedChangeListener(new PushSwitchListener(this));
        
        updateLayout = (RelativeLayout) rootView.findViewById(R.id.update_rl);
        updateLayout.setOnClickListener(this);
        
        versionView = (TextView) rootView.findViewById(R.id.version_tv);
        
        clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.clear_cache_rl);
        clearCacheLayout.setOnClickListener(this);
        
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.about_rl);
        aboutLayout.setOnClickListener(this);
        
        shareLayout = (RelativeLayout) rootView.findViewById(R.id.share_rl);
        shareLayout.setOnClickListener(this);
        
        logoutView = (TextView) rootView.findViewById(R.id.logout_tv);
        logoutView.setOnClickListener(this);
        
        // The change listener is set before this call. setChecked fires it when the stored push
        // value differs from the toggle's starting state.
        pushToggle.setChecked(AppPrefs.isPushEnabled(getActivity().getApplicationContext()));
	}
	
	/**
	 * Reads versionName from the installed package. It returns an empty string if the package
	 * lookup throws NameNotFoundException.
	 */
	final String getVersionName() 
	{       
        String version = "";	        
	        
		try {       
			PackageManager packageManager = getActivity().getPackageManager();        
			PackageInfo packageInfo;
			packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);         
			version = packageInfo.versionName; 
		} catch (NameNotFoundException e) {

			e.printStackTrace();
		} 
	        
   		return version;
   		
	} 

	/**
	 * Set each time checkUpdate runs, so it is null until the first update check.
	 */
	MainActivity mainActivity;
	
	final void checkUpdate() {
		mainActivity = (MainActivity) getActivity();
		// The loading indicator is shown before the request is queued.
		mainActivity.showLoading("获取中");
		// Uses a fixed host plus the path from UrlJni.getServerTimeUrl, not the application base
		// URL used elsewhere.
		StringRequest request = new StringRequest(Method.GET, "http://appv2.hotpot.example" + UrlJni.getServerTimeUrl(), new VersionCheckResponseListener(this), new VersionCheckErrorListener(this));
		addToRequestQueue(request);
	}
	
	private void logout() {
		// Login state and the cached user and address book are cleared before retry, so the host
		// sees a logged-out state when it reacts.
		AppPrefs.setLoggedIn(getActivity().getBaseContext(), false);
		MyApplication.getInstance().setUser((User) null);
		MyApplication.getInstance().setAddressBook((AddressBook) null);

		// Throws NullPointerException if onAttach could not cast the host to Retryable.
		logoutListener.retry();	
	}
	
	public void updateLogoutButton() {
		/*根据登录状态显示或隐藏登出按钮*/
		if(logoutView != null)
		{
			// The null check lets this be called before onCreateView; in that case it does
			// nothing.
			if(AppPrefs.isLoggedIn(getActivity()))
			{
				logoutView.setVisibility(View.VISIBLE);
			}
			else
			{
				// Uses GONE, so the button's space collapses, unlike updateViews.
				logoutView.setVisibility(View.GONE);
			}
		}
	}
	
	/*
	 *	Callbacks
	 */
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try
		{
			// If the host does not implement Retryable, the ClassCastException is printed and
			// logoutListener stays null.
			logoutListener = (Retryable) activity;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId()) {
		case R.id.common_fragment_header_menubutton_iv:
			resideMenu.b(0);
			break;
		case R.id.update_rl:
			checkUpdate();
			break;
		case R.id.clear_cache_rl:
			CommonDialogBuilder builder = new CommonDialogBuilder(getActivity());
			// Two-button dialog: the left button uses SettingDismissClickListener, the right one
			// ClearCacheClickListener.
			builder.setTitle("温馨提示").setMessage("是否清除缓存？").setLeftButton("取消", new SettingDismissClickListener(this)).setRightButton("确定", new ClearCacheClickListener(this)).create().show();
			break;
		case R.id.about_rl:
			openActivity(AboutActivity.class, null);
			break;
		case R.id.share_rl:{
			Bundle bundle = new Bundle();
			// The share bundle carries the small logo as a Bitmap, SMS text and title, content and
			// a download link that embeds the version name. With an empty version the link ends in
			// "hotpot_v_.apk".
			Drawable d = getResources().getDrawable(R.drawable.logo_small);
			Bitmap b = BitmapUtil.drawableToBitmap(d);
			bundle.putParcelable("image", b);
			bundle.putString("sms", "我发现了一款很赞的应用，火锅也能外卖哦，在家即可坐享美食，赶紧去下载暖锅App吧，http://www.hotpot.example/hotpot_v_" + getVersionName() + ".apk ");
			bundle.putString("title", "暖锅");
			bundle.putString("content", "我发现了一款很赞的应用，火锅也能外卖哦，在家即可坐享美食，赶紧去下载暖锅App吧，");
			bundle.putString("url", "http://www.hotpot.example/hotpot_v_" + getVersionName() + ".apk");
			openActivity(ShareActivity.class, bundle);
			break;
	}
		case R.id.logout_tv:
			logout();
			break;
		default:
			break;
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_setting, container, false);
		rootView.bringToFront();
		initViews();
		// Must follow initViews, which assigns versionView and logoutView.
		updateViews();
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("" + String.valueOf(getClass()));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("" + String.valueOf(getClass()));
	}
}
