/*
 * Dialog button handler that opens the system application-details settings screen for this app.
 * The screen is addressed by a "package:" URI built from the application context's package name,
 * whatever button was pressed.
 */
package app.brinenex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torretra.brinenex.LauncherActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {

	private final LauncherActivity activity;

	public OpenSettingsListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.parse("package:"
				+ activity.getApplicationContext().getPackageName());
		intent.setData(uri);
		activity.startActivity(intent);
	}
}
