/*
 * Click handler that switches the ViewPager to its second page, index 1; the activity argument is
 * accepted but not kept.
 */
package app.brinenex.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torretra.brinenex.MainTabActivity;

public class SecondTabListener implements View.OnClickListener {

	private final ViewPager pager;

	public SecondTabListener(MainTabActivity activity, ViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		pager.setCurrentItem(1);
	}

}
