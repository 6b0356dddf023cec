/*
 * Shows the about screen under the about title and wires its agreement and privacy texts to click
 * listeners that receive this activity.
 */
package com.torretra.brinenex;

import android.os.Bundle;

import app.brinenex.ui.AgreementClickListener;
import app.brinenex.ui.PrivacyClickListener;
import app.recover.base.BaseTitleActivity;

//关于
public class AboutActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.about);
        findViewById(R.id.tv_agreement).setOnClickListener(new AgreementClickListener(this));
        findViewById(R.id.tv_privacy).setOnClickListener(new PrivacyClickListener(this));
    }
}
