package app.brinenex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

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
		if (which == 0) {
			Fragment f = this.fragment;
			File file = this.file;
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				File viewFile = new File(file.getPath());
				Uri uri;
				// from Android 7.0 on, files are shared through the FileProvider
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					uri = FileProvider.getUriForFile(f.getActivity(), f.getActivity().getPackageName() + ".fileprovider", viewFile);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				} else {
					uri = Uri.fromFile(viewFile);
				}
				intent.setData(uri);
				f.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (which == 1) {
			Fragment f = this.fragment;
			File file = this.file;
			try {
				String sourcePath = AppHelper.getPath(file, false);
				String rootDir = f.getActivity().getExternalFilesDir("secret").getAbsolutePath();
				String filename = file.getName();
				AppHelper.copyFile(sourcePath, rootDir, filename);
				CommonDialog commonDialog = new CommonDialog(f.getActivity());
				commonDialog.title = "保存成功";
				commonDialog.message = "文件已保存至隐私文件夹";
				commonDialog.confirmListener = null;
				commonDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (which == 2) {
			RecordFragment f = this.fragment;
			File file = this.file;
			try {
				String sourcePath = AppHelper.getPath(file, false);
				String rootDir = f.getActivity().getExternalFilesDir("secret").getAbsolutePath();
				String filename = file.getName();
				AppHelper.copyFile(sourcePath, rootDir, filename);
				file.delete();
				f.refreshFileList();
				CommonDialog commonDialog = new CommonDialog(f.getActivity());
				commonDialog.title = "保存成功";
				commonDialog.message = "文件已移动至隐私文件夹";
				commonDialog.confirmListener = null;
				commonDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (which == 3) {
			RecordFragment f = this.fragment;
			File file = this.file;
			try {
				file.delete();
				f.refreshFileList();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
