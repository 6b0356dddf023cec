/*
 * Click handler that starts HistoryActivity from the MainActivity it holds, using an explicit
 * intent with no extras.
 */
package app.brinenex.ui;

import android.content.Intent;
import android.view.View;

import com.torretra.brinenex.HistoryActivity;
import com.torretra.brinenex.MainActivity;

public class OpenHistoryButtonListener implements View.OnClickListener {

	private final MainActivity activity;

	public OpenHistoryButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, HistoryActivity.class));
	}
}
