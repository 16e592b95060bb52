/*
 * Shows one order's details. onCreate reads a serialized OrderInfo from the "Order" argument,
 * onCreateView inflates the layout, looks up the views and builds the dish adapter, and onResume
 * fills every field through bindOrderInfo. groupDishes turns the order's dishes into two parallel
 * lists shared with the adapter: one MenuType header per dish category and one list of dishes per
 * category, with assists added as a final group. The calls must come in that order, because
 * groupDishes notifies the adapter and bindOrderInfo reads orderInfo.
 */
package com.dravatia.mobile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.OrderDetailActivity;
import com.dravatia.mobile.adapter.OrderDetailDishAdapter;
import com.dravatia.R;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.OrderDishInfo;
import com.dravatia.mobile.model.OrderInfo;
import com.dravatia.mobile.view.NoScrollExpandableListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/*订单信息fragment*/
public class OrderDetailFragment extends BaseFragment {
	
	/*Views*/
	private View rootView;
	/**
	 * Host activity, set in findViews; the cast throws ClassCastException if the host is not an
	 * OrderDetailActivity.
	 */
	private OrderDetailActivity orderActivity;
	
	private TextView storeNameView;
	private TextView priceView;
	private TextView orderNumberView;
	private TextView orderTypeView;
	private NoScrollExpandableListView dishListView;
	private TextView userNameView;
	private TextView telView;
	private TextView transmitTimeView;
	private TextView peopleNumberView;
	private TextView addressView;
	private TextView remarkView;
	
	/*Data*/
	private OrderInfo orderInfo;
	private OrderDetailDishAdapter dishAdapter;
	
	/**
	 * Parallel to dishGroups: entry i gives the category name and total dish count for group i.
	 * The adapter holds these same list objects, so they are cleared and refilled in place and
	 * never reassigned.
	 */
	private List<MenuType> menuTypes = new ArrayList<MenuType>();
	/**
	 * One inner list per category, in the same order as menuTypes; the assists group, when
	 * present, is always last.
	 */
	private List<List<OrderDishInfo>> dishGroups = new ArrayList<List<OrderDishInfo>>();
	
	/*Methods*/

	/**
	 * 将订单中的菜，按照类别分类
	 */
	private void groupDishes(final List<OrderDishInfo> dishes) {
		// Clearing first keeps repeated calls from onResume from stacking duplicate groups.
		// Clearing in place rather than creating new lists keeps the adapter's references valid.
		menuTypes.clear();
		dishGroups.clear();
		
		// Because this is a HashMap, categories come out in hash iteration order, not in the order
		// the dishes appear in the order.
		Map<String, List<OrderDishInfo>> map = new HashMap<String, List<OrderDishInfo>>();
		for(OrderDishInfo dish : dishes)
		{
			// Whether or not the category is new, a package dish contributes its member dishes
			// rather than itself. For example, a package with two members under category "A" adds
			// two entries to A's list.
			if(map.containsKey(dish.getTypeName()))
			{
				//如果菜分类包含当前dish的类别
				if(dish.isIsPackages())
				{
					List<OrderDishInfo> si = map.get(dish.getTypeName());
					si.addAll(dish.getPackages());
				}
				else
				{
					List<OrderDishInfo> si = map.get(dish.getTypeName());
					si.add(dish);
				}
			}
			else
			{
				//新的菜类别
				map.put(dish.getTypeName(), new ArrayList<OrderDishInfo>());
				if(dish.isIsPackages())
				{
					List<OrderDishInfo> si = map.get(dish.getTypeName());
					si.addAll(dish.getPackages());
				}
				else
				{
					List<OrderDishInfo> si = map.get(dish.getTypeName());
					si.add(dish);
				}
			}
		}
		
		Set<Entry<String, List<OrderDishInfo>>> entrySet = map.entrySet();
		for(Entry<String, List<OrderDishInfo>> entry : entrySet)
		{
			// Category count is the sum of item counts, not the number of entries; counts 2 and 3
			// give a header count of 5.
			int num = 0;
			for(OrderDishInfo d : entry.getValue())
			{
				num += d.getCount();
			}
			
			MenuType mt = new MenuType();
			mt.setTypeName(entry.getKey());
			mt.setDishCount(num);
			menuTypes.add(mt);
			// The group is added in the same iteration as its MenuType, which keeps index i of
			// both lists describing the same category.
			dishGroups.add(entry.getValue());
		}
		
		/*配菜*/
		if(orderInfo.getAssists() != null && orderInfo.getAssists().size() > 0)
		{
			// Each assist becomes an OrderDishInfo carrying only name, count (its amount) and
			// price. The header count is the sum of the amounts, so amounts 1 and 2 show 3.
			List<OrderDishInfo> assists = new ArrayList<OrderDishInfo>();
			int count = 0;
			for(int i = 0; i < orderInfo.getAssists().size(); i++)
			{
				OrderDishInfo od = new OrderDishInfo();
				od.setDishesName(orderInfo.getAssists().get(i).getName());
				od.setCount(orderInfo.getAssists().get(i).getAmount());
				od.setPrice(orderInfo.getAssists().get(i).getPrice());
				assists.add(od);
				count += orderInfo.getAssists().get(i).getAmount();
			}
			dishGroups.add(assists);
			MenuType lastMenuType = new MenuType();
			// getString needs the fragment to be attached, which holds while it runs from
			// onResume.
			lastMenuType.setTypeName(getString(R.string.assists_package));
			lastMenuType.setDishCount(count);
			menuTypes.add(lastMenuType);
		}
		// dishAdapter exists only after onCreateView has called initDishAdapter.
		dishAdapter.notifyDataSetChanged();	
	}


