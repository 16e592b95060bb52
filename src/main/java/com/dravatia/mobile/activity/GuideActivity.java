/*
 * Runs an animated introduction screen: initViews inflates the layout and looks up a pager, a body
 * frame and several images, and initData then starts looping animations on those images and fills
 * the pager with four inflated pages. initData reads the view fields set by initViews, so
 * initViews has to have run first or the lookups are still null. One AnimationSet slides the body
 * and the piece layout in, a shared rotation spins both wheels, and wobble gives each piece image
 * its own delayed shift. The first page's text fades in last.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravatia.mobile.adapter.GuideViewPagerAdapter;
import com.dravatia.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    ViewPager viewPager;
    List<View> guideViews;
    private GuideViewPagerAdapter adapter;
    FrameLayout body;
    private ImageView wheelImage1, wheelImage2, cargoImage, carImage, pieceImage1, pieceImage2;
    RelativeLayout pieceLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * After initData both fields point to one AnimationSet, so the piece layout and the body are
     * driven by the same instance.
     */
    private AnimationSet layoutAnimation, bodyAnimation;

    /**
     * Fades the view from transparent to opaque after waiting timeoff ms. For example,
     * fadeIn(1000, 2000, v) starts at 1 s and reaches full opacity at 3 s. The
     * GuideAnimationListener receives this activity and the view.
     */
    void fadeIn(int timeoff, int duration, final View view) {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setStartOffset(timeoff);
        fadeInAnimation.setAnimationListener(new GuideAnimationListener(GuideActivity.this,view));
        view.startAnimation(fadeInAnimation);
    }

    /**
     * Builds a shift of 10 pixels to the left over duration ms, restarting forever. The delay is
     * not set with setStartOffset. It goes to GuideAnimationThread together with the view and the
     * animation.
     */
    private void wobble(int timeoff, int duration,
                        final ImageView imageView) {
        TranslateAnimation ranslateAnimation = new TranslateAnimation(0f,-10f, 0f, 0);
        ranslateAnimation.setDuration(duration);
        ranslateAnimation.setRepeatCount(Animation.INFINITE);
        ranslateAnimation.setRepeatMode(Animation.RESTART);
        GuideAnimationThread thread=new GuideAnimationThread(this,timeoff,imageView,ranslateAnimation);
        thread.start();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_guide);
        viewPager=(ViewPager)findViewById(R.id.viewPager);

        body=(FrameLayout)findViewById(R.id.body);
        // Moves the body to the top of its parent's drawing order, so it paints over its siblings.
        body.bringToFront();
        wheelImage1=(ImageView)findViewById(R.id.lunzi1);
        wheelImage2=(ImageView)findViewById(R.id.lunzi2);
        cargoImage=(ImageView)findViewById(R.id.huowa);
        carImage=(ImageView)findViewById(R.id.car);
        pieceImage1=(ImageView)findViewById(R.id.weiqi1);
        pieceImage2=(ImageView)findViewById(R.id.weiqi2);
        pieceLayout=(RelativeLayout)findViewById(R.id.weiqi);
    }

    @Override
    public void initData() {
        // Passing false lets each child animation keep its own interpolator instead of sharing the
        // set's.
        bodyAnimation = new AnimationSet(false);
        // Slides in from one full own width to the left. It waits 2000 ms and then takes 1500 ms,
        // so it ends 3.5 s in.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(1500);
        translateAnimation.setStartOffset(2000);
        bodyAnimation.addAnimation(translateAnimation);
        // These are absolute pixel deltas: a vertical drift from 0.8 px to 0 that repeats every
        // 1000 ms without end.
        TranslateAnimation wobleTranslateAnimation =new TranslateAnimation(0f,0f, 0.8f, -0f);
        wobleTranslateAnimation.setDuration(1000);
        wobleTranslateAnimation.setRepeatCount(Animation.INFINITE);
        bodyAnimation.addAnimation(wobleTranslateAnimation);
        layoutAnimation=bodyAnimation;

        // Rotates about the view's centre, one turn per 500 ms, which is two turns a second. The
        // linear interpolator keeps the speed steady across each restart.
        RotateAnimation rotateAnimation=new RotateAnimation(0,359,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // The same rotation instance drives both wheels, so they turn in step.
        wheelImage1.startAnimation(rotateAnimation);
        wheelImage2.startAnimation(rotateAnimation);

        pieceLayout.startAnimation(layoutAnimation);
        // The second piece starts 2000 ms after the first, so the two shifts are staggered.
        wobble(0,2000,pieceImage1);
        wobble(2000,2000,pieceImage2);

        body.startAnimation(bodyAnimation);

        LayoutInflater inflater=LayoutInflater.from(this);
        guideViews=new ArrayList<View>();
        //下面就添加了要显示的界面
        guideViews.add(inflater.inflate(R.layout.guide_one, null));
        guideViews.add(inflater.inflate(R.layout.guide_two, null));
        guideViews.add(inflater.inflate(R.layout.guide_three,null));
        guideViews.add(inflater.inflate(R.layout.guide_four,null));

        adapter=new GuideViewPagerAdapter(getBaseContext(),guideViews);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(GuideActivity.this));
        // Only the first page's text view gets the fade; the other three pages are shown without
        // it.
        View firstView=guideViews.get(0);
        View first=firstView.findViewById(R.id.text);
        fadeIn(1000, 2000, first);
    }
}
