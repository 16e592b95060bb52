/*
 * Lists the user's saved delivery addresses and lets them pick, edit, delete or add one. The list
 * loads in pages of 10 through XListView: onResume and pull-to-refresh call onRefresh, which
 * resets pageIndex before loadAddressList, and AddressPageListener receives the response. Picking
 * an address first checks its coordinates. It is then either reverse-geocoded, or checked for
 * dispatch against the store passed in through STORE_ID_KEY. A failed check opens the editor
 * instead. The inline create form is validated by submitAddress, which sends the user to
 * MapActivity for coordinates; the REQUEST_LOCATION result then triggers the addAddress POST.
 * Helper listener classes receive this activity and call back into its package-visible methods.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.AddressBookListener;
import com.dravatia.mobile.adapter.AddressManagerListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.CityInfo;
import com.dravatia.mobile.service.GeocodeService;
import com.dravatia.mobile.service.LocationService2;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.dravatia.mobile.volley.StringParams;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/***
 * 地址管理界面
 */
public class AddressManagerActivity extends BaseActivity implements View.OnClickListener, AddressBookListener, IXListViewListener {
    /**
     * Key for the AddressBook extra, used both in the bundle handed to the editor and in the
     * result Intent returned to the caller.
     */
    public static final String ADDRESS_BOOK_KEY="ADDRESSBOOK";
    /**
     * Extra read in initData; a non-empty value makes onAddressSelect run the dispatch check
     * instead of reverse geocoding.
     */
    public static final String STORE_ID_KEY="STORE_ID";
    /**
     * Request codes that onActivityResult switches on; REQUEST_LOCATION marks a return from
     * MapActivity.
     */
    private final static int REQUEST_EDIT_ADDRESS=0;
    private final static int REQUEST_CREATE_ADDRESS=1;
    private final static int REQUEST_LOCATION=3;

    /**
     * When true, onAddressSelect ignores taps, so the list is view-only.
     */
    private boolean justShow;
    CityInfo cityInfo;

    LinearLayout createPanel;
    /**
     * Layout params of the create panel; hideCreatePanel sets their height to 0 so the panel
     * starts closed, and the animation listeners change the height later.
     */
    android.view.ViewGroup.LayoutParams createPanelParams;
    /**
     * Replaced on every tap of the create button, animating in the direction that panelExpanded
     * selects.
     */
    private ValueAnimator panelAnimator;
    private RelativeLayout createButton;
    private ImageView backButton;
    private TextView titleView;

    ImageView locateButton;
    ProgressBar locateProgress;

    RelativeLayout sceneLayout;
    private TextView setDefaultButton;
    private EditText phoneInput;
    private EditText receiverInput;
    EditText addressInput;
    private EditText sceneOtherInput;
    private RadioButton sceneOtherRadio;
    AddressManagerListAdapter adapter;
    XListView listView;
    /**
     * This list instance is the one passed to AddressManagerListAdapter in initViews.
     */
    List<AddressBook> addressList=new ArrayList<AddressBook>();
    /**
     * onRefresh resets pageIndex to 0; onLoadMore leaves it unchanged and sends its current value.
     */
    int pageIndex=0;
    int loadMoreMode=0; //0:refresh 1:load more
    /**
     * Coordinates as strings, filled from the map picker result; a missing extra becomes "0.0",
     * which onActivityResult rejects.
     */
    private String lng;
    private String lat;
    /**
     * Empty means no store was given, and selection then takes the reverse-geocode path.
     */
    private String storeId="";
    /**
     * Sent as Id by addAddress for every newly created address.
     */
    private String defaultId="00000000-0000-0000-0000-000000000000"; //新增地址项时设定ID为默认值0；
    /**
     * Sent as Scene by addAddress unless the other-scene radio is checked.
     */
    String defaultScene="家庭";
    /**
     * Flipped by the create button in onClick to pick whether the next animation opens or closes
     * the panel.
     */
    boolean panelExpanded=false;

