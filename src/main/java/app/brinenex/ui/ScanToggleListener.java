/*
 * Switches VideoActivity's scan between running and paused, swapping the button icon and status
 * text and flipping activity.scanning.
 */
package app.brinenex.ui;

import android.view.View;

import com.torretra.brinenex.R;
import com.torretra.brinenex.VideoActivity;

public class ScanToggleListener implements View.OnClickListener {
    public final VideoActivity activity;

    public ScanToggleListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.scanning) {
            activity.clickButton.setImageResource(R.mipmap.scanning_tab_stop);
            activity.loadingText.setText("已暂停");
            activity.scanning = false;
            // Pausing removes any pending message 1, and resuming posts message 1 after 1000 ms.
            // Both sides therefore rely on the handler treating what code 1 as the scan step.
            activity.handler.removeMessages(1);
        } else {
            activity.clickButton.setImageResource(R.mipmap.scanning_tab_start);
            activity.loadingText.setText("扫描中");
            activity.scanning = true;
            activity.handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }
}
