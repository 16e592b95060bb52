/*
 * Shows one dish, or a package of dishes, passed in the DISH extra, and lets the user change its
 * count. initData reads the dish and its menu and dish positions, then bindDish calls setupViews
 * to load the package layout with a list or the single layout with a picture. Because of this, the
 * content view is set in initData rather than initViews. Add is capped by the dish's limit, and
 * subtract has no check. Closing, the back key, or a touch that no view handles all call
 * finishWithResult, which returns the edited dish with both positions.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravatia.mobile.adapter.DishPackageDetailListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品的详细数据，套餐也在这里做展示
 *
 */
public class DishDetailsActivity extends BaseActivity implements View.OnClickListener{
	
	public static final String DISH_POSITION_EXTRA = "DISH_POSITION";
	public static final String MENU_POSITION_EXTRA  = "MENU_POSITION";
	public static final String DISH_EXTRA = "DISH";
	
	private static final int ADD_STEP = 1;

	/**
	 * Equals Activity.RESULT_OK, whose value is -1.
	 */
	private static final int RESULT_DISH_CHANGED = -1;
	
	private TextView dishNameText;
	private TextView priceText;
	private TextView introduceText;
	private TextView originalPriceText;
	private ImageView dishImageView;
	private ImageView closeImageView;
	TextView getOneText;
	TextView countText;
	ViewGroup countLayout;
	ImageView subImageView;  
    private ImageView addImageView;
    private int menuPosition;
    private int dishPosition;
    private DishInfo dish;
    private Bundle extras;
    private ListView packagesListView;
    private DishPackageDetailListAdapter packageAdapter;
	
