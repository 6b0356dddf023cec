/*
 * Shows the agreement text in the shared text layout, titled with the agreement string; it does
 * nothing else.
 */
package com.torretra.brinenex;

import android.os.Bundle;
import android.widget.TextView;

import app.recover.base.BaseTitleActivity;

public class AgreementActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setTitle(R.string.agreement);
        ((TextView) findViewById(R.id.tv_text)).setText(R.string.agreement_text);
    }
}
