/*
 * Shows one image full screen and closes on touch. The image URL joins the current city's domain
 * name with the relative path passed as the "image" extra. ImageLoader then draws it into the
 * single ImageView.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageCheckActivity extends BaseActivity {
	private ImageView imageView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_image_check);
		imageView=(ImageView)findViewById(R.id.image);
	}

	@Override
	public void initData() {
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			// When the intent carries no extras, no load is started and the view stays empty.
			String url = MyApplication.getInstance().getCityInfo().getDomainName() + bundle.getString("image");
			ImageLoader.getInstance().displayImage(url, imageView);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch event, including the first down event, ends the screen.
		finish();
		return super.onTouchEvent(event);
	}
}
