/*
 * Horizontal scroll row with a wide first child and a narrow second child that can be swiped into
 * view. Widths are set once on the first measure, the first child to screen width minus 22 dp and
 * the second to 61 dp; layout changes scroll back to the start, and release snaps to either end.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SlidingModifyItem extends HorizontalScrollView {

    private int menuOffsetDp = 22;
    private int contentWidthDp = 61;
    private int menuOffset;
    private int contentWidth;
    private LinearLayout container;
    private ViewGroup menuView;
    private ViewGroup contentView;
    private int screenWidth;
    private int menuWidth;
    private boolean initialized;

    public SlidingModifyItem(Context context) {
        super(context);
    }

    public SlidingModifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // At density 3.0, 22 dp becomes 66 px and 61 dp becomes 183 px; the int cast drops any
        // fraction.
        menuOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, menuOffsetDp, context.getResources().getDisplayMetrics());
        contentWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, contentWidthDp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // 滚动到起始位置
            this.scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes go into the children's layout params before super.onMeasure, so the first measure
        // pass already uses them.
        if (!initialized) {
            // 获得该容器
            container = (LinearLayout) this.getChildAt(0);
            // The single child must be a LinearLayout holding two ViewGroups, or these casts fail.
            menuView = (ViewGroup) container.getChildAt(0);
            contentView = (ViewGroup) container.getChildAt(1);
            // menu的宽度为screenWidth - menuOffset
            menuWidth = menuView.getLayoutParams().width = screenWidth - menuOffset;
            // contentView的宽度为contentWidth
            contentView.getLayoutParams().width = contentWidth;
            initialized = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

    }

    /**
     * 监听用户的touch事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        boolean handled = false;
        switch (action) {
            case MotionEvent.ACTION_UP:
                // 获得当前的scrollX的值
                int scrollX = getScrollX();
                // Snap threshold is half the narrow child's width: with 183 px, scrollX 91 or more
                // scrolls to 183, less returns to 0.
                if (scrollX >= contentWidth / 2) {
                    this.smoothScrollTo(contentWidth, 0);
                } else {
                    this.smoothScrollTo(0, 0);
                }
                // ACTION_UP returns false without calling super, so the base class's release
                // handling does not run; other actions return super's result.
                break;
            default:
                handled = super.onTouchEvent(ev);
        }
        return handled;
    }
}
