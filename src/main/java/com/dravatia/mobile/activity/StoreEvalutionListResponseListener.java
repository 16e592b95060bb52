/*
 * Applies one page of evaluations to the activity. Mode 0 replaces the list and any other mode
 * appends. The page index advances only when the page has items, and a short page hides the
 * load-more footer.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.Evalution;

class StoreEvalutionListResponseListener implements Response.Listener<String> {
    final StoreEvalutionListActivity activity;

    StoreEvalutionListResponseListener(StoreEvalutionListActivity activity) {
        this.activity = activity;
    }

    void handleEvaluations(String response) {
        activity.dismissLoading();
        BaseArrayModel<Evalution> evalutionList = BaseArrayModel.fromJson(response,
                Evalution.class);
        if (activity.handleDialogAction(evalutionList.getStatus())) {
            // In mode 0 the list is cleared even when the page is empty, so a refresh with no
            // results leaves an empty list.
            if (activity.loadMode == 0) {
                activity.evalutions.clear();
            }
            if (evalutionList.getData() != null && evalutionList.getData().size() > 0) {
                if (activity.loadMode == 0) {
                    activity.evalutions.clear();
                    activity.evalutions.addAll(evalutionList.getData());
                } else {
                    activity.evalutions.addAll(evalutionList.getData());
                }
                // An empty page leaves pageIndex unchanged, so the next load requests the same
                // page again.
                activity.pageIndex++;
            }
            // Page size decides the footer. With 0 items the footer hides and a no-more toast
            // shows; 7 items hide the footer; 10 or more keep it so another page can load.
            if (evalutionList.getData() == null || evalutionList.getData().size() == 0) {
                activity.listView.setfooterHiden(true);
                activity.showToast("没有更多了");
            } else if (evalutionList.getData().size() < 10) {
                activity.listView.setfooterHiden(true);
            } else {
                activity.listView.setfooterHiden(false);
            }
        } else {
            activity.showToast(evalutionList.getErrorMsg());
        }
        // These two calls run whatever the status, so the pull indicator stops on error statuses
        // too.
        activity.adapter.notifyDataSetChanged();
        activity.finishRefresh(activity.listView);
    }

    @Override
    public void onResponse(String response) {
        handleEvaluations(response);
    }
}