    /**
     * 分配地址前的校验
     */
    private void checkDispatch(final AddressBook addressBook, String storeId) {
        // Only reached when storeId is non-empty and the address passed validateLocation. The
        // address itself goes to AddressManagerCheckListener, so the response can act on the address
        // that was checked.
        StringParams params=new StringParams()
                .addParam("Lng", addressBook.getLng()+"")
                .addParam("Lat", addressBook.getLat()+"")
                .addParam("StoreId", storeId);
        // GET with Lng, Lat and StoreId appended as a query built by CommonUtils.buildSignedQuery;
        // failures go to createErrorListener.
        StringRequest getRequest=new StringRequest(Method.GET, MyApplication.getInstance().getBaseUrl()+ UrlJni.getAddressCheckDispatchUrl()+CommonUtils.buildSignedQuery(params), new AddressManagerCheckListener(AddressManagerActivity.this, addressBook), createErrorListener());
        addRequest(getRequest);
    }

    /**
     * Called only from onActivityResult, after the map picker returned non-zero coordinates. It
     * builds a POST from the form fields with a fixed Sex, IsDefault false and IsDelete false.
     */
    private void addAddress(String lat, String lng) {
        StringParams params=new StringParams()
                .addParam("Id", defaultId)
                .addParam("UserName", MyApplication.getInstance().getUser().getUserName())
                .addParam("Name", receiverInput.getText().toString().trim())
                .addParam("Addr", addressInput.getText().toString().trim())
                .addParam("TelePhone", phoneInput.getText().toString().trim())
                .addParam("Lng", lng+"")
                .addParam("Lat", lat+"")
                .addParam("Sex", "男");
        // Scene comes from the free-text field only when the other radio is checked; otherwise
        // defaultScene is used.
        if(sceneOtherRadio.isChecked()){
            params.addParam("Scene", sceneOtherInput.getText().toString().trim());
        }else{
            params.addParam("Scene", defaultScene.trim());
        }
        params.addParam("IsDefault", "false");
        params.addParam("IsDelete", "false");
        // The loading indicator is shown before the request is queued; AddressAddListener and
        // AddressAddErrorListener handle the outcome.
        showLoading("地址新增中");
        StringRequest postAddRequest=new AddressManagerRequest(AddressManagerActivity.this, Method.POST, MyApplication.getInstance().getBaseUrl()+ UrlJni.getAddressUrl(), new AddressAddListener(AddressManagerActivity.this), new AddressAddErrorListener(AddressManagerActivity.this), params);
        addRequest(postAddRequest);
    }

    /**
     * An address passes only if both latitude and longitude are at least 1. For example, lat 0.0
     * fails, shows the toast and returns false, and onAddressSelect then opens the editor.
     */
    private boolean validateLocation(AddressBook addressBook) {
        if(!TextUtils.isEmpty(""+addressBook.getLat()) && !TextUtils.isEmpty(""+addressBook.getLng()) && !(addressBook.getLat()<1) && !(addressBook.getLng()<1)){
            return true;
        }else{
            showToast("您的用餐地址无法找到，请修改您的用餐地址，确保准时用餐！");
            return false;
        }
    }

