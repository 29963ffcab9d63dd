/*
 * Full-screen pager of images whose URLs come from the intent: the "imgs" array, or, when that is
 * missing, a one-element array holding "pic". Each page is inflated on demand, loaded by Glide
 * into a zoomable PhotoView, and closes the screen when tapped. A counter shows the current page
 * as n/total.
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

/**
 * 看图：左右翻看给定的图片（imgs，没有时为图集的图片pic），从第point张开始，点图片退出
 */
@Route(path = "/xhnnews/gallery")
public class GalleryActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        CharSequence[] imgs = getIntent().getCharSequenceArrayExtra("imgs");
        final CharSequence[] images = imgs != null ? imgs : new CharSequence[]{getIntent().getStringExtra("pic")};
        final TextView index = findViewById(R.id.gallery_index);
        ViewPager pager = findViewById(R.id.gallery_view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.gallery_item, container, false);
                // The loading view is hidden at once; Glide fills in the image when it arrives.
                page.findViewById(R.id.loading_view).setVisibility(View.GONE);
                PhotoView photoView = page.findViewById(R.id.imageView);
                photoView.setOnViewTapListener((view, x, y) -> finish());
                Glide.with(GalleryActivity.this).load(String.valueOf(images[position])).into(photoView);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.length);
            }
        });
        // The start page is clamped into range; point 7 with 3 images opens index 2, shown as 3/3,
        // and a negative point opens the first page.
        int point = Math.max(0, Math.min(getIntent().getIntExtra("point", 0), images.length - 1));
        pager.setCurrentItem(point, false);
        // Set here as well, because onPageSelected fires only when the start page differs from the
        // current one, so opening at index 0 would leave the counter empty.
        index.setText((point + 1) + "/" + images.length);
    }
}
