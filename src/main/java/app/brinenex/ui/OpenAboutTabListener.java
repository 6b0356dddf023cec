/*
 * Click handler that starts AboutActivity from the MainTabActivity it holds, using an explicit
 * intent with no extras.
 */
package app.brinenex.ui;

import android.content.Intent;
import android.view.View;

import com.torretra.brinenex.AboutActivity;
import com.torretra.brinenex.MainTabActivity;

public class OpenAboutTabListener implements View.OnClickListener {

	private final MainTabActivity activity;

	public OpenAboutTabListener(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, AboutActivity.class));
	}
}
