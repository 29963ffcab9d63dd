/*
 * Carousel header that shows ad images in a ViewPager with a title strip over the bottom edge,
 * advances every four seconds and opens an ad's content on tap. setData copies the view model's ad
 * list, builds a fresh adapter and registers this view back on the model. schedule is the one
 * place that posts or cancels the auto-scroll task, and it runs again whenever the data, the
 * auto-scroll switch or window attachment changes.
 */
package cn.com.elrotor.mobile.common.views.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表头部轮播图：图片、标题，自动轮播，点击打开对应内容
 */
public class BannerView extends FrameLayout implements IView<BannerViewModel> {

    private static final long INTERVAL = 4000;

    private final ViewPager viewPager;
    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This view's own copy of the model's list; the adapter and the title listener read it by
     * position.
     */
    private final List<News_ad> ads = new ArrayList<>();
    private boolean autoScroll = true;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (ads.size() > 1) {
                // Wraps from the last page to the first; e.g. with 3 ads, page 2 goes to (2+1)%3 =
                // 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % ads.size(), true);
            }
            // Re-posting after each step keeps the loop going, and schedule stops it once any of
            // its conditions fails.
            schedule();
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Pager height is 9/16 of the screen width with integer division, e.g. 1080 px wide gives
        // 607 px.
        int height = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setMaxLines(1);
        // Semi-transparent black backing keeps the white title readable over the images.
        titleView.setBackgroundColor(0x66000000);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The title follows the selected page, so page positions must stay within ads.
                titleView.setText(ads.get(position).ADName);
            }
        });
    }

    @Override
    public void setData(BannerViewModel data) {
        // The model keeps a reference to this view so the page that owns the model can switch
        // auto-scroll.
        data.setBannerView(this);
        ads.clear();
        ads.addAll(data.getAdList());
        // A new adapter makes the pager rebuild every page from the refreshed list.
        viewPager.setAdapter(new BannerAdapter());
        titleView.setText(ads.isEmpty() ? "" : ads.get(0).ADName);
        schedule();
    }

    /**
     * 开关自动轮播（页面不可见时关闭）
     */
    public void setAutoScrollStatus(boolean enabled) {
        autoScroll = enabled;
        schedule();
    }

    private void schedule() {
        // Cancels first, so repeated calls never stack two pending tasks.
        handler.removeCallbacks(scrollTask);
        // Scrolling runs only when enabled, with two or more ads and while attached; otherwise the
        // cancel above leaves it stopped.
        if (autoScroll && ads.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(scrollTask, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the handler from driving a view that is no longer on screen.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }

    private static BaseRouter toRouter(News_ad ad) {
        BaseRouter router = new BaseRouter();
        router.newsId = String.valueOf(ad.adID);
        router.classId = ad.classid;
        router.classCn = ad.classCn;
        router.title = ad.ADName;
        router.url = ad.LinkUrl;
        try {
            // A non-numeric ADType becomes -1 instead of throwing.
            router.isAtlas = Integer.parseInt(ad.ADType);
        } catch (NumberFormatException e) {
            router.isAtlas = -1;
        }
        return router;
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own ImageView, so comparing identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(ads.get(position).ImgUrl).into(imageView);
            News_ad ad = ads.get(position);
            imageView.setOnClickListener(v -> IntentUtil.jump(v.getContext(), toRouter(ad)));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
