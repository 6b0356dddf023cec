/*
 * Lists the device's external-storage images with their name and location, and shows a tapped
 * image in a dialog. onCreate builds a SimpleCursorAdapter with no cursor, and the loader
 * callbacks run a MediaStore query with PROJECTION and swap the resulting cursor in or out.
 * LocationViewBinder renders latitude and longitude together in one text view. PhotoClickHandler
 * reads the chosen image's bytes through the content resolver, decodes them into the shared bitmap
 * field and shows the result in a dialog. That bitmap is recycled, if set, when the dialog's close
 * button is pressed and when the activity is destroyed.
 */
package com.torretra.brinenex;

import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@Deprecated
public class MyDevicePhotoActivity extends FragmentActivity
		implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Column order matters: index 0 binds to item_title, index 1 (latitude) to item_value, and
	 * LocationViewBinder reads longitude at index 2. _ID is required by CursorAdapter, and its
	 * value becomes the id passed to onItemClick.
	 */
	public static final String[] PROJECTION = new String[] {
			// this is the names of the columns that will be returned
			MediaStore.Images.Media.DISPLAY_NAME,
			MediaStore.Images.Media.LATITUDE,
			MediaStore.Images.Media.LONGITUDE,
			MediaStore.Images.Media._ID
	};
	/**
	 * Holds the most recently decoded photo, shared by the click handler, the dialog's close
	 * button and onDestroy.
	 */
	public Bitmap bitmap = null;
	public byte[] imageBytes = null;

	public ListView listView = null;
	public SimpleCursorAdapter adapter = null;

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// Replaces the adapter's cursor with the query result; swapCursor does not close the old
		// cursor, which the loader owns.
		this.adapter.swapCursor(data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		this.listView = this.findViewById(android.R.id.list);
		// Starts with no cursor, so rows appear only once onLoadFinished swaps in the loader's
		// result. The from and to arrays pair by position, so only the first two PROJECTION
		// columns get views.
		this.adapter = new SimpleCursorAdapter(this,
				R.layout.simple_list_item,
				null, // Passing null cursor
						PROJECTION,
						new int[] {R.id.item_title, R.id.item_value },
						0);
		this.adapter.setViewBinder(new LocationViewBinder());
		this.listView.setAdapter(this.adapter);

		// initialise loader 0, creating it on first use; an existing loader 0 is reused, so a
		// recreated activity does not query again from scratch
		LoaderManager.getInstance(this).initLoader(0, null, this);

		this.listView.setOnItemClickListener(new PhotoClickHandler());
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// No selection, arguments or sort order, so every row of the external images table comes
		// back in the provider's default order.
		CursorLoader cursorLoader = new CursorLoader(this,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				PROJECTION, // the projection for the columns
				null, // we will get all of the images
				null, // we are not using templates
				null);
		return cursorLoader;
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference before the loader closes its cursor, so the list never
		// reads a closed cursor.
		this.adapter.swapCursor(null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.bitmap != null) {
			this.bitmap.recycle();
		}
	}

	public class LocationViewBinder implements SimpleCursorAdapter.ViewBinder {

		public LocationViewBinder() {
		}

		@Override
		public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
			// Only column 1 is handled here; returning false for the other columns lets the
			// adapter bind them itself, such as the display name into item_title.
			if (columnIndex == 1) { // LATITUDE
				double latitude = cursor.getDouble(columnIndex);
				double longitude = cursor.getDouble(columnIndex + 1);
				String text = "\u05aa";
				// When both values are 0.0 the placeholder text stays; for example, 48.85 and 2.35
				// become "48.85, 2.35".
				if (latitude != 0.0f || longitude != 0.0f) {
					text = new StringBuilder()
							.append(latitude)
							.append(", ")
							.append(longitude)
							.toString();
				}
				((TextView) view).setText(text);
				return true;
			}
			return false;
		}
	}

	public class PhotoClickHandler implements AdapterView.OnItemClickListener {

		public PhotoClickHandler() {
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			final Dialog dialog = new Dialog(MyDevicePhotoActivity.this);
			dialog.setContentView(R.layout.image_show);
			dialog.setTitle("");
			ImageView image = dialog.findViewById(R.id.ivImageShow);
			Button dialogButton = dialog.findViewById(R.id.btnClose);
			dialogButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (MyDevicePhotoActivity.this.bitmap != null) {
						MyDevicePhotoActivity.this.bitmap.recycle();
					}
				}
			});
			// The adapter's row id is appended to the images URI, so id 42 gives a content URI
			// ending in /42.
			Uri photoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
					.appendPath(Long.toString(id)).build();

			ContentResolver cr = MyDevicePhotoActivity.this.getContentResolver();
			try (InputStream input = cr.openInputStream(
						Uri.parse(photoUri.toString()))) {
				byte[] buffer = new byte[1024];
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				// Copies the stream in 1024-byte chunks until read returns -1, collecting the
				// whole file in memory.
				while (true) {
					int read = input.read(buffer);
					if (read == -1) {
						break;
					}
					output.write(buffer, 0, read);
				}
				byte[] bytes = output.toByteArray();
				output.close();
				MyDevicePhotoActivity.this.imageBytes = bytes;
				// decodeByteArray returns null for data it cannot decode, and the ImageView then
				// shows no bitmap.
				MyDevicePhotoActivity.this.bitmap = 
						MyDevicePhotoActivity.this.imageBytes != null ? 
								BitmapFactory.decodeByteArray(MyDevicePhotoActivity.this.imageBytes, 0, 
										MyDevicePhotoActivity.this.imageBytes.length) : null;
				image.setImageBitmap(MyDevicePhotoActivity.this.bitmap);
			} catch (Exception ex) {
				ex.printStackTrace();
				Toast.makeText(MyDevicePhotoActivity.this, "无法读取图片", Toast.LENGTH_SHORT).show();
				return;
			}
			dialog.show();
		}

	}

}
