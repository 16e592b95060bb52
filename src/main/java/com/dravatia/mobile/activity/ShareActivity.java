/*
 * Shares a title, content, link, SMS body and optional image, all taken from the launching extras,
 * by SMS, Weibo or WeChat. When the KEY_SHARE_TO_WHERE extra names a target, initViews sends the
 * share at once during onCreate; it then wires the four buttons so the user can also pick one. A
 * broadcast receiver for the WeChat share action is registered in onCreate and unregistered in
 * onDestroy. Weibo results come back through onNewIntent into onResponse, which on success returns
 * IsShared true and finishes.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravatia.R;
import com.dravatia.mobile.app.wxapi.WxShareHelper;
import com.dravatia.mobile.model.ThemeActivityInfo;
import com.dravatia.mobile.view.BounderImageView;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboShareException;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * The Class ShareActivity.
 */
public class ShareActivity extends Activity implements IWeiboHandler.Response {

	/** 分享到短信. */
	public static final int SHARE_TO_SMS = 1;
	
	/** 分享到微博. */
	public static final int SHARE_TO_WEIBO = 2;
	
	/** 分享到微信. */
	public static final int SHARE_TO_WEIXIN = 3;
	
	/** 分享到朋友圈. */
	public static final int SHARE_TO_WXQ = 4;
	
	/**
	 * Extra key whose int value selects one of the four SHARE_TO constants; if it is missing or 0,
	 * nothing is sent automatically.
	 */
	public static final String KEY_SHARE_TO_WHERE = "SHARE_TO_WHERE";
	
	/**
	 * Saved in onCreate because the Weibo SDK is set up later in shareToWeibo, which needs to know
	 * whether the activity was recreated.
	 */
	private Bundle savedState;

	/** 短信按钮. */
	private BounderImageView messageButton;

	/** 微博按钮. */
	private BounderImageView weiboButton;
	
	/** 微信朋友圈按钮. */
	private BounderImageView wxqButton;

	/** 微信按钮. */
	private BounderImageView weixinButton;

	/** 短信点击layout. */
	private LinearLayout messageLayout;

	/** 微博点击layout. */
	private LinearLayout weiboLayout;

	/** 微信点击layout. */
	private LinearLayout weixinLayout;
	
	/** 微信朋友圈点击layout. */
	private LinearLayout wxqLayout;

	/** 标题head布局. */
	private RelativeLayout headLayout;

	/** 主题活动信息. */
	private ThemeActivityInfo themeInfo = new ThemeActivityInfo();

	private Object pendingObject;

	/** The wx share helper. */
	private WxShareHelper wxShareHelper;

	/** 标题. */
	private String title = "";

	/** 内容. */
	private String content = "";

	/** 链接. */
	private String url = "";
	
	/** 短信. */
	private String smsBody = "";

	/** 分享图片. */
	private Bitmap shareImage;

	/** The wxapi. */
	private IWXAPI wxApi;

	/** The shared. */
	boolean shared = false;
	
	private int shareTarget = 0;

	/**
	 * Created and registered in onCreate and unregistered in onDestroy; the two calls must stay
	 * paired or unregisterReceiver fails.
	 */
	private ShareBroadcastReceiver shareReceiver;

	private ImageObject createImageObject(Bitmap shareImage2) {
		ImageObject imageObject = new ImageObject();
		imageObject.setImageObject(shareImage2);
		return imageObject;
	}
	
	/**
	 * Text object.
	 *
	 * @return the text object
	 */
	private TextObject createTextObject(String content) {
		TextObject textObject = new TextObject();
		textObject.text = content;
		return textObject;
	}

	/** 微博分享sdk. */
    private IWeiboShareAPI weiboShareApi;
    
    private void registerShareReceiver() {
		// The receiver is given this activity and listens only for the WeChat share action below.
		shareReceiver = new ShareBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.dravatia.mobile.wxshare");
		registerReceiver(shareReceiver, intentFilter);
	}

