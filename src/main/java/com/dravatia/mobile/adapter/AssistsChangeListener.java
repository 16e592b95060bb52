/*
 * Callback receiving an AssistsInfo item after its count has been changed.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.AssistsInfo;

public interface AssistsChangeListener {

    public void onAssistsChange(AssistsInfo assists);
}
