package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.model;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

import java.util.ArrayList;

/**
 * 见证视频列表的数据模型：按频道分页请求，页码从0开始，page为已加载的页数
 */
public class WitnessPersonalVideoListModel extends BaseModel {
    private BaseCallbackInterface callback;
    private ArrayList<Witness> videoList = new ArrayList<>();//已加载的视频
    private int page = 1;
    private String rTime = "0";//第一页的请求时间，翻页时带上
    private String classId = "0";
    private String order = "0";
    private String keyword = null;//不为空时为搜索

    public WitnessPersonalVideoListModel(BaseCallbackInterface callback) {
        this.callback = callback;
    }

    public void loadVideos(String classId, String order) {
        this.classId = classId;
        this.order = order;
        this.keyword = null;
        refresh();
    }

    public void searchVideos(String classId, String order, String keyword) {
        this.classId = classId;
        this.order = order;
        this.keyword = keyword;
        refresh();
    }

    private void refresh() {
        page = 1;
        rTime = String.valueOf(System.currentTimeMillis() / 1000);
        request(true);
    }

    public void loadMore() {
        request(false);
    }

    public void loadNextPage() {
        request(false);
    }

    private void request(final boolean firstPage) {
        final int requestPage = firstPage ? 0 : page;
        NetworkObserver<WitnessVideoListBean> observer = new NetworkObserver<WitnessVideoListBean>(this) {
            @Override
            public void onSuccess(WitnessVideoListBean bean) {
                if (firstPage) {
                    videoList.clear();
                }
                ArrayList<Witness> data = bean.getData() == null ? new ArrayList<Witness>() : bean.getData().getList();
                if (data.size() > 0) {
                    page = requestPage + 1;
                }
                videoList.addAll(data);
                if (callback != null) {
                    callback.onSuccess(new ArrayList<>(data));
                }
            }

            @Override
            public void onResultBean(BaseBean baseBean) {
                if (callback != null) {
                    callback.onFailure(baseBean);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        if (keyword != null) {
            WitnessApi.searchVideos(classId, keyword, requestPage, observer);
        } else {
            WitnessApi.getVideosByClass(classId, order, requestPage, rTime, observer);
        }
    }

    public int getPage() {
        return page;
    }

    public String getRTime() {
        return rTime;
    }

    public ArrayList<Witness> getVideoList() {
        return videoList;
    }
}
