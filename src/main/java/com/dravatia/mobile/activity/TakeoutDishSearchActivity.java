/*
 * Activity with empty view and data setup that only exposes the public key constant DISH_LIST_KEY.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;

public class TakeoutDishSearchActivity extends BaseActivity {

    public final static String DISH_LIST_KEY= "DISH_LIST" ;

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
