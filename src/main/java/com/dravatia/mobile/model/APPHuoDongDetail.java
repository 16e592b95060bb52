/*
 * Serializable holder for one activity's detail: a banner image address, lists of dish and store
 * entries, a rule text, a tag and an int type. The accessors store and return values as given, so
 * callers share the same list instances.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * APP活动详情
 */
public class APPHuoDongDetail implements Serializable{

    /**
     * 横幅图片地址
     */
    private String BannerImgUrl;
    /**
     * Either list stays null when it was never set, because no empty-list default is supplied.
     */
    private List<ActivityDishDetail> Dishes;
    private String Rule;
    private List<ActivityStoresDetaile> Stores;
    private String Tag;
    /**
     * Type is a primitive int, so it reads 0 when it was never set.
     */
    private int Type;

    public String getBannerImgUrl() {
        return BannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        BannerImgUrl = bannerImgUrl;
    }

    public List<ActivityDishDetail> getDishes() {
        return Dishes;
    }

    public void setDishes(List<ActivityDishDetail> dishes) {
        Dishes = dishes;
    }

    public String getRule() {
        return Rule;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public List<ActivityStoresDetaile> getStores() {
        return Stores;
    }

    public void setStores(List<ActivityStoresDetaile> stores) {
        Stores = stores;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
