/*
 * Click handler on the about screen that opens the agreement page by starting AgreementActivity
 * with an explicit intent from the held activity.
 */
package app.brinenex.ui;

import android.content.Intent;
import android.view.View;

import com.torretra.brinenex.AboutActivity;
import com.torretra.brinenex.AgreementActivity;

public class AgreementClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AgreementClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AgreementActivity.class));
    }
}