    /**
     * 删除地址
     */
    void deleteAddress(AddressBook addressBook) {
        // Deletion is a POST of the full record to the same address URL used for add and update,
        // with IsDelete set to true. An empty Sex falls back to 女, an empty Scene to 家庭, and
        // IsDefault mirrors the address's current flag.
        StringParams params=new StringParams()
                .addParam("Id", addressBook.getId())
                .addParam("UserName", MyApplication.getInstance().getUser().getUserName().trim()+"")
                .addParam("Name", addressBook.getName().trim()+"")
                .addParam("Addr", addressBook.getAddr().trim()+"")
                .addParam("Telephone", addressBook.getTelephone().trim()+"")
                .addParam("Lng", addressBook.getLng()+"")
                .addParam("Lat", addressBook.getLat()+"");
        if(TextUtils.isEmpty(addressBook.getSex())){
            params.addParam("Sex", "女");
        }else {
            params.addParam("Sex", addressBook.getSex().trim()+"");
        }

        if(TextUtils.isEmpty(addressBook.getScene())){
            params.addParam("Scene", "家庭");
        }else {
            params.addParam("Scene", addressBook.getScene().trim()+"");
        }


        params.addParam("IsDelete", "true");
        if(addressBook.isIsDefault()){
            params.addParam("IsDefault", "true");
        }else {
            params.addParam("IsDefault", "false");
        }

        AddressDeleteRequest request=new AddressDeleteRequest(AddressManagerActivity.this, Method.POST, MyApplication.getInstance().getBaseUrl()+ UrlJni.getAddressUrl(), new AddressDeleteListener(this), createErrorListener(), params);
        addRequest(request);
    }

