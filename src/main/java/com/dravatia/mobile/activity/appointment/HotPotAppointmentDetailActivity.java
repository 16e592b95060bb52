/*
 * Shows one appointment, chosen by the id passed under "AppointmentId", with its participants, and
 * lets the user stop sign-up or go on to ordering, share it, or submit a dice point. initData
 * starts two independent GET requests, one for the appointment and one for its participants. The
 * click handlers read themeInfo and participants; the right-hand button and share do nothing while
 * themeInfo is null. Stopping sign-up and a successful share both re-post the whole appointment
 * through submitUpdate, which sends the isValid and isShared fields, not themeInfo's own values. A
 * dice tap posts a point only for the participant entry that matches the logged-in user.
 */
package com.dravatia.mobile.activity.appointment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.BaseActivity;
import com.dravatia.mobile.activity.ShareActivity;
import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.adapter.AppointmentParticipantsListViewAdapter;
import com.dravatia.mobile.adapter.AppointmentPhotoGridviewAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.ActivityParticipants;
import com.dravatia.mobile.model.CommitAppointmentRep;
import com.dravatia.mobile.util.BitmapUtil;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.NoScrollGridView;
import com.dravatia.mobile.view.NoScrollListView;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

public class HotPotAppointmentDetailActivity extends BaseActivity implements View.OnClickListener {

	public static final String APPOINTMENT_TYPE_KEY = "APPOINTMENT_TYPE";
	public static final int TYPE_NONE = 0;
	public static final int TYPE_JOIN = 1;

	/**
	 * Request code used to start ShareActivity; onActivityResult acts only on results carrying
	 * this code.
	 */
	private static final int REQUEST_SHARE = 1;

	private ImageView backIv;
	private TextView titleTv;

	private ImageView shareIv;
	private TextView titleTextView, dateTv, telTv, readNumTv, contentTv, participantNumTv, deadlineTv;
	RelativeLayout diceLayout, rightLayout;
	TextView rightTv;
	private NoScrollGridView photoGridView;
	private NoScrollListView participantsListView;
	private TextView shareTv;

	private AppointmentPhotoGridviewAdapter photoAdapter;
	AppointmentParticipantsListViewAdapter participantsAdapter;
	/**
	 * Backing list of the participants adapter; submitPoint also searches it for the current
	 * user's entry.
	 */
	List<ActivityParticipants> participants = new ArrayList<ActivityParticipants>();

	/**
	 * Backing list of the photo grid. showDetail appends to it, so with three images the order is
	 * Img3, Img2, Img1.
	 */
	private List<String> photoUrls = new ArrayList<String>();

	private String appointmentId;

