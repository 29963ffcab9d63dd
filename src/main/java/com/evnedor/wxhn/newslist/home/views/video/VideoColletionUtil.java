/*
 * Opens the video collection page through ARouter and passes it the collection's id, title and URL
 * packed into one JSON string.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 打开视频合辑页面
 */
public class VideoColletionUtil {

    public static void openCollection(String collectionId, String collectionTitle, String collectionUrl) {
        BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
        benVideoDetailParams.setCollectionId(collectionId);
        benVideoDetailParams.setCollectionTitle(collectionTitle);
        benVideoDetailParams.setCollectionUrl(collectionUrl);
        // The target page receives one string extra named benVideoParams and must parse that JSON
        // back into BenVideoDetailParams. navigation() is called here without a context.
        ARouter.getInstance().build("/video/ben/compilation")
                .withString("benVideoParams", GsonUtils.toJson(benVideoDetailParams))
                .navigation();
    }
}