	/**
	 * Share to weixin.
	 *
	 * @param scene the scene
	 */
	void shareToWeixin(int scene) {
		// Created on first use and reused by later WeChat shares in the same activity.
		if (wxShareHelper == null) {
			wxShareHelper = new WxShareHelper(this);
		}
		if (shareImage != null) {
			wxShareHelper.shareWebpage(scene, url, title, content, shareImage);
		} else {
			wxShareHelper.shareWebpage(scene, url, title, content, null);
		}
	}
	
	/**
     * 初始化微博分享sdk，有保存状态时处理微博回调.
     *
     * @param savedInstanceState the saved instance state
     */
    private void initWeiboSdk(Bundle savedInstanceState) {
        // Runs on every Weibo share, creating and registering the API again each time.
        weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboShareApi.registerApp();

        // A non-null saved state means the activity was recreated, so a Weibo result carried by
        // the launching intent is delivered to onResponse.
        if (savedInstanceState != null) {
        	weiboShareApi.handleWeiboResponse(getIntent(), this);
        }
    }

	/**
	 * 初始化View.
	 */
	private void initViews() {
		
		/* 获取标题，内容，链接 */
		Bundle bundle = getIntent().getExtras();
		// Bundle.getString returns null for a missing key, which replaces the empty-string
		// defaults.
		if (bundle != null) {
			smsBody = bundle.getString("sms");
			title = bundle.getString("title");
			content = bundle.getString("content");
			url = bundle.getString("url");
			shareImage = (Bitmap) bundle.getParcelable("image");
			shareTarget = bundle.getInt(KEY_SHARE_TO_WHERE);
			// The dispatch runs before the views below are looked up, so an automatic share starts
			// before the buttons are wired.
			if (shareTarget != 0) {
				switch (shareTarget) {
				case SHARE_TO_SMS:
					shareBySms();
					break;
					
				case SHARE_TO_WEIBO:
					shareToWeibo();
					break;
					
				case SHARE_TO_WEIXIN:
					// 微信会话
					shareToWeixin(0);
					break;
					
				case SHARE_TO_WXQ:
					// 微信朋友圈
					shareToWeixin(1);
					break;

				default:
					break;
				}
			}
		}
		
		// Tapping the header finishes the page through its listener; each share button gets its
		// own listener class.
		headLayout = (RelativeLayout) findViewById(R.id.main_popupwindow_share_head);

		messageButton = (BounderImageView) findViewById(R.id.main_popupwindow_share_message);
		messageButton.setColour(getResources().getColor(R.color.gray));
		messageButton.setBorderWidth(2);
		
		weiboButton = (BounderImageView) findViewById(R.id.main_popupwindow_share_weibo);
		weiboButton.setColour(getResources().getColor(R.color.gray));
		weiboButton.setBorderWidth(2);
		
		weixinButton = (BounderImageView) findViewById(R.id.main_popupwindow_share_weixin);
		weixinButton.setColour(getResources().getColor(R.color.gray));
		weixinButton.setBorderWidth(2);
		
		wxqButton = (BounderImageView) findViewById(R.id.main_popupwindow_share_wxq);
		wxqButton.setColour(getResources().getColor(R.color.gray));
		wxqButton.setBorderWidth(2);
		
		messageLayout = (LinearLayout) findViewById(R.id.main_popupwindow_share_message_ll);
		weiboLayout = (LinearLayout) findViewById(R.id.main_popupwindow_share_weibo_ll);
		weixinLayout = (LinearLayout) findViewById(R.id.main_popupwindow_share_weixin_ll);
		wxqLayout = (LinearLayout) findViewById(R.id.main_popupwindow_share_wxq_ll);

		headLayout.setOnClickListener(new ShareFinishListener(this));
		messageButton.setOnClickListener(new ShareFirstClickListener(this));
		weiboButton.setOnClickListener(new ShareSecondClickListener(this));
		weixinButton.setOnClickListener(new ShareTypeZeroClickListener(this));
		wxqButton.setOnClickListener(new ShareTypeOneClickListener(this));
	}

