/*
 * Click handler that switches the ViewPager to its first page, index 0; the activity argument is
 * accepted but not kept.
 */
package app.brinenex.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torretra.brinenex.MainTabActivity;

public class FirstTabListener implements View.OnClickListener {

	private final ViewPager pager;

	public FirstTabListener(MainTabActivity activity, ViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem(0);
	}
}
