/*
 * Shows a store's evaluations in a pull-to-refresh XListView, ten per page. initData takes StoreId
 * from the extras and calls onRefresh, which resets pageIndex and loadMode to 0 before
 * loadEvaluations. onLoadMore sets loadMode to 1 and requests pageIndex as it stands. Replies go
 * to StoreEvalutionListResponseListener and failures to StoreEvalutionListErrorListener, both
 * given this activity, while evalutions backs the list adapter.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.StoreEvalutionAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.Evalution;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class StoreEvalutionListActivity extends BaseActivity implements View.OnClickListener, IXListViewListener {
    /** 标题返回按钮 */
    private ImageView backIv;
    /** 标题 */
    private TextView titleTv;
    /** 门店评论列表 */
    StoreEvalutionAdapter adapter;
    private String storeId;
    List<Evalution> evalutions = new ArrayList<Evalution>();
    /**
     * Page number sent as PageIndex; onRefresh resets it to 0.
     */
    int pageIndex = 0;
    /**
     * Set to 0 by onRefresh and to 1 by onLoadMore before each request, recording which action
     * started it.
     */
    int loadMode = 0;
    XListView listView;

    private void loadEvaluations() {
        // The loading indicator is shown before the request is queued.
        showLoading("评论加载中");
        String url = MyApplication.getInstance().getBaseUrl()
                + UrlJni.getStoreEvalutionUrl()
                + CommonUtils.buildSignedQuery(new StringParams()
                        .addParam("StoreId", storeId)
                        .addParam("PageIndex", pageIndex + "")
                        .addParam("PageSize", "10"));
        addRequest(new StringRequest(Method.GET, url , new StoreEvalutionListResponseListener(this), new StoreEvalutionListErrorListener(this)));
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_store_evalution_list);
        backIv = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
        backIv.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
        listView = (XListView) findViewById(R.id.evalution_lv);
        listView.setXListViewListener(this);
        // Pull-up loading is enabled so that XListView calls onLoadMore.
        listView.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {

            // The cast means a StoreId extra that is not a String throws ClassCastException.
            storeId = (String) b.get("StoreId");

            titleTv.setText("评价");
            // The request is queued before the adapter below exists. Volley delivers its reply on
            // the main thread only after initData returns.
            onRefresh();
        }
        adapter = new StoreEvalutionAdapter(getBaseContext(), evalutions);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.common_head_title_style_1_back_iv:
            this.finish();
            break;

        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After finish, the key still goes to the superclass handler.
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadMode = 0;
        loadEvaluations();
    }

    @Override
    public void onLoadMore() {
        loadMode = 1;
        loadEvaluations();
    }

}
