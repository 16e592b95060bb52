/*
 * Callback invoked with the OrderInfo the user chose to pay.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.OrderInfo;

public interface OrderPayListener {

    public void onPay(OrderInfo order);

}
