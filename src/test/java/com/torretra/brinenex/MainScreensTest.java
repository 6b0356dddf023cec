/*
 * Robolectric tests for navigation: the tabbed MainTabActivity, the older MainActivity, and
 * AboutActivity with its two text screens. Each check taps a view and reads the next intent
 * recorded by the activity's shadow. Scan buttons must open VideoActivity with the matching title
 * string in EXTRA_TITLE, and other buttons must open the expected screen class.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the intent the click started. If the click started nothing, this is null and
     * assertOpens fails on it.
     */
    private static Intent clickAndGetStarted(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        // Only the target class name is compared; extras and flags are checked by the callers.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mainTabsScanFromHomeAndShowRecords() throws Exception {
        File downloads = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Two empty files in Downloads are enough for the home tab's export count to read 2.
        new File(downloads, "one.mp4").createNewFile();
        new File(downloads, "two.pdf").createNewFile();
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewPager pager = tabs.pager;
        // Child 0 of the pager is the home page, whose count and export button are read.
        View home = pager.getChildAt(0);
        // On the tab screen the export button is hidden; the classic main screen shows it.
        assertEquals(View.GONE, home.findViewById(R.id.export_file).getVisibility());
        assertEquals("共导出2个文件", ((TextView) home.findViewById(R.id.export_file_count)).getText().toString());

        Intent scan = clickAndGetStarted(tabs, R.id.searchPDF);
        assertOpens(VideoActivity.class, scan);
        // The title extra is the tab_file_pdf string, which VideoActivity uses to choose what to
        // scan.
        assertEquals(app.getString(R.string.tab_file_pdf), scan.getStringExtra(Intent.EXTRA_TITLE));

        // The record and home tabs switch pager pages 1 and 0 instead of starting activities.
        tabs.findViewById(R.id.tab_record).performClick();
        assertEquals(1, pager.getCurrentItem());
        tabs.findViewById(R.id.tab_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The about tab starts AboutActivity rather than showing a page.
        assertOpens(AboutActivity.class, clickAndGetStarted(tabs, R.id.tab_about));
    }

    @Test
    public void classicMainScreenOpensScanHistoryAndAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.export_file).getVisibility());
        Intent scan = clickAndGetStarted(main, R.id.searchVoice);
        assertOpens(VideoActivity.class, scan);
        assertEquals(app.getString(R.string.tab_audio), scan.getStringExtra(Intent.EXTRA_TITLE));
        // Both the export button and the history button open HistoryActivity.
        assertOpens(HistoryActivity.class, clickAndGetStarted(main, R.id.export_file));
        assertOpens(HistoryActivity.class, clickAndGetStarted(main, R.id.btn_history));
        assertOpens(AboutActivity.class, clickAndGetStarted(main, R.id.btn_about));
    }

    @Test
    public void aboutOpensAgreementAndPrivacyTexts() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(app.getString(R.string.about), about.titleView.getText().toString());
        Intent agreement = clickAndGetStarted(about, R.id.tv_agreement);
        assertOpens(AgreementActivity.class, agreement);
        Intent privacy = clickAndGetStarted(about, R.id.tv_privacy);
        assertOpens(PrivacyActivity.class, privacy);

        // Built from the started intents, so both screens get whatever those intents carry.
        Activity shown = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        assertEquals(app.getString(R.string.agreement_text), ((TextView) shown.findViewById(R.id.tv_text)).getText().toString());
        shown = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals(app.getString(R.string.privacy_text), ((TextView) shown.findViewById(R.id.tv_text)).getText().toString());
    }
}
