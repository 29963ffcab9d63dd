/*
 * Static helpers used across the app for Glide image loading, clipboard access, reflection-based
 * field reads, number and time formatting, and window mode changes. Every Glide loader first asks
 * checkContext and does nothing for a null context or a destroyed Activity, then builds
 * RequestOptions and loads into the given ImageView. hideBottomUIMenu and hideBottomUIMenuBack
 * work as a pair through the static systemUiVisibility field. The first saves the current system
 * UI flags before hiding the navigation bar, and the second restores them once.
 */
package cn.com.elrotor.mobile.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.widget.GlideCircleWithBorder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressLint("CheckResult")
public class CommonTools {
    /**
     * System UI flags saved by the last hideBottomUIMenu call; -1 means nothing is saved.
     */
    public static int systemUiVisibility = -1;

    /**
     * Returns true for any non-null context except an Activity that is already destroyed; the
     * image loaders below use it as their guard.
     */
    public static Boolean checkContext(Context context){
        Boolean flag = false;
        if (context != null) {
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    Logcat.I("Picture loading failed,activity is destroyed");
                }else{
                    flag = true;
                }
            }else{
                flag = true;
            }
        }else{
            Logcat.I("Picture loading failed,context is null");
        }
        return flag;
    }
    /**
     * 清除剪切板
     */
    public static void clearClipboard() {
        // The clipboard is cleared by re-setting the current primary clip and then setting empty
        // text; any exception is only logged.
        ClipboardManager cipboardManager = (ClipboardManager) BaseApplication.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cipboardManager != null) {
            try {
                ClipData data = cipboardManager.getPrimaryClip();
                cipboardManager.setPrimaryClip(data);
                cipboardManager.setText("");
                cipboardManager.getPrimaryClip();
            } catch (Exception e) {
                Log.e("Clipboard Error :", e.getMessage());
            }
        }
    }
    /**
     * Reads the whole file into memory in 1000-byte chunks; synchronized on the class, so
     * concurrent calls run one at a time. An IOException from opening or reading reaches the
     * caller.
     */
    public static synchronized byte[] fileToByte(File f) throws IOException {
        byte[] bytes = null;
        byte[] buffer = new byte[1000];
        FileInputStream fis = new FileInputStream(f);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
        int n;

        while ((n = fis.read(buffer)) != -1) {
            bos.write(buffer, 0, n);
        }
        fis.close();
        bos.close();
        bytes = bos.toByteArray();
        return bytes;
    }
    /*
     * 通过递归获取上下文对应的Activity
     */
    @Nullable
    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers one base context at a time until an Activity turns up; a
        // chain ending in a non-wrapper context that is not an Activity gives null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
            return findActivity(context);
        } else {
            return null;
        }
    }
    public static String getClipContent() {
        ClipboardManager cipboardManager = (ClipboardManager) BaseApplication.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cipboardManager != null) {
            // Returns the first clip item's text, or an empty string when the service is missing,
            // the clipboard is empty or the text is empty.
            if(cipboardManager.hasPrimaryClip() && cipboardManager.getPrimaryClip().getItemCount() > 0) {
                String clipContent = String.valueOf(cipboardManager.getPrimaryClip().getItemAt(0).getText());
                if(!TextUtils.isEmpty(clipContent)){
                    return clipContent;
                }
            }
        }
        return "";
    }
    /**
     * 获取评论点赞数量，超过一万以万为单位显示
     * @param number
     * @return
     */
    public static String getCommentZanString(int number) {
        String zhuanString = "";
        if (number < 10000) {
            zhuanString += number;
        } else {
            // Counts of 10000 or more show one truncated decimal of ten-thousands: 45678 gives 4 +
            // "." + 5678/1000 = "4.5万", and 19999 gives "1.9万" because nothing is rounded.
            zhuanString = (number / 10000) + "." + (number % 10000) / 1000+"万";// 4.1万;4.5
        }
        return zhuanString;
    }
    public static int getStatusBarHeight(Context paramContext) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name and returns 0 when no such
        // resource id is found.
        int resourceId = paramContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = paramContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * @param o:需要查找的对象
     * @param fieldName:该对象的属性名称
     * 该方法获取对象属性名对应的值
     * 前提条件:该属性的返回类型是String
     *
     * */
    public static String getValueForName(Object o ,String fieldName){
        // Only String fields declared directly on the runtime class are searched, not inherited
        // ones.
        String result = "";
        Class<?> cls = o.getClass();
        Field []fields=cls.getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                String field_name = fields[i].getName();
                // The field name is capitalised before comparing, so callers pass the capitalised
                // form, for example "Title" for a field named title; getTitle must be public, and
                // setTitle too when the value is null.
                field_name=field_name.substring(0, 1).toUpperCase()+field_name.substring(1);
                if(fields[i].getGenericType().toString().equals("class java.lang.String")){//判断属性类型是不是String
                    if (field_name.equals(fieldName)) {
                        Method m = o.getClass().getMethod("get"+field_name);
                        String val = (String)m.invoke(o);
                        // A null value is written back to the object as an empty string through
                        // its setter, so this read also changes the object.
                        if(null==val){
                            Method m2 = o.getClass().getMethod("set"+field_name, String.class);
                            m2.invoke(o, "");
                            val = "";
                        }
                        result = val;
                        break ;
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Returns an empty string when no field matches or any reflection call fails, since the
        // exceptions are only printed.
        return result;
    }
    public static void hideBottomUIMenu(Context context) {
        //隐藏虚拟按键，并且全屏
        Activity activity = Tools.scanForActivity(context);
        // Nothing happens when the context does not lead to an Activity.
        if(activity == null){
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The current flags are saved before the hide flags are added, so hideBottomUIMenuBack can
        // restore them; a second call without a restore in between saves the already-hidden flags.
        systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(systemUiVisibility |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideBottomUIMenuBack(Context context) {
        //恢复隐藏虚拟按键之前的系统UI状态
        if(systemUiVisibility == -1){
            return;
        }
        Activity activity = Tools.scanForActivity(context);
        if(activity == null){
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(systemUiVisibility);
        // Resetting to -1 makes a repeated restore a no-op until the next hide.
        systemUiVisibility = -1;
    }
    public static void loadImage(Context context, String url, ImageView targetView) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            Glide.with(context).load(url).apply(options).into(targetView);
        }
    }
    public static void loadImageFitCenter(Context context, String url, ImageView targetView) {
        if (CommonTools.checkContext(context)) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            Glide.with(context).load(url).apply(requestOptions).into(targetView);
        }
    }
    public static void loadImageWithoutCenterCrop(Context context, String url, ImageView targetView,int errResID,int placeHolderResID) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(placeHolderResID);
            options.error(errResID);
            Glide.with(context).load(url).apply(options).into(targetView);
        }
    }
    public static void loadImage(Context context, Uri uri, ImageView targetView) {
        if (CommonTools.checkContext(context)) {
            Glide.with(context).load(uri).into(targetView);
        }
    }
    public static void loadImage(Context context, String url, ImageView targetView, int errResID,int placeHolderResID) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // Error and placeholder drawables are set only when both ids differ from -1; passing
            // -1 for either leaves both unset.
            if(errResID != -1 && placeHolderResID != -1){
                options.error(errResID);
                options.placeholder(placeHolderResID);
            }
            Glide.with(context).load(url).apply(options).into(targetView);
        }
    }
    public static void loadImage(Context context, String url, ImageView targetView, int errResID, int placeHolderResID, CircleTransform circleTransForm) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.transform(new Transformation[]{circleTransForm});
            if(errResID != -1 && placeHolderResID != -1){
                options.error(errResID);
                options.placeholder(placeHolderResID);
            }
            Glide.with(context).load(url).apply(options).into(targetView);
        }
    }

    /**
     * 头像载入
     * @param context
     * @param url
     * @param targetView
     * @param errResID
     * @param placeHolderResID
     * @param borderColor
     */
    public static void loadUserHeadHasBorder(Context context, String url, ImageView targetView, int errResID, int placeHolderResID, int borderColor) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options = new RequestOptions();
            // Unlike the loadImage overloads, each id is checked on its own, so either drawable
            // may be set alone.
            if(errResID != -1) {
                options.error(errResID);
            }
            if(placeHolderResID != -1){
                options.placeholder(placeHolderResID);
            }
            // Passes a width argument of 1 and borderColor to GlideCircleWithBorder; no centerCrop
            // is applied here.
            GlideCircleWithBorder glideCircleWithBorder = new GlideCircleWithBorder(1, borderColor);
            options.transform(glideCircleWithBorder);
            Glide.with(context).load(url).apply(options).into(targetView);
        }
    }
    public static void loadImageWithRound(Context context, String url, ImageView targetView,int errResID,int placeHolderResID,int round) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(placeHolderResID);
            // Center-crop runs first, so corners of radius round are cut on the already cropped
            // image.
            options.transform(new Transformation[]{new CenterCrop(), new RoundedCorners(round)});
            Glide.with(context).load(url).apply(options).into(targetView);
        }
    }
    public static void loadImageWithoutCenterCrop(Context context, String url, ImageView targetView,
                                                  RequestListener requestListener) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options = new RequestOptions();
            // RESOURCE keeps only the decoded result in the disk cache; requestListener gets the
            // load success and failure callbacks.
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(url).apply(options).listener(requestListener).into(targetView);
        }
    }

    /**
     * 把秒数转换成：mm:ss这种形式
     *
     * @param seconds
     * @return
     */
    public static String makeTime(int seconds) {
        // Minutes are not capped at 59: 125 gives "02:05" and 3700 gives "61:40"; zero and
        // negative input give "00:00".
        if (seconds <= 0) {
            return "00:00";
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void measureWidthAndHeight(View v) {
        // Both specs are UNSPECIFIED with size 0, so the view measures to its natural size,
        // readable afterwards from getMeasuredWidth and getMeasuredHeight.
        int w = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
    }
    public static void preLoadImage(Context context, String url) {
        if (CommonTools.checkContext(context)) {
            RequestOptions options;
            options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Fetches and caches the image without a target view, with the same disk strategy as
            // the listener loader above.
            Glide.with(context).load(url).apply(options).preload();
        }
    }
    /**
     * 退出全屏显示
     *
     */
    public static void screenFullScreenBack(Context mContext) {
        // Does nothing for a null context or when Tools.scanForActivity finds no Activity; only
        // the window's FLAG_FULLSCREEN changes.
        if(mContext == null || Tools.scanForActivity(mContext) == null){
            return;
        }
        Tools.scanForActivity(mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 进入全屏显示
     *
     */
    public static void screenToFullScreen(Context mContext) {
        if(mContext == null || Tools.scanForActivity(mContext) == null){
            return;
        }
        Tools.scanForActivity(mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 强制横屏
     *
     */
    public static void screenToLandcape(Context mContext) {
        // Orientation is left alone when Tools.isBigScreen() is true, as well as for a null
        // context or no Activity.
        if(Tools.isBigScreen() || mContext == null || Tools.scanForActivity(mContext) == null){
            return;
        }
        Tools.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    /**
     * 强制竖屏
     *
     */
    public static void screenToPortrait(Context mContext) {
        if(Tools.isBigScreen() || mContext == null || Tools.scanForActivity(mContext) == null){
            return;
        }
        Tools.scanForActivity(mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 设为禁用，1s后再设为可用
     * @param tmpView
     */
    public static void setEnableDelay(final View tmpView){
        tmpView.setEnabled(false);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                tmpView.setEnabled(true);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 禁用某View，设置禁用时长
     * @param mView 待禁用view
     * @param delayToEnable 禁用时长，ms为单位
     */
    public static void setEnableDelay(final View mView, int delayToEnable){
        mView.setEnabled(false);
        // Same as the one-argument version, but the view stays disabled for delayToEnable
        // milliseconds.
        new Handler().postDelayed(()->mView.setEnabled(true), delayToEnable);
    }
}
