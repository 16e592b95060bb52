/*
 * Abstract base for the app's screens that runs a fixed start-up order and offers shared helpers.
 * onCreate prepares the loading dialog, calls the subclass's initViews, registers the activity in
 * ActivityStack, sets the activity field and then calls initData. Subclasses may therefore show
 * the loading dialog in either hook, but toasts need initData or later. Requests go through
 * addRequest to VolleyManager and are cancelled in onStop, and handleVolleyError can turn failures
 * into toasts. The remaining helpers cover navigation, a no-network overlay, list refresh reset
 * and input checks that toast and return false on bad input.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.ActivityStack;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.view.ClearEditText;
import com.dravatia.mobile.volley.VolleyManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.maxwin.view.XListView;

/**
 * 父类Activity
 */
public abstract class BaseActivity extends Activity {
	/**
	 * 分页每次加载的条数
	 */
	public static final int PAGE_SIZE = 10;
	/*
	 * Toast常量
	 */
	public static final int SHORT_DURATION = 0;
	/**
	 * Passed to Toast.makeText as the duration, where 0 and 1 match the short and long lengths.
	 */
	public static final int LONG_DURATION = 1;
	/**
	 * Request code used when checkLogin opens the login screen.
	 */
	public static final int REQUEST_LOGIN = 999;
	public static final String KEY_SUCCESS = "IsSucced";
	public static final String KEY_ERROR_INFO = "ErrorInfo";
	public static final String VALUE_TRUE = "true";
	public static final String HEADER_AUTHORIZATION = "Authorization";

	/**
	 * Runs on the dialog's icon; dismissLoading cancels it and showLoading starts it again.
	 */
	private Animation loadingAnim;

	private Dialog loadingDialog;

	private TextView loadingText;

	/**
	 * Set to this instance in onCreate and used as the context for toasts and preferences.
	 */
	protected Activity activity;

	/**
	 * 微信对象
	 */
	public IWXAPI wxApi;

	/**
	 * 初始化Dialog
	 */
	private void initLoadingDialog() {
		loadingDialog = new Dialog(this, R.style.LoadingDialog);
		View layout = LayoutInflater.from(this)
				.inflate(R.layout.loading_dialog, null);
		ImageView loadingIcon = (ImageView) layout.findViewById(R.id.loading_iv);
		loadingText = (TextView) layout.findViewById(R.id.content_tv);
		loadingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_animation);

