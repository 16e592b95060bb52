/*
 * Handles a tap on a dish package list item: it records the non-null item as the fragment's
 * selected package, then opens that package's detail, passing null as the second argument.
 */
package com.dravatia.mobile.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dravatia.mobile.model.DishPackages;

class DishPackageClickListener implements AdapterView.OnItemClickListener {
  final HomeFragment homeFragment;

  DishPackageClickListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    if (adapterView.getAdapter()
        .getItem(position)
        != null) {
      homeFragment.selectedPackage = (DishPackages) adapterView.getAdapter()
          .getItem(position);
      homeFragment.openDishDetail(homeFragment.selectedPackage, null);
    }
  }
}
