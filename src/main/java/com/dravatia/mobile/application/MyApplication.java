/*
 * Process-wide holder for app state: the current city, user, stores, dish and assists lists, order
 * remark, and the pinned and sidebar lists. onCreate stores the singleton and runs initData, which
 * opens the database helper, initializes Volley and the image loader, and restores the saved city
 * and user. The city and user setters also write to the database; the other setters only replace
 * in-memory references. A static offset turns device time into server time.
 */
package com.dravatia.mobile.application;

import android.app.Application;
import android.content.Context;

import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.AssistsInfo;
import com.dravatia.mobile.model.CityInfo;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.volley.VolleyManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.h;

public class MyApplication extends Application {
    public final static String baseUrl = "http://appv2.example";
    /**
     * Milliseconds that currentTimeString adds to device time. It stays 0 until
     * setServerTimeOffset is called, and being static it is shared by all callers.
     */
    private static Long serverTimeOffset = (long) 0;
    /**
     * Assigned in onCreate, so getInstance returns null before that point.
     */
    private static MyApplication instance;
    private AddressBook addressBook;
    private CityInfo cityInfo;
    private Stores stores;
    private User user;
    private List<DishInfo> dishes = new ArrayList<DishInfo>(); // 餐品列表
    private List<AssistsInfo> assists = new ArrayList<AssistsInfo>(); // 配料列表
    private String orderRemark = ""; // 备注

    public static MyApplication getInstance() {
        return instance;
    }
    /**
     * Created lazily by getDbHelper. saveCityInfo, loadCityInfo, loadUser and saveUser read this
     * field directly, so they must run after getDbHelper has set it, which initData ensures.
     */
    private static h dbHelper;

    // 商家列表置顶列表
    private List<TypePinnedSecionItem> typePinnedItems = new ArrayList<TypePinnedSecionItem>();
    // 商家列表左边栏列表
    private List<MenuType> menuTypes = new ArrayList<MenuType>();
    // 二级置顶列表
    private List<TypePinnedSecionItem> secondTypePinnedItems = new ArrayList<TypePinnedSecionItem>();

    public MyApplication() {
        super();
    }

