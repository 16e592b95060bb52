/*
 * Callback invoked with the OrderInfo whose comment action was chosen.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.OrderInfo;

public interface OrderCommentListener {

    public void onComment(OrderInfo order);

}
