/*
 * A feedback screen hosted by MainActivity, where the user types an opinion and a mobile number.
 * The header's submit text validates both and then posts them as a FeedBackRequest. onCreateView
 * inflates the layout and wires the header through initViews, and onViewCreated then focuses the
 * opinion field and asks for the keyboard. onResume and onPause bracket MobclickAgent page
 * tracking under the class's string name. The header's menu button calls the ResideMenu held by
 * MainActivity.
 */
package com.dravatia.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.special.ResideMenu.ResideMenu;
import com.umeng.analytics.MobclickAgent;

public class FeedBackFragment extends BaseFragment implements View.OnClickListener {
	private View rootView;
	/**
	 * Assigned only when feedback is submitted.
	 */
	MainActivity mainActivity;

	
	private EditText feedbackEditText;
	private EditText telEditText;
	private ImageView menuButton;
	private TextView titleText;
	private TextView submitText;
	private ResideMenu resideMenu;

	/**
	 * 提交用户意见
	 * 
	 * @param content
	 *            意见内容
	 * @param phone 用户电话
	 */
	private void submitFeedback(String content, String phone) {
		mainActivity = (MainActivity) getActivity();
		// Loading goes through MainActivity's showLoading, not through this fragment's own dialog.
		mainActivity.showLoading("提交中");
		FeedBackResponseListener listener = new FeedBackResponseListener(this);
		FeedBackErrorListener errorListener = new FeedBackErrorListener(this);
		// The URL joins the application's base URL with the path from UrlJni. Both listeners are
		// bound to this fragment.
		FeedBackRequest request = new FeedBackRequest(this, Request.Method.POST,
				MyApplication.getInstance().getBaseUrl() + UrlJni.getPostFeedbackInfoUrl(), listener,
				errorListener, content, phone);
		// Going through addToRequestQueue lets the base onStop cancel this request.
		addToRequestQueue(request);
	}

	public void initViews() {

		// Assumes the host is MainActivity; any other host throws ClassCastException.
		MainActivity parentActivity = (MainActivity) getActivity();
		resideMenu = parentActivity.getResideMenu();
		// rootView must already be inflated, so initViews is valid only after onCreateView assigns
		// it.
		feedbackEditText = (EditText) rootView
				.findViewById(R.id.feedback_edittext);
		telEditText = (EditText) rootView.findViewById(R.id.tel_edittext);

		menuButton = (ImageView) rootView
				.findViewById(R.id.common_fragment_header_menubutton_iv);
		menuButton.setOnClickListener(this);

		titleText = (TextView) rootView
				.findViewById(R.id.common_fragment_header_title_tv);
		titleText.setText("意见反馈");

		submitText = (TextView) rootView
				.findViewById(R.id.common_fragment_header_submit_tv);
		submitText.setVisibility(View.VISIBLE);
		submitText.setText("提交");
		submitText.setOnClickListener(this);

	}

	@Override
	public void onAttach(Activity activity) {
		// The base onAttach stores the activity and builds the loading dialog.
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_fragment_header_menubutton_iv:
			// 打开侧边栏
			resideMenu.b(0);
			// The keyboard is toggled only when the window's softInputMode equals
			// SOFT_INPUT_STATE_UNSPECIFIED. toggleSoftInput hides a shown keyboard and shows a
			// hidden one.
			if (getActivity().getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
				InputMethodManager m = (InputMethodManager) getActivity()
						.getApplicationContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				m.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;

		case R.id.common_fragment_header_submit_tv:

			// Checks run in order: opinion present, then phone present, then phone format. Only
			// the first failure shows a toast, e.g. an empty opinion with a valid phone shows only
			// the opinion prompt. The opinion is sent untrimmed, so whitespace-only text passes.
			if (isNotEmpty(feedbackEditText)) {
				if (isNotEmpty(telEditText)) {
					if (CommonUtils.isValidMobile(telEditText.getText()
							.toString().trim())) {
						// The number is trimmed both for validation and for submission.
						submitFeedback(feedbackEditText.getText().toString(),
								telEditText.getText().toString().trim());
					} else {
						showShortToast("请输入正确的手机号");
					}
				} else {
					showShortToast("请输入您的手机号 ");
				}
			} else {
				showShortToast("请输入您的意见 ");
			}
			break;

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_feedback, container,
				false);
		rootView.bringToFront();
		// Called after rootView is assigned, which the lookups inside initViews require.
		initViews();
		return rootView;

	}

	@Override
	public void onPause() {
		super.onPause();
		// Must match the name given to onPageStart, e.g. "class
		// com.dravatia.mobile.fragment.FeedBackFragment".
		MobclickAgent.onPageEnd("" + String.valueOf(this.getClass()));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same class-name string is built again in onPause, so both calls name the same page.
		MobclickAgent.onPageStart("" + String.valueOf(this.getClass()));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs after onCreateView, so feedbackEditText is already set. Focus is requested first so
		// that showSoftInput targets the focused field.
		feedbackEditText.requestFocus();
		InputMethodManager m = (InputMethodManager) feedbackEditText
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		m.showSoftInput(feedbackEditText, 0);
		super.onViewCreated(view, savedInstanceState);
	}

}
