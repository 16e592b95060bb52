/*
 * Searches stores by name in the current city and lists them in an XListView, ten per page. A
 * search starts from the keyboard's search action or the right header icon, both through
 * onRefresh, which resets loadMode and pageIndex; a pull-up calls onLoadMore. searchStores only
 * shows a toast when the input is blank. Otherwise it hides the keyboard and sends a signed GET
 * query with city code, coordinates, the trimmed name and fixed filter values. Replies go to
 * StoreSearchResponseListener and failures to StoreSearchErrorListener, and
 * StoreSearchItemClickListener handles taps on a result.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.dravatia.mobile.adapter.StoreSearchAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.CommitAppointmentRep;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 搜索
 */
public class StoreSearchActivity extends BaseActivity implements
        View.OnClickListener, IXListViewListener {
    /** 标题返回按钮 */
    private ImageView backIv;
    /** 搜索按钮 */
    private ImageView rightIv;
    /** 搜索输入框 */
    private EditText searchEt;
    StoreSearchAdapter adapter;
    XListView listView;
    List<Stores> stores = new ArrayList<Stores>();
    /**
     * Set to 0 by onRefresh and to 1 by onLoadMore, recording which action started the request.
     */
    int loadMode = 0;
    /**
     * Starts at 0 and is reset to 0 by onRefresh; onLoadMore sends it unchanged.
     */
    int pageIndex;
    private String searchText;
    CommitAppointmentRep themeInfo;
    final  void searchStores() {
         // Trimming first means input of only spaces counts as empty and gets the toast instead of
         // a request.
         if(!TextUtils.isEmpty(searchEt.getText().toString().trim())){
         // The keyboard is hidden only when a request is actually sent.
         InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEt.getWindowToken(),0);
        String url = MyApplication.getInstance().getBaseUrl()
                + UrlJni.getStoreSearchUrl()+ CommonUtils.buildSignedQuery(new StringParams()
                .addParam("CityCode",MyApplication.getInstance().getCityInfo().getCityCode())
                .addParam("Lng",MyApplication.getInstance().getAddressBook().getLng()+"")
                .addParam("Lat",MyApplication.getInstance().getAddressBook().getLat()+"")
                .addParam("StoreName",searchEt.getText().toString().trim())
                .addParam("StoreType","0")
                .addParam("SortFiled","3")
                .addParam("SortType","0")
                .addParam("StoreCategory","10")
                .addParam("PageIndex", pageIndex + "")
                .addParam("PageSize", "10"));
        // The reply goes to StoreSearchResponseListener and failures to StoreSearchErrorListener;
        // both receive this activity.
        addRequest(new StringRequest(Method.GET, url, new StoreSearchResponseListener(this), new StoreSearchErrorListener(this)));
         }else{
             showToast("请输入门店名称!");
         }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_store_search);
        backIv = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
        backIv.setOnClickListener(this);
        rightIv = (ImageView) findViewById(R.id.common_head_title_style_1_right_iv);
        rightIv.setOnClickListener(this);
        searchEt = (EditText) findViewById(R.id.common_head_title_style_1_title_tv);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // Only the IME search action starts a search; other editor actions are ignored.
                if ( actionId ==   EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh();

                }
                // Returning false means the event is not marked as consumed, so the default editor
                // handling still runs.
                return false;
            }
        });
        listView = (XListView) findViewById(R.id.stores_lv);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setfooterHiden(true);
        // Taps on a result are handled by StoreSearchItemClickListener, which receives this
        // activity.
        listView.setOnItemClickListener(new StoreSearchItemClickListener(this));
    }

    @Override
    public void initData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Theme info is read from the extras only when they exist; otherwise it stays null.
            themeInfo=(CommitAppointmentRep)b.getSerializable("ThemeActivityInfo");
        }
        adapter = new StoreSearchAdapter(getBaseContext(), stores);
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
        case   R.id.common_head_title_style_1_right_iv:
          onRefresh();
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
        loadMode = 0;
        pageIndex = 0;
        searchStores();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is not changed here, so the next request sends the page number as it stands.
        loadMode = 1;
        searchStores();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
