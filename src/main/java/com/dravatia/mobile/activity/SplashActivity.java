/*
 * Shows a splash image that fades in over 2.5 seconds while sliding in from the left over 2
 * seconds. It enables Umeng analytics encryption and starts SplashDelayThread, which is given this
 * activity.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.dravatia.R;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {
	
    private ImageView splashImage;
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Every key is reported as unhandled and the base Activity handling is skipped, so Back
    	// cannot leave the splash.
    	return false;
    }
    
    @Override
	public void initViews() {
    	setContentView(R.layout.activity_splash);
    	splashImage = (ImageView) findViewById(R.id.image);
	}

	@Override
	public void initData() {
		AnimationSet animationSet = new AnimationSet(true);
		
		AlphaAnimation aa = new AlphaAnimation(0, 1);
		aa.setDuration(2500);
		animationSet.addAnimation(aa);
		
		// The image starts one full width of itself to the left and ends in place, with no
		// vertical movement.
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, 
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT,
				0, Animation.RELATIVE_TO_PARENT, 0);
		ta.setDuration(2000);
		animationSet.addAnimation(ta);
		
		splashImage.startAnimation(animationSet);
		
	    MobclickAgent.updateOnlineConfig(getApplicationContext());
	    AnalyticsConfig.enableEncrypt(true);
		
		SplashDelayThread  mSplashDelayThread = new SplashDelayThread(this);
		mSplashDelayThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
