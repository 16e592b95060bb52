/*
 * Shows one store's details from a Stores object passed in the launching intent, then queues a GET
 * request for its comments and recommended stores. initData reads the store, voucher and theme
 * info from the extras, fills the views through showStore, calls loadStoreInfo, and binds the
 * comment and recommendation adapters to the comments and recommendStores lists. The buy button
 * and an OK date-picker result both go through gotoDishes, which forwards store, voucher and theme
 * info to TakeoutDishActivity. Request 999 reloads the store info on an OK result and closes the
 * screen otherwise, and the share button hands image, text and link to ShareActivity.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.RecommendStoreGridviewAdapter;
import com.dravatia.mobile.adapter.StoreDetailCommentListAdapter;
import com.dravatia.mobile.adapter.StoreTagAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.CommitAppointmentRep;
import com.dravatia.mobile.model.Evalution;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TransmitDateTime;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.util.BitmapUtil;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.NoScrollGridView;
import com.dravatia.mobile.view.NoScrollListView;
import com.dravatia.mobile.volley.StringParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情
 */
public class StoreDetailActivity extends BaseActivity implements
        View.OnClickListener{

    /** 人均消费 */
    private TextView averageTv;
    /** 服务电话 */
    private TextView serviceTelTv;
    /** 标题返回按钮 */
    private ImageView backIv;
    /** 门店类型 */
    private TextView typeTv;
    /** 门店名称 */
    private TextView nameTv;
    /** 门店标题 */
    private TextView titleTv;
    /** 辣度Tv */
    private TextView spicyTv;
    /** 点餐按钮 */
    private LinearLayout buyLl;
    /** 门店图片 */
    private ImageView storeIv;
    /** 可送达时间 */
    private TextView transmitTimeTv;
    /** 最低起送费 */
    private TextView priceLimitTv;
    /** 介绍 */
    private TextView introduceTv;
    /** 评论数 */
    private TextView commentNumberTv;
    /** 评论区 */
    private LinearLayout commentLl;
    /** 评论列表 */
    private NoScrollListView commentListView;
    /** 人气指数 */
    private RatingBar popularityRb;
    private NoScrollGridView storeTagGv;
    private StoreTagAdapter tagAdapter;
    TextView noRecommendTv,noCommentTv;
    StoreDetailCommentListAdapter commentAdapter;
    private NoScrollGridView recommendGv;
    private LinearLayout appointmentLl,shareLl;
    RecommendStoreGridviewAdapter recommendAdapter;
    /**
     * Backing list handed to commentAdapter in initData; the adapter reads this same list object,
     * so it must not be replaced.
     */
    List<Evalution> comments = new ArrayList<Evalution>();
    /**
     * Backing list handed to recommendAdapter in initData, shared the same way as comments.
     */
    List<Stores> recommendStores = new ArrayList<Stores>();
    private boolean pendingFlag;
    private String transmitTime;
    /**
     * Set only from the "store" extra; showStore, loadStoreInfo, gotoDishes, openDatePicker and
     * the share button all read it, so they depend on that extra being present.
     */
    Stores store;
    private final static int FLAG_DISABLED = 0;
    private final static int FLAG_ENABLED = 1;
    private TextView expressTimeTv;
    private List<TransmitDateTime> transmitDateTimes;
    /**
     * Taken from the "Voucher" extra and passed on unchanged by gotoDishes.
     */
    Voucher voucher;
    /**
     * Taken from the "ThemeActivityInfo" extra and passed on unchanged by gotoDishes.
     */
    CommitAppointmentRep themeInfo;

    /**
     * 显示门店相关信息
     * 
     * @param store
     */
    private void showStore(Stores store) {
        String name;

        // When isIsStorage is true the alias name is used for both the title and the name view;
        // otherwise the plain name is used.
        if(store.isIsStorage()){
        	name = store.getAliasName();
        }else{
        	name = store.getName();
        }
        // Concatenating with "" turns the value into a String, so a null name shows as the text
        // "null".
        titleTv.setText(name + "");
        spicyTv.setText(store.getTaste() + "");
        nameTv.setText(name + "");
        // Only store types 1, 2 and 3 have labels; any other value leaves typeTv's text as it was.
        switch (store.getStoresType()) {
        case 1:
            typeTv.setText("川派");
            break;
        case 2:
            typeTv.setText("老重庆");
            break;
        case 3:
            typeTv.setText("新派");
            break;
        default:
            break;
        }
        // The image URL is the base URL followed by the store's picture path. Every listener
        // callback is empty, so a failed or cancelled load is not handled here.
        ImageLoader.getInstance().displayImage(
                MyApplication.getInstance().getBaseUrl() + store.getStorePic(),
                storeIv, new ImageLoadingListener(){

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                            Bitmap loadedImage) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                            FailReason failReason) {
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                });
        transmitTimeTv.setText(store.getTransmitTimePriod() + "");
        introduceTv.setText(store.getIntroduction());
        popularityRb.setRating((float) store.getAverageEv());
        // The int cast drops any fraction, so a lowest rate of 19.9 shows as "19起送".
        priceLimitTv.setText((int) store.getLowestRates() + "起送");

        // Reads the field rather than the parameter; initData passes the field in, so both are the
        // same object there.
        expressTimeTv.setText((int) this.store.getExpressTime() + "分钟");
        // The fraction is dropped in the same way, so an average of 45.8 shows as "￥45/".
        averageTv.setText("￥" + (int) store.getAverage() + "/");
        // Fixed number, the same one onClick dials for this view.
        serviceTelTv.setText("400-555-0199");

        // The tag icon string is split on ';', so "a.png;b.png" gives two entries for the adapter.
        // A null string hides the grid instead.
        if (store.getTagsIcon() != null) {
            storeTagGv.setVisibility(View.VISIBLE);
            String[] urls = store.getTagsIcon().split(";");
            tagAdapter = new StoreTagAdapter(getBaseContext(), urls);
            storeTagGv.setAdapter(tagAdapter);

            tagAdapter.notifyDataSetChanged();
        } else
            storeTagGv.setVisibility(View.GONE);
    }

    /**
     * 点餐
     * 
     * @param b
     */
    private void gotoDishes(Bundle b) {
        // A null bundle is replaced so the buy button (which passes null) and the date-picker
        // result (which passes TransmitTime) share this path. The extras are added on top of
        // whatever the bundle already holds.
        if(b==null)b=new Bundle();
        b.putSerializable("Voucher", voucher);
        b.putSerializable("store", store);
        b.putSerializable("ThemeActivityInfo", themeInfo);
        openActivity(TakeoutDishActivity.class, b);
    }

    /**
     * Opens the date picker with request code 1 and the current coordinates; its OK result is
     * handled in onActivityResult.
     */
    private void openDatePicker(){
        Bundle b = new Bundle();
        b.putSerializable("store", store);
        b.putString("lng", MyApplication.getInstance().getAddressBook().getLng()+"");
        b.putString("lat", MyApplication.getInstance().getAddressBook().getLat()+"");
        openActivityForResult(PopupWindowDatePickerActivity.class, b , 1);
    }

    /**
     * Loads the store's comments and recommended stores, signed with the store id, user name and
     * current coordinates. The store and address book must be set before calling;
     * a logged-out user sends an empty user name.
     */
    final void  loadStoreInfo(){
        String url = MyApplication.getInstance().getBaseUrl()
                + UrlJni.getStoreInfoUrl()
                + CommonUtils.buildSignedQuery(new StringParams()
                        .addParam("StoreId", store.getId())
                        .addParam("UserName", MyApplication.getInstance().getUserInfo().getUserName())
                        .addParam("Lng", MyApplication.getInstance().getAddressBook().getLng() + "")
                        .addParam("Lat", MyApplication.getInstance().getAddressBook().getLat() + ""));
        // The reply goes to StoreDetailResponseListener and failures to StoreDetailErrorListener;
        // both receive this activity.
        addRequest(new StringRequest(Method.GET, url, new StoreDetailResponseListener(this), new StoreDetailErrorListener(this)));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    private void dialPhone(String tel){
        startActivity(new Intent(
				Intent.ACTION_DIAL, Uri
						.parse("tel:" + tel)));
    }

    @Override
    public void initViews() {
        // The layout must be set first, because every findViewById below looks inside it.
        setContentView(R.layout.activity_store_detail);
        storeTagGv = (NoScrollGridView) findViewById(R.id.store_tag_gv);

        backIv = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
        backIv.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
        nameTv = (TextView) findViewById(R.id.store_name_tv);
        typeTv = (TextView) findViewById(R.id.store_type_tv);
        storeIv = (ImageView) findViewById(R.id.store_iv);
        popularityRb = (RatingBar) findViewById(R.id.store_popularity_rb);
        priceLimitTv = (TextView) findViewById(R.id.price_limit_tv);
        spicyTv = (TextView) findViewById(R.id.spicy_tv);
        expressTimeTv = (TextView) findViewById(R.id.expresstime_tv);
        averageTv = (TextView) findViewById(R.id.store_average_tv);
        buyLl = (LinearLayout) findViewById(R.id.store_buy_ll);
        buyLl.setOnClickListener(this);
        transmitTimeTv = (TextView) findViewById(R.id.transmittime_tv);
        serviceTelTv = (TextView) findViewById(R.id.service_tel_tv);
        serviceTelTv.setOnClickListener(this);
        introduceTv = (TextView) findViewById(R.id.store_introduce_tv);
        commentLl = (LinearLayout) findViewById(R.id.store_comment_ll);
        commentNumberTv = (TextView) findViewById(R.id.store_comment_number_tv);
        commentListView = (NoScrollListView) findViewById(R.id.store_comment_lv);
        // A tap on the comments opens the store's full evaluation list.
        commentListView.setOnTouchListener(new StoreDetailEvaluationTouchListener(this));
        noCommentTv = (TextView) findViewById(R.id.no_comment_tv);
        recommendGv = (NoScrollGridView) findViewById(R.id.store_recommend_gv);
        // Taps on a recommended store are handled by StoreDetailItemClickListener, which receives
        // this activity.
        recommendGv.setOnItemClickListener(new StoreDetailItemClickListener(this));
        noRecommendTv = (TextView) findViewById(R.id.no_recommend_tv);
        shareLl = (LinearLayout) findViewById(R.id.store_detail_share_ll);
        shareLl.setOnClickListener(this);
        appointmentLl = (LinearLayout) findViewById(R.id.store_detail_appointment_ll);
        appointmentLl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without extras nothing is shown and no request is sent. loadStoreInfo only queues
        // the request, and its reply uses commentAdapter, which is created below before any
        // main-thread callback can run.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            store = (Stores) b.getSerializable("store");
            voucher=(Voucher)b.getSerializable("Voucher");
            themeInfo=(CommitAppointmentRep)b.getSerializable("ThemeActivityInfo");
            showStore(store);
            loadStoreInfo();
        }
        // The adapters are created even without extras, so the lists are then bound while still
        // empty.
        commentAdapter = new StoreDetailCommentListAdapter(getBaseContext(),
                comments);
        commentListView.setAdapter(commentAdapter);
        recommendAdapter = new RecommendStoreGridviewAdapter(getBaseContext(),
                recommendStores);
        recommendGv.setAdapter(recommendAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

        // Request 1 is the date picker opened by openDatePicker; only an OK result continues to
        // the dish screen.
        case 1:
            switch (resultCode) {

            case RESULT_OK:
                Bundle bundle=new Bundle();
                // The chosen TransmitTime string is put into the bundle that gotoDishes then
                // extends with the store, voucher and theme info.
                bundle.putString("TransmitTime", data.getStringExtra("TransmitTime"));
                gotoDishes(bundle);
                break;
            }
            break;
            case 999:
                switch (resultCode) {

                case RESULT_OK:
                    loadStoreInfo();
                    break;
                default:
                    // Any result other than OK for request 999 closes this screen.
                    finish();
                    break;
                }
                default:
                    break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.common_head_title_style_1_back_iv:
            this.finish();
            break;

        // Passes null, so gotoDishes starts from an empty bundle with no TransmitTime.
        case R.id.store_buy_ll://点餐
            gotoDishes(null);
            break;

        case R.id.service_tel_tv://拨打电话
            dialPhone("400-555-0199");
            break;
        case R.id.store_detail_share_ll:
            Bundle bundle=new Bundle();
               // The share image comes from the store picture view's current drawable; the bundled
               // caipin drawable is used only when storeIv is null.
               if (storeIv != null)
                bundle.putParcelable("image",BitmapUtil.drawableToBitmap(storeIv.getDrawable()));
        else
                bundle.putParcelable(
                        "image",BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.caipin)));
            // The message text and the link both embed the store id, so a store with id 12 links
            // to ...?id=12&DataSource=100008.
            bundle.putString("sms", "[示例火锅外卖] " +store.getName()+ "－"+store.getIntroduction() + "。 点外卖请猛戳链接:m.shop.example/Order/Selectdishes/?id="+ store.getId()+"&DataSource=100008");
            bundle.putString("title", store.getName());
            bundle.putString("content", store.getIntroduction()
                    );
            bundle.putString("url", "http://m.shop.example/Order/Selectdishes/?id=" + store.getId() + "&DataSource=100008");
            // Request code 0 has no case in onActivityResult, so the share screen's result falls
            // to the default branch there.
            openActivityForResult(ShareActivity.class, bundle, 0);
            break;
        case R.id.store_detail_appointment_ll:
        // Appointment is not available; the button only shows a toast.
        showToast("暂未开启，敬请期待！");
        break;
        default:
            break;
        }
    }

}
