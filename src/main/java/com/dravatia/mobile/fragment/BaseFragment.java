/*
 * Base fragment with shared UI helpers that depend on the host activity stored in onAttach.
 * onAttach also builds the loading dialog, so showLoading, dismissLoading, the toasts, the error
 * overlay and the activity launchers are only usable after attach. Requests go to VolleyManager
 * together with this fragment, and onStop passes the same fragment to
 * VolleyManager.cancelPendingRequests. onDestroy dismisses a loading dialog that is still showing.
 */
package com.dravatia.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.view.ClearEditText;
import com.dravatia.mobile.volley.VolleyManager;

public class BaseFragment extends Fragment {

	/**
	 * Request code that checkLogin passes when it opens LoginActivity for a result.
	 */
	public static final  int LOGIN_REQUEST_CODE  = 0;
    private Activity activity;
	private Dialog loadingDialog;
	/**
	 * 默认加载提示文字
	 */
	private TextView loadingTipText;

	private Animation loadingAnimation;

	private void initLoadingDialog() {
		// The dialog is rebuilt on each attach with the host activity as context. showLoading and
		// dismissLoading dereference loadingDialog, so calling them before onAttach throws
		// NullPointerException.
		loadingDialog = new Dialog(activity, R.style.LoadingDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null);
		ImageView loadingIv = (ImageView) view.findViewById(R.id.loading_iv);
		loadingTipText = (TextView) view.findViewById(R.id.content_tv);
		loadingAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_animation);
		// The animation started here is started again in showLoading, because dismissLoading
		// cancels it.
		loadingIv.startAnimation(loadingAnimation);
		loadingDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		loadingDialog.setCancelable(true);
		// The back key can cancel the dialog, but a touch outside it cannot.
		loadingDialog.setCanceledOnTouchOutside(false);

	}

	/**
	 * 隐藏加载
	 */
	public void dismissLoading() {
		// Acts only while the dialog is showing, so a repeat call, or the call from onDestroy with
		// nothing shown, does nothing.
		if (loadingDialog.isShowing()) {
			loadingAnimation.cancel();
			loadingDialog.dismiss();
		}
	}

	
	protected void addToRequestQueue(Request<?> req) {
		// The fragment goes with the request, and it is the same object that onStop passes when it
		// cancels pending requests.
		VolleyManager.add(req, this);
	}
	
	/**
	 * Adds a full-screen overlay to the activity's content rather than to the fragment's view.
	 * Each call adds another overlay. The retry text's ViewHideClickListener receives this
	 * fragment, the overlay and the callback.
	 */
	public void showErrorView(final DismissCallback callback){
		LayoutInflater	mInflater = LayoutInflater.from(activity);
		View blankview = mInflater.inflate(R.layout.layout_feedback, null);
		ImageView view = (ImageView) blankview.findViewById(R.id.gif_iv);
		TextView textView = (TextView) blankview.findViewById(R.id.tip_tv);
		textView.setText(Html.fromHtml("<p style='text-align:center'>数据加载失败</p>"+"<p style='text-align:center'>请检查你的手机是否联网</p>"));
		TextView againRequest_tv = (TextView) blankview.findViewById(R.id.request_again_tv);
		againRequest_tv.setOnClickListener(new ViewHideClickListener(this, blankview, callback));
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// setMargins takes pixels, so the 50 top offset covers a different dp height on each
		// screen density.
		layout.setMargins(0, 50, 0, 0);
		layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		blankview.setLayoutParams(layout);
		activity.addContentView(blankview, layout);
		// The overlay is raised above the content already present so that it stays visible and
		// clickable.
		blankview.bringToFront();
	}
	
	/**
	 * 打开新Activity
	 */
	public void openActivity(Class<?> className, Bundle bundle){
		Intent intent = new Intent();
  		intent.setClass(activity, className);
  		if(bundle!=null){
  			intent.putExtras(bundle);
  		}
  		// Fragment.startActivity needs the fragment to be attached to an activity.
  		startActivity(intent);
		
	}
	/**
	 * 打开新Activity
	 */
	public void openActivityForResult(Class<?> className, Bundle bundle,int requestCode){
		Intent intent = new Intent();
  		intent.setClass(activity, className);
  		if(bundle!=null){
  			intent.putExtras(bundle);
  		}
  		// Starting from the fragment routes the result to this fragment's onActivityResult.
  		startActivityForResult(intent,requestCode);
		
	}

	/**
	 * The tip text is set before the dialog shows, and the animation is then restarted on the
	 * dialog's image view.
	 */
	public void showLoading(String tipContent) {
		loadingTipText.setText(tipContent);
		loadingDialog.show();
		loadingDialog.findViewById(R.id.loading_iv).startAnimation(loadingAnimation);
	}

	/**
	 * 处理错误码
	 */
	public boolean handleErrorCode(int statusCode) {
		// Code 0 returns true. Codes 1, 2 and 9 each show a toast and return false. Any other
		// code, e.g. 5, returns false without a message.
		boolean isSuccess = false;
		switch (statusCode) {
		case 0:
			isSuccess = true;
			break;
		case 1:
			showShortToast("签名无效");
			break;
		case 2:
			showShortToast("参数错误");
			break;
		case 9:
			showShortToast("服务异常");
			break;
		default:
			break;
		}
		return isSuccess;
	}
	/**
	 * 判断用户是否登录
	 */
	public boolean checkLogin(Bundle bundle) {
		if (MyApplication.getInstance().getUser() == null) {
			// With no stored user, LoginActivity opens for a result with LOGIN_REQUEST_CODE and
			// false tells the caller to stop. The bundle may be null.
			this.openActivityForResult(LoginActivity.class, bundle, LOGIN_REQUEST_CODE);
			return false;
		}
		return true;
	}
	
	/**
	 * edittext是否为空
	 */
	public boolean isNotEmpty(EditText editText){
		String string = editText.getText().toString();
		// Whitespace counts as content, so " " returns true.
		return !TextUtils.isEmpty(string);
	}
	
	/**
	 * edittext是否为空
	 */
	public boolean isNotEmpty(ClearEditText editText){
		// A ClearEditText is read through getInputText instead of getText.
		String string = editText.getInputText();
		return !TextUtils.isEmpty(string);
	}

	protected Response.ErrorListener createErrorListener() {
		// Each call creates a new listener bound to this fragment.
		Response.ErrorListener listener = new BaseFragmentErrorListener(this);
		return listener;
	}


	/**
	 * Toast消息
	 */
	public void showShortToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Toast消息
	 */
	public void showLongToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAttach(Activity activity) {
		// The activity must be stored before initLoadingDialog, which uses it as the dialog's
		// context.
		this.activity = activity;
		initLoadingDialog();
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The default Fragment implementation returns null, so subclasses have to supply their own
		// view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		// The dialog is dismissed before super.onDestroy, while the host activity still exists.
		dismissLoading();
		super.onDestroy();
	}
	
	 @Override
	public void onStop() {
		 super.onStop();
		 // This runs on every stop, so requests added earlier are cancelled when the fragment
		 // stops, not only when it is destroyed.
		 VolleyManager.cancelPendingRequests(this);
	}

}