	/***
	 *  转换视图到商品界面或是套餐界面
	 */
	private void bindDish(DishInfo dish){
		//加载不同的layout
		setupViews(dish);
		
		countText.setText(dish.getDishCount()+"");
		dishNameText.setText(dish.getName());//商品名称
		introduceText.setText(Html.fromHtml(dish.getIntroduction()));//商品介绍
		// With a discount of 1.0, only the red price shows and the original price is hidden.
		// Otherwise, price 20 and discount 0.8 show "￥16.00/unit" as the main price and a
		// struck-through "￥20.00/unit" as the original.
		if(dish.getSpecialDiscount()==1.0){
			priceText.setText(Html.fromHtml("<span><font  color=\"#fa4c4c\">￥"+String.format("%.2f", (dish.getPrice() * dish.getSpecialDiscount()))+"</font>/"+dish.getUnit()+"</span>"));
			originalPriceText.setVisibility(View.GONE);
		}
		else{
			priceText.setText(Html.fromHtml("<span><font  color=\"#fa4c4c\">￥"+String.format("%.2f", (dish.getPrice() * dish.getSpecialDiscount()))+"</font>/"+dish.getUnit()+"</span>"));
			priceText.setTextColor(getResources().getColor(R.color.takeout_dish_original_price_txt_color));
			originalPriceText.setVisibility(View.VISIBLE);
			originalPriceText.setText("￥"+String.format("%.2f", (dish.getPrice()))+"/"+dish.getUnit());//原价用划线
			originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
		}
		
		if(dish.isIsPackages()){//套餐
			List<DishInfo> packageDishes = new ArrayList<DishInfo>();
			DishInfo packageDish;
			List<TypePinnedSecionItem> sectionItems = new ArrayList<TypePinnedSecionItem>();
			
			// Flattens each package group into a header row followed by its dishes. The header's
			// count is the sum of the dish amounts. A group with amounts 2 and 1 gives a header
			// count of 3 and section types 1, 0, 0, which keeps sectionItems parallel to
			// packageDishes.
			for (MenuType type : dish.getPackages()) {
				packageDish = new DishInfo();
				packageDish.setName(type.getTypeName());//套餐类型的名称
				TypePinnedSecionItem packageItem = new TypePinnedSecionItem();
				packageItem.setType(1);
				sectionItems.add(packageItem);
				
				int dishCount=0;
				
				for(DishInfo d : type.getDishes()){
					dishCount+=d.getAmount();
					TypePinnedSecionItem dishItem = new TypePinnedSecionItem();
					dishItem.setType(0);
					sectionItems.add(dishItem);
				}
				packageDish.setDishCount(dishCount);
				packageDishes.add(packageDish);
				packageDishes.addAll(type.getDishes());
			}
			packageAdapter = new DishPackageDetailListAdapter(this.getBaseContext(), packageDishes, sectionItems);
			packagesListView.setAdapter(packageAdapter);
			packageAdapter.notifyDataSetChanged();
		}
		else{//单品
			// The picture URL is the application's base URL plus the dish's relative path.
			ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl()+dish.getPicUrl(), dishImageView, new DishImageLoadListener(this));
		}
		

	}
	
	/***
	 * 增加商品数量
	 */
	private void tryAddDish(DishInfo dish, int step){
		// A limit of 0 shows the dish_limmit message. Otherwise a step of ADD_STEP is added only
		// while the count is below the limit: with a limit of 3 and a count of 3, the
		// dish_limit_max message names 3.
		if(dish.getLimitNum()==0){
			showToast(getResources().getString(R.string.dish_limmit));
		}
		else{
			if(dish.getDishCount()<dish.getLimitNum())
				this.changeDishCount(dish,ADD_STEP);	
			else
				showToast(String.format(getResources().getString(R.string.dish_limit_max), dish.getLimitNum()));
		}
	}
	
	/***
	 * 加载不同的视图，套餐设置listview
	 * @param dish 商品或是套餐
	 */
	private void setupViews(DishInfo dish){
		
		// Every view reference is fetched again after setContentView, because they must come from
		// the layout just loaded.
		if(dish.isIsPackages()){
			setContentView(R.layout.activity_dish_detail_package);
			packagesListView = (ListView) findViewById(R.id.packages_lv);
		}
		else{
			setContentView(R.layout.activity_dish_detail);
			dishImageView = (ImageView) findViewById(R.id.dish_iv);
		}
		
		closeImageView = (ImageView) findViewById(R.id.close_iv);
		closeImageView.setOnClickListener(this);
		
		dishNameText = (TextView) findViewById(R.id.dish_name_tv);
		priceText = (TextView) findViewById(R.id.dish_price_tv);
		originalPriceText = (TextView) findViewById(R.id.dish_original_price_tv); 

		getOneText = (TextView) findViewById(R.id.get_one_tv);
		getOneText.setOnClickListener(this);
		
		countLayout = (ViewGroup) findViewById(R.id.dish_count_layout);
		introduceText = (TextView) findViewById(R.id.dish_introduce_tv);
		subImageView = (ImageView) findViewById(R.id.sub_iv);
		subImageView.setOnClickListener(this);
		countText = (TextView) findViewById(R.id.count_tv);
		// Every count change made through countText reaches DishCountWatcher.
		countText.addTextChangedListener(new DishCountWatcher(this));
		addImageView = (ImageView) findViewById(R.id.add_iv);
		addImageView.setOnClickListener(this);
		
	}
	
	/***
	 * 改变商品数量
	 * @param d 被操作的商品
	 * @param amount 商品的变化值
	 */
	private void changeDishCount(DishInfo d, int amount){
		// Adds amount (a negative value subtracts) to the dish itself, so the result returned on
		// exit carries the new count.
		d.setDishCount(d.getDishCount()+amount);
		countText.setText(d.getDishCount()+"");
	}
	
	/***
	 * 填充需要传回页面的数据
	 */
	private void finishWithResult(){
		
		// The incoming extras bundle is reused, so any other extras the caller sent are returned
		// as well.
		extras.putSerializable(DISH_EXTRA, dish);
		extras.putInt(MENU_POSITION_EXTRA, menuPosition);
		extras.putInt(DISH_POSITION_EXTRA, dishPosition);
		
		Intent intent = new Intent();
		intent.putExtras(extras);
		this.setResult(RESULT_DISH_CHANGED, intent);
		finish();
	}

	@Override
	public void initViews() {
		
	}

	@Override
	public void initData() {
		extras = getIntent().getExtras();
		dishPosition = (int) extras.getInt(DISH_POSITION_EXTRA);
		menuPosition = (int) extras.getInt(MENU_POSITION_EXTRA);
		dish = (DishInfo) extras.getSerializable(DISH_EXTRA);
		bindDish(dish);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.close_iv:
			finishWithResult();
			break;
		case R.id.get_one_tv:
			tryAddDish(dish, ADD_STEP);
			break;
		case R.id.add_iv:
			tryAddDish(dish, ADD_STEP);
			break;
		case R.id.sub_iv:
			changeDishCount(dish, -ADD_STEP);
			break;
			default:break;
		}
	}
	
	/***
	 * 返回键时传回数据
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result is set before super handles the key.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/***
	 * 触摸事件未被子视图处理时，传回数据并退出
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent runs only for touches that no view consumed.
		finishWithResult();
		return super.onTouchEvent(event);
	}
	

}
