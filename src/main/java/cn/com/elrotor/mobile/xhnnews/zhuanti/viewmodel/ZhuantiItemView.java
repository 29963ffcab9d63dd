/*
 * Renders one topic tag as a header, a nested news list and an optional more button, and drives
 * video auto-play for that nested list. The three-argument constructor registers the view on RxBus
 * so that onAutoPlayEvent receives AutoPlayEvent, and onDestroy unregisters it. setDataToView
 * creates the layoutManager that the auto-play handler scans, so before the first bind the handler
 * only resets the player.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.utils.MathUtil;
import cn.com.elrotor.mobile.video.VideoPlayer;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.ZhuantiExpandableParentItemBinding;
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiMoreActivity;
import cn.com.elrotor.mobile.xhnnews.zhuanti.event.AutoPlayEvent;

import com.evnedor.wxhn.newslist.home.views.banner.BannerView;
import com.evnedor.wxhn.newslist.home.views.video.VideoView;

@SuppressLint("ViewConstructor")
public class ZhuantiItemView extends BaseNewsListItemView<ZhuantiExpandableParentItemBinding, Zhuanti_tag> {

    /**
     * Null until setDataToView runs, and replaced on every bind.
     */
    LinearLayoutManager layoutManager;
    String zhuantiId;
    String from;

    @Subscribe
    private void onAutoPlayEvent(AutoPlayEvent event) {

        // The whole handler does nothing unless the isBenShiPin resource is true.
        if (!getContext().getResources().getBoolean(R.bool.isBenShiPin))
            return;
        // Set only when a video starts; if it stays false, the player is reset after the scan.
        boolean b = false;
        //当自动播放策略为否
        if (!SharedPreferencesTools.getAutoPlayVideo()) {
            VideoPlayer.obtain().reset();
            return;
        }

        if (layoutManager != null) {
            //遍历屏幕中可见的Item，如果有VideoView就进行播放
            for (int i = layoutManager.findFirstCompletelyVisibleItemPosition(); i <=
                    layoutManager.findLastCompletelyVisibleItemPosition(); i++) {
                View view = layoutManager.findViewByPosition(i);
                if (view != null) {

                    // A banner in view ends the scan before any later video, and b stays false, so
                    // the reset after the loop also runs.
                    if (view instanceof BannerView) {
                        VideoPlayer.obtain().reset();
                        break;
                    }
                    if (view instanceof VideoView) {
                        // While a banner video plays, list videos are passed over; if no other
                        // video starts, the player is reset.
                        if (BannerView.Companion.isPlaying()) {
                            continue;
                        }
                        VideoView listPortraitVideoView = (VideoView) view;
                        // Only the first video reporting canAutoPlay is started.
                        if (listPortraitVideoView.canAutoPlay()) {
                            listPortraitVideoView.startPlay();
                            b = true;
                            break;
                        }
                    }
                }
            }
            //当不存在VideoView时，重置播放器
            if (!b) {
                VideoPlayer.obtain().reset();
            }
        } else {
            // Reached before any bind, when there is no list to scan.
            VideoPlayer.obtain().reset();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Matches the register call in the three-argument constructor.
        RxBus.getDefault().unregister(this);
    }


    public ZhuantiItemView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.zhuanti_expandable_parent_item;
    }

    /**
     * Only this constructor registers on RxBus; views built with the one-argument form get no
     * AutoPlayEvent.
     */
    public ZhuantiItemView(Context context, String zhuantiId, String from) {
        super(context);
        RxBus.getDefault().register(this);
        this.zhuantiId = zhuantiId;
        this.from = from;
    }

    @Override
    public void setDataToView(final Zhuanti_tag tag) {

        dataBinding.setTagData(tag);
        // Uses the number of loaded items as the limit, or 5 when dataList is null or empty. E.g.
        // count "12" with 5 items shows the button, and a non-numeric count counts as 0 and hides
        // it.
        int maxNumber = tag.dataList != null && tag.dataList.size() > 0 ? tag.dataList.size() : 5;
        if ((MathUtil.isNumeric(tag.count) ? Integer.parseInt(tag.count) : 0) > maxNumber) {
            dataBinding.moreButton.setVisibility(VISIBLE);
        } else {
            dataBinding.moreButton.setVisibility(GONE);
        }
        dataBinding.moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The more page gets the tag's title and id plus the topic id and source this view
                // was built with.
                Intent intent = new Intent(getContext(), ZhuantiMoreActivity.class);
                intent.putExtra("title", tag.title);
                intent.putExtra("id", tag.id);
                intent.putExtra("zhuanti_id", zhuantiId);
                intent.putExtra("from", from);
                getContext().startActivity(intent);
            }
        });
        dataBinding.getRoot().findViewById(R.id.line_top).setVisibility(View.GONE);
        dataBinding.recyclerView.setHasFixedSize(true);
        // A new manager is made on every bind and kept in the field, so onAutoPlayEvent scans the
        // list shown now.
        layoutManager = new LinearLayoutManager(getContext());
        dataBinding.recyclerView.setLayoutManager(layoutManager);

        INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class,
                "/newslist/news_list_fragment_service");
        // This build flag passes the tag's itemList straight to the adapter; otherwise dataList is
        // first converted by the service.
        if (BaseApplication.sIsXinhunan) {
            dataBinding.recyclerView.setAdapter(service.createAdapterForType(tag.itemList, zhuantiId));
        } else {
            dataBinding.recyclerView.setAdapter(service.createAdapterForType(service.convertZhuantiData(tag.dataList, zhuantiId), zhuantiId));
        }
    }

    @Override
    public void onRootClick(View view) {

    }
}
