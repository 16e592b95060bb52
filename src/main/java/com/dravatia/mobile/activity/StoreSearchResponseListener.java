/*
 * Applies one page of store search results to the activity. Mode 0 rebuilds the list from promoted
 * stores followed by normal stores, and mode 1 appends only normal stores. The list size before
 * and after gives the number of items the page added. That number picks a no-results toast, a
 * no-more toast, a hidden footer or a visible one. A success status always advances the page
 * index.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IndexStoresInfo;

class StoreSearchResponseListener implements Response.Listener<String> {
    final StoreSearchActivity activity;

    StoreSearchResponseListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    void handleSearchResults(String response) {
        // The refresh indicator stops before parsing, so it stops for error statuses too.
        activity.finishRefresh(activity.listView);
        BaseModel<IndexStoresInfo> indexStoresInfo = BaseModel.fromJson(response,
                IndexStoresInfo.class);
        if (activity.handleDialogAction(indexStoresInfo.getStatus())) {
            // before is the baseline count: 0 in mode 0 because the list is about to be cleared,
            // the current size otherwise.
            int before = activity.loadMode == 0 ? 0 : activity.stores.size();
            if (activity.loadMode == 0) {
                activity.stores.clear();
                if (indexStoresInfo.getData().getPopularizeStores() != null
                        && indexStoresInfo.getData().getPopularizeStores().size() > 0) {
                    activity.stores.addAll(indexStoresInfo.getData().getPopularizeStores());
                }
                if (indexStoresInfo.getData().getNormalStores() != null
                        && indexStoresInfo.getData().getNormalStores().size() > 0) {
                    activity.stores.addAll(indexStoresInfo.getData().getNormalStores());
                }
            } else {
                if (indexStoresInfo.getData().getNormalStores() != null
                        && indexStoresInfo.getData().getNormalStores().size() > 0) {
                    activity.stores.addAll(indexStoresInfo.getData().getNormalStores());
                }
            }

            // These checks use the page's size: an empty page toasts one message for mode 0 and
            // another for mode 1, and fewer than 10 stores on the page hide the footer.
            if (activity.stores.size() == before
                    && activity.loadMode == 0) {
                activity.listView.setfooterHiden(true);
                activity.showToast("无搜索结果");
            } else if (activity.stores.size() == before
                    && activity.loadMode == 1) {
                activity.listView.setfooterHiden(true);
                activity.showToast("没有更多了");
            } else if (activity.stores.size() - before < 10) {
                activity.listView.setfooterHiden(true);
            } else {
                activity.listView.setfooterHiden(false);
            }
            // The index advances even when the page added nothing.
            activity.pageIndex++;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showToast(indexStoresInfo.getErrorMsg());
        }
    }

    @Override
    public void onResponse(String response) {
        handleSearchResults(response);
    }

}
