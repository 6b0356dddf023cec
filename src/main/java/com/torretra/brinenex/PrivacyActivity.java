/*
 * Shows the privacy text on a titled screen by putting the privacy_text string into the tv_text
 * view of activity_text.
 */
package com.torretra.brinenex;

import android.os.Bundle;
import android.widget.TextView;

import app.recover.base.BaseTitleActivity;

public class PrivacyActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the tv_text lookup below can find its view.
        setContentView(R.layout.activity_text);
        setTitle(R.string.privacy);
        ((TextView) findViewById(R.id.tv_text)).setText(R.string.privacy_text);
    }
}
