/*
 * Serves prebuilt page views. Each page's view is also its key object, which is why
 * isViewFromObject compares by identity.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情页的ViewPager适配器：每页一个现成的View
 */
public class ViewPagerAdapter extends PagerAdapter {
	private final List<View> pageViews;

	public ViewPagerAdapter(List<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// Only detaches the view; it stays in the list and is added again when the page returns,
		// which requires it to have no parent at that point.
		container.removeView(pageViews.get(position));
	}
}
