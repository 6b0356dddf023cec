/*
 * Dialog button handler that calls retry on the held LauncherActivity, whatever button index is
 * passed in.
 */
package app.brinenex.ui;

import android.content.DialogInterface;

import com.torretra.brinenex.LauncherActivity;

public class RetryDialogListener implements DialogInterface.OnClickListener {

	private final LauncherActivity activity;

	public RetryDialogListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.retry();
	}

}
