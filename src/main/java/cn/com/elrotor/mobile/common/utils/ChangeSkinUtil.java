/*
 * Glide helpers that load a drawable resource or a URL either into an ImageView or as a View's
 * background. Every method returns early when the target view is null, and -1 stands for "no
 * resource", both for the resource id and for the placeholder and error image.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ChangeSkinUtil {
    public static void loadImageResource(Context context, ImageView imageView, int resourceId) {
        if (imageView == null) {
            return;
        }
        // With -1 nothing is loaded, so the ImageView keeps whatever it showed before.
        if (resourceId != -1) {
            Glide.with(context).load(resourceId).into(imageView);
        }
    }

    public static void loadImageUrl(Context context, ImageView imageView, String url, int resourceId) {
        if (imageView == null) {
            return;
        }
        // A null or empty URL skips the load entirely; otherwise resourceId is forwarded to
        // CommonTools.loadImage along with -1.
        if (!TextUtils.isEmpty(url)) {
            CommonTools.loadImage(context, url, imageView, -1, resourceId);
        }
    }

    public static void loadBackgroundResource(Context context, final View view, int drawableId, int transIdentify) {
        if (view == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        // The same transIdentify drawable serves as both placeholder and error image; with -1
        // neither is set, so the background is left unchanged while loading and on failure.
        if (transIdentify != -1) {
            requestOptions.placeholder(transIdentify);
        }
        if (transIdentify != -1) {
            requestOptions.error(transIdentify);
        }
        Glide
                .with(context)
                .asDrawable()
                .load(drawableId)
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {
                    // A custom target is needed because a background is not an ImageView; the
                    // loaded drawable is applied with setBackground once ready.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }

    public static void loadBackgroundUrl(Context context, final View view, String imgUrl, int transIdentify) {
        if (view == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        // Placeholder and error follow the same -1 rule as in loadBackgroundResource.
        if (transIdentify != -1) {
            requestOptions.placeholder(transIdentify);
        }
        if (transIdentify != -1) {
            requestOptions.error(transIdentify);
        }
        Glide
                .with(context)
                .asDrawable()
                .load(imgUrl)
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }
}
