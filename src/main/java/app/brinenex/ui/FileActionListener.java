/*
 * Acts on the choice made in the dialog from RecordFragment.showFileActions, where the index picks
 * view, copy, move or delete for one file. Viewing hands the file to another app through an
 * ACTION_VIEW intent. Copy and move write a copy into the app's external "secret" directory and
 * confirm it in a CommonDialog. Move and delete then remove the original and ask the fragment to
 * reload its grid.
 */
package app.brinenex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.recover.dialog.CommonDialog;
import c.b.k.AppHelper;

import java.io.File;

public class FileActionListener implements DialogInterface.OnClickListener {
	private final RecordFragment fragment;

	private final File file;

	public FileActionListener(RecordFragment fragment, File file) {
		this.fragment = fragment;
		this.file = file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indices 0 to 3 follow the order of the actions array in RecordFragment.showFileActions;
		// any other index does nothing.
		if (which == 0) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Uri uri;
				// from Android 7.0 on, files are shared through the FileProvider
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					// The authority is the package name plus ".fileprovider", so it has to match
					// this app's FileProvider declaration. The read grant lets the receiving app
					// open the content URI.
					uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".fileprovider", file);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				} else {
					uri = Uri.fromFile(file);
				}
				intent.setData(uri);
				fragment.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (which == 1) {
			try {
				String sourcePath = AppHelper.getPath(file, false);
				String rootDir = fragment.getActivity().getExternalFilesDir("secret").getAbsolutePath();
				String filename = file.getName();
				AppHelper.copyFile(sourcePath, rootDir, filename);
				CommonDialog commonDialog = new CommonDialog(fragment.getActivity());
				commonDialog.title = "保存成功";
				commonDialog.message = "文件已保存至隐私文件夹";
				commonDialog.confirmListener = null;
				commonDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (which == 2) {
			try {
				String sourcePath = AppHelper.getPath(file, false);
				String rootDir = fragment.getActivity().getExternalFilesDir("secret").getAbsolutePath();
				String filename = file.getName();
				AppHelper.copyFile(sourcePath, rootDir, filename);
				// The original is deleted only after copyFile returns without throwing, so a
				// failed copy leaves it in place and skips the dialog.
				file.delete();
				fragment.refreshFileList();
				CommonDialog commonDialog = new CommonDialog(fragment.getActivity());
				commonDialog.title = "保存成功";
				commonDialog.message = "文件已移动至隐私文件夹";
				commonDialog.confirmListener = null;
				commonDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (which == 3) {
			try {
				file.delete();
				fragment.refreshFileList();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
