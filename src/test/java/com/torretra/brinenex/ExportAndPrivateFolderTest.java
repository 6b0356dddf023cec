/*
 * Robolectric tests for copying scanned files into the app's Downloads folder, acting on those
 * exported records, and the password-locked "secret" folder. Files are written straight into
 * app-specific external folders before the activities are built, so each screen lists what the
 * test prepared. Because every test gets new storage folders, the FileProvider root cache is
 * cleared first. The act and enterPassword helpers drive the latest dialogs, idling the main
 * looper so list changes land before the next step.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExportAndPrivateFolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Cached FileProvider roots would still point at the previous test's storage folders.
        TestSupport.forgetFileProviderRoots();
    }

    /**
     * Exports land here, and the record tab counts and lists this folder.
     */
    private File downloads() {
        return app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Copy and move actions put files here, and the private folder lists it.
     */
    private File secret() {
        return app.getExternalFilesDir("secret");
    }

    /**
     * Creates any missing folders first; an existing file of that name is overwritten.
     */
    private static File write(File dir, String name, byte[] bytes) throws Exception {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), bytes).toFile();
    }

    @Test
    public void exportCopiesTheTickedFileIntoDownloads() throws Exception {
        byte[] bytes = new byte[20000];
        // Gives the bytes a varied pattern, so a partial or shifted copy fails the comparison; for
        // example, i = 9 gives 279, stored as 23.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        // DCIM under external storage is where the image scan looks.
        write(new File(Environment.getExternalStorageDirectory(), "DCIM"), "photo.jpg", bytes);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra(Intent.EXTRA_TITLE, app.getString(R.string.tab_image))).setup().get();
        // Waits up to 10 s for the scan thread, then runs the results it posted to the main
        // looper.
        activity.scanThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing ticked, submit only shows a toast and copies nothing.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请选择要导出的内容", ShadowToast.getTextOfLatestToast());

        // Ticking the first row's checkbox area makes position 0 the selection that submit
        // exports.
        activity.recyclerView.getChildAt(0).findViewById(R.id.ck_box_container).performClick();
        assertEquals(0, activity.adapter.selectedPosition);
        activity.findViewById(R.id.submit).performClick();
        File copy = new File(downloads(), "photo.jpg");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The dialog names the absolute path of the copy in Downloads.
        assertEquals("文件已保存至：" + copy.getAbsolutePath(), message.getText().toString());
    }

    @Test
    public void exportingAFileOntoItselfKeepsIt() throws Exception {
        File file = write(downloads(), "same.png", new byte[]{1, 2, 3});
        // Source and target are the same file; its three bytes must survive, not be truncated.
        c.b.k.AppHelper.copyFile(c.b.k.AppHelper.getPath(file, true), downloads().getPath(), "same.png");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void recordActionsWorkOnTheExportedFiles() throws Exception {
        // Four files, one per menu action, so each action's effect is checked on its own file.
        File view = write(downloads(), "a.mp4", new byte[]{1});
        File copy = write(downloads(), "b.pdf", new byte[]{2, 3});
        File move = write(downloads(), "c.png", new byte[]{4});
        File delete = write(downloads(), "d.xls", new byte[]{5});
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The record page loads after the tab switch, so the looper is idled before reading the
        // list.
        tabs.findViewById(R.id.tab_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView records = tabs.findViewById(R.id.recycle_view);
        // The count label sits beside the list in the same parent.
        TextView count = (TextView) ((View) records.getParent()).findViewById(R.id.export_file_count);
        assertEquals("共导出4个文件", count.getText().toString());

        // Action 0 views the file through an ACTION_VIEW intent.
        act(records, view, 0);
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString().endsWith("/a.mp4"));

        // Action 1 copies into the secret folder and keeps the original.
        act(records, copy, 1);
        assertArrayEquals(new byte[]{2, 3}, Files.readAllBytes(new File(secret(), "b.pdf").toPath()));
        assertTrue(copy.exists());

        // Action 2 moves the file, so the original is gone.
        act(records, move, 2);
        assertArrayEquals(new byte[]{4}, Files.readAllBytes(new File(secret(), "c.png").toPath()));
        assertFalse(move.exists());

        act(records, delete, 3);
        assertFalse(delete.exists());
        // Four records minus the moved c.png and the deleted d.xls leaves 2.
        assertEquals(2, records.getAdapter().getItemCount());
    }

    /** Taps the record of the file and picks the action of that index. */
    private static void act(RecyclerView records, File file, int action) {
        // Idles first so the list shows the result of the previous action. The file must be among
        // the attached rows; otherwise nothing is tapped, and the last alert dialog shown gets the
        // pick.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < records.getChildCount(); i++) {
            TextView name = records.getChildAt(i).findViewById(R.id.text);
            if (name.getText().toString().equals(file.getName())) {
                records.getChildAt(i).performClick();
            }
        }
        // Picks entry "action" of the latest alert dialog's list; no row view is passed.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, action, action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types into the latest dialog's field and confirms.
     */
    private static void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void privateFolderAsksForPasswordThenListsAndDeletes() throws Exception {
        File secretFile = write(secret(), "s.jpg", new byte[]{9});
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View lock = tabs.findViewById(R.id.id_private_file);

        // The first tap asks for a new password. Five digits are rejected with a toast and the
        // dialog stays open. Six digits are accepted and close it.
        lock.performClick();
        enterPassword("12345");
        assertEquals("请输入密码，至少6位", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        enterPassword("123456");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Later taps check against the saved password. A wrong one shows a toast; the right one
        // starts HistoryActivity.
        lock.performClick();
        enterPassword("654321");
        assertEquals("密码错误，请重试", ShadowToast.getTextOfLatestToast());
        enterPassword("123456");
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());

        // Built from the started intent, so whatever extras it carries reach the screen.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, open).setup().get();
        RecyclerView list = history.findViewById(R.id.recycle_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // In this list's menu, index 0 views the file and index 1 deletes it, unlike the record
        // menu.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertTrue(shadowOf(history).getNextStartedActivity().getData().toString().endsWith("/secret/s.jpg"));
        list.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertFalse(secretFile.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
