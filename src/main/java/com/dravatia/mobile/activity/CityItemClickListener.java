/*
 * Handles a tap on a city row in CityChooseActivity. A ready city becomes cityInfo. If the app
 * holds an address book, its coordinates are reverse geocoded so CityGeoCodeListener can compare
 * the cities; without one, the city goes straight back to the address manager. A city that is not
 * ready only gets a toast.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.CityInfo;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityChooseActivity activity;
	CityItemClickListener(CityChooseActivity a) {
		activity = a;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(((CityInfo)((Adapter)parent.getAdapter()).getItem(position)).isIsReady()){
			activity.cityInfo = (CityInfo) ((Adapter)parent.getAdapter()).getItem(position);
			AddressBook addressBook = MyApplication.
					getInstance().getAddressBook();
			if(addressBook == null){
				activity.returnToAddressManager(activity.cityInfo);
			}else{
				activity.showLoading("加载中");
				activity.reverseGeocode(addressBook.getLat(), addressBook.getLng());
			}							
		}else{
			activity.showToast("该城市未开启");
		}
		// This runs on every tap, ready or not, so the list redraws either way.
		activity.cityListAdapter.notifyDataSetChanged();		
	}
}
