/*
 * Dialog button handler whose body is empty, so a click runs no code of its own and changes no
 * fragment state.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;

class HomeDialogEmptyClickListener implements DialogInterface.OnClickListener {
  final HomeFragment homeFragment;

  HomeDialogEmptyClickListener(HomeFragment homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {

  }
}
