/*
 * Plain HorizontalScrollView subclass adding no behaviour, with constructors for creation from
 * code and from XML inflation.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SplashView extends HorizontalScrollView {

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
