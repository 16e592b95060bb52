/*
 * Click handler that dismisses the fragment's delivery-range dialog, which must already be set on
 * the fragment or the call throws.
 */
package com.dravatia.mobile.fragment;

import android.view.View;

class HomeDialogCancelClickListener implements View.OnClickListener {
  final HomeFragment homeFragment;

  HomeDialogCancelClickListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public void onClick(View view) {
    homeFragment.deliveryRangeDialog.dismiss();
  }
}
