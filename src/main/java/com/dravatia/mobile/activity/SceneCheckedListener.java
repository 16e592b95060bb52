/*
 * Reacts to the address-scene radio group in AddressManagerActivity. The home and company options
 * record a fixed defaultScene and hide sceneLayout, while the other option shows sceneLayout.
 * After each change, createPanel's layout height is replaced by its measured height, so the panel
 * grows or shrinks with the row that appeared or vanished. Unknown ids change nothing.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.dravatia.R;

class SceneCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final AddressManagerActivity activity;

	SceneCheckedListener(AddressManagerActivity a) {

		activity = a;

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// each branch re-measures the panel and fits its height to the new content
		switch (checkedId) {
		case R.id.home_tv_address_modify_address_scene_home:
			activity.sceneLayout.setVisibility(View.GONE);
			activity.defaultScene = "家庭";
			activity.createPanel
					.measure(View.MeasureSpec.UNSPECIFIED,
							View.MeasureSpec.UNSPECIFIED);
			// UNSPECIFIED lets the panel report its full natural height, so with sceneLayout GONE
			// the result leaves that row out.
			int height1 = activity.createPanel.getMeasuredHeight();
			activity.createPanelParams.height = height1;
			activity.createPanel.setLayoutParams(activity.createPanelParams);
			break;
		case R.id.home_tv_address_modify_address_scene_company:
			activity.sceneLayout.setVisibility(View.GONE);
			activity.defaultScene = "公司";
			activity.createPanel
					.measure(View.MeasureSpec.UNSPECIFIED,
							View.MeasureSpec.UNSPECIFIED);
			int height2 = activity.createPanel.getMeasuredHeight();
			activity.createPanelParams.height = height2;
			activity.createPanel.setLayoutParams(activity.createPanelParams);
			break;
		// defaultScene is not set in this branch, so it keeps whatever value it held before.
		case R.id.home_tv_address_modify_address_scene_other:
			activity.sceneLayout.setVisibility(View.VISIBLE);
			activity.createPanel
					.measure(View.MeasureSpec.UNSPECIFIED,
							View.MeasureSpec.UNSPECIFIED);
			// With sceneLayout now VISIBLE, the measured height includes that row, making the
			// panel taller than in the other two cases.
			int height3 = activity.createPanel.getMeasuredHeight();
			activity.createPanelParams.height = height3;
			activity.createPanel.setLayoutParams(activity.createPanelParams);
			break;
		default:
			break;
		}
	}

}
