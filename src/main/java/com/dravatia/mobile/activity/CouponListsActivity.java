/*
 * Shows the user's vouchers in a pull-to-refresh XListView, filtered by three radio tabs: not
 * used, used and expired. A tab change sets coupontype, which is sent as the request's Type value
 * of 1, 2 or 3. It also sets couponStatus to 0, 1 or 2, and because this is the same object the
 * adapter holds, the adapter sees the new value. onRefresh clears the list and requests page 0.
 * onLoadMore requests the current pageIndex with loadMoreFlag set to 1. When a voucher is used, a
 * voucher with a business name searches stores near the user's default address, fetching that
 * address first if it is not cached. Any other voucher opens the takeout store list.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoresListActivity;
import com.dravatia.mobile.adapter.CouponsListAdapter;
import com.dravatia.mobile.adapter.CouponUseListener;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.CouponStatus;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class CouponListsActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, CouponUseListener, XListView.IXListViewListener{
	
	private ImageView backImageView;
	private TextView titleTextView;
	private RadioGroup radiogroup;
	private RadioButton notUse;
	private RadioButton used;
	private RadioButton overdue;
	private GestureDetector gestureDetector;
	
	private int coupontype=1;//1：未使用 2:已使用 3：已过期
	
	XListView listview;
	
	CouponsListAdapter couponlistadapter;
	
	int pageIndex=0;
	
	/**
	 * Starts at 110 pixels; initViews replaces it with a quarter of the screen width.
	 */
	private int quarterScreenWidth = 110; // 1/4屏幕宽
	private static final int MODE_DEFAULT = 0;
	private static final int MODE_ALT = 1;
	/**
	 * 0 for a refresh and 1 for a load-more request, so the reply handler can tell which kind of
	 * request it answers.
	 */
	int loadMoreFlag;
	private int[] ids={ R.id.coupon_not_use_rb, R.id.coupon_used_rb, R.id.coupon_overdue_rb };

	private static final int STATUS_NOT_USE = 1;//1:未使用 2:已使用 3：已过期 
	private static final int STATUS_USED = 2;
	private static final int STATUS_OVERDUE = 3;
	List<Voucher> vouchers = new ArrayList<Voucher>();
	
	/**
	 * Shared with the adapter; the tab index 0, 1 or 2 is written into it.
	 */
	private CouponStatus couponStatus = new CouponStatus(0);
	
	/**
	 * Sends a store search centred on the address's coordinates within the current city, so the
	 * application's city info must be set. StoreName falls back to the business name when the
	 * voucher has no store name. The reply goes to VoucherStoreListener together with the voucher.
	 */
	void searchStores(Voucher voucher, AddressBook ab){
		
		
		StringParams params = new StringParams();
        params.addParam("CityCode", MyApplication.getInstance().getCityInfo().getCityCode());
        params.addParam("Lng", ab.getLng()+"");
        params.addParam("Lat", ab.getLat()+"");
        params.addParam("StoreName", TextUtils.isEmpty(voucher.getStoreName())?voucher.getBusinessName():voucher.getStoreName());
        params.addParam("StoreCategory", voucher.getStoreTypeV2()+"");
		
        Response.Listener<String> listener = new VoucherStoreListener(this, voucher);
        Response.ErrorListener err = createErrorListener();
        
        String url = MyApplication.getInstance().getBaseUrl()+UrlJni.getStoreSearchUrl() + CommonUtils.buildSignedQuery(params);
        StringRequest stringRequest = new StringRequest(Method.GET, url, listener, err);
        addRequest(stringRequest);
	}
	
	final void loadVouchers(){
		

		// The loading indicator is shown before the request is queued; the listeners run when the
		// reply arrives.
		showLoading("加载中");
        
		Response.Listener<String> listener = new CouponListResponseListener(this);
        Response.ErrorListener err = new CouponListErrorListener(this);
        
        // Requests ten vouchers of the current tab type at page pageIndex for the logged-in user.
        String url = MyApplication.getInstance().getBaseUrl()+ UrlJni.getVoucherUrl() + CommonUtils.buildSignedQuery(new StringParams()
        .addParam("UserName", MyApplication.getInstance().getUser().getUserName())
        .addParam("Type", coupontype+"").addParam("PageSize", "10").addParam("PageIndex",pageIndex+""));
        StringRequest stringRequest = new StringRequest(Method.GET, url, listener, err);
        addRequest(stringRequest);
	}
	
	private void searchStoresNearDefault(Voucher voucher){
		// A cached address skips the network round trip. Otherwise the user's default address is
		// requested, and VoucherAddressListener gets it along with the voucher.
		if(MyApplication.getInstance().getAddressBook()!=null){
			searchStores(voucher, MyApplication.getInstance().getAddressBook());
		}
		else{
			//获取默认地址
			Response.Listener<String> listener = new VoucherAddressListener(this, voucher);
	        Response.ErrorListener err = null;
	        StringParams params = new StringParams();
	        params.addParam("UserName", MyApplication.getInstance().getUser().getUserName());
	        params.addParam("IsDefault", "true");
	        String url = MyApplication.getInstance().getBaseUrl()+ UrlJni.getUserDefaulstAddressUrl() + CommonUtils.buildSignedQuery(params);
	        StringRequest stringRequest = new StringRequest(Method.GET, url, listener, err);
	        addRequest(stringRequest);
		}
		
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_coupon);
		
		// back
		backImageView = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backImageView.setOnClickListener(this);

		// title
		titleTextView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleTextView.setText("我的优惠券");
		
		notUse=(RadioButton) findViewById(R.id.coupon_not_use_rb);
		used=(RadioButton) findViewById(R.id.coupon_used_rb);
		overdue=(RadioButton) findViewById(R.id.coupon_overdue_rb);
		
		listview =(XListView) findViewById(R.id.coupon_listview);
		listview.setXListViewListener(this);
		listview.setPullLoadEnable(true);
		// The footer stays hidden until data arrives; onRefresh hides it again.
		listview.setfooterHiden(true);
		
		radiogroup=(RadioGroup) findViewById(R.id.coupon_radiogroup);
		radiogroup.setOnCheckedChangeListener(this);
		
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Shifting right by 2 divides by four; a 1080-pixel-wide screen gives 270.
		quarterScreenWidth = dm.widthPixels >> 2;
		
	}

	@Override
	public void onVoucherSelected(Voucher voucher) {
		if(!TextUtils.isEmpty(voucher.getBusinessName())){
			searchStoresNearDefault(voucher);
		}
		else{
			Bundle bundle = new Bundle();
			bundle.putSerializable("Voucher", voucher);
			openActivity(TakeoutStoresListActivity.class, bundle);
		}
		
	}

	@Override
	public void initData() {
		// The adapter must exist before onRefresh, which calls notifyDataSetChanged on it.
		couponlistadapter=new CouponsListAdapter(getBaseContext(), vouchers, couponStatus);
		couponlistadapter.setCouponUseListener(this);
		listview.setAdapter(couponlistadapter);
		
		onRefresh();
	}
	
	/**
	 * 跳转到商家列表，根据优惠券的商家类型打开不同的列表
	 * @param voucher 要使用的优惠券
	 */
	protected void openStoreList(Voucher voucher){
		// Store type 20 opens the hot-pot list with its title. Every other type opens the takeout
		// list, with the store name falling back to the business name.
		if(voucher.getStoreTypeV2() == 20){
			Bundle bundle = new Bundle();
			bundle.putSerializable("Voucher", voucher);
			bundle.putString("title", getResources().getString(R.string.hot_pot_dish_title));
			openActivity(HotPotDishStoresListActivity.class, bundle);
		}
		else{
			Bundle bundle = new Bundle();
			bundle.putString("StoreName", TextUtils.isEmpty(voucher.getStoreName())?voucher.getBusinessName():voucher.getStoreName());
			bundle.putSerializable("Voucher", voucher);
			openActivity(TakeoutStoresListActivity.class, bundle);
		}

	}
	

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id not in the switch leaves the type and status unchanged but still refreshes the
		// list.
		switch (checkedId) {
		case R.id.coupon_not_use_rb:
			coupontype=1;
			couponStatus.setCouponStaus(0);
			break;
		case R.id.coupon_used_rb:
			coupontype=2;
			couponStatus.setCouponStaus(1);
			break;
		case R.id.coupon_overdue_rb:
			coupontype=3;
			couponStatus.setCouponStaus(2);
			break;

		default:
			break;
		}
		
		onRefresh();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public void onLoadMore() {
		loadMoreFlag=1;
		loadVouchers();

	}

	@Override
	public void onRefresh() {
		// Empties the list at once so entries from the previous tab are not shown while the new
		// page loads.
		vouchers.clear();
		couponlistadapter.notifyDataSetChanged();
		listview.setfooterHiden(true);
		loadMoreFlag=0;
		pageIndex = 0;
		loadVouchers();
	}
	
}
