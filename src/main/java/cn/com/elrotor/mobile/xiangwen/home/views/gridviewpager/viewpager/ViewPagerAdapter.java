/*
 * Splits a flat list of grid items into pages of five and shows each page in the pager as a
 * GridView of five fixed-width columns, each backed by its own GridViewAdapter over a sublist. The
 * pager asks getCount for the number of pages, builds a page on demand in instantiateItem and
 * removes it in destroyItem. The GridView itself is returned as the page's key object, which is
 * why isViewFromObject compares by identity.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview.GridViewAdapter;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview.GridViewPagerItemViewModel;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<GridViewPagerItemViewModel> items;

    public ViewPagerAdapter(List<GridViewPagerItemViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // pages pick up a changed item list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Five items per page, rounded up: 11 items give ceil(2.2) = 3 pages, and an empty list
        // gives 0.
        return (int) Math.ceil(items.size() / 5.0f);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView gridView = new GridView(container.getContext());
        gridView.setScrollBarSize(0);
        int start = position * 5;
        int end;
        gridView.setColumnWidth(container.getContext().getResources().getDimensionPixelSize(R.dimen.x58));
        gridView.setStretchMode(GridView.NO_STRETCH);
        // The last page may be partial: with 11 items, page 2 starts at 10 and (2+1)*5 = 15 >= 11,
        // so end is clamped to 11.
        if ((position + 1) * 5 >= items.size())
            end = items.size();
        else
            end = (position + 1) * 5;
        GridViewAdapter adapter = new GridViewAdapter(container.getContext(), items.subList(start, end));
        gridView.setNumColumns(5);
        gridView.setAdapter(adapter);
        container.addView(gridView);
        return gridView;
    }
}
