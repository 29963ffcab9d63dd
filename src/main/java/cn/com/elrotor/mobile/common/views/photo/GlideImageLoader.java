/*
 * Lets the GalleryFinal picker load local photos through Glide. Each call builds fresh options
 * with a placeholder, no disk or memory caching and a fixed target size. It then loads the path as
 * a file URI into a custom target that keeps its Glide request in a keyed view tag.
 */
package cn.com.elrotor.mobile.common.views.photo;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoader implements ImageLoader {

	@Override
	public void displayImage(final Activity activity, String photoPath, final GFImageView imageView,
				  Drawable defaultDrawable, int width, int height) {
		RequestOptions options = new RequestOptions();
		options.placeholder(defaultDrawable);
		options.error(defaultDrawable);
		options.override(width, height);
		options.diskCacheStrategy(DiskCacheStrategy.NONE);
		options.skipMemoryCache(true);

		Glide.with(activity)
				.load("file://"+photoPath)
				.apply(options)
				.into(new ImageViewTarget<Drawable>(imageView) {
					@Override
					public com.bumptech.glide.request.Request getRequest() {
						// Glide uses this lookup to find and cancel the previous request when the
						// view is reused. A dedicated tag id leaves the view's plain tag free for
						// other uses.
						return (com.bumptech.glide.request.Request) imageView.getTag(cn.com.elrotor.mobile.base.R.id.adapter_item_tag_key);
					}

					@Override
					public void setRequest(com.bumptech.glide.request.Request request) {
						imageView.setTag(cn.com.elrotor.mobile.base.R.id.adapter_item_tag_key, request);
					}

					@Override
					protected void setResource(Drawable resource) {
						imageView.setImageDrawable(resource);
					}
				});

	}

	@Override
	public void clearMemoryCache() {
		//可不实现
	}

}
