/*
 * Click handler on the about screen that opens the privacy page by starting PrivacyActivity with
 * an explicit intent from the held activity.
 */
package app.brinenex.ui;

import android.content.Intent;
import android.view.View;

import com.torretra.brinenex.AboutActivity;
import com.torretra.brinenex.PrivacyActivity;

public class PrivacyClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public PrivacyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }
}
