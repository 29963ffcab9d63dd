/*
 * Shows one welcome-screen ad. setDataToView hands the ad's image to the embedded VocVideoView,
 * with a video as well when its JSON is present, along with the page position and the go-next
 * callback. A click opens the ad's url in a web page and announces the click on the RxBus.
 */
package com.evnedor.wxhn.newslist.home.views.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeVideo;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemAdBannerLayoutForViewpager2Binding;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView;
import com.elrotor.xhn.social_sdk_library.WebPageActivity;

public class AdBannerItemView extends BaseNewsListItemView<ItemAdBannerLayoutForViewpager2Binding, Welcome_ad> {

    /**
     * Passed, with the position, to the video or image setter on every bind.
     */
    private final VocVideoView.GoNextInterface goNextListener;
    /**
     * Index given at construction and forwarded to the video view on each bind.
     */
    public int position;

    public AdBannerItemView(Context context,int position, VocVideoView.GoNextInterface goNextListener) {
        super(context);
        this.goNextListener = goNextListener;
        this.position = position;
    }

    public void pauseVideo() {
        dataBinding.videoView.pause();
    }

    public void resumeVideo() {
        dataBinding.videoView.resume();
    }

    @Override
    public void onRootClick(View view) {
        // Without a url nothing is opened or posted, but afterViewClicked below still runs for
        // every click.
        if (getContext() != null && !TextUtils.isEmpty(viewModel.url)) {
            //埋点
            Monitor.getInstance().onEvent("welcome_detail", Monitor.buildParams(new Pair<>("url", viewModel.url)));
            Intent intent = new Intent(getContext(), WebPageActivity.class);
            intent.putExtra("url", viewModel.url);
            intent.putExtra("needSB", false);
            getContext().startActivity(intent);
            //点击广告
            RxBus.getDefault().post(new AdClickedEvent());
        }
        CommonTools.afterViewClicked(view);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_ad_banner_layout_for_viewpager2;
    }

    @Override
    public void setDataToView(Welcome_ad data) {
        dataBinding.setWelcomeAd(data);

        // The video JSON is parsed into a WelcomeVideo twice, once for videoUrl and once for
        // muted. An empty or null videoJson falls through to an image-only view with an empty
        // second argument.
        if(!TextUtils.isEmpty(data.videoJson)){
            dataBinding.videoView.setVideo(data.ImageUrl, Uri.parse(GsonUtils.fromLocalJson(data.videoJson, WelcomeVideo.class).videoUrl).toString(),position, GsonUtils.fromLocalJson(data.videoJson, WelcomeVideo.class).muted,goNextListener);
        } else {
            dataBinding.videoView.setImage(data.ImageUrl,"",position,goNextListener);
        }
    }
}
