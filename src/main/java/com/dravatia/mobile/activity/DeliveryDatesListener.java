/*
 * Volley success handler for the delivery dates request. It hides the loading indicator and parses
 * the JSON into a list of TransmitDateTime. It then shows the date picker for the given store,
 * closes the screen when no dates come back, or offers a retry when the status is not ok.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TransmitDateTime;

class DeliveryDatesListener implements Response.Listener<String> {

    final PopupWindowDatePickerActivity activity;
    private final Stores stores;

    DeliveryDatesListener(final PopupWindowDatePickerActivity activity, Stores store) {
        this.activity = activity;
        stores = store;
    }

    public void handleResult(String result) {
        activity.dismissLoading();
        BaseArrayModel<TransmitDateTime> transmitDateTime = BaseArrayModel.fromJson(result,
                TransmitDateTime.class);
        if (activity.isStatusOk(transmitDateTime.getStatus())) {
            // Null and empty data are treated alike: with nothing to pick, a toast is shown and
            // the activity closes.
            if (transmitDateTime.getData() == null || transmitDateTime.getData().size() == 0) {
                activity.showToast("当前无法配送");
                activity.finish();
            } else {
                activity.showDatePicker(transmitDateTime.getData(), stores);
            }
        } else {
            // A bad status leads to the same retry dialog as a network error.
            activity.showDatesRetryDialog();
        }
    }

    @Override
    public void onResponse(String response) {
        handleResult(response);
    }
}
