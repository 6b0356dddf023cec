/*
 * Dialog button handler that finishes the LauncherActivity it was built with, whatever button
 * index is passed in.
 */
package app.brinenex.ui;

import android.content.DialogInterface;

import com.torretra.brinenex.LauncherActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener {

	private final LauncherActivity activity;

	public ExitDialogListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
