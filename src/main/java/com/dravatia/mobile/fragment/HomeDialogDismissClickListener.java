/*
 * Click handler with the same effect as the cancel handler: it closes the fragment's
 * delivery-range dialog through dismiss().
 */
package com.dravatia.mobile.fragment;

import android.view.View;

class HomeDialogDismissClickListener implements View.OnClickListener {
  final HomeFragment homeFragment;

  HomeDialogDismissClickListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public void onClick(View view) {
    homeFragment.deliveryRangeDialog.dismiss();
  }
}
