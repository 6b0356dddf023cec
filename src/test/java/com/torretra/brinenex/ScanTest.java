/*
 * Robolectric tests for VideoActivity's scan. The EXTRA_TITLE string chooses the file type, and
 * matches come from walking external storage and from a MediaStore query answered by
 * MediaProvider. scan() builds the activity, waits for its scan thread, runs the posted results on
 * the main looper, and checks the finished state. The controller is kept so tearDown can destroy
 * the activity and empty MediaProvider's paths before the next test.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.brinenex.bean.VideoBean;

import app.brinenex.ui.event.FileFoundEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * Kept so tearDown, or a test running several scans, can destroy the previous activity.
     */
    private ActivityController<VideoActivity> controller;

    /** A MediaStore that lists the given paths, each 7 bytes long. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so tests can set it after registration; tearDown resets it to empty.
         */
        static String[] paths = {};

        @Override public boolean onCreate() { return true; }
        /**
         * Always returns DATA and SIZE columns whatever projection is asked for, with size 7 for
         * every path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE});
            for (String path : paths) {
                cursor.addRow(new Object[]{path, 7L});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Each test's storage folders differ, so stale FileProvider roots are dropped.
        TestSupport.forgetFileProviderRoots();
    }

    /**
     * The path is relative to external storage, and parent folders are created. The file holds
     * "bytes of " plus the path, so it is never empty.
     */
    static File makeFile(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("bytes of " + path).getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * The title is read from resources so it matches what the activity compares against.
     */
    VideoActivity scan(int titleId) throws Exception {
        String title = org.robolectric.RuntimeEnvironment.getApplication().getString(titleId);
        Intent intent = new Intent().putExtra(Intent.EXTRA_TITLE, title);
        controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        // Some titles start no scan thread; then there is nothing to join.
        if (activity.scanThread != null) {
            activity.scanThread.join(10000);
        }
        // Results the thread posted run only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Every scan must end at progress 100 with the completed text.
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals("扫描完成", activity.loadingText.getText().toString());
        return activity;
    }

    static List<String> names(VideoActivity activity) {
        List<String> names = new ArrayList<>();
        // Casts each item to VideoBean; the names are sorted so the discovery order of the thread
        // does not matter.
        for (Object bean : activity.adapter.data) {
            names.add(((VideoBean) bean).getName());
        }
        Collections.sort(names);
        return names;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        MediaProvider.paths = new String[0];
    }

    @Test
    public void imageScanListsMatchingFilesInTheGrid() throws Exception {
        makeFile("DCIM/a.png");
        // Nested folders and an upper-case ending are still matched; c.txt is left out.
        makeFile("Pictures/deep/b.JPG");
        makeFile("Download/c.txt");
        VideoActivity activity = scan(R.string.tab_image);
        assertEquals(List.of("a.png", "b.JPG"), names(activity));
        assertEquals(2, activity.recyclerView.getChildCount());

        // An array so the anonymous observer can record the insert start position.
        int[] inserted = {-1};
        activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { inserted[0] = start; }
        });
        VideoBean bean = new VideoBean();
        bean.setPath(makeFile("DCIM/d.png").getPath());
        bean.setName("d.png");
        EventBus.getDefault().post(new FileFoundEvent(bean));
        // A FileFoundEvent appends after the two found files, so it is inserted at position 2.
        assertEquals(2, inserted[0]);
    }

    @Test
    public void videoScanReadsMediaStoreAndStorage() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // This path need not exist on disk; the store's rows are listed as given.
        MediaProvider.paths = new String[]{"/storage/emulated/0/Movies/store.mp4"};
        makeFile("Movies/walk.mp4");
        makeFile("Movies/walk.mkv");
        // The MediaStore entry and the walked walk.mp4 are merged; walk.mkv is left out.
        assertEquals(List.of("store.mp4", "walk.mp4"), names(scan(R.string.tab_video)));
    }

    @Test
    public void documentScanKeepsOfficeFilesFromMediaStore() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.paths = new String[]{"/sdcard/a.pdf", "/sdcard/b.txt", "/sdcard/c.docx", "/sdcard/d.xlsx"};
        VideoActivity activity = scan(R.string.tab_file);
        assertNotNull(activity.scanThread);
        // b.txt is dropped from the store results; pdf, docx and xlsx are kept.
        assertEquals(List.of("a.pdf", "c.docx", "d.xlsx"), names(activity));
    }

    @Test
    public void audioScanFinishesAtOnce() throws Exception {
        makeFile("Music/song.mp3");
        // A song file exists, yet the audio scan finishes with no items and still reaches 100.
        assertEquals(List.of(), names(scan(R.string.tab_audio)));
    }

    @Test
    public void eachDocumentTitleScansItsEndings() throws Exception {
        // All seven files sit in one folder, so each title's result shows only its own endings.
        for (String name : new String[]{"p.pdf", "w.doc", "w.docx", "x.xls", "x.xlsx", "s.ppt", "s.pptx"}) {
            makeFile("Documents/" + name);
        }
        assertEquals(List.of("p.pdf"), names(scan(R.string.tab_file_pdf)));
        // Destroys each scan's activity before the next is built; tearDown destroys the last.
        controller.destroy();
        assertEquals(List.of("w.doc", "w.docx"), names(scan(R.string.tab_file_word)));
        controller.destroy();
        assertEquals(List.of("x.xls", "x.xlsx"), names(scan(R.string.tab_file_excel)));
        controller.destroy();
        assertEquals(List.of("s.ppt", "s.pptx"), names(scan(R.string.tab_file_ppt)));
    }

    @Test
    public void toggleButtonPausesAndResumesProgress() throws Exception {
        // A title that matches no scan type leaves only the timed progress running.
        Intent intent = new Intent().putExtra(Intent.EXTRA_TITLE, "other");
        controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int progress = activity.progressBar.getProgress();
        // Progress rises by one each second: 3 seconds gives 3.
        assertEquals(3, progress);

        activity.clickButton.performClick();
        assertEquals("已暂停", activity.loadingText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While paused, 5 more seconds leave the progress at 3.
        assertEquals(progress, activity.progressBar.getProgress());

        activity.clickButton.performClick();
        assertEquals("扫描中", activity.loadingText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After resuming, 2 seconds add 2, giving 5.
        assertEquals(progress + 2, activity.progressBar.getProgress());
    }

    @Test
    public void tappingAFoundFileViewsItThroughTheFileProvider() throws Exception {
        makeFile("DCIM/a.png");
        VideoActivity activity = scan(R.string.tab_image);
        activity.recyclerView.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        // The file is shared through the app's FileProvider authority, with external storage
        // mapped to the "external" root.
        assertEquals("content://com.torretra.brinenex.fileprovider/external/DCIM/a.png", view.getData().toString());
    }
}
