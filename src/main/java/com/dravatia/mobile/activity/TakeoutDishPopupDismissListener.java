/*
 * When the cart popup closes by any route, it unchecks the cart checkbox so the box and the popup
 * state stay matched.
 */
package com.dravatia.mobile.activity;

import android.widget.PopupWindow;

class TakeoutDishPopupDismissListener implements PopupWindow.OnDismissListener {
    final TakeoutDishActivity activity;

    TakeoutDishPopupDismissListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.cartCheckBox.setChecked(false);
    }

}
