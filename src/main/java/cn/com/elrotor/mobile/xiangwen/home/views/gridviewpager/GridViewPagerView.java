/*
 * Item view that shows grid entries across ViewPager pages through ViewPagerAdapter and turns on a
 * page indicator when there are more than eight entries.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.GridviewpagerViewBinding;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.viewpager.ViewPagerAdapter;

/**
 * 分页显示的宫格入口view
 */
public class GridViewPagerView extends BaseNewsListItemView<GridviewpagerViewBinding, GridViewPagerViewModel> {


    public GridViewPagerView(Context context) {
        super(context);
    }

    /**
     * attr is not passed to the base constructor, so layout attributes have no effect here.
     */
    public GridViewPagerView(Context context, AttributeSet attr) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.gridviewpager_view;
    }


    @Override
    public void onRootClick(View v) {

    }

    /**
     * A new adapter is built on every call, so the pages are recreated from viewModel.items each
     * time.
     */
    @Override
    public void setDataToView(GridViewPagerViewModel viewModel) {
        //显示整个viewpager
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewModel.items);
        dataBinding.viewPager.setAdapter(viewPagerAdapter);

        //超过8个时显示指示器
        if(viewModel.items.size() > 8)
        {
            // With 9 items the indicator is shown and tied to the pager; with 8 or fewer, this
            // method leaves its visibility as it was.
            dataBinding.indicator.setVisibility(View.VISIBLE);
            dataBinding.indicator.setViewPager(dataBinding.viewPager);
        }
    }

}
