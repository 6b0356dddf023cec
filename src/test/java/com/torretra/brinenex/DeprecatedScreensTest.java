/*
 * Robolectric tests for two older screens: MyDevicePhotoActivity, which lists photos with their
 * coordinates and shows a tapped one in a dialog, and WeinxinImageActivity, which is only checked
 * to open. PhotoProvider is registered under the MediaStore authority, so the activity's media
 * queries and file opens reach it. Its static png file must be written before the activity is
 * built, because openFile hands out that file.
 */
package com.torretra.brinenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DeprecatedScreensTest {

    /** Two photos, the second at 0, 0; each photo's bytes are a 3 x 2 PNG. */
    public static class PhotoProvider extends android.content.ContentProvider {
        /**
         * Shared between the test and the provider; it is set at the start of the test, before
         * anything calls openFile.
         */
        static File png;

        @Override public boolean onCreate() { return true; }
        /**
         * The uri, selection and order are ignored. Values are added by position, so the caller's
         * projection must have exactly four columns: name, two coordinates, then id.
         * MatrixCursor.addRow throws on any other column count.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"beach.png", 1.5, 2.25, 7L});
            cursor.addRow(new Object[]{"home.png", 0.0, 0.0, 8L});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only photo id 7 (beach.png) may be opened; tapping any other row fails the test
            // here.
            assertEquals("7", uri.getLastPathSegment());
            return ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void devicePhotosListLocationsAndShowTheTappedImage() throws Exception {
        PhotoProvider.png = File.createTempFile("photo", ".png");
        // Writes a 3 x 2 PNG, so the decoded bitmap's size can be checked after the tap.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", PhotoProvider.png);
        Robolectric.setupContentProvider(PhotoProvider.class, MediaStore.AUTHORITY);
        MyDevicePhotoActivity activity = Robolectric.buildActivity(MyDevicePhotoActivity.class).setup().get();
        ListView list = activity.listView;
        // The list fills off the main thread; waitUntil idles the looper until both provider rows
        // have arrived.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);

        // A null convertView makes the adapter inflate a fresh row for each check.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("beach.png", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals("1.5, 2.25", ((TextView) row.findViewById(R.id.item_value)).getText().toString());
        row = (ViewGroup) list.getAdapter().getView(1, null, list);
        // The second row, whose coordinates are both 0.0, shows a fixed text instead of "0.0,
        // 0.0".
        assertEquals("\u05aa", ((TextView) row.findViewById(R.id.item_value)).getText().toString());

        // Id 7 is beach.png's id, which openFile asserts; a different id would fail inside the
        // provider.
        list.performItemClick(row, 0, 7L);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap shown = activity.bitmap;
        assertEquals(3, shown.getWidth());
        assertEquals(2, shown.getHeight());
        assertNotNull(((ImageView) dialog.findViewById(R.id.ivImageShow)).getDrawable());
        // Tapping the close button must dismiss the dialog, not just hide the image.
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weChatImagesScreenOpens() {
        WeinxinImageActivity activity = Robolectric.buildActivity(WeinxinImageActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setup runs create, start and resume, so one child under content means the layout was
        // set.
        assertEquals(1, content.getChildCount());
    }
}
