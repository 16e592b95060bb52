/*
 * Horizontal scroll container that lays a menu beside full-screen content and animates both as it
 * scrolls. The first measure fixes the menu at screen width minus a 50 px margin and the content
 * at screen width; each layout change scrolls to hide the menu, scroll position drives scale,
 * offset and alpha, and releasing snaps fully to one end.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;

public class SlidingMenu extends HorizontalScrollView {

    private int menuMargin = 50;
    private LinearLayout container;
    private ViewGroup menuView;
    private ViewGroup contentView;
    private int screenWidth;
    private int menuWidth;
    private boolean initialized;
    private boolean closed;

    public SlidingMenu(Context context) {
        super(context);
    }

    /**
     * Reads the display width in pixels, which onMeasure uses to size both children.
     */
    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // 将菜单隐藏
            this.scrollTo(menuWidth, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are written once, before super.onMeasure, so the first measure pass uses them.
        if (!initialized) {
            // 获得该容器
            container = (LinearLayout) this.getChildAt(0);
            // The single child must be a LinearLayout whose first child is the menu and second the
            // content, both ViewGroups, or these casts fail.
            menuView = (ViewGroup) container.getChildAt(0);
            contentView = (ViewGroup) container.getChildAt(1);
            // menu的宽度为screenWidth - menuMargin
            menuWidth = menuView.getLayoutParams().width = screenWidth - menuMargin;
            // contentView为手机屏幕宽度
            contentView.getLayoutParams().width = screenWidth;
            initialized = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

        // percent is 0 with the menu fully shown and 1 at scrollX menuWidth; with menuWidth 1030
        // and l 515 it is 0.5, giving both scales 0.85, offset 412 and menu alpha 0.8.
        float percent = 1f * l / menuWidth;
        float contentScale = 0.7f + 0.3f * percent;
        float menuScale = 1f - 0.3f * percent;
        float offset =  menuWidth * percent * 0.8f;

        ViewHelper.setTranslationX(menuView, offset);
        ViewHelper.setScaleX(menuView, menuScale);
        ViewHelper.setScaleY(menuView, menuScale);
        ViewHelper.setAlpha(menuView, 0.6f + 0.4f * (1 - percent));

        // Pivoting at the left edge and mid-height keeps the content's left edge fixed and shrinks
        // it evenly top and bottom.
        ViewHelper.setPivotX(contentView, 0f);
        ViewHelper.setPivotY(contentView, contentView.getHeight() / 2);
        ViewHelper.setScaleX(contentView, contentScale);
        ViewHelper.setScaleY(contentView, contentScale);

    }

    /**
     * 监听用户的touch事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                // 获得当前的scrollX的值
                int scrollX = getScrollX();
                // Snap at half the menu width: with menuWidth 1030, scrollX 515 or more goes to
                // 1030 and sets closed false, anything less goes to 0 and sets closed true.
                if (scrollX >= menuWidth / 2) {
                    this.smoothScrollTo(menuWidth, 0);
                    closed = false;
                } else {
                    this.smoothScrollTo(0, 0);
                    closed = true;
                }
                // The base class never sees ACTION_UP, so its own release handling cannot override
                // the snap.
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
