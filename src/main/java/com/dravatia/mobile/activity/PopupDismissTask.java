/*
 * Runnable that dismisses the owning task's activity tip popup, printing and swallowing any
 * exception so the run cannot propagate it.
 */
package com.dravatia.mobile.activity;

class PopupDismissTask implements Runnable {
    final DismissTipTask owner;

    PopupDismissTask(DismissTipTask takeoutTipHolder) {
        this.owner = takeoutTipHolder;
    }

    @Override
    public void run() {
        try {
            owner.activity.tipPopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
