/*
 * Holds the menu entries for the paged grid; the list starts empty and the home model fills it in
 * server order.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.gridview.GridViewPagerItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 宫格入口
 */
public class GridViewPagerViewModel extends BaseViewModel {
    public List<GridViewPagerItemViewModel> items = new ArrayList<>();
}
