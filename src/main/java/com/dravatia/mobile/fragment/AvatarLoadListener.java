/*
 * Shows the user-center head drawable while the avatar loads and after failure.
 */
package com.dravatia.mobile.fragment;

import com.dravatia.R;
import com.dravatia.mobile.adapter.ImageLoadCallback;

class AvatarLoadListener extends ImageLoadCallback {

	AvatarLoadListener(UserCenterFragment fragment) {
		super(R.drawable.i_center_head_2x);
	}
}
