/*
 * Receives Universal Image Loader callbacks for the delivery-range picture and drives the
 * fragment's loading indicator and dialog. Cancel, success and failure each hide the loading
 * indicator, and only success puts the bitmap into the ImageView given at construction and shows
 * the dialog.
 */
package com.dravatia.mobile.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class HomeImageLoadingListener implements ImageLoadingListener {
  final HomeFragment homeFragment;
  private final ImageView imageView;

  HomeImageLoadingListener(HomeFragment homeFragment, ImageView imageView) {
    this.homeFragment = homeFragment;
    this.imageView = imageView;
  }

  @Override
  public void onLoadingCancelled(String s, View view) {
    homeFragment.dismissLoading();
  }

  @Override
  public void onLoadingStarted(String s, View view) {

  }

  @Override
  public void onLoadingComplete(String s, View view, Bitmap bitmap) {
    homeFragment.dismissLoading();
    imageView.setImageBitmap(bitmap);
    // The dialog is shown only once the picture is ready, and it is made cancelable first so the
    // back key can close it.
    homeFragment.deliveryRangeDialog.setCancelable(true);
    homeFragment.deliveryRangeDialog.show();

  }

  @Override
  public void onLoadingFailed(String s, View view, FailReason failReason) {
    homeFragment.dismissLoading();
    // On failure a short toast is shown through the activity context, and the dialog stays hidden.
    Toast.makeText(homeFragment.mainActivity, "加载失败", Toast.LENGTH_SHORT).show();
  }
}
