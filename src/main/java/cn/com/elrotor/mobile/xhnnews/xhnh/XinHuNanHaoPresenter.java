/*
 * Drives the paged reading-circle list. refresh asks the model for page 0, and loadMore asks for
 * the page after the last one that returned items. Each result goes to the attached view.
 * pageIndex advances only when a page has items, so an empty page leaves the next loadMore asking
 * for that same page again. Every response, success or failure, ends with finishLoadingState.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.ZMTNews;
import cn.com.elrotor.mobile.xhnnews.xhnh.model.XhnhModel;

import java.util.List;

/**
 * 新湖南号阅读圈：推荐的号和它们的最新文章，分页加载
 */
public class XinHuNanHaoPresenter extends BasePresenter<XinHuNanHaoContract.View> {
    private final XhnhModel model = new XhnhModel();
    /**
     * Last page that returned items; 0 before any load.
     */
    private int pageIndex = 0;

    public XinHuNanHaoPresenter(XinHuNanHaoContract.View view) {
        attachView(view);
    }

    public void refresh() {
        load(0);
    }

    public void loadMore() {
        load(pageIndex + 1);
    }

    private void load(final int page) {
        model.getReadList(page, new BaseCallbackInterface<XhnhBean>() {
            @Override
            public void onSuccess(XhnhBean bean) {
                // view can be null by the time this main-thread callback runs, and the result is
                // then dropped.
                if (view == null) {
                    return;
                }
                // On the success path the model always builds data with a list, which may be
                // empty, so neither getData() nor getValue() is null here.
                List<ZMTNews> list = bean.getData().getValue();
                if (list.isEmpty()) {
                    view.showLoadEnd(page == 0);
                } else {
                    // Set only here. Example: pages 0 and 1 have items and page 2 comes back
                    // empty, so pageIndex stays 1 and the next loadMore asks for page 2 again.
                    pageIndex = page;
                    view.showData(page == 0, list);
                }
            }

            @Override
            public void onFailure(XhnhBean bean) {
                if (view != null) {
                    view.showXhnhData(bean);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.finishLoadingState();
                }
            }
        });
    }
}
