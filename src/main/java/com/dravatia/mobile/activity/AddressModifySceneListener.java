/*
 * Reacts to the address-scene radio group by writing the activity's scene string and the
 * visibility of its custom scene layout.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.dravatia.R;

/**
 *  根据选中的地址场景设置场景名称，并切换其他场景布局的显示
 */
class AddressModifySceneListener implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Package-private activity whose sceneLayout and scene fields are written here directly.
	 */
	final AddressModifyOrNewActivity activity;

	AddressModifySceneListener(AddressModifyOrNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {

		// Home and company each hide the layout, which undoes an earlier choice of "other".
		case R.id.home_tv_address_modify_address_scene_home:
			activity.sceneLayout.setVisibility(View.GONE);
			activity.scene = "家庭";
			break;
		case R.id.home_tv_address_modify_address_scene_company:
			activity.sceneLayout.setVisibility(View.GONE);
			activity.scene = "公司";
			break;
		// Choosing "other" shows the custom scene layout but leaves scene at its previous value.
		case R.id.home_tv_address_modify_address_scene_other:
			activity.sceneLayout.setVisibility(View.VISIBLE);
			break;
		// Unknown ids change nothing.
		default:
			break;
		}
	}
	
}
