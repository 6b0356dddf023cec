/*
 * Gives activities a transparent status bar drawn over their content and reports each resume and
 * pause to MobclickAgent analytics. setupStatusBar asks for dark status bar icons where supported.
 * It makes the bar transparent, or translucent on older releases. It then puts a view as tall as
 * the status bar, tagged TAG_STATUS_BAR, at the top of the content frame. Calling it again reuses
 * that tagged view instead of adding another.
 */
package app.recover.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

public class StatusBarActivity extends FragmentActivity {

    public void setupStatusBar() {
        Window window = getWindow();
        // Make sure we're running on Marshmallow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark icons are requested only from API 23 on, where this flag exists. The flag is
            // ORed in so that existing visibility flags are kept.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int color = getResources().getColor(android.R.color.transparent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    int visibility = window.getDecorView().getSystemUiVisibility();
                    // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content draw beneath
                    // the status bar while keeping stable insets. The bar colour is then set fully
                    // transparent.
                    window.getDecorView().setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }


            // The content frame is searched for the tagged view first. Repeated calls then only
            // re-show and recolour the existing view instead of stacking another.
            ViewGroup decorView = window.findViewById(android.R.id.content);
            View statusBarView = decorView.findViewWithTag("TAG_STATUS_BAR");
            if (statusBarView != null) {
                if (statusBarView.getVisibility() == View.GONE) {
                    statusBarView.setVisibility(View.VISIBLE);
                }
                statusBarView.setBackgroundColor(color);
                return;
            }
            Context context = window.getContext();
            statusBarView = new View(context);
            Resources system = Resources.getSystem();
            // The height in pixels comes from the framework's status_bar_height dimension, looked
            // up by name in the system resources.
            int statusBarHeight = system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarView.setBackgroundColor(color);
            statusBarView.setLayoutParams(lp);
            statusBarView.setTag("TAG_STATUS_BAR");
            decorView.addView(statusBarView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("sdkstat", "StatActivity.OnResume()");
        // Paired with MobclickAgent.onResume below. Both are called from these lifecycle hooks, so
        // every subclass is tracked without extra code.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("sdkstat", "StatActivity.OnResume()");
        MobclickAgent.onResume(this);
    }
}
