package com.dravatia.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.OrderConfirmDishTypeGridviewAdapter;
import com.dravatia.mobile.adapter.TransmitDateWheelAdapter;
import com.dravatia.mobile.adapter.TransmitTimeWheelAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.AssistsInfo;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.CommitAppointmentRep;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.ManJianRule;
import com.dravatia.mobile.model.ManJians;
import com.dravatia.mobile.model.OnlinePreferential;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TransmitDateTime;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.service.GeocodeService;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.NoScrollGridView;
import com.dravatia.mobile.view.SideLinedTextView;
import com.dravatia.mobile.volley.StringParams;
import com.wheel.widget.WheelView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles its own clicks in onClick. Checkbox, radio group, text and wheel events go to separate
 * listener classes, each constructed with this activity.
 */
public class OrderConfirmActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key whose int value, FROM_CART or FROM_SHARE, picks the branch that initData
	 * follows.
	 */
	public static final String activityFromKey = "START_ACTIVITY_FROM";
	public static final int FROM_CART = 0;
	public static final int FROM_SHARE = 1;

	/**
	 * Set from the extra in initData. onClick and onActivityResult use it to choose between dish
	 * editing with refreshPrice and finishing with refreshPriceSimple.
	 */
	int sourceMode = FROM_CART;
	/**
	 * Read only on the share path; DISH_TO_WHOM_OTHER hides offline payment and forces payType 1.
	 */
	int dishToWhom = 0;

	private static final int REQUEST_DISH_MODIFY = 2;
	private static final int REQUEST_ADDRESS_MANAGE = 3;

	RelativeLayout sceneLayout;
	private TextView sceneLabel;
	private TextView sceneOtherLabel;
	private TextView addressLabel;
	private EditText sceneOtherEdit;
	private static final int SCENE_HOME = 0;
	private static final int SCENE_COMPANY = 1;
	private static final int SCENE_OTHER = 2;
	private RadioButton sceneHomeRadio;
	private RadioButton sceneCompanyRadio;
	private RadioButton sceneOtherRadio;
	private RadioGroup sceneRadioGroup;
	/**
	 * Scene name for a guest's address. When the other-scene radio is checked at submit time, it
	 * is replaced by the trimmed text typed in sceneOtherEdit.
	 */
	String sceneName = "家庭";


	LinearLayout extraSectionLayout;
	private LinearLayout addressFormLayout;
	ScrollView scrollView;
	private ImageView addressIv;
	private ImageView arrowIv;
	private TextView nameTv;
	private TextView telTv;
	private TextView addrTv;
	private TextView sceneTv;
	private TextView titleTv;
	private ImageView modifyIv;
	private NoScrollGridView dishGrid;
	private ImageView backIv;
	private RelativeLayout addressRl;

	TextView transmitTimeTv;
	ImageView transmitStatusIv;
	private RadioButton activityRadio;
	private RadioGroup payTypeGroup;
	RadioButton alipayRadio;
	RadioButton wechatPayRadio;
	private RadioButton offlinePayRadio;
	private LinearLayout cxbzLayout;
	private RadioButton cxbzRadio;
	LinearLayout cxbzInputLayout;
	private EditText cxbzEdit;

	private TextView peopleNumberTv;
	private ImageView addIv;
	ImageView subIv;

	private OrderConfirmDishTypeGridviewAdapter dishGridAdapter;

	private RelativeLayout voucherLayout;
	private TextView voucherTv;
	TextView voucherNumTv;
	EditText storeRemarkEdit;
	private EditText otherRemarkEdit;
	private TextView payableTotalTv;
	private TextView submitTv;

	private SideLinedTextView dishPriceView;
	private SideLinedTextView assistsPriceView;
	SideLinedTextView appointmentDiscountView;
	SideLinedTextView appDiscountView;
	private SideLinedTextView voucherPriceView;
	private SideLinedTextView deliveryFeeView;
	// 满减
	private SideLinedTextView fullReductionView;
	CheckBox extraPreferentialCheck;

	WheelView dayWheel;
	WheelView hourWheel;

	Stores store;
	BaseModel<OnlinePreferential> onlinePreferential;

	boolean pendingRefresh;
	/**
	 * Running amount due. It can go negative after reductions; the screen then shows ￥0 while the
	 * field keeps the negative value.
	 */
	double payableTotal;
	/**
	 * Undiscounted dish sum, count times price, taken over the priced rows only.
	 */
	double dishSubtotal;
	/**
	 * Sum of the three discounted buckets. showSavings measures savings against this value plus
	 * the courier fee.
	 */
	private double discountedDishTotal;
	/**
	 * Discounted amount of dishes that are neither pot base nor sauce. It is the only bucket
	 * multiplied by the payment factor.
	 */
	private double specialDiscountTotal;
	private double potDiscountTotal;
	private double sauceDiscountTotal;
	/**
	 * Checked for emptiness before a logged-in user's submission can go on.
	 */
	String mealTime;
	String selectedDateText;
	/**
	 * When true, both price methods subtract the voucher's denomination and skip the
	 * full-reduction rules, so voucher must be non-null whenever this is set.
	 */
	private boolean voucherUsed;
	private boolean autoSelectDone;
	boolean dishChanged;
	private Voucher voucher;
	/**
	 * Appointment passed in on the cart path. When it is shared, its id becomes themeId and
	 * sharedDiscount applies.
	 */
	CommitAppointmentRep appointment;
	/**
	 * Coordinates of the shown address, kept as strings and filled by showAddress.
	 */
	String addressLng;
	String addressLat;
	/**
	 * Phone number captured when the get-code button is pressed. Guest submission builds the user
	 * from this value, not from the field's text at submit time.
	 */
	String phoneNumber;

	// 验证码
	private RelativeLayout codeSectionLayout;
	/**
	 * Guest user created at submit time. continueAfterRegister reads its name, password and phone,
	 * so it must be built first.
	 */
	User user;

	private EditText phoneEdit;
	private EditText receiverEdit;
	private EditText codeEdit;
	private EditText addressEdit;
	private TextView placeholderTv;
	private TextView phoneLabel;
	private TextView receiverLabel;
	private TextView codeLabel;
	TextView getCodeTv;
	/**
	 * Kept as a double but shown truncated to an int; the minus button stops at zero.
	 */
	double eatPersonCount = 0d;

	/**
	 * Multiplier for the non-pot, non-sauce bucket when the Alipay radio is checked.
	 */
	double alipayFactor = 1d;
	/**
	 * Replaced by the appointment id on the cart path when the appointment is shared.
	 */
	String themeId = "00000000-0000-0000-0000-000000000000";
	int payType = 1;// 0：线下支付；1:支付宝支付；2：微信支付
	String voucherCode = "";
	String payTypeName = "支付宝";
	private double savingsTotal = 0d;
	/**
	 * Subtracted in refreshPrice only when the appointment is shared and this value is positive.
	 */
	double sharedDiscount = 0;

	// 额外减免
	double extraReduce = 0d;

	/**
	 * On the cart path these rows are aligned index by index with dishTypes. refreshPrice prices
	 * only the rows whose type is 0, while the rows of type 1 are the ones listed in the grid.
	 */
	List<DishInfo> dishes = new ArrayList<DishInfo>();
	List<TypePinnedSecionItem> dishTypes = new ArrayList<TypePinnedSecionItem>();
	List<TransmitDateTime> transmitDates = new ArrayList<TransmitDateTime>();
	List<AssistsInfo> assists = new ArrayList<AssistsInfo>();
	/**
	 * Read from the extras only when the store reports isIsStorage.
	 */
	String transmitTime = "";

	public final static String dishToWhomKey = "DISH_TO_WHOM";
	public final static int DISH_TO_WHOM_SELF = 4;
	public final static int DISH_TO_WHOM_OTHER = 5;

	/**
	 * Set on the share path when the dish is for someone else, at the same time as offline payment
	 * is hidden.
	 */
	boolean offlineHidden = false;

	public final static int REQUEST_VOUCHER_SELECT = 6;

	/**
	 * While true, refreshPrice rebuilds the diner count from the dishes. Each refreshPrice clears
	 * it, and it is set again when modified dishes come back.
	 */
	private boolean firstLoad = true;

	/**
	 * Started each time sendVerifyCode runs; constructed with 60000 and 1000.
	 */
	ResendCodeTimer codeCountdown = new ResendCodeTimer(this, 60000, 1000);
	/**
	 * Value that validateForm requires the typed code to equal, with the typed code also at least
	 * 6 characters long.
	 */
	String expectedCode = "";
	private LinearLayout addressRegistLayout;
	/**
	 * Read by continueAfterRegister: when true, registration is skipped and the user is only
	 * marked logged in.
	 */
	boolean isRegistered = false;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_order_confirm);

		// 配送地址部分
		addressRl = (RelativeLayout) findViewById(R.id.addr_rl);
		addressRl.setOnClickListener(this);
		// 注册地址表单
		addressRegistLayout = (LinearLayout) findViewById(R.id.order_regist_create_address);
		// Logged-in users pick a saved address through addr_rl, and guests get the inline form
		// instead. The form fields (phoneEdit, codeEdit, addressEdit and others) are therefore
		// bound, and non-null, only for guests.
		if (AppPrefs.isLoggedIn(this)) {
			addressRl.setVisibility(View.VISIBLE);
			addressRegistLayout.setVisibility(View.GONE);
		} else {
			addressRl.setVisibility(View.GONE);
			addressRegistLayout.setVisibility(View.VISIBLE);
			initAddressFormViews();
		}
		backIv = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backIv.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleTv.setText("订单确认");
		scrollView = (ScrollView) findViewById(R.id.scroller);
		arrowIv = (ImageView) findViewById(R.id.arrow_iv);

		extraSectionLayout = (LinearLayout) findViewById(R.id.extra_preferential_ll);
		extraPreferentialCheck = (CheckBox) findViewById(R.id.extra_preferential_rb);
		extraPreferentialCheck.setOnCheckedChangeListener(new OrderConfirmCheckedListener(this));

		modifyIv = (ImageView) findViewById(R.id.modify_iv);
		modifyIv.setOnClickListener(this);
		dishGrid = (NoScrollGridView) findViewById(R.id.dish_gv);

		// 用餐人数部分
		peopleNumberTv = (TextView) findViewById(R.id.people_number_tv);
		// Every text change of the diner count reaches PeopleNumberWatcher, including the setText
		// calls made in the price methods and in onClick.
		peopleNumberTv.addTextChangedListener(new PeopleNumberWatcher(this));
		addIv = (ImageView) findViewById(R.id.add_iv);
		addIv.setOnClickListener(this);
		subIv = (ImageView) findViewById(R.id.sub_iv);
		subIv.setOnClickListener(this);

		addressIv = (ImageView) findViewById(R.id.addr_iv);

		nameTv = (TextView) findViewById(R.id.name_tv);
		telTv = (TextView) findViewById(R.id.tel_tv);
		addrTv = (TextView) findViewById(R.id.addr_tv);
		sceneTv = (TextView) findViewById(R.id.scene_tv);

		transmitStatusIv = (ImageView) findViewById(R.id.transmit_status_iv);
		transmitTimeTv = (TextView) findViewById(R.id.transmit_time_tv);
		transmitTimeTv.setOnClickListener(this);
		activityRadio = (RadioButton) findViewById(R.id.activity_hot_pot_dish_orderconfirm_activity);

		payTypeGroup = (RadioGroup) findViewById(R.id.paytype_rg);
		// Payment choice changes go to PayWayCheckListener. getPayFactor reads the checked id
		// directly, so pricing follows the group's state rather than the current payType.
		payTypeGroup.setOnCheckedChangeListener(new PayWayCheckListener(this));

		alipayRadio = (RadioButton) findViewById(R.id.alipay_rb);
		wechatPayRadio = (RadioButton) findViewById(R.id.weipay_rb);
		offlinePayRadio = (RadioButton) findViewById(R.id.offlinepay_rb);

		cxbzLayout = (LinearLayout) findViewById(R.id.cxbz_ll);
		cxbzRadio = (RadioButton) findViewById(R.id.cxbz_rb);
		cxbzInputLayout = (LinearLayout) findViewById(R.id.cxbz_input_ll);
		cxbzEdit = (EditText) findViewById(R.id.cxbz_et);

		voucherLayout = (RelativeLayout) findViewById(R.id.voucher_rl);
		voucherLayout.setOnClickListener(this);
		voucherTv = (TextView) findViewById(R.id.voucher_tv);
		voucherNumTv = (TextView) findViewById(R.id.voucher_num_tv);
		storeRemarkEdit = (EditText) findViewById(R.id.store_remark_et);
		otherRemarkEdit = (EditText) findViewById(R.id.other_remark_et);
		payableTotalTv = (TextView) findViewById(R.id.realTotalPrice_tv);
		submitTv = (TextView) findViewById(R.id.ok_tv);
		submitTv.setOnClickListener(this);

		// Each price row gets its fixed left label here; the price methods fill in the right-hand
		// amounts later.
		dishPriceView = (SideLinedTextView) findViewById(R.id.dishPrice_tv);
		dishPriceView.setLeftText("菜品金额:");
		assistsPriceView = (SideLinedTextView) findViewById(R.id.assistsPrice_tv);
		assistsPriceView.setLeftText("器具押金:(餐到收取)");
		appointmentDiscountView = (SideLinedTextView) findViewById(R.id.appointmentPreferential_tv);
		appointmentDiscountView.setLeftText("约火锅优惠:");
		appDiscountView = (SideLinedTextView) findViewById(R.id.appPreferential_tv);
		appDiscountView.setLeftText("app下单优惠");
		voucherPriceView = (SideLinedTextView) findViewById(R.id.voucher_price_tv);
		voucherPriceView.setLeftText("优惠券:");
		deliveryFeeView = (SideLinedTextView) findViewById(R.id.Delivery_fee_tv);
		deliveryFeeView.setLeftText("外送费:");
		fullReductionView = (SideLinedTextView) findViewById(R.id.manjian_tv);
		fullReductionView.setLeftText("满减");
	}

	/**
	 * Fills the wheel with the times of the date at Index in dates, then scrolls back to the first
	 * time. Index must lie within dates.
	 */
	protected void setupTimeWheel(WheelView wheel, List<TransmitDateTime> dates,
			int Index) {
		TransmitTimeWheelAdapter timeAdapter = new TransmitTimeWheelAdapter(
				getBaseContext(), dates.get(Index).getTimes());
		timeAdapter.c(14);
		wheel.setViewAdapter(timeAdapter);
		wheel.setCurrentItem(0, true);
	}

	/**
	 * codeSectionLayout is bound only in the guest form, so this works only for guests.
	 */
	private void showCodeSection() {
		codeSectionLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Wraps each list as the single element of an ArrayList so it fits putParcelableArrayList.
	 * onActivityResult unwraps the modify screen's result the same way, with get(0).
	 */
	void openDishModify(List<DishInfo> dishList,
			List<TypePinnedSecionItem> dishTypeList) {
		Bundle extras = new Bundle();
		ArrayList dishInfoLists = new ArrayList();
		dishInfoLists.add(dishList);
		ArrayList typePositionLists = new ArrayList();
		typePositionLists.add(dishTypeList);
		extras.putParcelableArrayList("DishList", dishInfoLists);
		extras.putParcelableArrayList("DishTypeList", typePositionLists);
		openActivityForResult(OrderConfirmDishModifyActivity.class, extras,
				REQUEST_DISH_MODIFY);
	}

	/**
	 * Stores the user in the application object; loadVouchers reads the user name back from there.
	 */
	private void saveUser(User user) {
		MyApplication.getInstance().setUser(user);
	}

	/**
	 * A null book only resets the address text and leaves the name, phone, scene and coordinates
	 * as they were.
	 */
	private void showAddress(AddressBook addressBook) {
		if (addressBook == null) {
			addrTv.setText("点击选择地址");
		} else {
			nameTv.setText(addressBook.getName());
			telTv.setText(addressBook.getTelephone());
			addrTv.setText(addressBook.getAddr());
			sceneTv.setText(addressBook.getScene());
			addressLng = addressBook.getLng() + "";
			addressLat = addressBook.getLat() + "";
		}
	}

	/**
	 * Asks the server whether the store delivers to this address's coordinates.
	 * CheckAddressListener receives the address so it can carry on, and failures go to
	 * OrderConfirmErrorListener; store must already be set.
	 */
	void checkDeliveryAddress(final AddressBook addressBook) {
		showLoading("配送地址确认中");
		String url = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getAddressCheckDispatchUrl()
				+ CommonUtils
						.buildSignedQuery(new StringParams().addParam("Lng",
								addressBook.getLng() + "").addParam("Lat",
								addressBook.getLat() + "").addParam("StoreId",
								store.getId()));
		StringRequest request = new StringRequest(Method.GET, url, new CheckAddressListener(this, addressBook), new OrderConfirmErrorListener(this));
		addRequest(request);
	}

	// 验证地址详细信息
	private void verifyAddressInfo(String strAddress, String strBuilder) {
		showLoading("地址验证中...");
		// Geocodes the typed address text. GeocodeHandler gets the address and the second
		// argument, which onClick passes as the receiver name, and continues the flow when the
		// result arrives.
		GeocodeHandler handler = new GeocodeHandler(this, strAddress, strBuilder);
		GeocodeService geocodeService = new GeocodeService(handler);
		geocodeService.geocode(null, strAddress);
	}
	
	/**
	 * Builds a new adapter on each call instead of updating the old one, so the grid always
	 * reflects the given list.
	 */
	private void showDishGrid(List<DishInfo> dishes) {
		dishGridAdapter = new OrderConfirmDishTypeGridviewAdapter(
				getBaseContext(), dishes);
		dishGrid.setAdapter(dishGridAdapter);
		dishGridAdapter.notifyDataSetChanged();
	}

	/**
	 * Recomputes every price row for cart orders; typeList must be aligned with dishList and be at
	 * least as long. Example: a non-pot bucket of 100, a pot base of 30 and sauce of 10, with the
	 * first matching rule at target 120 taking 20 off, Alipay factor 1, courier fee 8 and no
	 * voucher: payable = -20 + 100 + 30 + 10 + 8 = 128.
	 */
	void refreshPrice(List<DishInfo> dishList,
			List<TypePinnedSecionItem> typeList) {
		// Called first because it also sets payType from the checked radio button.
		double payFactor = getPayFactor();
		// The diner count is rebuilt from the dishes only on the first pass, so manual plus and
		// minus changes survive later refreshes.
		if (firstLoad) {
			eatPersonCount = 0d;
		}
		dishSubtotal = 0d;
		payableTotal = 0d;
		discountedDishTotal = 0d;
		specialDiscountTotal = 0d;
		potDiscountTotal = 0d;
		sauceDiscountTotal = 0d;
		for (int i = 0; i < dishList.size(); i++) {
			// Rows whose type is not 0 are skipped entirely, for both the amounts and the diner
			// count.
			if (typeList.get(i).getType() == 0) {
				DishInfo dish = dishList.get(i);
				dishSubtotal += dish.getPrice() * dish.getDishCount();
				// The discounted amount is count times price times the dish's special discount. It
				// is filed under pot base ("锅底"), sauce ("味碟") or everything else, by type name.
				if (!"锅底".equals(dish.getTypeName())
						&& !"味碟".equals(dish.getTypeName())) {
					specialDiscountTotal += dish.getDishCount() * dish.getPrice()
							* dish.getSpecialDiscount();
				} else if ("锅底".equals(dish.getTypeName())) {
					potDiscountTotal += dish.getDishCount() * dish.getPrice()
							* dish.getSpecialDiscount();
				} else {
					sauceDiscountTotal += dish.getDishCount() * dish.getPrice()
							* dish.getSpecialDiscount();
				}
				if (firstLoad) {
					eatPersonCount += dish.getDishCount() * dish.getEatPerOne();
				}
			}
		}
		// Full-reduction rules apply only when no voucher is used. The first rule in list order
		// whose target the discounted sum reaches wins, even if a later rule would take off more.
		if (!TextUtils.isEmpty(store.getManJians()) && !voucherUsed) {
			fullReductionView.setVisibility(View.GONE);
			// 取第一条满足条件的满减规则
			Iterator<ManJianRule> iterator = ManJians.createRules(
					store.getManJians()).iterator();
			while (iterator.hasNext()) {
				ManJianRule rule = iterator.next();
				if (specialDiscountTotal + potDiscountTotal + sauceDiscountTotal >= rule
						.getTargetPrice()) {
					// payableTotal is still 0 at this point, so it goes negative until the bucket
					// sums are added below.
					payableTotal -= rule.getReduce();
					fullReductionView.setVisibility(View.VISIBLE);
					fullReductionView.setRightText(Html
							.fromHtml("<span> <font color=\"#FA4C4C\">￥"
									+ rule.getReduce() + "</font></span>"));
					break;
				}
			}
		} else {
			fullReductionView.setVisibility(View.GONE);
		}
		// Only the non-pot, non-sauce bucket is scaled by the payment factor; pot base and sauce
		// always count at their full discounted amount.
		payableTotal += payFactor * specialDiscountTotal + potDiscountTotal
				+ sauceDiscountTotal;
		discountedDishTotal = specialDiscountTotal + potDiscountTotal
				+ sauceDiscountTotal;
		// The dish row shows the discounted sum, before the payment factor and any reductions.
		dishPriceView.setRightText(Html
				.fromHtml("<span> <font color=\"#FA4C4C\">￥"
						+ String.format("%.2f", specialDiscountTotal
								+ potDiscountTotal + sauceDiscountTotal)
						+ "</font></span>"));
		// voucherCode is set or cleared here, so it always matches the current voucher state that
		// openVoucherSelect passes to the picker.
		if (voucherUsed) {
			payableTotal -= voucher.getDenomination();
			voucherCode = voucher.getVoucherCode();
			voucherPriceView.setVisibility(View.VISIBLE);
			voucherPriceView.setRightText(Html
					.fromHtml("<span> <font color=\"#FA4C4C\">￥"
							+ voucher.getDenomination() + "</font></span>"));
		} else {
			voucherCode = "";
			voucherPriceView.setVisibility(View.GONE);
		}
		if (appointment != null && appointment.isIsShared()
				&& sharedDiscount > 0d) {
			payableTotal -= sharedDiscount;
		}
		if (extraReduce > 0d) {
			payableTotal -= extraReduce;
		}
		// The courier fee is added after all reductions.
		payableTotal += store.getCourierPrice();
		deliveryFeeView.setRightText(Html
				.fromHtml("<span> <font color=\"#FA4C4C\">￥"
						+ store.getCourierPrice() + "</font></span>"));
		peopleNumberTv.setText((int) eatPersonCount + "");
		firstLoad = false;
		// Negative totals display as ￥0, but the field keeps the negative value, and showSavings
		// then uses it.
		if (payableTotal < 0d) {
			payableTotalTv.setText(Html
					.fromHtml("<span><font color=\"#262626\">应付金额:</font><font color=\"#FA4C4C\">￥0</font></span>"));
		} else {
			payableTotalTv.setText(Html
					.fromHtml("<span><font color=\"#262626\">应付金额:</font><font color=\"#FA4C4C\">￥"
							+ String.format("%.2f", payableTotal)
							+ "</font></span>"));
		}
		showSavings();
	}

	/**
	 * Simpler pricing for the share path: there are no per-type buckets, no payment factor, no
	 * shared discount and no extra reduction, and the diner count is always rebuilt. Full
	 * reduction and voucher still exclude each other. Example: two dishes at 50 with discount 0.9
	 * give 90; a rule at target 80 taking 10 off leaves 80, and a courier fee of 5 makes 85 due.
	 */
	void refreshPriceSimple(List<DishInfo> dishList) {
		dishSubtotal = 0d;
		payableTotal = 0d;
		eatPersonCount = 0d;
		for (DishInfo info : dishList) {
			dishSubtotal += info.getDishCount() * info.getPrice();
			payableTotal += info.getDishCount() * info.getPrice()
					* info.getSpecialDiscount();
			eatPersonCount += info.getDishCount() * info.getEatPerOne();
		}
		if (!TextUtils.isEmpty(store.getManJians()) && !voucherUsed) {
			fullReductionView.setVisibility(View.GONE);
			voucherPriceView.setVisibility(View.GONE);
			voucherCode = "";
			// 取第一条满足条件的满减规则
			Iterator<ManJianRule> iterator = ManJians.createRules(
					store.getManJians()).iterator();
			while (iterator.hasNext()) {
				ManJianRule rule = iterator.next();
				// Compares the rule target with the discounted sum, with the same first-match
				// order as refreshPrice.
				if (payableTotal >= rule.getTargetPrice()) {
					payableTotal -= rule.getReduce();
					fullReductionView.setVisibility(View.VISIBLE);
					fullReductionView.setRightText(Html
							.fromHtml("<span> <font color=\"#FA4C4C\">￥"
									+ rule.getReduce() + "</font></span>"));
					break;
				}
			}
		} else if (voucherUsed) {
			payableTotal -= voucher.getDenomination();
			voucherCode = voucher.getVoucherCode();
			fullReductionView.setVisibility(View.GONE);
			voucherPriceView.setVisibility(View.VISIBLE);
			voucherPriceView.setRightText(Html
					.fromHtml("<span> <font color=\"#FA4C4C\">￥"
							+ voucher.getDenomination() + "</font></span>"));
		} else {
			fullReductionView.setVisibility(View.GONE);
			voucherPriceView.setVisibility(View.GONE);
			voucherCode = "";
		}
		peopleNumberTv.setText((int) eatPersonCount + "");
		// Unlike refreshPrice, the dish row here shows the amount after the reduction or voucher
		// and before the courier fee. It prints as unformatted double text, and so does the total
		// below.
		dishPriceView.setRightText(Html
				.fromHtml("<span> <font color=\"#FA4C4C\">￥" + payableTotal
						+ "</font></span>"));
		payableTotal += store.getCourierPrice();
		deliveryFeeView.setRightText(Html
				.fromHtml("<span> <font color=\"#FA4C4C\">￥"
						+ store.getCourierPrice() + "</font></span>"));
		if (payableTotal < 0d) {
			payableTotalTv.setText(Html
					.fromHtml("<span><font color=\"#262626\">应付金额:</font><font color=\"#FA4C4C\">￥0</font></span>"));
		} else {
			payableTotalTv.setText(Html
					.fromHtml("<span><font color=\"#262626\">应付金额:</font><font color=\"#FA4C4C\">￥"
							+ payableTotal + "</font></span>"));
		}
	}

	@Override
	public void initData() {
		// Extras must be present. Both branches also need the store extra, which is used right
		// after the switch.
		Bundle extras = getIntent().getExtras();
		// Initial diner count from the extras; on the cart path, the first refreshPrice pass
		// overwrites it.
		eatPersonCount = extras.getInt("eatPerson", 0);
		switch (extras.getInt(activityFromKey)) {
		case FROM_CART:
			sourceMode = FROM_CART;
			voucher = (Voucher) extras.getSerializable("Voucher");

			appointment = (CommitAppointmentRep) extras
					.getSerializable("ThemeActivityInfo");
			if (appointment != null && appointment.isIsShared()) {
				themeId = appointment.getId();
			}
			// A voucher passed in is marked as used before the first price calculation, which
			// keeps full-reduction rules from applying.
			if (voucher != null) {
				voucherUsed = true;
				voucherNumTv.setVisibility(View.INVISIBLE);
				voucherTv.setText("已使用优惠券：" + voucher.getDenomination() + "元");
			}
			// Each list extra is a one-element wrapper around the real list, matching how
			// openDishModify sends them.
			dishes = (List) extras.getParcelableArrayList("dishlist").get(0);
			List<TypePinnedSecionItem> positions = (List) extras
					.getParcelableArrayList("typePositionList").get(0);
			assists = (List) extras.getParcelableArrayList("assistsList").get(0);
			dishTypes = positions;
			showAssistsPrice(assists);
			store = (Stores) extras.getSerializable("store");

			// Only the rows of type 1 go to the grid, while pricing uses the full aligned lists.
			List<DishInfo> dishes1 = new ArrayList<DishInfo>();
			for (int i = 0; i < dishes.size(); i++) {
				if (positions.get(i).getType() == 1)
					dishes1.add(dishes.get(i));
			}

			showDishGrid(dishes1);
			dishGrid.setOnTouchListener(new TouchDownListener(this));

			// This section is shown only when the store name contains a fixed literal.
			if (store.getName().contains("川西坝子")) {
				cxbzLayout.setVisibility(View.VISIBLE);
				cxbzRadio.setVisibility(View.VISIBLE);
			} else {
				cxbzLayout.setVisibility(View.GONE);
				cxbzRadio.setVisibility(View.GONE);
			}

			// Prices are computed before vouchers are fetched. loadVouchers runs only for
			// logged-in users because it reads the current user's name.
			refreshPrice(dishes, dishTypes);
			if (AppPrefs.isLoggedIn(this)) {
				loadVouchers();
			}
			break;
		case FROM_SHARE:
			sourceMode = FROM_SHARE;
			dishToWhom = extras.getInt(dishToWhomKey);
			store = (Stores) extras.getSerializable("store");
			voucher = (Voucher) extras.getSerializable("Voucher");
			if (voucher != null) {
				voucherUsed = true;
				voucherNumTv.setVisibility(View.INVISIBLE);
				voucherTv.setText("已使用优惠券：" + voucher.getDenomination() + "元");
			}
			// Ordering for someone else removes offline payment, forces payType 1 and shows the
			// extra remark field.
			if (dishToWhom == DISH_TO_WHOM_OTHER) {
				offlinePayRadio.setVisibility(View.GONE);
				otherRemarkEdit.setVisibility(View.VISIBLE);
				payType = 1;
				offlineHidden = true;
			}
			// Shared orders cannot edit dishes here; the modify actions finish the screen instead.
			modifyIv.setVisibility(View.GONE);
			List<DishInfo> dishList = (List) extras.getParcelableArrayList("dishlist")
					.get(0);
			showDishGrid(dishList);
			dishGrid.setClickable(false);
			dishes = dishList;
			refreshPriceSimple(dishes);
			break;
		}
		// The steps from here on run on both paths, once store is known.
		if (store.isIsStorage()) {
			transmitTime = extras.getString("TransmitTime");
		}
		loadTransmitDates(store.getId() + "");
		showAddress(MyApplication.getInstance().getAddressBook());
		loadOnlinePreferential(store.getId());
	}

	/**
	 * Maps the checked payment radio to a price multiplier and sets payType as a side effect.
	 * Alipay uses alipayFactor, and WeChat uses WXVoucherValue / 100, so 95 gives 0.95. Offline
	 * payment and no selection both give 1, and no selection leaves payType unchanged. The WeChat
	 * case needs onlinePreferential to be loaded already.
	 */
	private double getPayFactor() {
		double factor = 1d;
		switch (payTypeGroup.getCheckedRadioButtonId()) {
		case R.id.alipay_rb:
			factor = alipayFactor;
			payType = 1;
			break;
		case R.id.weipay_rb:
			factor = onlinePreferential.getData().getWXVoucherValue() / 100d;
			payType = 2;
			break;
		case R.id.offlinepay_rb:
			payType = 0;
			break;
		}
		return factor;
	}
	
	final void loadOnlinePreferential(String storeId) {
		showLoading("获取在线支付优惠信息中");
		// The reply goes to PreferentialListener; the error listener receives storeId as well as
		// this activity.
		addRequest(new StringRequest(Method.GET, MyApplication.getInstance()
				.getBaseUrl() + UrlJni.getOnlinePreferentialUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam(
						"StoreId", storeId)), new PreferentialListener(this),
				new PreferentialErrorListener(this, storeId)));
	}
	
	/**
	 * phoneEdit exists only for guests, who must enter a phone number first; the typed number is
	 * passed on as userName. The current voucherCode and the store id are sent too.
	 */
	private void openVoucherSelect() {
		Bundle extras = new Bundle();
		extras.putString("VoucherCode", voucherCode);
		extras.putString("StoreId", store.getId());
		if (null != phoneEdit) {
			// 注册用户须输入手机号
			if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
				showToast("请先输入联系电话");
				return;
			} else {
				extras.putString("userName", phoneEdit.getText().toString());
			}
		}
		openActivityForResult(VoucherSelectActivity.class, extras,
				REQUEST_VOUCHER_SELECT);
	}

	/**
	 * Builds a two-wheel dialog over transmitDates; onClick opens it only when that list is
	 * non-empty. The confirm button goes to TimeConfirmClickListener and the cancel button to
	 * DismissClickListener, and both hold the dialog.
	 */
	private void showDatePicker() {
		View layout = getLayoutInflater().inflate(
				R.layout.dialog_hot_pot_dish_date_picker,
				(ViewGroup) findViewById(R.id.dialog_hot_pot_dish_orderconfirm_date_picker_rl));
		TextView rightTv = (TextView) layout
				.findViewById(R.id.dialog_date_picker_right_btn);
		TextView leftTv = (TextView) layout
				.findViewById(R.id.dialog_date_picker_left_btn);
		dayWheel = (WheelView) layout
				.findViewById(R.id.dialog_date_picker_days);
		dayWheel.setVisibleItems(3);
		dayWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		dayWheel.setWheelForeground(R.drawable.wheel_val_holo);
		dayWheel.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
		TransmitDateWheelAdapter dayAdapter = new TransmitDateWheelAdapter(
				getBaseContext(), transmitDates);
		dayAdapter.c(14);
		dayWheel.setViewAdapter(dayAdapter);
		hourWheel = (WheelView) layout
				.findViewById(R.id.dialog_date_picker_hours);
		hourWheel.setVisibleItems(3);
		hourWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		hourWheel.setWheelForeground(R.drawable.wheel_val_holo);
		hourWheel.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
		// Day-wheel changes and scrolls go to listeners that hold this activity. hourWheel gets no
		// adapter here; setupTimeWheel is the method that fills a wheel with one date's times.
		dayWheel.a(new WheelChangeListener(this));
		dayWheel.a(new WheelScrollListener(this));
		// dialog
		int curr = dayWheel.e();
		dayWheel.b(curr, 1);
		final Dialog noTitleDialog = new Dialog(this,
				R.style.dialog_round_corner);
		noTitleDialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		rightTv.setOnClickListener(new TimeConfirmClickListener(this, noTitleDialog));
		leftTv.setOnClickListener(new DismissClickListener(this, noTitleDialog));
		noTitleDialog.setCancelable(true);
		noTitleDialog.setCanceledOnTouchOutside(true);
		noTitleDialog.show();
	}

	/**
	 * Requests the first page of up to 10 vouchers of type 1 for this store and the current user,
	 * so a logged-in user must exist.
	 */
	private void loadVouchers() {
		String url = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getVoucherUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam(
						"StoreId", store.getId()).addParam("UserName",
						MyApplication.getInstance().getUser().getUserName())
						.addParam("Type", "1").addParam("PageIndex", "0")
						.addParam("PageSize", "10"));
		addRequest(new StringRequest(Method.GET, url, new VoucherListListener(
				this), createErrorListener()));
	}

	/**
	 * Makes the code button clickable again, with its reset label and background.
	 */
	final void resetCodeButton() {
		getCodeTv.setText("  重 新 获 取   ");
		getCodeTv.setClickable(true);
		getCodeTv.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.yanzhenma_r));
	}

	/**
	 * Savings are the discounted dish total plus the courier fee, minus what is due. They
	 * therefore cover the full reduction, the voucher, the payment factor, the shared discount and
	 * the extra reduction. For example, 200 discounted, 10 courier and 185 due shows 25.00.
	 */
	public void showSavings() {
		savingsTotal = 0d;
		savingsTotal = discountedDishTotal + store.getCourierPrice() - payableTotal;
		extraPreferentialCheck.setText(Html
				.fromHtml("<span>立即下单优惠     <font color=\"#FA4C4C\">￥"
						+ String.format("%.2f", savingsTotal)
						+ "</font></span>"));
	}

	/**
	 * Checks the guest form in order and toasts only the first failure: address, phone present,
	 * phone format, receiver, code present, then the code equal to expectedCode and at least 6
	 * characters long. The guest form must be bound.
	 */
	private boolean validateForm() {
		boolean isOk = false;
		if (TextUtils.isEmpty(addressEdit.getText())) {
			showToast("请输入地址");
		} else if (!isNotEmpty(phoneEdit)) {
			showToast("请输入电话");
		} else if (!CommonUtils.isValidMobile(phoneEdit.getText().toString()
				.trim())) {
			showToast("请输入正确格式的手机号");
		} else if (!isNotEmpty(receiverEdit)) {
			showToast("请输入收货人");
		} else if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
			showToast("请输入验证码");
		} else if (!codeEdit.getText().toString().trim().equals(expectedCode)
				|| codeEdit.getText().toString().trim().length() < 6) {
			showToast("验证码不正确");
		} else {
			isOk = true;
		}
		return isOk;
	}

	private void openAddressManager() {
		Bundle bundle = new Bundle();
		// Passes the store id; the chosen address comes back in onActivityResult under
		// ADDRESSBOOK.
		bundle.putString("STORE_ID", store.getId() + "");
		openActivityForResult(AddressManagerActivity.class, bundle,
				REQUEST_ADDRESS_MANAGE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.addr_rl:
			// 选择送餐地址
			openAddressManager();
			break;
		case R.id.add_iv:
			// There is no upper bound; the change only updates the shown number and fires the
			// watcher.
			eatPersonCount++;
			peopleNumberTv.setText((int) eatPersonCount + "");
			break;
		case R.id.sub_iv:
			if (eatPersonCount > 0) {
				eatPersonCount--;
				peopleNumberTv.setText((int) eatPersonCount + "");
			}
			break;
		case R.id.modify_iv:
			if (sourceMode == FROM_CART) {
				openDishModify(dishes, dishTypes);
			} else {
				finish();
			}
			break;
		// A click on the dish grid behaves like the modify icon.
		case R.id.dish_gv:
			if (sourceMode == FROM_CART) {
				openDishModify(dishes, dishTypes);
			} else {
				finish();
			}
			break;
		case R.id.ok_tv:
			// 未登录时
			if (!AppPrefs.isLoggedIn(this)) {
				// Guest path: once the form is valid, a local user is built from the phone
				// captured at get-code time, a fixed sex value and the chosen scene. The user is
				// saved application-wide, and the typed address is geocoded to continue the flow.
				if (validateForm()) {
					user = new User();
					user.setUserName(phoneNumber);
					user.setName(receiverEdit.getText().toString().trim());
					user.setSex("男");
					if (sceneOtherRadio.isChecked()) {
						sceneName = sceneOtherEdit.getText().toString().trim();
					} else {
						sceneName = sceneName.trim();
					}
					// 设置随机密码
					int passWd = new SecureRandom().nextInt(1000000);
					// The password is a random int from 0 to 999999, written without zero padding,
					// so it can have fewer than six digits, for example 4321.
					user.setPassWd(passWd + "");
					user.setTel(phoneNumber);
					saveUser(user);
					verifyAddressInfo(addressEdit.getText().toString().trim(),
							receiverEdit.getText().toString().trim());
				}
			} else {
				// 已登录
				if (TextUtils.isEmpty(addrTv.getText().toString())
						|| TextUtils.isEmpty(nameTv.getText().toString())
						|| TextUtils.isEmpty(telTv.getText().toString())) {
					// Logged-in users need the name, phone and address shown and then a meal time.
					// Only after that does the server delivery check run for the application's
					// address book.
					showToast("收货信息不完整,请补充");
				} else if (TextUtils.isEmpty(mealTime)) {
					showToast("请选择用餐时间");
				} else {
					// 配送地址确认
					checkDeliveryAddress(MyApplication.getInstance()
							.getAddressBook());
				}

			}
			break;
		case R.id.transmit_time_tv:
			// With no dates yet, another fetch is tried if an address exists; the picker opens
			// only when dates are present.
			if (transmitDates == null || transmitDates.size() <= 0) {
				if (MyApplication.getInstance().getAddressBook() != null) {
					loadTransmitDates(store.getId());
				} else {
					showToast("请先选择地址");
				}
			} else
				showDatePicker();
			break;
		case R.id.voucher_rl:
			openVoucherSelect();
			break;
		case R.id.get_code_tv:
			// The trimmed number is stored in phoneNumber here and reused at submission.
			phoneNumber = phoneEdit.getText().toString().trim();
			sendCodeIfValid(phoneNumber);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_DISH_MODIFY:
			switch (resultCode) {
			case RESULT_OK:
				List<TypePinnedSecionItem> positions2;
				// The lists come back as one-element wrappers, the same shape that openDishModify
				// sends.
				dishes = new ArrayList<DishInfo>();
				dishes = (List) data.getExtras().getParcelableArrayList("DishList")
						.get(0);
				dishTypes = new ArrayList<TypePinnedSecionItem>();
				positions2 = (List) data.getExtras()
						.getParcelableArrayList("DishTypeList").get(0);
				dishTypes = positions2;

				List<DishInfo> dishes1 = new ArrayList<DishInfo>();
				for (int i = 0; i < dishes.size(); i++) {
					if (positions2.get(i).getType() == 1)
						dishes1.add(dishes.get(i));
				}

				showDishGrid(dishes1);
				// Setting firstLoad makes refreshPrice rebuild the diner count from the edited
				// dishes.
				firstLoad = true;
				refreshPrice(dishes, dishTypes);
				break;
			}
			break;
		case REQUEST_ADDRESS_MANAGE:
			switch (resultCode) {
			case RESULT_OK:
				AddressBook address = (AddressBook) data.getExtras()
						.getSerializable("ADDRESSBOOK");
				// Dates are reloaded after this; loadTransmitDates reads the coordinates from the
				// application's address book, not from this result.
				showAddress(address);
				loadTransmitDates(store.getId());
				break;
			}
			break;
		case REQUEST_VOUCHER_SELECT:
			switch (resultCode) {
			case RESULT_OK:
				// A picked voucher replaces any full reduction in the next price pass.
				voucherUsed = true;
				voucher = (Voucher) data.getExtras().getSerializable("Voucher");
				voucherNumTv.setVisibility(View.INVISIBLE);
				voucherTv.setText("已使用优惠券：" + voucher.getDenomination() + "元");
				if (sourceMode == FROM_CART) {
					refreshPrice(dishes, dishTypes);
				} else {
					refreshPriceSimple(dishes);
				}
				break;
			// Cancelling the picker drops the voucher, shows the voucher count again and fetches
			// the voucher list again before the prices are recomputed.
			case RESULT_CANCELED:
				voucherUsed = false;
				voucherNumTv.setVisibility(View.VISIBLE);
				voucherTv.setText("未使用优惠券");
				loadVouchers();
				if (sourceMode == FROM_CART) {
					refreshPrice(dishes, dishTypes);
				} else {
					refreshPriceSimple(dishes);
				}
				break;
			}
			break;
		}
	}

	/**
	 * Asks the server about the phone number. IdentifyCodeListener receives the number and carries
	 * on, and failures go to OrderConfirmCodeErrorListener. The return value is always false and
	 * does not reflect the server's answer.
	 */
	private boolean checkPhoneRegistered(String userName) {
		String url = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getPhoneRegistCheckUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam(
						"Telephone", userName));

		addRequest(new StringRequest(Method.GET, url,
				new IdentifyCodeListener(this, userName), new OrderConfirmCodeErrorListener(this)));

		return false;
	}

	/**
	 * Posts the order. SubmitOrderRequest receives this activity, and the result goes to
	 * OrderCommitListener.
	 */
	final void submitOrder() {
		showLoading("订单提交中");
		String url = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getUploadOrderUrl();

		addRequest(new SubmitOrderRequest(this, Method.POST, url,
				new OrderCommitListener(this), new OrderCommitErrorListener(this)));
	}

	final void sendVerifyCode(String telephone) {
		// The resend countdown starts before the request. The code request sent uses IsAdd false,
		// and its reply goes to EncryptedMessageListener.
		codeCountdown.start();
		String url = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getIdentifyCodeUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam(
						"Telephone", telephone).addParam("IsAdd", "true"));
		String url2 = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getIdentifyCodeUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam(
						"Telephone", telephone).addParam("IsAdd", "false"));
		addRequest(new StringRequest(Method.GET, url2,
				new EncryptedMessageListener(this), new IdentifyCodeErrorListener(this)));
	}

	/**
	 * Registers the guest on the server with a name, password and phone number;
	 * OrderSuccessListener receives the bundle to pass on.
	 */
	private void submitRegister(String userName, String password, String phone,
			Bundle bundle) {
		showLoading("订单提交中");
		String url = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getRegisterUrl();
		addRequest(new RegisterRequest(this, Method.POST, url, new OrderSuccessListener(this, bundle),
				new RegisterErrorListener(this), userName, password, phone));
	}

	@SuppressWarnings("unused")
	private void submitNewAddress() {
		StringParams params = new StringParams();
		params.addParam("Id", "00000000-0000-0000-0000-000000000000").addParam(
				"UserName", MyApplication.getInstance().getUser().getUserName()).addParam(
				"Name", MyApplication.getInstance().getUser().getName()).addParam("Addr",
				MyApplication.getInstance().getAddressBook().getAddr()).addParam("TelePhone",
				MyApplication.getInstance().getUser().getTel()).addParam("Lng",
				MyApplication.getInstance().getAddressBook().getLng() + "").addParam("Lat",
				MyApplication.getInstance().getAddressBook().getLat()+ "").addParam("Sex", "男");

		params.addParam("Scene", sceneName);
		params.addParam("IsDefault", "true");
		params.addParam("IsDelete", "false");
		String url = MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getAddressUrl();
		addRequest(new ParamsRequest(this, Method.POST, url, new AddressBookListener(this),
				new ProgressErrorListener(this), params));
	}

	/**
	 * 可取货日期
	 * 
	 * @param storeId
	 */
	final void loadTransmitDates(String storeId) {
		// Does nothing without an application address book, since the request needs its
		// coordinates. The storeId argument is sent as StoreID.
		if (MyApplication.getInstance().getAddressBook() != null) {

			String url = MyApplication.getInstance().getBaseUrl()
					+ UrlJni.getTransmitDateUrl()
					+ CommonUtils.buildSignedQuery(new StringParams()
							.addParam("StoreID", storeId).addParam("Lng",
									MyApplication.getInstance().getAddressBook()
											.getLng()
											+ "").addParam("Lat",
									MyApplication.getInstance().getAddressBook()
											.getLat()
											+ ""));
			addRequest(new StringRequest(Method.GET, url, new TransmitDateListener(this), 
					new DiningTimeErrorListener(this, storeId)));
		}
	}

	/**
	 * The deposit is each item's int price times its int count, summed into a double, so 50 x 2
	 * plus 20 x 1 shows 120.0. An empty or null list hides the row, and a zero total leaves its
	 * visibility untouched.
	 */
	private void showAssistsPrice(List<AssistsInfo> assists) {
		if (assists == null || assists.size() == 0) {
			assistsPriceView.setVisibility(View.GONE);
			return;
		}
		double price = 0d;
		for (AssistsInfo info : assists) {
			int assistPrice = info.getPrice();
			int count = info.getCount();
			price += assistPrice * count;
		}

		if (price > 0d) {
			assistsPriceView.setVisibility(View.VISIBLE);
			assistsPriceView
					.setRightText(Html.fromHtml("<span> <font color=\"#FA4C4C\">￥"
							+ price + "</font></span>"));
		}

	}

	protected void loadEmptyRequest(String scene) {
		addRequest(new StringRequest(Method.GET, "", new EmptyResponseListener(this), createErrorListener()));
	}

	/**
	 * Binds the guest form, which needs an application address book because its address pre-fills
	 * addressEdit. The phone field is pre-filled through CommonUtils.getPhoneNumber, and %-4s pads
	 * each label to at least four characters.
	 */
	private void initAddressFormViews() {
		codeSectionLayout = (RelativeLayout) findViewById(R.id.order_regist_create_yanzhengma);

		phoneLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_phone_hint);
		phoneLabel.setText(String.format("%-4s", "联系电话"));
		phoneEdit = (EditText) findViewById(R.id.home_tv_address_modify_address_phone);
		phoneEdit.setText(CommonUtils.getPhoneNumber(this));

		receiverLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_receiver_hint);
		receiverLabel.setText(String.format("%-4s", "联系人    "));
		receiverEdit = (EditText) findViewById(R.id.home_tv_address_modify_address_receiver);

		// 就餐场景
		sceneLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_scene_txt);
		sceneLabel.setText(String.format("%-4s", "就餐场景"));
		
		codeLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_yanzhengma);
		codeLabel.setText(String.format("%-4s", "验证码"));
		codeEdit = (EditText) findViewById(R.id.home_tv_address_modify_et_yanzhengma);
		getCodeTv = (TextView) findViewById(R.id.get_code_tv);
		getCodeTv.setOnClickListener(this);
		addressLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_txt);
		addressLabel.setText(String.format("%-4s", "送餐地址"));
		
		sceneOtherLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_scene_hint);
		sceneOtherLabel.setText(String.format("%-4s", "其他场景"));

		sceneHomeRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_home);
		sceneCompanyRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_company);
		sceneOtherRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_other);
		sceneLayout = (RelativeLayout) findViewById(R.id.home_tv_address_modify_address_scene_rl);
		// The scene choice is hidden, so sceneName keeps its default unless the scene listener
		// changes it.
		sceneLayout.setVisibility(View.GONE);
		sceneOtherEdit = (EditText) findViewById(R.id.home_tv_address_modify_address_scene_other_edit);
		addressEdit = (EditText) findViewById(R.id.home_tv_address_modify_address);
		addressEdit.setText(MyApplication.getInstance().getAddressBook()
				.getAddr());

		// 设置 就餐场景
		sceneRadioGroup = (RadioGroup) findViewById(R.id.home_tv_address_modify_address_scene_radiogroup);
		sceneRadioGroup
				.setOnCheckedChangeListener(new AddressSceneCheckListener(this));

	}

	/**
	 * Runs after super.onCreate, so store, voucherLayout, voucherNumTv and peopleNumberTv must
	 * already be set by then. eatPersonCount is read again from the extras only when it is still
	 * 0, for example after refreshPrice counted no diners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (store.isUseVoucher()) {
			voucherLayout.setVisibility(View.VISIBLE);
		} else {
			voucherLayout.setVisibility(View.GONE);
		}

		if (AppPrefs.isLoggedIn(this)) {
			// Logged-in users get vouchers fetched here as well as in initData's cart branch.
			loadVouchers();
			voucherNumTv.setVisibility(View.VISIBLE);
		}

		Bundle bundle = getIntent().getExtras();
		if (eatPersonCount == 0d) {
			eatPersonCount = bundle.getInt("eatPerson", 0);
			peopleNumberTv.setText((int) eatPersonCount + "");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and still passes the event on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The voucher count is hidden once a voucher is used or when the user is a guest, and
		// shown otherwise.
		if (voucherUsed || !AppPrefs.isLoggedIn(this)) {
			voucherNumTv.setVisibility(View.GONE);
		} else if (voucherUsed && !AppPrefs.isLoggedIn(this)) {
			voucherNumTv.setVisibility(View.VISIBLE);
		} else {
			voucherNumTv.setVisibility(View.VISIBLE);
		}

	}

	// 手机号格式正确时判断是否已经注册
	protected void sendCodeIfValid(String phoneNumber) {
		// Only a well-formed number triggers the registration check.
		if (checkMobile(phoneNumber)) {
			checkPhoneRegistered(phoneNumber);
		}
	}

	/**
	 * Sets the stored logged-in flag, so later checks treat the user as logged in.
	 */
	private void markRegistered() {
		AppPrefs.setLoggedIn(getBaseContext(), true);
	}

	/**
	 * An already registered phone only marks the user logged in and opens the finish screen with
	 * the bundle; otherwise registration runs first. user must have been built by the guest
	 * submit.
	 */
	void continueAfterRegister(Bundle bundle) {
		String userName = user.getUserName();
		String passWd = user.getPassWd();
		String tel = user.getTel();
		if (isRegistered) {
			markRegistered();
			openActivity(OrderFinishActivity.class, bundle);
		} else {
			submitRegister(userName, passWd, tel, bundle);
		}
	}
}
