/*
 * Lets the user review the dishes already in the cart and, on confirm, returns only those with a
 * positive count. initData unpacks two parallel lists from the launching intent, the dishes and
 * their section markers matched by index, and hands them to the list adapter. The confirm button
 * passes those same list objects to saveModifiedDishes, which rebuilds both lists and sends them
 * back as the activity result. Back, from the header or the key, finishes without a result.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.dravatia.mobile.adapter.DishCartAdapter;
import com.dravatia.R;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

import java.util.ArrayList;
import java.util.List;

/*
 * 修改已点菜品界面
 */
public class OrderConfirmDishModifyActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText; // 标题
	private ImageView backImage; // 返回键
	private TextView rightText; // 确定按钮

	private PinnedSectionListView dishListView;

	/**
	 * Parallel to dishTypes: entry i of one describes entry i of the other. saveModifiedDishes
	 * needs dishTypes to be at least as long as this list.
	 */
	private List<DishInfo> dishes = new ArrayList<DishInfo>();
	private List<TypePinnedSecionItem> dishTypes = new ArrayList<TypePinnedSecionItem>();

	private DishCartAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	
	@Override
	public void initViews() {
		this.setContentView(R.layout.activity_orderconfirm_dish_modify);

		dishListView = (PinnedSectionListView) this.findViewById(R.id.cart_dish_pslv);
		
		backImage = (ImageView) this.findViewById(R.id.common_head_title_style_1_back_iv);
		backImage.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.header_title_tv);
		titleText.setText("修改已点菜品");
		rightText = (TextView) this.findViewById(R.id.header_right_tv);
		rightText.setOnClickListener(this);
		rightText.setText("确定");
	}

	@Override
	public void initData() {
		Bundle bundle = this.getIntent().getExtras();

		// Each list arrives wrapped as the single element of a parcelable list under its key, the
		// same packing saveModifiedDishes uses, so get(0) unwraps it. Missing extras fail here.
		dishes = (List<DishInfo>) bundle.getParcelableArrayList("DishList").get(0);
		dishTypes = (List<TypePinnedSecionItem>) bundle.getParcelableArrayList("DishTypeList").get(0);

		adapter = new DishCartAdapter(this.getBaseContext(), dishes, dishTypes, null, null);
		dishListView.setAdapter(adapter);
	}

	// 保存修改后的菜品和菜品类型
	private void saveModifiedDishes(List<DishInfo> dishes, List<TypePinnedSecionItem> dishTypes) {
		List<DishInfo> currentDishes = new ArrayList<DishInfo>();
		List<TypePinnedSecionItem> currentDishTypes = new ArrayList<TypePinnedSecionItem>();
		
		// Filtering removes rows, so positions are renumbered: incDishTypePosition is the row's
		// index in the new lists, and lastTypePosition is the new index of the latest kept header.
		// For example, types [1,0,0,1,0] with counts [1,2,0,1,3] keep rows 0,1,3,4 and yield
		// header 0, item→0, header 2, item→2. An item kept before any header points at 0.
		int lastTypePosition = 0;
		int incDishTypePosition = 0;
		for (int i = 0; i < dishes.size(); i++) {
			if(dishes.get(i).getDishCount() > 0){
				currentDishes.add(dishes.get(i));
				if(dishTypes.get(i).getType() == 0){
					// 普通项指向最近一个分组标题的位置
					TypePinnedSecionItem secionItem = new TypePinnedSecionItem();
					secionItem.setType(0);
					secionItem.setTypePosition(lastTypePosition);
					currentDishTypes.add(secionItem);
				}else{
					TypePinnedSecionItem secionItem = new TypePinnedSecionItem();
					secionItem.setType(1);
					secionItem.setTypePosition(incDishTypePosition);
					currentDishTypes.add(secionItem);
					lastTypePosition = incDishTypePosition;
				}
				
				incDishTypePosition++;
			}
		}
		
		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		// Wrapping each list as one element mirrors how initData reads them back.
		ArrayList listArrayDish = new ArrayList();
		listArrayDish.add(currentDishes);
		ArrayList listArrayDishType = new ArrayList();
		listArrayDishType.add(currentDishTypes);

		bundle.putParcelableArrayList("DishList", listArrayDish);
		bundle.putParcelableArrayList("DishTypeList", listArrayDishType);
		
		intent.putExtras(bundle);
		
		// The caller receives the rebuilt lists from this result intent.
		this.setResult(RESULT_OK, intent);
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			this.finish();
			break;
		case R.id.header_right_tv:
			saveModifiedDishes(dishes, dishTypes);

			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
