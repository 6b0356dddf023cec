/*
 * Splash countdown that writes the remaining seconds into activity.countdownView on each tick.
 * When time runs out, it hands control to LauncherActivity.onCountdownFinished.
 */
package app.brinenex.ui;

import android.os.CountDownTimer;

import com.torretra.brinenex.LauncherActivity;

public class SplashCountdownTimer extends CountDownTimer {

	private final LauncherActivity activity;

	public SplashCountdownTimer(LauncherActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);

		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Long division floors the remaining time to whole seconds before adding one, so 2500 ms
		// shows 3 and 999 ms shows 1.
		activity.countdownView.setText("" + (Math.round((millisUntilFinished) / 1000) + 1));
	}

	@Override
	public void onFinish() {
		LauncherActivity.onCountdownFinished(activity);
	}
}
