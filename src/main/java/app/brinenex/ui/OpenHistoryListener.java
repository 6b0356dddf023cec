/*
 * Click handler that starts HistoryActivity from the held MainActivity; its behaviour is the same
 * as OpenHistoryButtonListener.
 */
package app.brinenex.ui;

import android.content.Intent;
import android.view.View;

import com.torretra.brinenex.HistoryActivity;
import com.torretra.brinenex.MainActivity;

public class OpenHistoryListener implements View.OnClickListener {

	private final MainActivity activity;

	public OpenHistoryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, HistoryActivity.class));
	}
}
