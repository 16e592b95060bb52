/*
 * Retry action for the no-network view; it reloads orders on the activity reached through its
 * error listener.
 */
package com.dravatia.mobile.activity;

class OrdersListRetryCallback implements Action {

    OrdersListRetryCallback(OrdersListErrorListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.activity.loadOrders();
    }

    final OrdersListErrorListener owner;
}
