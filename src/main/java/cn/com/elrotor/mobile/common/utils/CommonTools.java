/*
 * Thin facade over base.util.CommonTools. Several methods only forward there, and several alias
 * names call the same method, such as the four click helpers that all briefly disable the view
 * through onViewClicked. The eight-argument loadImage builds its Glide options here, choosing a
 * circle, rounded or centre crop and adding error and placeholder images unless their ids are -1.
 */
package cn.com.elrotor.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;

/**
 * 公共工具：图片加载、防重复点击等(通用部分在 base.util.CommonTools)
 */
public class CommonTools {

    public static Activity findActivity(Context context) {
        return cn.com.elrotor.mobile.base.util.CommonTools.findActivity(context);
    }

    public static Activity getActivityFromContext(Context context) {
        return findActivity(context);
    }

    public static String getValueForName(Object o, String fieldName) {
        return cn.com.elrotor.mobile.base.util.CommonTools.getValueForName(o, fieldName);
    }

    public static byte[] readFileContent(File file) throws IOException {
        return cn.com.elrotor.mobile.base.util.CommonTools.fileToByte(file);
    }

    /**
     * 点击后禁用1s，防止重复点击
     */
    public static void onViewClicked(View view) {
        if (view != null) {
            cn.com.elrotor.mobile.base.util.CommonTools.setEnableDelay(view);
        }
    }

    /**
     * afterViewClicked, handleViewClick and handleClick are aliases, so changing onViewClicked
     * changes all four.
     */
    public static void afterViewClicked(View view) {
        onViewClicked(view);
    }

    public static void handleViewClick(View view) {
        onViewClicked(view);
    }

    public static void handleClick(View view) {
        onViewClicked(view);
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 标记条目已读(已读的标题颜色由selected状态决定)
     */
    public static void updateReadState(View view) {
        if (view != null) {
            view.setSelected(true);
        }
    }

    public static void loadImage(Context context, String url, ImageView targetView) {
        cn.com.elrotor.mobile.base.util.CommonTools.loadImage(context, url, targetView);
    }

    public static void loadImage(Context context, String url, ImageView targetView, int errResID, int placeHolderResID) {
        cn.com.elrotor.mobile.base.util.CommonTools.loadImage(context, url, targetView, errResID, placeHolderResID);
    }

    public static void loadListImage(Context context, String url, ImageView targetView, int errResID, int placeHolderResID) {
        loadImage(context, url, targetView, errResID, placeHolderResID);
    }

    /**
     * Takes the placeholder before the error image, unlike the other overloads, and reorders them
     * when forwarding, so callers must follow this order.
     */
    public static void showImage(Context context, String url, ImageView targetView, int placeHolderResID, int errResID) {
        loadImage(context, url, targetView, errResID, placeHolderResID);
    }

    /**
     * Applies a centre crop and then rounded corners of radius round; a round of 0 or less falls
     * back to a plain centre crop.
     */
    public static void loadRoundedImage(Context context, String url, ImageView targetView, int errResID, int placeHolderResID, int round) {
        loadImage(context, url, targetView, errResID, placeHolderResID, false, true, round);
    }

    /**
     * @param isCircle 圆形
     * @param isRound  圆角，半径round
     */
    public static void loadImage(Context context, String url, ImageView targetView, int errResID, int placeHolderResID,
                                 boolean isCircle, boolean isRound, int round) {
        // Returns without loading anything when checkContext rejects the context.
        if (!cn.com.elrotor.mobile.base.util.CommonTools.checkContext(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // A circle crop wins over isRound. Rounding needs both isRound and a positive radius:
        // isRound true with round 8 gives a centre crop plus 8-pixel corners.
        if (isCircle) {
            options = options.circleCrop();
        } else if (isRound && round > 0) {
            options = options.transform(new Transformation[]{new CenterCrop(), new RoundedCorners(round)});
        } else {
            options = options.centerCrop();
        }
        // -1 means no error image; any other value, including 0, is passed to Glide as a resource
        // id.
        if (errResID != -1) {
            options = options.error(errResID);
        }
        if (placeHolderResID != -1) {
            options = options.placeholder(placeHolderResID);
        }
        // Glide ties the request to the context's lifecycle and cancels any earlier load into
        // targetView.
        Glide.with(context).load(url).apply(options).into(targetView);
    }
}
