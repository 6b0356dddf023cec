/*
 * Walks app start through Robolectric. With storage granted, it follows the manifest's launch
 * intent and the launcher's countdown and hand-off to the tabs. With storage refused, it checks
 * the refusal dialog's retry and exit buttons.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.torretra.brinenex.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The README's start: the manifest's launcher, storage granted, no ad server, then the tabs. */
    @Test
    public void launcherCountsDownToMainTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that the manifest names MyApplication as the application class.
        assertTrue(app instanceof MyApplication);
        shadowOf(app).grantPermissions(LauncherActivity.PERMISSIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // The countdown starts here even though no ad answer arrives, so the hand-off does not
        // depend on an ad.
        TestSupport.waitUntil(() -> launcher.countdownView.getText().length() > 0);

        // Four seconds covers the launcher's 3000 ms countdown with a tick to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        // Two pages, MainFragment and RecordFragment, as MainTabActivity creates them.
        assertEquals(2, pager.getAdapter().getCount());
        System.out.println("Started " + launch.getComponent().getShortClassName() + ", now showing "
                + tabs.getLocalClassName() + " with " + pager.getAdapter().getCount() + " tabs");
    }

    @Test
    public void refusedPermissionOffersRetry() {
        // No permission is granted, so onCreate's retry requests them instead of calling the ad
        // service.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(LauncherActivity.PERMISSIONS[0], asked.requestedPermissions[0]);
        // Calls the result method directly with both permissions refused, which shows the dialog.
        launcher.onRequestPermissionsResult(1, LauncherActivity.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry made a fresh request object, and no countdown text appeared because the ad call
        // never started.
        assertNotSame(asked, shadowOf(launcher).getLastRequestedPermission());
        assertEquals(0, launcher.countdownView.getText().length());

        // A button click dismisses the dialog, so it is shown again before the exit button is
        // pressed.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }
}
