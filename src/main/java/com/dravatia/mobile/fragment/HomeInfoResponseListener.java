/*
 * Applies the home info response to HomeFragment after a status check. It refills the fragment's
 * banner, activity and dish package lists, attaches fresh adapters, rebuilds the banners and
 * scrolls back to the top. The lists belong to the fragment and are cleared and filled in place,
 * so each adapter works on the same list instance.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.adapter.FragmentHomeActivitiesListViewAdapter;
import com.dravatia.mobile.adapter.FragmentHomePackageActivitiesListViewAdapter;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.HomeInfo;

class HomeInfoResponseListener implements Listener<String> {
	HomeInfoResponseListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	final HomeFragment fragment;
	@Override
	public void onResponse(String response) {
				BaseModel<HomeInfo> result = BaseModel.fromJson(response, HomeInfo.class);
				if(fragment.handleErrorCode(result.getStatus())){
					// Banners are replaced before initBanners is called below, so the banner
					// rebuild works from the new entries.
					fragment.banners.clear();
					fragment.banners.addAll(result.getData().getBanners());
					fragment.bannerAdapter.setBannerListener(fragment);
					fragment.activities.clear();
					// A new adapter is created on every response and bound to the just-emptied
					// list; setList further down hands it the filled list.
					fragment.activityAdapter=new  FragmentHomeActivitiesListViewAdapter(fragment.getActivity(),fragment.activities);
					fragment.activityListView.setAdapter(  fragment.activityAdapter) ;
					fragment.initBanners();
					fragment.rollPicPager.setOnRollPicViewPagerListener(fragment);
					// A null or empty activities array leaves the list empty instead of failing in
					// addAll.
					if(result.getData().getActivities()!=null&&result.getData().getActivities().size()>0){
						fragment.activities.addAll(result.getData().getActivities());
					}
					fragment.activityAdapter.setList(fragment.activities);

					fragment.dishPackages.clear();
					// The dish package list follows the same order: clear, new adapter, fill only
					// when non-empty, then setList.
					fragment.packageAdapter = new FragmentHomePackageActivitiesListViewAdapter(fragment.getActivity(), fragment.dishPackages);
					fragment.packageListView.setAdapter(fragment.packageAdapter);
					if (result.getData().getDishPackages() != null
							&& result.getData().getDishPackages().size() > 0) {
						fragment.dishPackages.addAll(result.getData().getDishPackages());
					}
					fragment.packageAdapter.setList(fragment.dishPackages);
				
					// Resets the scroll position so the refreshed content is shown from its top.
					fragment.scrollView.scrollTo(0, 0);
			}
				else{
					fragment.showShortToast(result.getErrorMsg()+"");
				}
	}

}
