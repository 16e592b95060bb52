/*
 * Parses a Volley string response as a list envelope of OrderDishInfo, and hands the list to the
 * order detail fragment only when handleErrorCode accepts the status.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.OrderDishInfo;

class OrderDetailResponseListener implements Response.Listener<String> {
  final OrderDetailFragment orderDetailFragment;

  OrderDetailResponseListener(OrderDetailFragment orderDetailFragment) {
    this.orderDetailFragment = orderDetailFragment;
  }

  @Override
  public void onResponse(String response) {
    processResponse(response);
  }

  /**
   * Because it is public, this can also be called directly with a response string, which then
   * takes the same parse-and-check path.
   */
  public void processResponse(String response) {
    BaseArrayModel<OrderDishInfo> baseModel =
        BaseArrayModel.fromJson(response, OrderDishInfo.class);
    if (orderDetailFragment.handleErrorCode(baseModel.getStatus())) {
      orderDetailFragment.onDishesChanged(baseModel.getData());
    }
  }
}
