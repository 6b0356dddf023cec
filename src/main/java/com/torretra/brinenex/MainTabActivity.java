/*
 * Hosts two swipeable pages, scanning and export records, plus three tab buttons. The fragments
 * are created once here and returned by position, so page 0 is MainFragment and page 1 is
 * RecordFragment. The first two tab listeners receive the same pager.
 */
package com.torretra.brinenex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.brinenex.ui.FirstTabListener;
import app.brinenex.ui.MainFragment;
import app.brinenex.ui.OpenAboutTabListener;
import app.brinenex.ui.RecordFragment;
import app.brinenex.ui.SecondTabListener;
import app.recover.base.StatusBarActivity;

//主页：扫描和导出记录两个标签
public class MainTabActivity extends StatusBarActivity {
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        pager = findViewById(R.id.view_pager);
        final Fragment[] fragments = {new MainFragment(), new RecordFragment()};
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Always returns the same instance for a position; FragmentPagerAdapter keeps
                // fragments it has already added, so getItem is not called again for them.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        findViewById(R.id.tab_home).setOnClickListener(new FirstTabListener(this, pager));
        findViewById(R.id.tab_record).setOnClickListener(new SecondTabListener(this, pager));
        findViewById(R.id.tab_about).setOnClickListener(new OpenAboutTabListener(this));
    }
}
