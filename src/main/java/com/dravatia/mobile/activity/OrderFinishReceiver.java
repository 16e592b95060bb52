/*
 * Broadcast receiver that, on any intent it is registered for, asks the order screen to recheck
 * whether its current order has been paid, using that order's number.
 */
package com.dravatia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderFinishReceiver extends BroadcastReceiver {
    final OrderFinishActivity activity;

    OrderFinishReceiver(final OrderFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.checkOrderPaid(activity.order.getOrderNumber());
    }
}
