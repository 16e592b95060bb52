/*
 * User-center screen hosted by MainActivity. It shows the current user's nickname and avatar from
 * MyApplication, links to other activities and a dot for unread messages. onCreateView finds the
 * views and then runs initUserCenter. When checkLogin passes, that shows the local user info,
 * calls resideMenu.e() and requests the first page of messages, whose reply goes to
 * UnreadMessageResponseListener. onResume refreshes the nickname and avatar each time, and a
 * RESULT_OK for request code 0 reruns initUserCenter.
 */
package com.dravatia.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.CouponListsActivity;
import com.dravatia.mobile.activity.ImageCheckActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.NotificationActivity;
import com.dravatia.mobile.activity.TakeoutOrdersListActivity;
import com.dravatia.mobile.activity.UserInfoModifyActivity;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CircleImageView;
import com.dravatia.mobile.volley.StringParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.special.ResideMenu.ResideMenu;
import com.umeng.analytics.MobclickAgent;

/**
 * User center screen. The host must be a MainActivity, whose getResideMenu supplies the
 * ResideMenu.
 */
public class UserCenterFragment extends BaseFragment implements OnClickListener {
	
	/*Views*/
	private View rootView;
    private ResideMenu resideMenu;
	private CircleImageView avatarView;
	private ImageView notificationIv;
	/**
	 * Package-private, unlike the other views, so other classes in this package such as the
	 * response listener can reach it.
	 */
	ImageView notificationDotIv;
	private ImageView modifyIv;
	private TextView takeawayTv;
	private TextView hotpotTv;
	private TextView addressTv;
	private TextView couponTv;
	private TextView serviceTv;
    private ImageView menuButton;
    private TextView titleView;
    private TextView usernameView;
	
	/*Methods*/
	
	/*初始化操作*/
	private void initUserCenter()
	{
		// Everything after this runs only when checkLogin returns true; a null Bundle is passed.
		if(checkLogin((Bundle) null))
		{
			/*首先显示出登录用户本地信息*/
			refreshUserInfo();
			resideMenu.e();
			/*去请求消息*/
			loadMessageInfo();	
		}
	}
	
	private void findViews() {
        // Throws ClassCastException if the host is not a MainActivity.
        resideMenu = ((MainActivity)getActivity()).getResideMenu();
        
		avatarView = (CircleImageView) rootView.findViewById(R.id.user_center_header);
		avatarView.bringToFront();
		avatarView.setOnClickListener(this);
		
		notificationIv = (ImageView) rootView.findViewById(R.id.user_center_notification_iv);
		notificationDotIv = (ImageView) rootView.findViewById(R.id.user_center_notification_pot_iv);
		notificationIv.setOnClickListener(this);
		
		modifyIv = (ImageView) rootView.findViewById(R.id.user_center_modify_iv);
		modifyIv.setOnClickListener(this);
		
		takeawayTv = (TextView) rootView.findViewById(R.id.user_center_takeaway_tv);
		takeawayTv.setOnClickListener(this);
		
		hotpotTv = (TextView) rootView.findViewById(R.id.user_center_hotpot_appointment_tv);
		hotpotTv.setOnClickListener(this);
		
		addressTv = (TextView) rootView.findViewById(R.id.user_center_address_tv);
		addressTv.setOnClickListener(this);
		
		couponTv = (TextView) rootView.findViewById(R.id.user_center_coupon_tv);
		couponTv.setOnClickListener(this);
		
		serviceTv = (TextView) rootView.findViewById(R.id.user_center_customer_service_center_tv);
		serviceTv.setOnClickListener(this);
		
        menuButton = (ImageView) rootView.findViewById(R.id.common_fragment_header_menubutton_iv);
        menuButton.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.common_fragment_header_title_tv);
        titleView.setText("个人中心");
        