    /**
     * Configures the global ImageLoader: a 50 MB disk cache with MD5 file names, memory and disk
     * caching on by default, newest tasks first (LIFO), and thread priority two below normal. Both
     * caches are then emptied, so every call starts with no cached images.
     */
    public static void initImageLoader(Context context) {
        // This configuration tuning is custom. You can tune every option, you
        // may tune some of them,
        // or you can create default configuration by
        // ImageLoaderConfiguration.createDefault(this);
        // method.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .defaultDisplayImageOptions(
                        new DisplayImageOptions.Builder().cacheOnDisk(true)
                                .cacheInMemory(true).build())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        L.disableLogging();
    }

    // 设置服务器与手机时间差
    public static void setServerTimeOffset(Long serverTimeOffset) {
        MyApplication.serverTimeOffset = serverTimeOffset;
    }

    /**
     * The context is used only on the first call; later calls return the existing helper whatever
     * context they pass.
     */
    public static h getDbHelper(Context context) {
        if (dbHelper == null)
            dbHelper = h.a(context, true);
        return dbHelper;
    }

    private void saveCityInfo(CityInfo cityInfo) {
        dbHelper.a(CityInfo.class);
        dbHelper.a(cityInfo);
    }

    private void loadCityInfo(Context context) {
        // A null or empty result leaves cityInfo unset, so getCityInfo falls back to its default
        // city. Otherwise the first element goes through setCityInfo, which also writes it back
        // through saveCityInfo.
        List<CityInfo> cos = dbHelper.c(CityInfo.class);
        if (cos != null && cos.size() > 0) {
            setCityInfo(cos.get(0));
        }
    }

    private void initData() {
        // This call must come first: loadCityInfo and loadUser below read dbHelper directly and
        // would fail if it were still null.
        getDbHelper(getApplicationContext());
        VolleyManager.initialize(this);
        initImageLoader(getApplicationContext());
        loadCityInfo(getApplicationContext());
        loadUser();
        // Sets how long the app may stay in the background, in milliseconds, before analytics
        // starts a new session. 5000000 ms is about 83 minutes.
        MobclickAgent.setSessionContinueMillis(5000000);
    }

    private void loadUser() {
        // The last element of the returned list becomes the user. A null or empty list leaves user
        // as it was, null at startup.
        List<User> users = dbHelper.b(User.class, "id");
        if (users != null && users.size() > 0) {
            this.user = users.get(users.size() - 1);
        }
    }

    @Override
    public void onCreate() {
        // Assigned before initData, so getInstance already returns this object while
        // initialization runs.
        instance = this;
        initData();
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

    public void setAddressBook(AddressBook addressBook) {
        this.addressBook = addressBook;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
        saveCityInfo(cityInfo);
    }

    public void setStores(Stores stores) {
        this.stores = stores;
    }

    public void setUser(User user) {
        this.user = user;
        saveUser();
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setDishes(List<DishInfo> dishes) {
        this.dishes = dishes;
    }

    public Long getServerTimeOffset() {
        return serverTimeOffset;
    }

    public void setAssists(List<AssistsInfo> assists) {
        this.assists = assists;
    }

    // 清空置顶列表与左边栏列表
    public void clearLists() {
        typePinnedItems.clear();
        secondTypePinnedItems.clear();
        menuTypes.clear();
        dishes.clear();
    }

    public void setTypePinnedItems(List<TypePinnedSecionItem> typePinnedItems) {
        this.typePinnedItems = typePinnedItems;
    }

    public List<DishInfo> getDishes() {
        return dishes;
    }

    public void setMenuTypes(List<MenuType> menuTypes) {
        this.menuTypes = menuTypes;
    }

    public List<AssistsInfo> getAssists() {
        return assists;
    }

    public void setSecondTypePinnedItems(
            List<TypePinnedSecionItem> secondTypePinnedItems) {
        this.secondTypePinnedItems = secondTypePinnedItems;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public AddressBook getAddressBook() {
        return this.addressBook;
    }

    /**
     * Lazy default: if no city was loaded or set, this builds a Chengdu city that points at
     * baseUrl and keeps it in the field. It is not saved to the database, because the field is
     * assigned directly rather than through setCityInfo.
     */
    public CityInfo getCityInfo() {
        if (this.cityInfo == null) {
            this.cityInfo = new CityInfo();
            cityInfo.setCityCode("chengdu");
            cityInfo.setCityName("成都");
            cityInfo.setDomainName(MyApplication.baseUrl);
        }
        return this.cityInfo;
    }

    public List<TypePinnedSecionItem> getTypePinnedItems() {
        return typePinnedItems;
    }

    public Stores getStores() {
        return stores;
    }

    public List<MenuType> getMenuTypes() {
        return menuTypes;
    }

    public List<TypePinnedSecionItem> getSecondTypePinnedItems() {
        return secondTypePinnedItems;
    }

    // 获取当前服务器端时间
    public String currentTimeString() {
        // For example, a device time of 1000000 ms and an offset of 2500 give "1002500". A null
        // offset would throw NullPointerException when it is unboxed for the addition.
        Date date = new Date();
        return new StringBuilder().append(date.getTime() + serverTimeOffset).toString();
    }

    public User getUser() {
        return user;
    }

    /** The logged-in user, or a user with no name while nobody is logged in. */
    public User getUserInfo() {
        // The fallback is a new object on every call and is never stored, so changes made to it
        // are lost.
        return user == null ? new User() : user;
    }

    /**
     * A null user takes only the first, class-level call. A non-null user makes the same call and
     * is then also passed to dbHelper.
     */
    public void saveUser() {
        if (this.user == null)
            dbHelper.a(User.class);
        else {
            dbHelper.a(User.class);
            dbHelper.a(this.user);
        }
    }
}
