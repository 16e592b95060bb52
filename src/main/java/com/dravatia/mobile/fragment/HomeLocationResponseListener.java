/*
 * Handles the saved-address response for the home screen. When the list is non-empty, the first
 * address becomes the application's current address and its coordinates are stored on the fragment
 * as strings. The home index data is then loaded for the current city. When the list is empty, a
 * broadcast asks for the current place to be located instead.
 */
package com.dravatia.mobile.fragment;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.CityInfo;

class HomeLocationResponseListener implements Listener<String> {
	HomeLocationResponseListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	final HomeFragment fragment;
	
	@Override
	public void onResponse(String response) {
		BaseArrayModel<AddressBook> result = BaseArrayModel.fromJson(response, AddressBook.class);
		if(fragment.handleErrorCode(result.getStatus())){
			if(result.getData()!=null&&result.getData().size()>0){
				AddressBook addressBook = result.getData().get(0);
				MyApplication.getInstance().setAddressBook(addressBook);
				fragment.latitude = addressBook.getLat() + "";
				fragment.longitude = addressBook.getLng() + "";
				// The city comes from MyApplication, not from the address, so it must already be
				// set there when this response arrives.
				final CityInfo info = MyApplication.getInstance().getCityInfo();
				fragment.onCityChanged(info);
				fragment.loadIndexData(info.getCityCode(), addressBook.getLng() + "", addressBook.getLat() + "", addressBook.getAddr());
				fragment.refreshAddress();
			}
			else{
				// No saved address: a broadcast with this action lets a registered receiver
				// determine the current location.
				Intent getCurrentPlace = new Intent();
				getCurrentPlace.setAction("com.dravatia.mobile.activity.LoadCurrentPlaceBroadCast");
				fragment.getActivity().sendBroadcast(getCurrentPlace);
			}
		}else{
			fragment.showShortToast(result.getErrorMsg()+"");
		}

	}

}
