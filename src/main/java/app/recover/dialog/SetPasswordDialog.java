/*
 * Numeric dialog for choosing the password that CheckPasswordDialog later checks. On confirm, the
 * trimmed input must be at least six characters long. It is then saved under "Password" in the
 * default shared preferences, replacing any earlier value. An entry that is too short shows a
 * toast and keeps the dialog open, and cancel closes it without saving.
 */
package app.recover.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.recover.util.ToastUtils;

import com.torretra.brinenex.R;

public class SetPasswordDialog extends Dialog {
    public EditText passwordInput;

    public SetPasswordDialog(Context context) {
        super(context, R.style.AppDialog);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common_edit);

        TextView titleView = findViewById(R.id.tv_title);
        passwordInput = findViewById(R.id.et_content);

        titleView.setText("设置密码");
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordInput.setHint("请设置您的密码");

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String pass = passwordInput.getText().toString().trim();
                    // For example, " 12345 " trims to five characters and is rejected, while
                    // "123456" passes. An empty entry also fails the length check.
                    if (TextUtils.isEmpty(pass) || pass.length() < 6) {
                        ToastUtils.show("请输入密码，至少6位");
                        return;
                    }
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("Password", pass);
                    // commit writes synchronously, so the value is stored before the dialog closes
                    // and any later check reads it.
                    editor.commit();
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