	private void initDishAdapter() {
		// The adapter receives the shared lists themselves, which is how groupDishes' in-place
		// changes reach the list view.
		dishAdapter = new OrderDetailDishAdapter(getActivity(), menuTypes, dishGroups);
		dishListView.setAdapter(dishAdapter);
	}




	private void findViews() {
		// Cast throws if the host is not an OrderDetailActivity.
		orderActivity = (OrderDetailActivity) getActivity();
		storeNameView = (TextView) rootView.findViewById(R.id.store_name_tv);
		priceView = (TextView) rootView.findViewById(R.id.price_tv);
		orderNumberView = (TextView) rootView.findViewById(R.id.order_number_tv);
		orderTypeView = (TextView) rootView.findViewById(R.id.order_type_tv);
		dishListView = (NoScrollExpandableListView) rootView.findViewById(R.id.dish_elv);
		userNameView = (TextView) rootView.findViewById(R.id.user_name_tv);
		telView = (TextView) rootView.findViewById(R.id.tel_tv);
		transmitTimeView = (TextView) rootView.findViewById(R.id.transmit_time_tv);
		peopleNumberView = (TextView) rootView.findViewById(R.id.people_number_tv);
		addressView = (TextView) rootView.findViewById(R.id.address_tv);
		remarkView = (TextView) rootView.findViewById(R.id.remark_tv);
		
	}

	private void requestData(String url) {
		StringRequest request = new StringRequest(Method.GET, "", 
				new OrderDetailResponseListener(this), 
				createErrorListener());
		addToRequestQueue(request);
	}


	/**
	 * Requires a non-null orderInfo, so the fragment must have been created with an "Order"
	 * argument. It regroups the dishes, then writes each field as HTML-coloured text.
	 */
	private void bindOrderInfo() {
		/*菜品信息*/
		groupDishes(orderInfo.getDishes());
		/*店名*/
		String name = orderInfo.isIsStorage() ? orderInfo.getAliasName() : orderInfo.getStoreName();
		// Stored orders show their alias name; all others show the store name.
		storeNameView.setText(Html.fromHtml("<span><font  color=\"#262626\">" + name + "</font></span>"));
		/*总价*/
		priceView.setText(Html.fromHtml("<span><font color=\"#262626\">总额:</font><font color=\"#FA4C4C\">￥" + orderInfo.getRealTotalPrice() + "</font></span>"));
		/*订单号*/
		orderNumberView.setText(Html.fromHtml("<span><font  color=\"#262626\">订单号:" + orderInfo.getOrderNumber() + "</font></span>"));
		/*支付方式*/
		switch (orderInfo.getPayway())
		{
		// A payway other than 0 or 1 leaves orderTypeView's text as it was.
		case 0:	//货到付款
			orderTypeView.setText(Html.fromHtml("<span><font color=\"#828999\">货到付款</font></span>"));
			break;
		case 1:	//在线支付
			orderTypeView.setText(Html.fromHtml("<span><font color=\"#828999\">在线支付</font></span>"));
			break;
		}
		/*联系人*/
		userNameView.setText(Html.fromHtml("<span><font color=\"#828999\">联系人:</font><font color=\"#262626\">" + orderInfo.getRealName() + "</font></span>"));
		/*电话*/
		telView.setText(Html.fromHtml("<span><font color=\"#828999\">手机:</font><font color=\"#262626\">" + orderInfo.getTelephone() + "</font></span>"));
		/*用餐时间*/
		transmitTimeView.setText(Html.fromHtml("<span><font color=\"#828999\">用餐时间:</font><font color=\"#262626\">" + orderInfo.getTransmitTime() + "</font></span>"));
		/*用餐人数*/
		peopleNumberView.setText(Html.fromHtml("<span><font color=\"#828999\">用餐人数:</font><font color=\"#262626\">" + orderInfo.getDiningNumber() + "</font></span>"));
		/*用餐地址*/
		addressView.setText(Html.fromHtml("<span><font color=\"#828999\">用餐地址:</font><font color=\"#262626\">" + orderInfo.getAddr() + "</font></span>"));
		/*备注*/
		if(!TextUtils.isEmpty(orderInfo.getUserRemark()))
		{
			// A null or empty remark shows the placeholder text in the else branch instead.
			remarkView.setText(Html.fromHtml("<span><font color=\"#828999\">备注:</font><font color=\"#262626\">" + orderInfo.getUserRemark() + "</font></span>"));
		}
		else
		{
			remarkView.setText(Html.fromHtml("<span><font color=\"#828999\">备注:</font><font color=\"#262626\">无</font></span>"));
		}
	}
	
	/*	
	 *	Callbacks
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate; when there are no arguments orderInfo stays null.
		Bundle arguments = getArguments();
		if(arguments != null)
		{
			/*order*/
			orderInfo = (OrderInfo) arguments.getSerializable("Order");
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_order_detail, container, false);
		findViews();
		// Must follow findViews, since it sets the adapter on dishListView.
		initDishAdapter();
		return rootView;
	}
	
	@Override
	public void onResume() {
		// Runs on every resume, so the dish groups and text fields are rebuilt from orderInfo each
		// time the screen returns.
		bindOrderInfo();
		super.onResume();
		// The page name is Class.toString, i.e. "class " followed by the fully qualified class
		// name. It must match the name passed to onPageEnd in onPause.
		MobclickAgent.onPageStart("" + String.valueOf(getClass()));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page opened in onResume, using the same name.
		MobclickAgent.onPageEnd("" + String.valueOf(getClass()));
	}
	
	/* 空实现，子类可重写 */
	protected void onDishesChanged(List<OrderDishInfo> dishes)
	{
		
	}
}
