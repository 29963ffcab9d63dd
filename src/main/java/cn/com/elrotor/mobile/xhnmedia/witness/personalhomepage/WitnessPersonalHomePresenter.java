/*
 * Presenter for a witness video list filtered by uid and category, ordered newest or hottest by
 * the order code. The viewModels list is shared with the view's adapter. refreshData and
 * searchVideos set a loading flag so that their results replace the list, while loadMore leaves
 * the flag unset, so its results are appended. The inherited onSuccess and onFailure receive the
 * video model's results, update the list and choose among the view's items, empty, no-more and
 * error callbacks. Separate callbacks handle the optional banner and the channel list, which
 * loadData requests together with the videos.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessChannelListModel;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.model.WitnessPersonalVideoListModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import cn.com.elrotor.mobile.common.model.NewsBannerModel;

import java.util.ArrayList;
import java.util.List;

public class WitnessPersonalHomePresenter extends BasePresenter<WitnessPersonalHomePresenter.IWitnessHomeView> implements BaseCallbackInterface {

    /**
     * Channel id and display name copied from a ChannelListBean entry.
     */
    public static class Tag {
        public String name;
        public String id;
    }

    private static final String BANNER_ID = "3018";//banner的id

    /**
     * The view's adapter holds this same list, so clearing or adding here changes what the grid
     * shows.
     */
    private List<BaseViewModel> viewModels = new ArrayList<>();//聚合的视图数组
    private WitnessPersonalVideoListModel videoListModel = new WitnessPersonalVideoListModel(this);//视频列表的数据模型
    private ArrayList<Tag> tags = new ArrayList<>();//频道标签数组
    private String classId = "0";//目前选中的频道标签id,默认为0
    private String order = "0";//排序方式，0为最新，1为最热
    private String uid = "0";

    /**
     * 设置要加载的频道id，然后刷新数据
     */
    public void setClassIdAndRefresh(String classId) {
        this.classId = classId;
        refreshData();
    }

    /**
     * 视频列表界面的View接口
     */
    public interface IWitnessHomeView extends BaseViewInterface {
        void showLoading(boolean flag);
        void showBanner(BaseViewModel banner);
        void showBannerEmpty();
        void showSortOrder(int sortOrderRes);
        void showLoadMoreError(String errMsg);
        void onChannelListLoaded();
        void showNoMoreData();
        void showRefreshError(String errMsg);
        void showErrorView(String errMsg);
        void showEmptyView();
        void showItems(List<BaseViewModel> data);
    }

    /**
     * 切换排序方式，最新和最热
     */
    public void toggleOrder() {
        // Flips the order between "0" and "1". For example, "0" becomes "1" and the view is told
        // to show most_hot. Any other value resets the order to "0".
        if ("0".equalsIgnoreCase(order)) {
            order = "1";
            if (view != null) {
                view.showSortOrder(R.string.most_hot);
            }
        } else {
            order = "0";
            if (view != null) {
                view.showSortOrder(R.string.most_latest);
            }
        }
        refreshData();
    }

    /**
     *停止所有视频的播放
     */
    public void stopAllVideos() {
        // Only the entries that are WitnessVideoViewModel are stopped; any other view model in the
        // list is skipped.
        for (BaseViewModel viewModel : viewModels) {
            if (viewModel instanceof WitnessVideoViewModel) {
                ((WitnessVideoViewModel) viewModel).stop();
            }
        }
    }

    public WitnessPersonalHomePresenter(String uid, String classId) {
        // A null or empty argument keeps the "0" default for uid or classId.
        if (uid!=null && !TextUtils.isEmpty(uid)) {
            this.uid = uid;
        }
        if (classId != null && !TextUtils.isEmpty(classId)) {
            this.classId = classId;
        }
        if ((uid!=null && !TextUtils.isEmpty(uid)) || (classId!=null && !TextUtils.isEmpty(classId))) {
        }
    }

    /**
     * 频道列表数据的回调
     */
    BaseCallbackInterface channelListCallback = new BaseCallbackInterface() {
        @Override
        public void onSuccess(Object result) {
            // The tags are replaced only when the response has entries, yet onChannelListLoaded is
            // still called for an empty list.
            if (result != null && result instanceof ChannelListBean) {
                ChannelListBean bean = (ChannelListBean) result;
                if (bean.data != null && bean.data.size() > 0) {
                    tags.clear();
                    for (ChannelListBean.Datum datum : bean.data) {
                        Tag tag = new Tag();
                        tag.id = datum.id;
                        tag.name = datum.name;
                        tags.add(tag);
                    }
                }
                if (view != null) {
                    view.onChannelListLoaded();
                }
            }
        }

        @Override
        public void onFailure(Object result) {
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * banner的回调
     */
    BaseCallbackInterface bannerCallback = new BaseCallbackInterface() {
        @Override
        public void onSuccess(Object result) {
            // Only the first list element is shown, cast to BaseViewModel. A non-list result or an
            // empty list leads to showBannerEmpty.
            if (result != null && result instanceof List) {
                List list = (List) result;
                if (list.size() > 0) {
                    if (view != null) {
                        view.showBanner((BaseViewModel) list.get(0));
                    }
                    return;
                }
            }
            if (view != null) {
                view.showBannerEmpty();
            }
        }

        @Override
        public void onFailure(Object result) {
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Field initializers run in declaration order, so these models must be declared after the
     * callbacks above or they would receive null.
     */
    private NewsBannerModel bannerModel = new NewsBannerModel(BANNER_ID, bannerCallback);
    private WitnessChannelListModel channelListModel = new WitnessChannelListModel(channelListCallback);
    /**
     * Set by loadData, refreshData and searchVideos and cleared only by the video list callbacks.
     * While it is set, further calls to those three are ignored.
     */
    private boolean loading = false;//记录列表是否正在请求中，防止重复请求

    /**
     * 视频列表的回调
     */
    @Override
    public void onSuccess(Object result) {
        // A refresh or search sets loading, so its page replaces the list. A loadMore result
        // arrives with loading false and is appended, unless the inherited isUseCacheData flag
        // forces a replace.
        if (loading || isUseCacheData) {
            viewModels.clear();
            isUseCacheData = false;
        }

        if (result instanceof List && view != null) {
            viewModels.addAll((List<BaseViewModel>) result);
            view.showItems(viewModels);
        }

        //update empty view state
        boolean hasNext = result instanceof List && ((List) result).size() > 0;
        // hasNext is true when the result has at least one item. For example, a load-more that
        // returns an empty list on a non-empty grid gives hasNext false and then showNoMoreData.
        updateEmptyState(hasNext);
        loading = false;
    }

    //检查列表为空的状态
    private void updateEmptyState(boolean hasNext) {
        // An empty list with an attached view ends in showEmptyView. The no-more check below needs
        // a non-empty list.
        if (viewModels == null || viewModels.size() == 0) {
            if (view != null) {
                view.showEmptyView();
                return;
            }
        }
        if (view != null && viewModels != null && viewModels.size() > 0 && !hasNext) {
            view.showNoMoreData();
        }
    }

    @Override
    public void onFailure(Object result) {
        // The server message is used only when the result is a BaseBean; otherwise the message is
        // empty and the view skips its toast.
        String errMsg = result instanceof BaseBean ? ((BaseBean) result).message : "";
        showFailure(errMsg);
        // Cleared after showFailure because that method reads loading to choose between the
        // load-more and refresh error callbacks when items are already shown.
        loading = false;
    }

    private void showFailure(String errMsg) {
        //failed when loading more or first request
        if (view != null) {
            if (viewModels == null || viewModels.size() == 0) {
                //failed at first request
                view.showErrorView(errMsg);
            } else if (loading) {
                //load more failed
                view.showLoadMoreError(errMsg);
            } else {
                //refresh failed
                view.showRefreshError(errMsg);
            }
        }
    }

    /**
     * Requests the banner, the first video page and the channel list together. Only the video
     * callbacks clear loading.
     */
    public void loadData() {
        if (!loading) {
            loading = true;
            bannerModel.loadNews();
            videoListModel.loadVideos(classId, order);
            channelListModel.load();
        }
    }

    public void refreshData() {
        if (!loading) {
            // Calls the view without a null check, so the view must be attached before this runs.
            view.showLoading(true);
            loading = true;
            videoListModel.loadVideos(classId, order);
        }
    }

    public void searchVideos(String keyword) {
        if (!loading) {
            view.showLoading(true);
            loading = true;
            videoListModel.searchVideos(classId, order, keyword);
        }
    }

    /**
     * Neither checks nor sets loading, so it can run during a refresh, and its result is appended
     * rather than replacing the list.
     */
    public void loadMore() {
        videoListModel.loadMore();
    }

    public void loadNextPage() {
        videoListModel.loadNextPage();
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Page and RTime are the paging state kept by the video list model.
     */
    public int getPage() {
        return videoListModel.getPage();
    }

    public String getRTime() {
        return videoListModel.getRTime();
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    @Override
    public void onFinish() {

    }

    public List<BaseViewModel> getViewModels() {
        return viewModels;
    }

    public ArrayList<Witness> getVideoList() {
        return videoListModel.getVideoList();
    }

    /**
     * Delegates to the base presenter's unBindRxBus.
     */
    public void unregisterRxBus() {
        unBindRxBus();
    }
    
}
