/*
 * Opens the private folder flow by reading the "Password" entry from the default shared
 * preferences. It shows SetPasswordDialog when no password is stored and CheckPasswordDialog
 * otherwise.
 */
package app.brinenex.ui;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import app.recover.dialog.CheckPasswordDialog;
import app.recover.dialog.SetPasswordDialog;

public class PrivateFolderListener implements View.OnClickListener {

	private final RecordFragment fragment;

	public PrivateFolderListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Context context = fragment.getContext();
		String password = PreferenceManager.getDefaultSharedPreferences(context).getString("Password", "");
		Dialog dialog;
		// A missing key yields the empty default, so an absent value and an empty one both lead to
		// setting a new password.
		if (TextUtils.isEmpty(password)) {
			dialog = new SetPasswordDialog(fragment.getActivity());
		} else {
			dialog = new CheckPasswordDialog(fragment.getActivity());
		}
		dialog.show();
	}
}
