package com.dravatia.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

/**
 * Has no layout of its own; the view comes from BaseFragment.
 */
public class OperatingGuideFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name is Class.toString(), e.g. "class
		// com.dravatia.mobile.fragment.OperatingGuideFragment". It must match the name passed to
		// onPageStart.
		MobclickAgent.onPageEnd("" + getClass());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("" + getClass());
	}
}