		loadingIcon.startAnimation(loadingAnim);
		loadingDialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Back can dismiss the dialog, but a touch outside it cannot.
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);

	}

	private void requestServerTime() {
		// GET to a fixed host plus the path from UrlJni; the result goes to ServiceTimeListener
		// and failures to RetryOnErrorListener.
		final StringRequest request = new StringRequest(Request.Method.GET,
				"http://appv2.example" + UrlJni.getServerTimeUrl(),
				new ServiceTimeListener(this), new RetryOnErrorListener(this));
		addRequest(request);
	}

	/**
	 * 加载视图
	 */
	public abstract void initViews();

	protected void addRequest(final Request<?> request) {
		// Passes this activity along with the request, and onStop cancels pending requests for the
		// same activity.
		VolleyManager.add(request, this);
	}

	public void handleVolleyError(VolleyError volleyError) {
		// Without a network response the generic network toast is shown. Only statuses 400, 403,
		// 404, 408 and 500 map to a toast, so a 502, for example, shows nothing.
		NetworkResponse response = volleyError.networkResponse;
		if (null != response) {
			switch (response.statusCode) {
			case 400:
				showToast("错误请求");
				break;
			case 403:
				showToast("服务器拒绝请求");
				break;
			case 404:
				showToast("服务器找不到请求的网页");
				break;
			case 408:
				showToast("请求超时");
				break;
			case 500:
				showToast("服务器内部错误");
				break;
			}
		} else {
			showToast("网络错误,请检查您的网络");
		}

	}

	/**
	 * 网络连接失败
	 * 
	 * @param action
	 *            点击重新加载时的回调
	 */
	public void showNoNetworkView(final Action action) {
		// Lays a full-screen overlay over the content. It swallows touches so the screen below
		// cannot be used, and its retry text hands the overlay and the action to
		// HideOnClickListener. The no_connect drawable must be an AnimationDrawable or the cast
		// fails.
		View contentView = LayoutInflater.from(getBaseContext()).inflate(
				R.layout.layout_feedback, null);
		contentView.setOnTouchListener(new ConsumeTouchListener(this));
		ImageView image = (ImageView) contentView.findViewById(R.id.gif_iv);
		image.setImageResource(R.drawable.no_connect);
		AnimationDrawable gifAnimationDrawable = (AnimationDrawable) image
				.getDrawable();
		gifAnimationDrawable.start();
		TextView tv = (TextView) contentView.findViewById(R.id.tip_tv);
		tv.setText(Html
				.fromHtml("<p style='text-align:center'>数据加载失败</p><p style='text-align:center'>请检查你的手机是否联网</p>"));

		TextView requestAgainTv = (TextView) contentView
				.findViewById(R.id.request_again_tv);
		requestAgainTv.setOnClickListener(new HideOnClickListener(this,
				contentView, action));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// getDimension already returns pixels and COMPLEX_UNIT_PX returns the value unchanged, so
		// the margin equals the header height, e.g. 96 for a 48dp header at density 2. This keeps
		// the header visible above the overlay.
		layoutParams.topMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.common_header_height), dm);
		addContentView(contentView, layoutParams);
	}

	/**
	 * 跳转到指定的Activity
	 * 
	 * @param cls
	 *            目标Activity
	 * @param bundle
	 *            数据集合
	 */
	public void openActivity(final Class<?> cls, final Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// A null bundle starts the target without extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void openActivityForResult(final Class<?> cls, final Bundle bundle,
				  final int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 显示网络加载Dialog
	 * 
	 * @param content
	 *            提示文字
	 */
	public void showLoading(final String content) {
		// Needs initLoadingDialog to have run, which onCreate does first; the animation is
		// restarted because dismissLoading cancels it.
		loadingText.setText(content);
		loadingDialog.show();
		loadingDialog.findViewById(R.id.loading_iv).startAnimation(loadingAnim);
	}

	/*
	 * 重设listView的状态 和 刷新时间
	 */
	public void finishRefresh(final XListView listView) {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Stamps the list with the current month-day and hour:minute.
		listView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm")
				.format(new Date()));
	}

	/**
	 * 为0时返回true，为1时请求服务器时间
	 */
	public boolean handleDialogAction(final int action) {
		// Returns true only for 0. For 1 it starts the server-time request and returns false, and
		// any other value returns false.
		boolean run = false;
		switch (action) {
		case 0:
			run = true;
			break;
		case 1:
			requestServerTime();
			break;
		default:
			break;
		}
		return run;
	}

	/**
	 * Delegates to handleDialogAction, so isStatusOk(1) also sends the server-time request.
	 */
	public boolean isStatusOk(int status) { return handleDialogAction(status); }

	/**
	 * 检查是否已经登录，未登录时跳转到登录页
	 * 
	 * @param bundle
	 *            传给登录页的数据
	 */
	public boolean checkLogin(final Bundle bundle) {
		boolean loggedIn = true;
		// The user counts as logged in only when the preference says so and the application holds
		// a user. Otherwise the login screen opens under REQUEST_LOGIN and false is returned.
		if (!AppPrefs.isLoggedIn(activity)
				|| MyApplication.getInstance().getUser() == null) {
			openActivityForResult(LoginActivity.class, bundle, REQUEST_LOGIN);
			loggedIn = false;
		}
		return loggedIn;
	}

	/**
	 * 检查EditText是否为空
	 */
	public boolean isNotEmpty(EditText editText) {
		// No trimming, so text of only spaces counts as non-empty.
		return !TextUtils.isEmpty(editText.getText().toString());
	}

	/**
	 * 检查ClearEditText是否为空
	 */
	public boolean isNotEmpty(ClearEditText editText) {
		return !TextUtils.isEmpty(editText.getInputText());
	}

	/**
	 * 检查验证码是否正确
	 * 
	 * @param serverCode
	 * @param usercode
	 */
	public boolean checkVerifyCode(String serverCode, String usercode) {
		boolean pass = false;
		// An empty server code fails with its own toast. Otherwise the codes must match exactly,
		// case included.
		if (TextUtils.isEmpty(serverCode)) {
			showToast("获取验证码失败！\n请重新获取");
		} else if (usercode.equals(serverCode)) {
			pass = true;
		} else if (!TextUtils.isEmpty(serverCode)
				&& !usercode.equals(serverCode)) {
			showToast("验证码错误!");
		}
		return pass;
	}

	/**
	 * 初始化数据
	 */
	public abstract void initData();

	/**
	 * Toast
	 * 
	 * @param message
	 *            消息
	 */
	public void showToast(final String message) {
		Toast.makeText(activity, message, SHORT_DURATION).show();
	}

	/**
	 * Toast
	 * 
	 * @param message
	 *            消息
	 */
	public void showLongToast(final String message) {
		Toast.makeText(activity, message, LONG_DURATION).show();
	}

	public void dismissLoading() {
		// Does nothing unless the dialog is showing, so repeated calls have no effect.
		if (loadingDialog.isShowing()) {
			loadingAnim.cancel();
			loadingDialog.dismiss();
		}
	}

	public boolean checkMobile(String mobile) {
		boolean result = false;
		// Checks only for emptiness and an exact length of 11 characters; the characters
		// themselves are not checked.
		if (TextUtils.isEmpty(mobile)) {
			showToast("电话号码不能为空");
		} else if (mobile.length() != 11) {
			showToast("请输入正确的手机号码");
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	};

	protected ErrorListener createErrorListener() {
		// Gives subclasses a BaseActivityErrorListener bound to this activity.
		return new BaseActivityErrorListener(this);
	}

	public boolean checkPassword(String password) {
		boolean result = false;
		// Length limits are inclusive: 6 and 12 characters pass, while 5 or 13 fail.
		if (TextUtils.isEmpty(password)) {
			showToast("密码不能为空!");
		} else if (password.length() < 6
				|| password.length() > 12) {
			showToast("请输入6-12位密码!");
		} else {
			result = true;
		}
		return result;
	}

	public boolean checkCode(String code) {
		boolean result = false;
		// Exactly 6 characters are required; their content is not checked.
		if (TextUtils.isEmpty(code)) {
			showToast("验证码不能为空");
		} else if (code.length() != 6) {
			showToast("请输入6位验证码");
		} else {
			result = true;
		}
		return result;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog must exist before initViews, and activity is assigned only after initViews,
		// so a toast from initViews would get a null context.
		initLoadingDialog();
		initViews();
		ActivityStack.getInstance().push(this);
		activity = this;
		initData();
		// Creates the WeChat API handle that subclasses reach through the public wxApi field.
		wxApi = WXAPIFactory.createWXAPI(this, null);
		wxApi.registerApp("YOUR_WX_APP_ID");
	}

	@Override
	protected void onDestroy() {
		// Dismissing first keeps the dialog from staying attached to a window that is being
		// destroyed, and removing the stack entry stops ActivityStack listing this screen.
		dismissLoading();
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 友盟
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause here and the resume below to Umeng analytics.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pending requests are dropped once the screen is hidden, so their listeners are not
		// called on a stopped activity.
		VolleyManager.cancelPendingRequests(this);
	}
}
