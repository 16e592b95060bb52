/*
 * Countdown timer for the get-code button. Each tick disables the button, sets the yanzhenma
 * background and shows the whole seconds left; onFinish re-enables it with the yanzhenma_r
 * background and the text 重新获取.
 */
package com.dravatia.mobile.activity;

import android.os.CountDownTimer;

import com.dravatia.R;

class PasswordResetCodeTimer extends CountDownTimer {
    final PasswordResetActivity activity;

    public PasswordResetCodeTimer(final PasswordResetActivity activity, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeTv.setText("重新获取");
        activity.getCodeTv.setClickable(true);
        activity.getCodeTv.setBackgroundDrawable(activity.getResources().getDrawable(
                R.drawable.yanzhenma_r));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeTv.setClickable(false);
        activity.getCodeTv.setBackgroundDrawable(activity.getResources().getDrawable(
                R.drawable.yanzhenma));
        // Integer division truncates, so 45300 ms shows 45秒后重新获取.
        activity.getCodeTv.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }
}
