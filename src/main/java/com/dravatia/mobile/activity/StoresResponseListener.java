/*
 * Parses the stores response into IndexStoresInfo and rebuilds or extends the activity's parallel
 * stores and sectionItems lists, depending on loadStartIndex. Index 0 clears both lists and, for
 * each non-empty group (popularize stores, then normal stores), adds one header entry and one row
 * per store; index 1 only appends normal stores. Afterwards it completes the refresh, redraws,
 * advances pageIndex and chooses what to show for an empty list. A rejected status shows the
 * server message and calls checkLogin.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IndexStoresInfo;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;

import java.text.SimpleDateFormat;
import java.util.Date;

class StoresResponseListener implements Response.Listener {

    StoresResponseListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    public void handleStoresResponse(String json) {

        // Loading is dismissed before the status check, so the indicator hides on every parsed
        // response.
        activity.dismissLoading();
        BaseModel baseModel = BaseModel.fromJson(json, IndexStoresInfo.class);
        if (activity.handleDialogAction(baseModel.getStatus())) {
            activity.storesListView.setVisibility(View.VISIBLE);
            switch (activity.loadStartIndex) {
            case 0:
                // Both lists are cleared together and every add below is paired, so entry i of
                // sectionItems describes entry i of stores.
                activity.sectionItems.clear();
                activity.stores.clear();
                if (((IndexStoresInfo)baseModel.getData()).getPopularizeStores() != null && ((IndexStoresInfo)baseModel.getData()).getPopularizeStores().size() > 0)
                {
                    // A Stores object holding only a name acts as the group header row, and its
                    // paired section item has type 1.
                    Stores s = new Stores();
                    s.setName("\u63A8\u8350\u95E8\u5E97");
                    activity.stores.add(s);
                    TypePinnedSecionItem typepinnedsecionitem = new TypePinnedSecionItem();
                    typepinnedsecionitem.setType(1);
                    activity.sectionItems.add(typepinnedsecionitem);
                    for (Stores pops : ((IndexStoresInfo)baseModel.getData()).getPopularizeStores())
                    {
                        activity.stores.add(pops);
                        TypePinnedSecionItem typepinnedsecionitem1 = new TypePinnedSecionItem();
                        // Type 0 marks an ordinary store row. Example: two popularize stores and
                        // three normal stores give seven entries: header, 2 rows, header, 3 rows.
                        typepinnedsecionitem1.setType(0);
                        activity.sectionItems.add(typepinnedsecionitem1);
                    }

                }//推荐门店处理完毕
                // 可配送门店处理
                if (((IndexStoresInfo)baseModel.getData()).getNormalStores() != null && ((IndexStoresInfo)baseModel.getData()).getNormalStores().size() > 0)
                {
                    Stores s1 = new Stores();
                    s1.setName("\u53EF\u914D\u9001\u95E8\u5E97");
                    activity.stores.add(s1);
                    TypePinnedSecionItem typepinnedsecionitem2 = new TypePinnedSecionItem();
                    typepinnedsecionitem2.setType(1);
                    activity.sectionItems.add(typepinnedsecionitem2);
                    //将数据加到属性中,传递并更新
                    for (Stores normalStores : ((IndexStoresInfo)baseModel.getData()).getNormalStores())
                    {
                        activity.stores.add(normalStores);
                        TypePinnedSecionItem typepinnedsecionitem3 = new TypePinnedSecionItem();
                        typepinnedsecionitem3.setType(0);
                        activity.sectionItems.add(typepinnedsecionitem3);
                    }

                }//可用配送完毕

                // The last-updated label is set only on a full reload, not when appending.
                this.activity.storesListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(("上次刷新时间:" + new SimpleDateFormat("MM-dd HH:mm").format(new Date())));
                break;
            case 1:
                // Appending adds no header, so extra normal stores go to the end of the list under
                // whatever header comes before them.
                if (((IndexStoresInfo)baseModel.getData()).getNormalStores() != null && ((IndexStoresInfo)baseModel.getData()).getNormalStores().size() > 0)
                {
                    for (Stores s2 : ((IndexStoresInfo)baseModel.getData()).getNormalStores())
                    {
                        activity.stores.add(s2);
                        TypePinnedSecionItem typepinnedsecionitem4 = new TypePinnedSecionItem();
                        typepinnedsecionitem4.setType(0);
                        activity.sectionItems.add(typepinnedsecionitem4);
                    }

                } else
                {
                    // An empty page only shows a toast; pageIndex still advances below.
                    activity.showToast("\u6CA1\u6709\u66F4\u591A\u4E86");
                }
                break;
            // Any other loadStartIndex leaves both lists as they are but still runs the steps
            // after the switch.
            default:
                break;
            }
            //至此需要处理获得门店列表后
            activity.storesListView.onRefreshComplete();
            activity.storesAdapter.notifyDataSetChanged();
            // pageIndex rises by one on every accepted response, whether or not it carried stores.
            activity.pageIndex = ++activity.pageIndex;
            // With stores present, nothing changes here. With none, categoryChanged true shows the
            // no-stores view and keeps the sort bar visible, while false hides the sort bar and
            // calls applyCityImage.
            if (activity.stores != null && activity.stores.size() != 0 || activity.categoryChanged)
            {
                if ((activity.stores == null || activity.stores.size() == 0) && activity.categoryChanged)
                {
                    activity.showNoStoresView();
                    activity.sortGridView.setVisibility(View.VISIBLE);
                }
            } else
            {
                activity.sortGridView.setVisibility(View.GONE);
                activity.applyCityImage();
            }
        } else
        {
            // String.valueOf turns a null message into the text "null" before the toast.
            activity.showToast(new StringBuilder(String.valueOf(baseModel.getErrorMsg())).toString());
            activity.checkLogin(null);
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The listener is raw-typed, so the payload is cast and must be a String.
        handleStoresResponse((String)obj);
    }

    final TakeoutStoresListActivity activity;
}