    /**
     * Binds the create form and sets its labels with %-4s, which left-justifies each label to a
     * minimum width of four characters.
     */
    private void initCreateForm() {
        ((TextView)findViewById(R.id.home_tv_address_modify_address_phone_hint)).setText(String.format("%-4s", "联系电话"));
        phoneInput = (EditText) findViewById(R.id.home_tv_address_modify_address_phone);

        ((TextView)findViewById(R.id.home_tv_address_modify_address_receiver_hint)).setText(String.format("%-4s","联系人    "));
        receiverInput = (EditText) findViewById(R.id.home_tv_address_modify_address_receiver);

        ((TextView)findViewById(R.id.home_tv_address_modify_address_scene_txt)).setText(String.format("%-4s","就餐场景"));
        TextView sceneOtherTip = (TextView) findViewById(R.id.home_tv_address_modify_address_scene_hint);
        ((TextView)findViewById(R.id.home_tv_address_modify_address_txt)).setText(String.format("%-4s","送餐地址"));
        sceneOtherTip.setText(String.format("%-4s","其他场景"));

        RadioButton sceneHomeRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_home);
        RadioButton sceneCompanyRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_company);
        sceneOtherRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_other);

        sceneLayout = (RelativeLayout) findViewById(R.id.home_tv_address_modify_address_scene_rl);
        sceneOtherInput = (EditText) findViewById(R.id.home_tv_address_modify_address_scene_other_edit);
        addressInput = (EditText) findViewById(R.id.home_tv_address_modify_address);

        setDefaultButton = (TextView) findViewById(R.id.set_default_addr_tv);
        setDefaultButton.setOnClickListener(this);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.home_tv_address_modify_address_scene_radiogroup);
        // Scene radio changes are delegated to SceneCheckedListener, which gets this activity.
        radioGroup.setOnCheckedChangeListener(new SceneCheckedListener(AddressManagerActivity.this));
    }

    @Override
    public void onAddressEdit(AddressBook addressBook) {
        openEditor(addressBook);
    }

    /**
     * CREATE_OR_MODIFY_ADDRESS 1 with the address attached tells AddressModifyOrNewActivity to
     * edit; openCreator sends 0 and no address.
     */
    private void openEditor(AddressBook addressBook) {
        Bundle bundle=new Bundle();
        bundle.putSerializable(AddressManagerActivity.ADDRESS_BOOK_KEY, addressBook);
        bundle.putInt("CREATE_OR_MODIFY_ADDRESS", 1);
        openActivityForResult(AddressModifyOrNewActivity.class, bundle, REQUEST_EDIT_ADDRESS);
    }

    private void openCreator() {
        Bundle bundle=new Bundle();
        bundle.putInt("CREATE_OR_MODIFY_ADDRESS", 0);
        openActivityForResult(AddressModifyOrNewActivity.class, bundle, REQUEST_CREATE_ADDRESS);
    }


    /**
     * Collapses the panel instantly, with no animation, by setting its height to 0.
     */
    private void hideCreatePanel() {
        createPanelParams.height=0;
        createPanel.setLayoutParams(createPanelParams);
    }

    /**
     * A full reload: page 0 and mode 0 (refresh).
     */
    @Override
    public void onRefresh() {
        pageIndex=0;
        loadMoreMode=0;
        loadAddressList();
    }

    @Override
    public void onLoadMore() {
        loadMoreMode=1;
        loadAddressList();
    }

    /**
     * Taps are ignored when justShow is set. Otherwise an address with valid coordinates is
     * reverse-geocoded when storeId is empty, or dispatch-checked against storeId when one was
     * given. An address with invalid coordinates opens the editor in either case.
     */
    @Override
    public void onAddressSelect(AddressBook addressBook) {
        if(!justShow){
            if(TextUtils.isEmpty(storeId)){
                if(validateLocation(addressBook)){
                    locateAddress(addressBook);
                }else{
                    openEditor(addressBook);
                }
            }else{
                if(validateLocation(addressBook)){
                    checkDispatch(addressBook, storeId);
                }else{
                    openEditor(addressBook);
                }
            }
        }
    }

    /**
     * Returns the choice to the caller as RESULT_OK with the address under ADDRESS_BOOK_KEY,
     * stores it in MyApplication as the current address and closes the screen.
     */
    final void returnSelectedAddress(AddressBook addressBook) {
        Intent intent=new Intent();
        intent.putExtra(AddressManagerActivity.ADDRESS_BOOK_KEY, addressBook);
        setResult(RESULT_OK, intent);
        MyApplication.getInstance().setAddressBook(addressBook);
        finish();
    }

    /**
     * Swaps the locate icon for the progress bar; LocationHandler receives the location result.
     */
    private void locateCurrent() {
        locateButton.setVisibility(View.GONE);
        locateProgress.setVisibility(View.VISIBLE);

        LocationHandler locationHandler = new LocationHandler(this);
        LocationService2 locationService=new LocationService2(locationHandler);
        locationService.requestLocation(0);
    }

    /**
     * Reverse-geocodes the address's coordinates; AddressLocationHandler receives both the result
     * and the address that was looked up.
     */
    private void locateAddress(AddressBook addressBook) {
        AddressLocationHandler addressLocationHandler=new AddressLocationHandler(this, addressBook);
        GeocodeService service = new GeocodeService(addressLocationHandler);
        service.reverseGeocode(addressBook.getLat(), addressBook.getLng());
    }

    /**
     * Checks run in order: address text, phone present, mobile format, then receiver. The first
     * one that fails shows its toast and stops; the last branch opens the map picker, whose result
     * leads to addAddress.
     */
    private void submitAddress() {
        if(TextUtils.isEmpty(addressInput.getText())){
            showToast("请输入地址");
        }else if(!isNotEmpty(phoneInput)){
            showToast("请输入电话");
        }else if(!CommonUtils.isValidMobile(phoneInput.getText().toString().trim())){
            showToast("请输入正确格式的手机号");
        }else if(!isNotEmpty(receiverInput)){
            showToast("请输入收货人");
        }else if(TextUtils.isEmpty(lng)||TextUtils.isEmpty(lat)||!TextUtils.isEmpty(addressInput.getText().toString().trim())){
            openMapPicker();
        }
    }

    /**
     * Re-posts every field of the given address with IsDefault forced to true and IsDelete false.
     * The response goes to AddressListListener, and errors to AddressListErrorListener.
     */
    final void updateAddress(AddressBook addressBook) {
        StringParams params=new StringParams()
                .addParam("Id", addressBook.getId())
                .addParam("UserName", MyApplication.getInstance().getUser().getUserName())
                .addParam("Name", addressBook.getName())
                .addParam("Addr", addressBook.getAddr())
                .addParam("TelePhone", addressBook.getTelephone())
                .addParam("Lng", addressBook.getLng()+"")
                .addParam("Lat", addressBook.getLat()+"")
                .addParam("Sex", addressBook.getSex())
                .addParam("Scene", addressBook.getScene());

        params.addParam("IsDefault", "true");
        params.addParam("IsDelete", "false");
        showLoading("地址修改中");
        StringRequest updateAddressRequest=new AddressListRequest(AddressManagerActivity.this, Method.POST, MyApplication.getInstance().getBaseUrl()+ UrlJni.getAddressUrl(), new AddressListListener(AddressManagerActivity.this), new AddressListErrorListener(AddressManagerActivity.this), params);
        addRequest(updateAddressRequest);
    }

    /**
     * Hands MapActivity the current lat, lng and address text; the chosen point comes back under
     * REQUEST_LOCATION.
     */
    private void openMapPicker() {
        Intent intent=new Intent(getBaseContext(), MapActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("LNG", lng);
        bundle.putString("LAT", lat);
        bundle.putString("Address", addressInput.getText().toString().trim());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    /**
     * measure(0, 0) passes MeasureSpec.UNSPECIFIED for both dimensions, so the panel reports its
     * natural height even while its layout height is 0.
     */
    private int measureCreatePanelHeight() {
        createPanel.measure(0, 0);
        return createPanel.getMeasuredHeight();
    }

    /**
     * Requests one page of 10 addresses for the current user, sending pageIndex;
     * AddressPageListener and AddressPageErrorListener handle the reply.
     */
    private void loadAddressList() {
        showLoading("加载中");
        StringParams params=new StringParams()
                .addParam("UserName", MyApplication.getInstance().getUser().getUserName())
                .addParam("IsDefault", "false")
                .addParam("PageIndex", pageIndex+"")
                .addParam("PageSize", "10");

        StringRequest getRequest=new StringRequest(Method.GET, MyApplication.getInstance().getBaseUrl()+ UrlJni.getUserDefaulstAddressUrl()+CommonUtils.buildSignedQuery(params), new AddressPageListener(this), new AddressPageErrorListener(this));
        addRequest(getRequest);
    }

    /**
     * Refreshes before calling super, so the list reloads every time the screen comes back into
     * view, including after the editor or map picker closes.
     */
    @Override
    protected void onResume() {
        onRefresh();
        super.onResume();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views. The create panel is hidden first, the form is wired next, and then the
     * list, header and locate button. Pull-to-load is enabled on the list while its footer starts
     * hidden.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_address_manager);
        createButton = (RelativeLayout) findViewById(R.id.main_address_manage_create_rl);
        createButton.setOnClickListener(this);
        createPanel = (LinearLayout) findViewById(R.id.main_address_manage_create_ll);
        createPanelParams = createPanel.getLayoutParams();

        hideCreatePanel();

        initCreateForm();

        listView = (XListView) findViewById(R.id.main_address_manage_listview);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setfooterHiden(true);

        adapter = new AddressManagerListAdapter(getBaseContext(), addressList);
        adapter.setOnAddressManagerListener(this);
        listView.setAdapter(adapter);

        backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
        titleView.setText("地址管理");

        locateButton = (ImageView) findViewById(R.id.home_tv_address_location_iv);
        locateButton.setOnClickListener(this);
        locateProgress = (ProgressBar) findViewById(R.id.home_tv_address_location_pb);
    }

    /**
     * storeId is overwritten only when the extra is present, so it keeps its "" default otherwise;
     * IsJustShow defaults to false.
     */
    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            if(bundle.getString(AddressManagerActivity.STORE_ID_KEY)!=null){
                storeId=bundle.getString(AddressManagerActivity.STORE_ID_KEY);
            }
            justShow=bundle.getBoolean("IsJustShow",false);
            cityInfo = (CityInfo) bundle.getSerializable("cityInfo");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For an edit result, the returned address is selected and stored in MyApplication only
        // when HINT contains 新增. A create result does nothing. For a location result,
        // getDoubleExtra defaults to 0, so a missing LAT or LNG becomes "0.0" and shows the toast
        // instead of adding the address.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_EDIT_ADDRESS:
                switch (resultCode) {
                    case RESULT_OK:
                        Bundle bundle= data.getExtras();
                        String hint=bundle.getString("HINT");
                        if(hint!=null && hint.contains("新增")){
                            AddressBook addressBook=(AddressBook) data.getExtras().getSerializable(AddressManagerActivity.ADDRESS_BOOK_KEY);
                            MyApplication.getInstance().setAddressBook(addressBook);
                            onAddressSelect(addressBook);
                        }
                        break;
                }
                break;
            case REQUEST_CREATE_ADDRESS:
                switch (resultCode) {
                    case RESULT_OK:
                        break;
                }
                break;
            case REQUEST_LOCATION:
                switch (resultCode) {
                    case RESULT_OK:
                        lat = data.getDoubleExtra("LAT", 0) + "";
                        lng = data.getDoubleExtra("LNG", 0) + "";
                        if(lng.equals("0.0")||lat.equals("0.0")){
                            Toast.makeText(AddressManagerActivity.this, "地址未成功定位,请重新输入", Toast.LENGTH_SHORT).show();
                        }else{
                            addAddress(this.lat, this.lng);
                        }
                        break;

                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_default_addr_tv:
                submitAddress();
                break;
            case R.id.main_address_manage_create_rl:
                // The natural panel height is measured on every tap; the animation runs from 0 to
                // that height to open, or back to 0 to close, over 800 ms, and
                // HeightUpdateListener applies each value.
                int targetHeight = measureCreatePanelHeight();
                if(!panelExpanded){
                    panelAnimator = ValueAnimator.ofInt(new int[]{0, targetHeight});
                    panelExpanded=true;
                }else{
                    panelExpanded=false;
                    panelAnimator = ValueAnimator.ofInt(new int[]{targetHeight, 0});
                }
                panelAnimator.setDuration(800);
                panelAnimator.start();
                panelAnimator.addUpdateListener(new HeightUpdateListener(AddressManagerActivity.this));


                break;
            case R.id.common_head_title_style_1_back_iv:
                this.finish();
                break;

            case R.id.home_tv_address_location_iv:
                locateCurrent();
                break;
        }
    }

    /**
     * 清空新增地址表单并收起
     */
    protected void resetCreateForm() {
        // Clears the form fields, then animates the panel shut; the scene field is cleared only
        // when it holds text.
        addressInput.setText("");
        phoneInput.setText("");
        receiverInput.setText("");
        if(!TextUtils.isEmpty(sceneOtherInput.getText().toString())){
            sceneOtherInput.setText("");
        }
        collapsePanel();
    }

    /**
     * Always animates from the measured natural height down to 0 over 800 ms;
     * AddressManagerHeightListener applies each value.
     */
    private void collapsePanel() {
        createPanel.measure(0, 0);
        int targetHeight=createPanel.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{targetHeight, 0});
        animator.setDuration(800);
        animator.start();
        animator.addUpdateListener(new AddressManagerHeightListener(AddressManagerActivity.this));
    }

    /**
     * 确认删除地址项
     */
    @Override
    public void onAddressDelete(final AddressBook addressBook) {
        // Only asks for confirmation; the actual deletion is left to AddressDeleteConfirmListener,
        // which receives the address, while AddressDialogNoopListener handles the cancel button.
        String title="温馨提示";
        String message="确定要删除当前地址？";
        new CommonDialogBuilder(this).setTitle(title).setMessage(message)
                .setLeftButton("取消", new AddressDialogNoopListener(AddressManagerActivity.this))
                .setRightButton("确定", new AddressDeleteConfirmListener(AddressManagerActivity.this, addressBook))
                .create().show();

    }

}
