/*
 * Shows one image from a URL full screen in a zoomable PhotoView, taking the URL from the "image"
 * intent extra. An animated loading indicator runs until Glide delivers the image, and a single
 * tap on the image closes the screen.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.xhnnews.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*该Activity使用glide加载一张网图*/
public class OnePhotoActivity extends BaseSlideBackActivity {

    private PhotoView photoView;
    private ImageView loadingView;
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_item);

        ImmersedStatusbarUtils.initAfterSetContentView(this,false);

        Intent intent = getIntent();
        // The URL comes only from the intent's "image" string extra.
        imageUrl = intent.getStringExtra("image");

        photoView = (PhotoView)findViewById(R.id.imageView);

        //点击就退出
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
				// Any tap on the image ends the activity, whether or not loading has finished.
				OnePhotoActivity.this.finish();
            }
        });

        loadingView = (ImageView) findViewById(R.id.loading_view);

        // The cast needs the loading view's drawable in the layout to be an AnimationDrawable; any
        // other drawable type throws ClassCastException here.
        AnimationDrawable gifAnim = (AnimationDrawable) loadingView.getDrawable();
        gifAnim.start();

        RequestOptions options = new RequestOptions();
        // default_pic is shown both while loading and after a failed load.
        options.error(R.drawable.default_pic).placeholder(R.drawable.default_pic);
        // Only the decoded resource is cached on disk, and the memory cache is skipped, so
        // reopening the screen reads from disk or network again.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);

        Glide.with(OnePhotoActivity.this)
                .load(imageUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false lets Glide go on and show the error drawable; the
                        // loading view is not hidden on this path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The spinner is hidden only once an image is ready; returning false still
                        // lets Glide put it into photoView.
                        loadingView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);

    }

}
