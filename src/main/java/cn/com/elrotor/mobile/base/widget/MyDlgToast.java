/*
 * Shows a centered toast whose body is an inflated image layout, using either a fixed table of
 * font-size and subscribe icons or any drawable id. All three show methods share one static Toast,
 * so each call swaps the view and duration of the existing toast instead of creating another,
 * until onDestory drops it.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.R;

public class MyDlgToast {
    /**
     * Built with the context of the first call and reused afterwards; reset to null by onDestory
     * so the next call builds a new one.
     */
    private static Toast mToast;
    /**
     * Callers pass a position in this array, 0 to 6, so its order must stay fixed.
     */
    private static int[] arrImageRes  = { R.mipmap.fontsize_super_min,
                                          R.mipmap.fontsize_min,
                                          R.mipmap.fontsize_mid,
                                          R.mipmap.fontsize_mid_max,
                                          R.mipmap.fontsize_max,
                                          R.mipmap.fontsize_change,
                                          R.mipmap.subscribe_icon } ;

    /**
     * Releases the shared toast and the context it holds; the next show builds a fresh one.
     */
    public static void onDestory() {
        mToast = null;
    }

    /**
     * 自定义吐司上面显示图片
     * @param index 在图片数组中的索引
     */
    @SuppressLint("InflateParams")
    public static void show(Context context, int index) {
        if (context != null) {
            View layout = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_textsize_change, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.imageView);
            // An index at or past the end leaves the layout's default image in place instead of
            // throwing.
            if (index < arrImageRes.length) {
                imageView.setImageResource(arrImageRes[index]);
            }
            if (mToast == null) {
                mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            } else {
                // The reused toast gets its duration reset, since an earlier showLong may have
                // left it long.
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(layout);
            mToast.show();
        }
    }

    /**
     * 自定义吐司上面显示图片(长时间显示)
     * @param index 在图片数组中的索引
     */
    @SuppressLint("InflateParams")
    public static void showLong(Context context, int index) {
        if (context != null) {
            View layout = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_textsize_change, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.imageView);
            if (index < arrImageRes.length) {
                imageView.setImageResource(arrImageRes[index]);
            }
            if (mToast == null) {
                mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            } else {
                mToast.setDuration(Toast.LENGTH_LONG);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(layout);
            mToast.show();
        }
    }

    /**
     * 直接使用图片的resource id显示
     */
    @SuppressLint("InflateParams")
    public static void showWithResId(Context context, int resId) {
        if (context != null) {
            View layout = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_textsize_change, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.imageView);

            // No range or validity check here: resId is used as given.
            imageView.setImageResource(resId);

            if (mToast == null) {
                mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            } else {
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(layout);
            mToast.show();
        }
    }
}
