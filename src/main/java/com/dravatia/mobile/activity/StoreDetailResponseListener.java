/*
 * Handles the store detail response. It parses the JSON into a BaseModel of StoreDetailInfo. If
 * the activity accepts the status, it appends the evaluations and the recommended stores to the
 * activity's lists and refreshes both adapters; otherwise it toasts the error message.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.StoreDetailInfo;

class StoreDetailResponseListener implements Response.Listener<String> {
    final StoreDetailActivity activity;

    StoreDetailResponseListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    void handleStoreDetail(String response) {
        BaseModel<StoreDetailInfo> storeDetailInfo = BaseModel.fromJson(response,
                StoreDetailInfo.class);
        // A null or empty list shows its own placeholder text instead of adding items. Items are
        // appended without clearing first, so repeated responses accumulate in the lists.
        if (activity.handleDialogAction(storeDetailInfo.getStatus())) {
            if (storeDetailInfo.getData().getEvaluations() == null
                    || storeDetailInfo.getData().getEvaluations().size() == 0) {
                activity.noCommentTv.setVisibility(View.VISIBLE);
            } else {
                activity.comments.addAll(storeDetailInfo.getData().getEvaluations());
            }
            if (storeDetailInfo.getData().getAteStores() == null
                    || storeDetailInfo.getData().getAteStores().size() == 0) {
                activity.noRecommendTv.setVisibility(View.VISIBLE);
            } else {
                activity.recommendStores.addAll(storeDetailInfo.getData().getAteStores());
            }
            // Both adapters are notified even when one list got nothing, so each view redraws from
            // its current list.
            activity.commentAdapter.notifyDataSetChanged();
            activity.recommendAdapter.notifyDataSetChanged();
        } else {
            // Prefixing "" makes a null message display as the text "null".
            activity.showToast("" + storeDetailInfo.getErrorMsg());
        }
    }

    @Override
    public void onResponse(String response) {
        handleStoreDetail(response);
    }

}
