/*
 * Builds the signed form for order submission from the activity's current state and the user and
 * address book held by MyApplication. Dishes and side dishes are each encoded as id,count pairs
 * ending in semicolons, and items with a zero count are left out. Several fields change with
 * sourceMode and dishToWhom. Both the user and the address book must already be stored, because
 * their getters are dereferenced directly.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AssistsInfo;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

/**
 * 提交订单,根据数据源和支付方式生成请求参数
 */
class SubmitOrderRequest extends StringRequest {

	final OrderConfirmActivity activity;

	SubmitOrderRequest(OrderConfirmActivity orderConfirmActivity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener) {
		super(method, url, stringListener, errorListener);
		this.activity = orderConfirmActivity;
	}

	@Override
	protected Map<String, String> getParams() {
		StringParams params = new StringParams();
		params.addParam("StoreId", activity.store.getId());
		params.addParam("ThemeActivityId", activity.themeId);
		// 主菜拼凑
		StringBuffer dishBuffer = new StringBuffer();
		// In sourceMode 0, dishes and dishTypes are read by the same index and only type-0 entries
		// are sent, so dishTypes needs at least as many entries as dishes. For example, id 12 with
		// count 2 and id 7 with count 1 give 12,2;7,1;
		if (activity.sourceMode == 0) {
			for (int i = 0; i < activity.dishes.size(); i++) {
				if (((TypePinnedSecionItem) activity.dishTypes.get(i)).getType() == 0 && ((DishInfo) activity.dishes.get(i)).getDishCount() > 0) {
					dishBuffer.append(((DishInfo) activity.dishes.get(i)).getDishesId() + "," + ((DishInfo) activity.dishes.get(i)).getDishCount() + ";");
				}
			}
		} else {
			for (int i = 0; i < activity.dishes.size(); i++) {
				if (((DishInfo) activity.dishes.get(i)).getDishCount() > 0) {
					dishBuffer.append(((DishInfo) activity.dishes.get(i)).getDishesId() + "," + ((DishInfo) activity.dishes.get(i)).getDishCount() + ";");
				}
			}
		}
		// Dishes is left out entirely when no dish has a positive count.
		if (!TextUtils.isEmpty(dishBuffer.toString())) {
			params.addParam("Dishes", dishBuffer.toString());
		}
		// 配菜拼凑
		StringBuffer assistBuffer = new StringBuffer();
		for (AssistsInfo assist : activity.assists) {
			if (assist.getCount() > 0) {
				assistBuffer.append(assist.getId() + "," + assist.getCount() + ";");
			}
		}
		if (!TextUtils.isEmpty(assistBuffer.toString())) {
			params.addParam("Assists", assistBuffer.toString());
		}

		params.addParam("NeedInvoice", "false");
		params.addParam("Payway", activity.payType + "");
		params.addParam("DataSource", UrlJni.getAppid());
		params.addParam("UserName", MyApplication.getInstance().getUser().getUserName()).addParam("Sex", MyApplication.getInstance().getAddressBook().getSex())
				.addParam("Addr", MyApplication.getInstance().getAddressBook().getAddr()).addParam("Lng", activity.addressLng).addParam("Lat", activity.addressLat);
		// The address book's scene is preferred; activity.sceneName is used only when that scene
		// is null.
		if (MyApplication.getInstance().getAddressBook().getScene() == null) {
			params.addParam("Scene", activity.sceneName);
		} else {
			params.addParam("Scene", MyApplication.getInstance().getAddressBook().getScene());
		}
		// 点菜需要把用餐数传过去
		if (activity.sourceMode == 0) {
			// The cast drops any fractional part, and other modes always send one diner.
			params.addParam("DiningNumber", (int) activity.eatPersonCount + "");
		} else {
			params.addParam("DiningNumber", "1");
		}
		// 附加备注信息
		if (!TextUtils.isEmpty(activity.storeRemarkEdit.getText().toString())) {
			params.addParam("UserRemark", activity.storeRemarkEdit.getText().toString() + "");
		}
		params.addParam("RealName", MyApplication.getInstance().getUser().getName()).addParam("TotalPrice", activity.dishSubtotal + "").addParam("RealTotalPrice", activity.payableTotal + "");
		// Both branches send the user's phone; dishToWhom 5 also sends the address book's phone as
		// BookTel.
		if(activity.dishToWhom == 5){
			params.addParam("Telephone", MyApplication.getInstance().getUser().getTel());
			params.addParam("BookTel", MyApplication.getInstance().getAddressBook().getTelephone());
		}else{
			params.addParam("Telephone", MyApplication.getInstance().getUser().getTel());
		}
		// IsUseMCPrize is sent only when true and is never sent as false.
		if (activity.dishChanged) {
			params.addParam("IsUseMCPrize", activity.dishChanged + "");
		}
		// 外送需要发送时间过去
		params.addParam("TransmitTime", activity.mealTime);
		// 订单优惠券
		if (!TextUtils.isEmpty(activity.voucherCode)) {
			params.addParam("VoucherCode", activity.voucherCode);
		}
		params.addParam("OnlinePayName", activity.payTypeName);
		// Signing comes last, so any new parameter must be added before this call to be included.
		return CommonUtils.signParams(params);
	}
}