	/**
	 * The loaded appointment. onClick ignores share and right-hand taps while it is null;
	 * openShare and submitUpdate read it directly, so they must only run once it is set.
	 */
	CommitAppointmentRep themeInfo;
	Dialog diceDialog;
	boolean refreshPending;
	/**
	 * Sign-up state that submitUpdate sends as IsValid. showDetail copies it from the server, and
	 * a right-hand tap on a valid appointment clears it.
	 */
	boolean isValid;
	private int selectedPoint;
	/**
	 * Sent as IsShared by submitUpdate. showDetail takes it from the loaded appointment, and a
	 * successful return from ShareActivity overwrites it.
	 */
	boolean isShared = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_appointment_detail);

		backIv = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backIv.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleTv.setText("约火锅");
		titleTextView = (TextView) findViewById(R.id.title_tv);
		dateTv = (TextView) findViewById(R.id.date_tv);
		telTv = (TextView) findViewById(R.id.tel_tv);
		readNumTv = (TextView) findViewById(R.id.readNum_tv);
		contentTv = (TextView) findViewById(R.id.content_tv);
		photoGridView = (NoScrollGridView) findViewById(R.id.photo_gv);
		photoGridView.setOnItemClickListener(new ImageItemClickListener(this));
		participantNumTv = (TextView) findViewById(R.id.participant_numbers_tv);
		deadlineTv = (TextView) findViewById(R.id.deadline_tv);
		participantsListView = (NoScrollListView) findViewById(R.id.participants_lv);
		diceLayout = (RelativeLayout) findViewById(R.id.dice_rl);
		diceLayout.setOnClickListener(this);
		rightLayout = (RelativeLayout) findViewById(R.id.right_rl);
		rightLayout.setOnClickListener(this);
		rightTv = (TextView) findViewById(R.id.right_tv);
		shareTv = (TextView) findViewById(R.id.share_tl);
		shareTv.setOnClickListener(this);
	}

	/**
	 * Fills the text views from the loaded appointment, appends its image URLs to photoUrls, and
	 * sets the right-hand button's label and state.
	 */
	protected void showDetail(CommitAppointmentRep appointmentRep) {
		isShared = appointmentRep.isIsShared();
		titleTextView.setText(appointmentRep.getTitle());
		// Keeps characters 5 to 15, so a value in yyyy-MM-dd HH:mm:ss form shows as MM-dd HH:mm.
		// The string must have at least 16 characters or substring throws.
		dateTv.setText(appointmentRep.getCreationDate().substring(5, 16));
		telTv.setText(appointmentRep.getTelephone());
		readNumTv.setText(appointmentRep.getReadNum() + "人阅读");
		contentTv.setText(appointmentRep.getContent());
		// When nobody has joined, the count view keeps its layout text.
		if (appointmentRep.getParticipantNum() > 0)
			participantNumTv.setText("已有" + appointmentRep.getParticipantNum() + "参加");
		deadlineTv.setText(appointmentRep.getTransmitTime() + " 截止");

		// falls through so that every image up to the count is added
		switch (appointmentRep.getImgNum()) {
		case 3:
			photoUrls.add(appointmentRep.getImg3Url());
		case 2:
			photoUrls.add(appointmentRep.getImg2Url());
		case 1:
			photoUrls.add(appointmentRep.getImg1Url());
			break;
		// An image count outside 1 to 3 adds no URLs.
		default:
			break;
		}

		// The validity label is set first; a non-empty order number is checked afterwards, so it
		// overrides the label, dims the button and makes it unclickable.
		isValid = appointmentRep.isIsValid();
		if (appointmentRep.isIsValid()) {
			rightTv.setText("停止报名");
		} else {
			rightTv.setText("立即点菜");
		}
		if (!TextUtils.isEmpty(appointmentRep.getOrderNumber())) {
			rightTv.setText("已结束");
			rightLayout.setAlpha(0.2f);
			rightLayout.setClickable(false);
		}

		// photoAdapter is created in initData, so showDetail must not run before initData.
		photoAdapter.notifyDataSetChanged();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;

		case R.id.right_rl:
			if (themeInfo == null) {
				break;
			}
			// A valid appointment is re-posted with sign-up stopped; otherwise the store list opens
			// so the user can order.
			if (themeInfo.isIsValid()) {
				// Cleared before the re-post because submitUpdate sends this field, not
				// themeInfo's own validity.
				isValid = false;
				submitUpdate();
			} else {
				openStoreList();
			}
			break;
		case R.id.share_tl:
			if (themeInfo == null) {
				break;
			}
			openShare();
			break;
		case R.id.dice_rl:
			// submitPoint shows a toast instead of posting when the user is not among the loaded
			// participants.
			submitPoint(CommonUtils.randomOneTo(6));
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the appointment id, starts both loads and attaches the adapters. Volley delivers
	 * responses later on the main thread, so the adapters created below exist before any response
	 * arrives.
	 */
	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, no request is sent and the screen stays empty.
		if (bundle != null) {
			appointmentId = bundle.getString("AppointmentId");
			loadThemeActivity(appointmentId);
			loadParticipants(appointmentId);
		}

		photoAdapter = new AppointmentPhotoGridviewAdapter(getBaseContext(), photoUrls);
		photoGridView.setAdapter(photoAdapter);
		participantsAdapter = new AppointmentParticipantsListViewAdapter(getBaseContext(), participants);
		participantsListView.setAdapter(participantsAdapter);

	}

	/**
	 * Fetches the appointment by id with a signed query string; failures go to a
	 * RetryErrorListener that is given the same id.
	 */
	final void loadThemeActivity(String appointmentId) {
		StringRequest stringRequest = new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getThemeActivityByIdUrl() + CommonUtils.buildSignedQuery(new StringParams().addParam("Id", appointmentId)),
				new CommitAppointmentListener(this), new RetryErrorListener(this, appointmentId));

		addRequest(stringRequest);

	}

	/**
	 * Fetches the participants of the appointment with a signed query string; failures go to the
	 * listener returned by createErrorListener.
	 */
	final void loadParticipants(String appointmentId) {
		StringRequest stringRequest = new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getParticipantsByThemeAvtivityIdUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam("Id", appointmentId)), new ParticipantsListener(this),
				createErrorListener());

		addRequest(stringRequest);
	}

	/**
	 * Acts only on a RESULT_OK from the share screen: it takes the IsShared extra, raises
	 * refreshPending and re-posts the appointment. Any other result changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case REQUEST_SHARE:

			switch (resultCode) {
			case RESULT_OK:
				// Defaults to false when the returned Intent lacks the IsShared extra.
				isShared = intent.getBooleanExtra("IsShared", false);
				refreshPending = true;
				submitUpdate();
				break;

			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Builds the share bundle for ShareActivity from themeInfo and the first photo, then starts it
	 * for a result under REQUEST_SHARE.
	 */
	private void openShare() {
		Bundle bundle = new Bundle();

		// getChildAt returns null when the grid has no child views, as for an appointment without
		// images; the bundled caipin drawable is used then.
		View view = photoGridView.getChildAt(0);
		if (view != null) {
			bundle.putParcelable("image",
					BitmapUtil.drawableToBitmap(((ImageView) view.findViewById(R.id.image)).getDrawable()));
		} else {
			bundle.putParcelable("image", BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.caipin)));
		}
		// The SMS text joins a fixed prefix and a link carrying the appointment id with the title
		// and content, separated by a space and a dash.
		bundle.putString("sms", "约火锅  http://m.share.example/AppTheme/Index?id="
				+ themeInfo.getId() + " " + themeInfo.getTitle() + "-" + themeInfo.getContent());
		bundle.putString("title", themeInfo.getTitle());
		bundle.putString("content", themeInfo.getContent());
		bundle.putString("url", "http://m.share.example/AppTheme/Index?id=" + themeInfo.getId());
		openActivityForResult(ShareActivity.class, bundle, REQUEST_SHARE);
	}

	/**
	 * Re-posts all fields of the loaded appointment. It adds the logged-in user's name and
	 * telephone and the current isValid and isShared fields.
	 */
	private void submitUpdate() {

		StringParams params = new StringParams();
		params.addParam("Id", themeInfo.getId());
		params.addParam("Title", themeInfo.getTitle());
		params.addParam("Content", themeInfo.getContent());
		params.addParam("TransmitTime", themeInfo.getTransmitTime());
		params.addParam("ReadNum", String.valueOf(themeInfo.getReadNum()));
		params.addParam("ParticipantNum", String.valueOf(themeInfo.getParticipantNum()));
		// Hot theme fields are sent only when both the id and the title are non-empty; one without
		// the other sends neither.
		if (!TextUtils.isEmpty(themeInfo.getHotThemeId()) && !TextUtils.isEmpty(themeInfo.getHotThemeTitle())) {
			params.addParam("HotThemeId", themeInfo.getHotThemeId());
			params.addParam("HotThemeTitle", themeInfo.getHotThemeTitle());
		}
		params.addParam("UserName", MyApplication.getInstance().getUser().getUserName());
		params.addParam("Telephone", MyApplication.getInstance().getUser().getTel());

		// String.valueOf sends the flags as "true" or "false".
		params.addParam("IsValid", String.valueOf(isValid));
		params.addParam("IsShared", String.valueOf(isShared));

		params.addParam("ImgNum", String.valueOf(themeInfo.getImgNum()));
		// falls through so that every image up to the count is sent
		switch (themeInfo.getImgNum()) {
		case 3:
			params.addParam("Img3", themeInfo.getImg3Url());
		case 2:
			params.addParam("Img2", themeInfo.getImg2Url());
		case 1:
			params.addParam("Img1", themeInfo.getImg1Url());
			break;
		default:
			break;
		}
		if (!TextUtils.isEmpty(themeInfo.getOrderNumber()))
		{
			params.addParam("OrderNumber", themeInfo.getOrderNumber());
		}

		// Posted with AppointmentParamsRequest. The reply goes to
		// CommitAppointmentResponseListener and failures go to DetailErrorListener.
		AppointmentParamsRequest postRequest = new AppointmentParamsRequest(this, Request.Method.POST, MyApplication.getInstance()
				.getBaseUrl() + UrlJni.getPostThemeActivityUrl(), new CommitAppointmentResponseListener(this), new DetailErrorListener(
				this), params);

		addRequest(postRequest);

	}

	/**
	 * Returns the first participant whose name equals the logged-in user name or whose telephone
	 * equals the user's telephone. Returns null for an empty list or no match. Each participant's
	 * name and telephone must be non-null, since equals is called on them.
	 */
	private ActivityParticipants findSelfParticipant(List<ActivityParticipants> paritipants) {
		for (ActivityParticipants p : paritipants) {
			if (p.getParticipantName().equals(MyApplication.getInstance().getUser().getUserName())
					|| p.getTelephone().equals(MyApplication.getInstance().getUser().getTel())) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Passes the whole appointment to TakeoutStoresListActivity as a Serializable extra under
	 * "ThemeActivityInfo".
	 */
	final void openStoreList() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("ThemeActivityInfo", themeInfo);
		openActivity(TakeoutStoresListActivity.class, bundle);
	}

	/**
	 * Posts the point for the current user's participant entry, identified by its id, telephone
	 * and appointment id, and sends the reply to PointResponseListener.
	 */
	void submitPoint(final int point) {
		StringParams params = new StringParams();
		ActivityParticipants p = findSelfParticipant(participants);
		// If the participant list has not arrived yet, no entry matches and only the toast is
		// shown.
		if (p != null) {
			params.addParam("Id", p.getId());
			params.addParam("Telephone", p.getTelephone());
			params.addParam("ThemeActivityId", p.getThemeActivityId());
			params.addParam("Point", String.valueOf(point));

			AppointmentDetailParamsRequest request = new AppointmentDetailParamsRequest(this, Request.Method.POST, MyApplication
					.getInstance().getBaseUrl() + UrlJni.getUpdateParticipantsPointUrl(), new PointResponseListener(this), createErrorListener(),
					params);
			addRequest(request);
		} else {
			showToast("您还没有参加");
		}
	}

	/**
	 * Shows a cancelable dialog with the point as text and the matching dice image, and keeps the
	 * dialog in diceDialog.
	 */
	void showDiceDialog(int point) {

		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_appointment_point, null);
		diceDialog = new Dialog(this, R.style.CommonTipDialog);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		diceDialog.setContentView(contentView, layoutParams);
		diceDialog.setCancelable(true);

		// The child views are looked up in the inflated contentView after show(), so they are
		// filled in while the dialog is already visible.
		diceDialog.show();

		TextView pointTxt = (TextView) contentView.findViewById(R.id.dialog_appointment_point_txt);
		TextView okBtn = (TextView) contentView.findViewById(R.id.dialog_appointment_point_okBtn);
		ImageView imageView = (ImageView) contentView.findViewById(R.id.dialog_appointment_dice_imageview);

		pointTxt.setText(String.valueOf(point));

		// A point outside 1 to 6 keeps the image set in the layout.
		switch (point) {
		case 1:
			imageView.setImageResource(R.drawable.dice1_2x);
			break;
		case 2:
			imageView.setImageResource(R.drawable.dice_2_2x);
			break;
		case 3:
			imageView.setImageResource(R.drawable.dice_3_2x);
			break;
		case 4:
			imageView.setImageResource(R.drawable.dice_4_2x);
			break;
		case 5:
			imageView.setImageResource(R.drawable.dice_5_2x);
			break;
		case 6:
			imageView.setImageResource(R.drawable.dice_6_2x);
			break;
		default:
			break;
		}

		// The OK button gets a CancelAppointmentClickListener bound to this activity.
		okBtn.setOnClickListener(new CancelAppointmentClickListener(this));

	}
}
