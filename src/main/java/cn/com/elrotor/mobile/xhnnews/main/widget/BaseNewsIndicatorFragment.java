/*
 * Base for news tab fragments: subclasses implement refreshData and may override onHuodongLoaded,
 * which showHuodong calls with each activity result.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;

/**
 * 新闻栏目页签（顶部栏目tab + ViewPager）的Fragment基类
 */
public abstract class BaseNewsIndicatorFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    /**
     * 再次点击底部页签时回到第一个栏目
     */
    public abstract void refreshData();

    /**
     * 活动数据返回（NewsContract.View）
     */
    public void showHuodong(Huodong huodong) {
        onHuodongLoaded(huodong);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void onHuodongLoaded(Huodong huodong) {
    }
}
