package cn.com.elrotor.mobile.base.widget.viewpagermanager;

/**
 * ViewPagerLayoutManager的翻页回调
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成（第一页显示）
     */
    void onInitComplete();

    /**
     * 页面离开
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 页面选中
     */
    void onPageSelected(int position, boolean isBottom);
}
