/*
 * Retry action that starts again from loadDefaultAddress on the activity held by its error
 * listener.
 */
package com.dravatia.mobile.activity;

class StoresErrorRetryCallback implements Action {

    StoresErrorRetryCallback(StoresErrorListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.activity.loadDefaultAddress();
    }

    final StoresErrorListener owner;
}
