/*
 * Handles the home stores response by opening StoreDetailActivity for the first store. Promoted
 * stores are placed ahead of normal ones, so a promoted store is chosen whenever one exists.
 */
package com.dravatia.mobile.fragment;

import android.os.Bundle;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.activity.StoreDetailActivity;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IndexStoresInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class HomeStoresResponseListener implements Listener<String> {
	HomeStoresResponseListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	final HomeFragment fragment;
	@Override
	public void onResponse(String response) {
				BaseModel<IndexStoresInfo> result = BaseModel.fromJson(response, IndexStoresInfo.class);
				if(fragment.handleErrorCode(result.getStatus())){
				// Either source list may be null or empty; each is added only when it has entries.
				List<Object> stores = new ArrayList<Object>();
				if(result.getData().getPopularizeStores()!=null&&result.getData().getPopularizeStores().size()>0){
					stores.addAll(result.getData().getPopularizeStores());
				}
				if(result.getData().getNormalStores()!=null&&result.getData().getNormalStores().size()>0){
					stores.addAll(result.getData().getNormalStores());
				}
				// If both lists are empty, nothing opens and no message is shown.
				if (stores.size()>0) {
						Bundle bundle = new Bundle();
						// Only the first element is used, and it is cast to Serializable for the
						// bundle, so the store objects must implement it.
						bundle.putSerializable("store", (Serializable) stores.get(0));
						fragment.openActivity(StoreDetailActivity.class,bundle);
				}
		}
				else{
					fragment.showShortToast(result.getErrorMsg()+"");
				}
	}

}
