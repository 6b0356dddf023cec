package com.torretra.brinenex;

import android.os.Bundle;

import c.b.k.h_2;

//微信图片列表展示
@Deprecated
public class WeinxinImageActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; nothing else runs here.
        setContentView(R.layout.activity_weinxin_image);
    }
}