        usernameView = (TextView) rootView.findViewById(R.id.user_center_username_iv);
	}
	
	private void loadAvatar() {
		if(MyApplication.getInstance().getUser() == null)
		{
			// Without a user the bundled default head image is shown and nothing is loaded.
			avatarView.setImageDrawable(getResources().getDrawable(R.drawable.i_center_head_2x));
		}
		else
			ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl() + MyApplication.getInstance().getUser().getImgURL(), avatarView, new AvatarLoadListener(this));
	}
	
	private void refreshUserInfo()
	{
		// A missing user or a null or empty nickname both leave the name blank.
		if(MyApplication.getInstance().getUser() != null && !TextUtils.isEmpty(MyApplication.getInstance().getUser().getNikeName()))
		{
			usernameView.setText(MyApplication.getInstance().getUser().getNikeName() + "");
		}
		else
		{
			usernameView.setText("");
		}
		// Runs after the name is set, so the avatar follows the same user check.
		loadAvatar();
	}
	
	private void loadMessageInfo()
	{
		/*请求消息*/
		String url = MyApplication.getInstance().getBaseUrl() + UrlJni.getMessageInfoUrl() + CommonUtils.buildSignedQuery(new StringParams().addParam("UserName", MyApplication.getInstance().getUser().getUserName()).addParam("PageSize", "10").addParam("PageIndex", "0"));
		// Asks for page 0 with page size 10. The URL builder above calls getUser(), so a user must
		// be set before this runs.
		StringRequest request = new StringRequest(
				Method.GET, 
				url, 
				new UnreadMessageResponseListener(this), 
				createErrorListener());
		addToRequestQueue(request);
	}
	
	/*
	 *	Callbacks
	 */
	
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		// Only request code 0 with RESULT_OK reruns initialization; other codes and results are
		// ignored apart from the super call.
		switch(requestCode)
		{
			case 0:
				
				switch(resultCode)
				{
					case Activity.RESULT_OK:
						initUserCenter();
						break;
				}
				
				break;
		}		
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	
	/*
	 *	Callbacks
	 */
	
	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.common_fragment_header_menubutton_iv:
			resideMenu.b(0);
			break;
		case R.id.user_center_header:
			// Without a logged-in user there is no image to show, so the tap does nothing.
			if(MyApplication.getInstance().getUser() == null)
				break;
			Bundle bbb = new Bundle();
			bbb.putString("image", MyApplication.getInstance().getUser().getImgURL());
			openActivity(ImageCheckActivity.class, bbb);
			break;
		case R.id.user_center_notification_iv:
			// The unread dot is hidden as soon as the user opens notifications.
			notificationDotIv.setVisibility(View.INVISIBLE);
			openActivity(NotificationActivity.class, null);
			break;
		case R.id.user_center_modify_iv:
			openActivity(UserInfoModifyActivity.class, null);
			break;
		case R.id.user_center_takeaway_tv:
			openActivity(TakeoutOrdersListActivity.class, null);
			break;
		case R.id.user_center_hotpot_appointment_tv:
			// Hotpot appointment shows a "not yet open" toast and opens nothing.
			showShortToast("暂未开启!");
			break;
		case R.id.user_center_address_tv:
			Bundle b = new Bundle();
			// IsJustShow=true is passed to AddressManagerActivity.
			b.putBoolean("IsJustShow", true);
			openActivity(AddressManagerActivity.class, b);
			break;
		case R.id.user_center_coupon_tv:
			openActivity(CouponListsActivity.class, null);
			break;
		case R.id.user_center_customer_service_center_tv:
			// Dials the fixed service number through CommonUtils.
			CommonUtils.dialPhone("400-000-0000", getActivity());
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_user_center, container, false);
		rootView.bringToFront();
		findViews();
		// findViews must run first, because initUserCenter uses resideMenu and the user views.
		initUserCenter();
		return rootView;
	}
	
	@Override
	public void onResume() {
		// Runs before super.onResume on every resume, so the name and avatar match MyApplication's
		// current user each time the screen returns.
		refreshUserInfo();
		super.onResume();
		// Page name is Class.toString and must match the onPageEnd name in onPause.
		MobclickAgent.onPageStart("" + String.valueOf(getClass()));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page started in onResume.
		MobclickAgent.onPageEnd("" + String.valueOf(getClass()));
	}
}
