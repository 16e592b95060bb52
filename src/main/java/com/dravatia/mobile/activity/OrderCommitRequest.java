/*
 * POST that submits only the order number from the given OrderCommitRep, signed with
 * CommonUtils.signParams; Volley reads the map from getParams when it builds the body, so rep must
 * be non-null by then.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.model.OrderCommitRep;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class OrderCommitRequest extends StringRequest {
    final OrderFinishActivity activity;
    private final OrderCommitRep rep;

    OrderCommitRequest(final OrderFinishActivity activity, int method, String url,
            Response.Listener<String> listener, Response.ErrorListener errorListener,
            OrderCommitRep param) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        rep = param;
    }

    @Override
    protected Map<String, String> getParams() {
        return CommonUtils
                .signParams(new StringParams().addParam("OrderNumber", rep.getOrderNumber()));
    }
}
