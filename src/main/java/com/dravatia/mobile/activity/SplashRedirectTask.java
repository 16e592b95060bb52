/*
 * Runnable that leaves the splash screen. It opens GuideActivity when AppPrefs reports first use
 * and MainActivity otherwise, then finishes the splash activity so it leaves the back stack.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.util.AppPrefs;

class SplashRedirectTask implements Runnable {
    final SplashActivity owner;

    SplashRedirectTask(SplashActivity abstractActivity) {
        this.owner = abstractActivity;
    }

    @Override
    public void run() {
        if (AppPrefs.isFirstInUse(owner.activity.getApplicationContext()))
        {
            owner.openActivity(GuideActivity.class, null);
        }
        else
        {
            owner.openActivity(MainActivity.class, null);
        }
        owner.activity.finish();
    }
}
