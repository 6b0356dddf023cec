/*
 * Checks the ad flow end to end against a local HTTP server that replays a fixed ad.json. It
 * checks that ads appear on each screen, that a tap queues a download with the system download
 * manager, and that a finished download opens the installer through the app's FileProvider. It
 * also checks that a disabled download manager leads to its app settings page. Setup binds the
 * server to the loopback port named by the ad_base_url resource and registers the download
 * provider package so that its enabled state can be changed.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /** Serves the stand-in's ad.json at the address that the app's ad_base_url names. */
    @Before
    public void startAdServer() throws Exception {
        TestSupport.forgetFileProviderRoots();
        // Reading the port from the resource keeps the test and the app pointed at the same place;
        // a URL with no explicit port gives -1 here, which cannot be bound.
        int port = Uri.parse(app.getString(R.string.ad_base_url)).getPort();
        byte[] body = Files.readAllBytes(Paths.get("stubs/adserver/ad.json"));
        // A backlog of 0 lets the system choose. Binding fails while the port is still held, which
        // is why each test stops the server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad.json", exchange -> {
            // The length is sent up front, so the body must be written in full before close.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // the device's download manager, and its public folders inside its external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        // Without this package, the manager has nothing to disable in the second test.
        shadowOf(app.getPackageManager()).installPackage(downloads);
    }

    @After
    public void stopAdServer() {
        server.stop(0);
    }

    @Test
    public void launcherAdDownloadsAndOpensTheInstaller() throws Exception {
        // Granted permissions let retry go straight to the ad request instead of the permission
        // dialog.
        shadowOf(app).grantPermissions(LauncherActivity.PERMISSIONS);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.waitUntil(() -> launcher.adView.getVisibility() == View.VISIBLE);
        TestSupport.waitUntil(() -> launcher.countdownView.getText().length() > 0);

        launcher.adView.performClick();
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // The tap made the only download so far, so it is request 0.
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://127.0.0.1:8089/launcher.apk", shadowOf(request).getUri().toString());

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The status is set before the broadcast, so whatever handles it finds the download
        // finished.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content Uri from the app's FileProvider, not a file path.
        assertEquals("com.torretra.brinenex.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void eachScreenShowsItsAdAndADisabledManagerLeadsToItsSettings() throws Exception {
        // MainActivity asks for no permission, so none is granted here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> main.adHomeView.getVisibility() == View.VISIBLE);
        VideoActivity scan = Robolectric.buildActivity(VideoActivity.class).setup().get();
        TestSupport.waitUntil(() -> scan.adView.getVisibility() == View.VISIBLE);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View homeAd = tabs.findViewById(R.id.ad_home);
        TestSupport.waitUntil(() -> homeAd.getVisibility() == View.VISIBLE);

        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        View[] ads = {main.adHomeView, scan.adView, homeAd};
        // Clicks follow the array order, so request i belongs to ads[i]; all three screens point
        // at the same home download.
        for (int i = 0; i < ads.length; i++) {
            ads[i].performClick();
            assertEquals("http://127.0.0.1:8089/home.apk", shadowOf(downloads.getRequest(i)).getUri().toString());
        }

        // With the provider package disabled, the next ad taps take the dialog path instead of
        // queuing new requests.
        app.getPackageManager().setApplicationEnabledSetting("com.android.providers.downloads",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        scan.adView.performClick(); // a device shows the dialog only in the screen's window
        assertSame(scan, ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
        homeAd.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button leads to the provider's app-details settings page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        Intent settings = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.android.providers.downloads", settings.getDataString());
        scan.finish();
    }
}