	/**
	 * 发送微博消息：当{@link IWeiboShareAPI#getWeiboAppSupportAPI()} >= 10351 时附带图片，否则只发送文本.
	 */
	private void sendWeiboMessage() {
		// 检查微博客户端是否支持分享API
		if (weiboShareApi.isWeiboAppSupportAPI()) {
			int supportApi = weiboShareApi.getWeiboAppSupportAPI();
			// The image is sent only at or above the threshold: 10351 sends text and image, while
			// 10350 sends text only.
			if (supportApi >= 10351) {
				sendMultiMessage();
			} else {
				sendMultiMessageWithoutImage();
			}
		} else {
			Toast.makeText(this, "当前版本不支持", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 发送多媒体消息
	 */
	private void sendMultiMessage() {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage(); // 初始化微博的分享消息
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		
		// The text is the URL, one space, then the title and content with no separator. For
		// example, url "u", title "T" and content "C" give "u TC".
		weiboMessage.textObject = createTextObject(url + " " + title + content); // 设置要分享的文本和图片
		if (shareImage != null) {
			weiboMessage.imageObject = createImageObject(shareImage);
		}
		
		// The current time in milliseconds serves as the transaction id for the request.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		
		weiboShareApi.sendRequest(request);
	}

	/**
	 * 发送不带图片的多媒体消息
	 */
	private void sendMultiMessageWithoutImage() {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();  // 初始化微博的分享消息
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		
		weiboMessage.textObject = createTextObject(url + " " + title + content);
		
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		
		weiboShareApi.sendRequest(request);
	}

	/**
	 * 作用：返回分享结果并关闭当前页
	 */
	final void finishWithResult() {
		Intent data = new Intent();
		// shared becomes true only in onResponse on Weibo success; every other path returns false.
		data.putExtra("IsShared", shared);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	/**
	 * 通过短信分享.
	 */
	final void shareBySms() {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		// An smsto URI with no number leaves the recipient to the user, and the body goes in the
		// sms_body extra.
		intent.setData(Uri.parse("smsto:"));
		intent.putExtra("sms_body", smsBody);
		startActivity(intent);
	}

	/**
	 * 分享到微博.
	 */
	final void shareToWeibo() {
		initWeiboSdk(savedState);
		// If the Weibo app is missing, only a download listener is registered and no message is
		// sent.
		if (!weiboShareApi.isWeiboAppInstalled()) {
			weiboShareApi.registerWeiboDownloadListener(new WeiboDownloadCancelListener(this));
		}
		
		else {
			try {
				// checkEnvironment(true) can throw WeiboShareException, whose message is shown in
				// a long toast instead of sending.
				if (weiboShareApi.checkEnvironment(true)) sendWeiboMessage();
			} catch (WeiboShareException e) {
				e.printStackTrace();
				// 处理异常
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_share);

		// This must be set before initViews, because initViews can call shareToWeibo immediately.
		savedState = savedInstanceState;
		registerShareReceiver();
		initViews();

		Display display = getWindowManager().getDefaultDisplay();

		WindowManager.LayoutParams lp = getWindow().getAttributes();

		// A factor of 1.0 makes the window exactly as wide as the display.
		lp.width = (int) (display.getWidth() * 1.0); // 设置窗口的宽度为屏幕宽度

		getWindow().setAttributes(lp);
	}

	/** {@inheritDoc} */
	@Override
	protected void onDestroy() {
		unregisterReceiver(shareReceiver);
		super.onDestroy();
	}

	/** {@inheritDoc} */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Weibo returns to this activity with a new intent, which the SDK turns into an onResponse
		// call.
		weiboShareApi.handleWeiboResponse(intent, this);
	}

	/** {@inheritDoc} */
	@Override
	public void onResponse(BaseResponse baseResp) {
		// Codes other than 0 and 2 are ignored; a failure shows a toast but keeps the page open so
		// the user can retry.
		switch (baseResp.errCode) {
		case 0: // 成功
			Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
			shared = true;
			finishWithResult();
			break;
			
		case 2: // 失败
			Toast.makeText(
					this,
					"分享失败" + "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch reaching the window finishes without setResult, so the caller receives
		// RESULT_CANCELED.
		finish();
		return super.onTouchEvent(event);
	}

}
