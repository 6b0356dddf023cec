/*
 * Activity that only inflates activity_weinxin_image on creation. It wires no views or data and is
 * marked deprecated.
 */
package com.torretra.brinenex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

//微信图片列表展示
@Deprecated
public class WeinxinImageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weinxin_image);
    }
}
