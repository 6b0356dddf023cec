/*
 * Click handler that starts AboutActivity from the MainActivity it holds, using an explicit intent
 * with no extras.
 */
package app.brinenex.ui;

import android.content.Intent;
import android.view.View;

import com.torretra.brinenex.AboutActivity;
import com.torretra.brinenex.MainActivity;

public class OpenAboutListener implements View.OnClickListener {

	private final MainActivity activity;

	public OpenAboutListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}
}
