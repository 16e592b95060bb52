/*
 * Routes a tap on a home-screen activity list item to one of two screens, using the adapter's item
 * at the tapped position; a null item is ignored, type 6 opens a web view, and any other type
 * opens the activity screen.
 */
package com.dravatia.mobile.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dravatia.mobile.activity.WebViewActivity;
import com.dravatia.mobile.activity.huodong.HuoDongActivity;
import com.dravatia.mobile.model.Activities;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {
  final HomeFragment homeFragment;

  ActivityItemClickListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    if (adapterView.getAdapter()
        .getItem(position)
        != null) {
      // The adapter item is cast to Activities, so the adapter behind this listener must hold only
      // Activities, or the click throws ClassCastException.
      Activities activities =
          (Activities) adapterView.getAdapter()
              .getItem(position);
      // Type 6 activities open their content as a web page
      if (activities.getType()==6){
        Bundle bundle = new Bundle();
        bundle.putString("WapUrl", activities.getContent());
        homeFragment.openActivity(WebViewActivity.class, bundle);
      }
      else {
        Bundle bundle = new Bundle();
        // The coordinates are read from the fragment's fields as they stand at click time, and the
        // whole item is passed along as a serialized extra.
        bundle.putString("lat", homeFragment.latitude);
        bundle.putString("lng", homeFragment.longitude);
        bundle.putSerializable("Activities", (Activities) adapterView.getAdapter()
            .getItem(position));
        homeFragment.openActivity(HuoDongActivity.class, bundle);
      }

    }
  }
}
