/*
 * Keeps the cart popup tied to the cart checkbox. Checking shows the popup, passing that checkbox;
 * unchecking dismisses the popup if it exists and is showing.
 */
package com.dravatia.mobile.activity;

import android.widget.CompoundButton;

class TakeoutDishPopupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TakeoutDishActivity activity;

    TakeoutDishPopupCheckListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkboxButton, boolean state) {
        if (state) {
            activity.showCartPopup(activity.cartCheckBox);
        } else {
            // These checks make unchecking do nothing when no popup exists or it is already
            // closed.
            if (activity.cartPopup != null && activity.cartPopup.isShowing()) {
                activity.cartPopup.dismiss();
            }
        }
    }
}
