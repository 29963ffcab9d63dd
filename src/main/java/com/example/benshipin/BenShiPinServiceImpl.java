/*
 * Implements the video module's service interface and registers it through AutoService, so other
 * modules can load it with VocServiceLoader. Each open method builds an explicit Intent to an
 * activity in this module and starts it from the given context, passing the account id, a JSON
 * parameter string or a model as extras. createPostcard parses one news item from JSON, converts
 * it to view models and, when the first one is a video, navigates to a detail, compilation or web
 * page itself. It returns null on every path, so callers get navigation only as a side effect.
 */
package com.example.benshipin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.example.benshipin.activity.BenDetailActivity;
import com.example.benshipin.benke.activitys.BenKePersonalActivity;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 奔视频模块给其他模块提供的 外部 api 实现类
 */
@AutoService(BenShiPinService.class) // 服务
public class BenShiPinServiceImpl implements BenShiPinService {

    /**
     * 打开 ben个人首页
     *
     * @param accountId
     * @param context
     */
    @Override
    public void openPlayer(Context context, String accountId) {
        // No FLAG_ACTIVITY_NEW_TASK is added here, so the context passed in must be an Activity
        // for startActivity to succeed.
        Intent intent = new Intent(context, BenKePersonalActivity.class);
        intent.putExtra("accountId", accountId);
        context.startActivity(intent);
    }

    /**
     * 打开 ben 二级界面
     *
     * @param context
     * @param benVideoParams
     */
    @Override
    public void openDetail(Context context, String benVideoParams) {
        Intent videoIntent = new Intent(context, BenDetailActivity.class)
                .putExtra("benVideoParams", benVideoParams);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task. createPostcard relies on this branch when it passes BaseApplication.INSTANCE.
        if (!(context instanceof Activity)) {
            videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(videoIntent);
    }

    /**
     * 打开 ben个人首页，并传入视频数据
     *
     * @param context
     * @param benVideoParams
     * @param model
     */
    @Override
    public void openDetailWithModel(Context context, String benVideoParams, BaseViewModel model) {
        Intent intent = new Intent(context, BenKePersonalActivity.class);
        // The model travels as an Intent extra, so it has to be serializable or parcelable.
        intent.putExtra("media_rec", model);
        intent.putExtra("benVideoParams", benVideoParams);
        context.startActivity(intent);
    }

    @Override
    public void openHome(Context context) {
        context.startActivity(new Intent(context, BenWitnessSubmitActivity.class));
    }

    @Override
    public Postcard createPostcard(String jsonData) {
        List<NewsListBean.NewsItem> newsItemList = new ArrayList<>();
        // The single parsed item is wrapped in a list because both converters take lists. Only
        // index 0 of the result is examined below.
        newsItemList.add(GsonUtils.fromLocalJson(jsonData, NewsListBean.NewsItem.class));
        List<News_list> newsLists = News_list.parseNewsList(newsItemList);
        ArrayList<BaseViewModel> baseViewModels = NewsListConverterUtil.buildNewsItems(newsLists);
        // If the result is empty or its first entry is not a video, nothing opens and null is
        // returned.
        if (!baseViewModels.isEmpty() && baseViewModels.get(0) instanceof VideoViewModel) {
            VideoViewModel videoViewModel = (VideoViewModel) baseViewModels.get(0);
            // A video with a router that is not live goes to a native player. Without a router, or
            // when live, the item's url opens in the web route instead.
            if (videoViewModel.router != null&&!videoViewModel.isLiveVideo()) {
                BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
                // A new detail starts at page 1 and index 0, with order and refresh time 0, and
                // its video list holds only this video.
                benVideoDetailParams.setPage("1");
                benVideoDetailParams.setIndex("0");
                benVideoDetailParams.setOrder("0");
                benVideoDetailParams.setRTime("0");
                benVideoDetailParams.setClassId(videoViewModel.ClassID);
                benVideoDetailParams.setVideoId(videoViewModel.news_id);
                ArrayList<BaseViewModel> videList = new ArrayList<>();
                videList.add(videoViewModel);
                benVideoDetailParams.setVideoList(videList);
                benVideoDetailParams.setSingle(false);
                benVideoDetailParams.setFromNewsList(true);
                // For example, benType 3 sets fromPersonal to true and fromeBenKeHome to false,
                // while benType 4 gives the reverse.
                benVideoDetailParams.setFromPersonal(videoViewModel.benType == 3);
                benVideoDetailParams.setFromeBenKeHome(videoViewModel.benType == 4);
                // The JSON is built before any topic fields are set, so the detail routes never
                // receive a topic id or title.
                String benVideoParams = GsonUtils.toJson(benVideoDetailParams);
                // Media items whose benType is not 3 open BenDetailActivity through the loaded
                // service with the application context, which takes openDetail's new-task branch.
                if (videoViewModel.media != null && videoViewModel.is_media == 1 && videoViewModel.benType != 3) {
                    BenShiPinService benShiPinService = VocServiceLoader.load(BenShiPinService.class);
                    benShiPinService.openDetail(BaseApplication.INSTANCE, benVideoParams);
                }else {
                    // A video topic with benType 3 re-serializes the same params with topic id and
                    // title, then goes to the compilation route instead of the detail route.
                    if (videoViewModel.is_video_topic == 1 && videoViewModel.benType == 3) {
                        benVideoDetailParams.setTopicId(videoViewModel.topic_id + "");
                        benVideoDetailParams.setTopicTitle(videoViewModel.topic_title);
                        String topicVideoParams = GsonUtils.toJson(benVideoDetailParams);
                        ARouter.getInstance().build("/video/ben/compilation")
                                .withString("benVideoParams", topicVideoParams)
                                .navigation();
                        return null;
                    }
                    ARouter.getInstance().build("/video/ben/detail")
                            .withString("benVideoParams", benVideoParams)
                            .navigation();
                }
                return null;
            }else {
                ARouter.getInstance().build("/social_sdk_library/web")
                        .withString("url", videoViewModel.url)
                        .navigation();
            }
        }
        // Reached when there is no video item or after the web route.
        return null;
    }
}
