/*
 * Countdown for the verification code button. Each tick disables the button, sets its waiting
 * background and shows the seconds left. Finish re-enables it with the retry label and the other
 * background.
 */
package com.dravatia.mobile.activity;

import android.os.CountDownTimer;

import com.dravatia.R;

class VerifyCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public VerifyCodeCountDownTimer(RegisterActivity activity, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeText.setText("重新获取");
        activity.getCodeText.setClickable(true);
        activity.getCodeText
                .setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yanzhenma_r));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeText.setClickable(false);
        activity.getCodeText
                .setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yanzhenma));
        // Integer division truncates, so 59500 ms left shows 59.
        activity.getCodeText.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }
}
