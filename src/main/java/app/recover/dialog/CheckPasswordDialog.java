/*
 * Numeric password prompt that guards the history screen. On confirm it compares the trimmed input
 * with the string stored under "Password" in the default shared preferences, which
 * SetPasswordDialog writes. It opens HistoryActivity only on a match. A mismatch shows a toast and
 * leaves the dialog open for another try. Cancel just closes it, and back or outside touches
 * cannot dismiss it.
 */
package app.recover.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.recover.util.ToastUtils;

import com.torretra.brinenex.HistoryActivity;
import com.torretra.brinenex.R;

public class CheckPasswordDialog extends Dialog {
    public EditText passwordInput;

    public CheckPasswordDialog(Context context) {
        super(context, R.style.AppDialog);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common_edit);

        TextView titleView = findViewById(R.id.tv_title);
        passwordInput = findViewById(R.id.et_content);

        titleView.setText("密码验证");
        // The number input type brings up the numeric keypad. Trimming on confirm drops stray
        // spaces before the comparison.
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordInput.setHint("请输入密码，必须输入密码才能访问隐私文件");

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Failures while reading preferences or starting the activity are only printed,
                // and the dialog stays open.
                try {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                    String password = preferences.getString("Password", "");
                    String pass = passwordInput.getText().toString().trim();
                    if (password.equals(pass)) {
                        getContext().startActivity(new Intent(getContext(), HistoryActivity.class));
                        dismiss();
                    } else {
                        ToastUtils.show("密码错误，请重试");
                    }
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
