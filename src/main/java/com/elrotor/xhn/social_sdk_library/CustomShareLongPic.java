/*
 * Shows a full-screen popup that previews a long screenshot from a file path and offers share
 * targets plus a save action. Each constructor stores its arguments and then calls initView, which
 * inflates the layout, builds the items in initShareViews and rewrites the title and text in
 * initShareContent. Items turned on by the ShareConfig flags start GONE and are revealed one after
 * another by runnables posted on a shared Handler. hideWithAnimation plays the exit sequence and
 * dismisses the window once the close button's exit animation ends. A share click sends the file
 * at imagePath, with the rewritten text, through an Umeng ShareAction.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 长截图分享弹出层
 */
public class CustomShareLongPic extends PopupWindow implements OnClickListener {
    /**
     * Host activity, used for resources, animations, the WindowManager, media-scan broadcasts and
     * as the ShareAction context.
     */
    private Activity activity;
    private String text = ""; // 分享内容
    /**
     * Untouched copy of the text given to the title/text constructors, kept because
     * initShareContent truncates text and adds a suffix to it.
     */
    private String originalText = ""; // 原始内容（不附加其他信息）
    private String title = ""; // 分享标题
    private String link = "";
    private String tag = "";
    private UMImage umImage = null; // 分享图片
    private String imagePath = ""; // 图片路径
    /**
     * Stored by two constructors only; the previewed and shared image both come from imagePath
     * instead.
     */
    private Bitmap bitmap;
    /**
     * width and height are set only by the eight-argument constructor and stay 0 otherwise.
     */
    private int width = 0;
    private int height = 0;
    private View contentView;
    private Handler handler;
    private SubsamplingScaleImageView longPicView;
    private Button cancelButton;

    private RelativeLayout sinaLayout;
    private RelativeLayout wechatLayout;
    private RelativeLayout wechatMomentsLayout;
    private RelativeLayout qqLayout;
    private RelativeLayout qzoneLayout;
    private RelativeLayout saveLayout;

    private UMShareListener listener = null;

    /**
     * Becomes true once the close button has appeared, 400 ms after setup.
     */
    private boolean animated = false;

    /**
     * Each constructor points this at the static platformNames array itself, so both names refer
     * to one shared array.
     */
    private String[] platformList = null; // 分享平台列表
    public static String[] platformNames = {"新浪微博", "微信", "朋友圈", "腾讯QQ", "QQ空间", "复制链接"};

    /**
     * Only the close button registers this class as its listener, so this runs on cancel: it
     * records a share_abolish event through Monitor and plays the exit sequence.
     */
    @Override
    public void onClick(View v) {
        Monitor.instance().onEvent("share_abolish");
        hideWithAnimation();
    }

    /**
     * 初始化弹出显示内容及自定义样式
     */
    private void initShareViews(View view) {
        // Must be created before any animateInDelayed call below, since every reveal posts to this
        // Handler; hideWithAnimation posts to it as well.
        handler = new Handler();

        // 处理底部导航栏造成的控件覆盖遮挡
        LinearLayout share_layout = (LinearLayout) view.findViewById(R.id.share_layout);
        // Grows the bottom share panel by the navigation bar height so that its items are not
        // covered, e.g. a declared 600 plus a 132 px bar gives 732.
        ViewGroup.LayoutParams shareLayoutViewGroup = share_layout.getLayoutParams();
        shareLayoutViewGroup.height = shareLayoutViewGroup.height + getNavBarHeight();
        share_layout.setLayoutParams(shareLayoutViewGroup);

        // 设置长图
        longPicView = (SubsamplingScaleImageView) view.findViewById(R.id.long_pic_im);
        // SubsamplingScaleImageView decodes the image in subsampled tiles, so a very tall
        // screenshot can be shown without decoding it whole at full size.
        longPicView.setImage(ImageSource.b(imagePath));

        // 关闭按钮
        cancelButton = (Button) view.findViewById(R.id.share_cancel);
        // Hidden at first; the runnable posted at the end of this method shows it 400 ms later,
        // after all item reveals have started.
        cancelButton.setVisibility(View.INVISIBLE);
        cancelButton.setOnClickListener(this);

        // 保存到本地
        if (ShareConfig.f) {
            // When ShareConfig.f is set, the save item is wired and revealed first, at 0 ms;
            // otherwise it is removed from the root layout.
            saveLayout = (RelativeLayout) view.findViewById(R.id.share_save_layout);
            saveLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Strips the file name to get the containing folder, e.g.
                    // "/sdcard/Pictures/shot.jpg" becomes "/sdcard/Pictures/", and rescans that
                    // folder so the gallery picks up the image. The success toast follows the scan
                    // whatever it finds.
                    String dir = imagePath.replace(new File(imagePath).getName(), "");
                    scanDirectory(dir);

                    Toast.makeText(BaseApplication.INSTANCE, "保存成功", Toast.LENGTH_SHORT).show();
                    hideWithAnimation();
                }
            });
            animateInDelayed(saveLayout, 0);
        } else {
            removeShareItem(view.findViewById(R.id.share_save_layout));
        }

        // 新浪微博
        if (ShareConfig.b) {
            // The item is set GONE here and made VISIBLE by its delayed reveal, so it appears with
            // the slide-in animation rather than at once.
            sinaLayout = (RelativeLayout) view.findViewById(R.id.share_sina_layout);
            sinaLayout.setVisibility(View.GONE);
            sinaLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 检查是否支持新浪分享
                    if (!ShareConfig.b) {
                        MyToast.show(activity, "暂不支持新浪分享");
                        return;
                    }
                    // 分享图片给新浪微博
                    SHARE_MEDIA media = ShareAdapter.h[4];
                    if (media != null) {
                        shareTo(media);
                    }

                    // 分享完毕销毁分享界面
                    hideWithAnimation();
                }
            });

            // Reveal offsets grow by 40 ms per item (save 0, this one 40, then 80, 120, 160 and
            // 200 ms), which gives a staggered cascade.
            animateInDelayed(sinaLayout, 40);
        } else {
            removeShareItem(view.findViewById(R.id.share_sina));
        }

        if (ShareConfig.c) {
            // 微信好友
            wechatLayout = (RelativeLayout) view.findViewById(R.id.share_wechat_layout);
            wechatLayout.setVisibility(View.GONE);
            wechatLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 分享图片给微信好友
                    SHARE_MEDIA media = ShareAdapter.h[0];
                    if (media != null) {
                        shareTo(media);
                    }

                    // 分享完毕销毁分享界面
                    hideWithAnimation();
                }
            });

            // 朋友圈
            wechatMomentsLayout = (RelativeLayout) view.findViewById(R.id.share_wechatmoments_layout);
            wechatMomentsLayout.setVisibility(View.GONE);
            wechatMomentsLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHARE_MEDIA media = ShareAdapter.h[1];
                    if (media != null) {
                        shareTo(media);
                    }

                    hideWithAnimation();
                }
            });

            // Both items of this group are revealed only after both are wired, at 80 and 120 ms.
            animateInDelayed(wechatLayout, 80);
            animateInDelayed(wechatMomentsLayout, 120);
        }

        if (ShareConfig.d) {
            // QQ好友
            qqLayout = (RelativeLayout) view.findViewById(R.id.share_qq_layout);
            qqLayout.setVisibility(View.GONE);
            qqLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 分享图片给QQ好友
                    SHARE_MEDIA media = ShareAdapter.h[2];
                    if (media != null) {
                        shareTo(media);
                    }

                    hideWithAnimation();
                }
            });

            // QQ空间
            qzoneLayout = (RelativeLayout) view.findViewById(R.id.share_qzone_layout);
            qzoneLayout.setVisibility(View.GONE);
            qzoneLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SHARE_MEDIA media = ShareAdapter.h[3];
                    if (media != null) {
                        shareTo(media);
                    }

                    hideWithAnimation();
                }
            });

            animateInDelayed(qqLayout, 160);
            animateInDelayed(qzoneLayout, 200);

        }

        // 显示关闭按钮
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 400 ms after setup, after the last item reveal at 200 ms has started.
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_in));
                animated = true;
            }
        }, 400);

    }

    /**
     * 隐藏分享弹出框
     */
    private void hideWithAnimation() {
        // For the platform items, exit delays run opposite to the reveal order: the group revealed
        // last leaves first, at 40 and 80 ms, and the first platform item leaves last, at 220 ms.
        // The save item leaves at once. Each block checks the same flag used at setup, so fields
        // left null for disabled items are skipped.
        if (ShareConfig.b) {
            animateOutDelayed(sinaLayout, 220);
        }

        if (ShareConfig.c) {
            animateOutDelayed(wechatLayout, 160);
            animateOutDelayed(wechatMomentsLayout, 120);
        }

        if (ShareConfig.d) {
            animateOutDelayed(qqLayout, 80);
            animateOutDelayed(qzoneLayout, 40);
        }

        if (ShareConfig.f) {
            animateOutDelayed(saveLayout, 0);
        }

        // Forced VISIBLE because hiding can start from a share item before the 400 ms runnable has
        // shown the button, and the scale-out needs a visible view.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_out));
        cancelButton.getAnimation().setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits another 300 ms after the button's exit animation, which leaves
                // time for the item exits, the latest of which starts at 220 ms.
                cancelButton.setVisibility(View.INVISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissPopup();
                    }
                }, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * 初始化分享内容
     */
    private void initShareContent() {
        // TextUtils.isEmpty is true for null as well as "", so a null title also gets the default
        // "来自" plus the app name.
        if (TextUtils.isEmpty(title)) {
            title = "来自" + activity.getResources().getString(R.string.application_name);
        }
        umImage = new UMImage(activity, R.drawable.wxhn_logo);
        if (!TextUtils.isEmpty(text)) {
            String newText;
            // Keeps at most 120 characters before the suffix. A 150-character text becomes its
            // first 120 characters plus "...", then " 分享自@" and the app name; text of 120
            // characters or fewer is kept whole.
            if (text.length() <= 120) {
                newText = text;
            } else {
                newText = text.substring(0, 120) + "...";
            }
            text = newText + " 分享自@" + activity.getResources().getString(R.string.application_name);
        } else {
            // Null or empty text becomes the attribution alone.
            text = "分享自@" + activity.getResources().getString(R.string.application_name);
        }
    }

    /**
     * Every constructor calls initView last, after storing its arguments, because initShareViews
     * reads imagePath and initShareContent reads title and text.
     */
    public CustomShareLongPic(Activity activity, Bitmap bitmap, UMShareListener l) {
        super(activity);
        this.activity = activity;
        this.bitmap = bitmap;
        this.listener = l;
        this.platformList = platformNames;
        initView(this.activity);
    }

    public CustomShareLongPic(Activity activity, String imagePath, UMShareListener l) {
        super(activity);
        this.activity = activity;
        this.imagePath = imagePath;
        this.listener = l;
        this.platformList = platformNames;
        initView(this.activity);
    }

    public CustomShareLongPic(Activity activity, String imagePath, Bitmap bitmap, UMShareListener l) {
        super(activity);
        this.activity = activity;
        this.imagePath = imagePath;
        this.bitmap = bitmap;
        this.listener = l;
        this.platformList = platformNames;
        initView(this.activity);
    }

    public CustomShareLongPic(Activity activity, String title, String text, String link, String tag,
                              UMShareListener l) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.originalText = text;
        this.link = link;
        this.tag = tag;
        this.listener = l;
        this.platformList = platformNames;
        initView(this.activity);
    }

    public CustomShareLongPic(Activity activity, String title, String text, String link, String tag, int width,
                              int height, UMShareListener l) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.originalText = text;
        this.link = link;
        this.tag = tag;
        this.width = width;
        this.height = height;
        this.listener = l;
        this.platformList = platformNames;
        initView(this.activity);
    }

    /**
     * 显示窗体位置
     */
    public void show2() {
        // Guards against a missing activity and against showing twice. Clipping is turned off so
        // that the full-screen window may extend past the screen bounds, and it is centred on the
        // activity's decor view.
        if (this.activity != null && !isShowing()) {
            setClippingEnabled(false);
            showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void dismissPopup() {
        // The isShowing check lets delayed runnables call this after the window is already gone.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 根据不同平台分享
     *
     * @param share_media 平台名称
     */
    public void shareTo(SHARE_MEDIA share_media) {
        // Always shares the file at imagePath, whichever constructor was used.
        shareImage(activity, share_media);
    }

    /**
     * 通过mediascanner 通知系统图库更新
     *
     * @param photoPath
     */
    private void notifyMediaScanner(String photoPath) {
        Uri data = Uri.parse("file://" + photoPath);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }

    /**
     * 分享图片
     *
     * @param context
     * @param shareMedia
     */
    public void shareImage(final Context context, SHARE_MEDIA shareMedia) {
        // The image is built from the file at imagePath, with Umeng's compression options set
        // before sharing.
        UMImage image = new UMImage(context, new File(imagePath));
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.isLoadImgByCompress = false;

        // The share uses the text rewritten by initShareContent and its own callback, which only
        // shows toasts; on error the throwable's message is also logged under the tag "throw".
        new ShareAction((Activity) context).withText(text)
                .setPlatform(shareMedia)
                .withMedia(image)
                .setCallback(new com.umeng.socialize.UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null) {
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                }).share();
    }

    /**
     * Plain holder pairing a width with a height.
     */
    class ResizeOptions {
        public int width;
        public int height;

        public ResizeOptions(int widthParam, int heightParam) {
            this.width = widthParam;
            this.height = heightParam;
        }
    }

    /**
     * 移除分享项目
     *
     * @param view
     */
    private void removeShareItem(View view) {
        // Casts contentView, so the inflated root must be a RelativeLayout. Only direct children
        // are compared by identity, so a nested view or null matches nothing and leaves the layout
        // unchanged. The loop breaks right after removeViewAt because removal shifts the later
        // indices.
        RelativeLayout mPopupView = (RelativeLayout) contentView;
        for (int i = 0; i < mPopupView.getChildCount(); i++) {
            if (view == mPopupView.getChildAt(i)) {
                mPopupView.removeViewAt(i);
                break;
            }
        }
    }

    /**
     * Walks the tree depth-first. Each file whose name contains ".jpg" anywhere, so "a.jpg.bak"
     * also matches, goes to notifyMediaScanner, and every other entry is scanned recursively. A
     * path that is not a directory does nothing.
     */
    public void scanDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();

            for (int i = 0; i < files.length; i++) {
                File file = files[i];

                if (file.isFile()) {
                    if (file.getName().contains(".jpg")) {
                        notifyMediaScanner(file.getAbsolutePath());
                    }
                } else {
                    scanDirectory(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Posts a runnable that, after the given number of ms, makes target VISIBLE and starts the
     * bottom push-in animation; unlike animateOutDelayed, it does not check target for null.
     */
    private void animateInDelayed(final View target, int delayed) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                target.setVisibility(View.VISIBLE);
                target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.mainactivity_push_bottom_in));
            }
        }, delayed);
    }

    /**
     * 初始化当前窗口视图
     *
     * @param activity
     */
    private void initView(Context activity) {
        // Inflated without a parent; the popup is then sized to match the parent in both
        // directions, so it covers the screen.
        contentView = LayoutInflater.from(activity).inflate(R.layout.custom_share_longpic_layout, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setTouchable(true);

        // contentView is assigned before initShareViews because removeShareItem reads it;
        // initShareContent runs afterwards, so the title and text are rewritten after the views
        // are built.
        initShareViews(contentView);
        initShareContent();

        // sina weibo
        if (!ShareConfig.b && contentView.findViewById(R.id.share_sina_layout) != null) {
            // Disabled items are hidden again by id; only the sina lookup is null-checked, while
            // the wechat and qq ids are used directly.
            contentView.findViewById(R.id.share_sina_layout).setVisibility(View.GONE);
        }

        // wexin
        if (!ShareConfig.c) {
            contentView.findViewById(R.id.share_wechat_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.share_wechatmoments_layout).setVisibility(View.GONE);
        }

        // qq
        if (!ShareConfig.d) {
            contentView.findViewById(R.id.share_qq_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.share_qzone_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Counterpart of animateInDelayed with a null check, so items that were never wired are
     * skipped. The target is set VISIBLE first so that the push-out animation is seen, then GONE
     * when it ends.
     */
    private void animateOutDelayed(final View target, int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.setVisibility(View.VISIBLE);
                    target.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.mainactivity_push_bottom_out));
                    target.getAnimation().setAnimationListener(new AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            target.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, delayed);
    }

    /**
     * 获取底部导航栏高度
     *
     * @return
     */
    public int getNavBarHeight() {
        int result = 0;

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            // getRealMetrics, reached by reflection, fills in the full display height, while
            // getHeight gives the usable height; the difference is the bar, e.g. 2340 - 2208 = 132
            // px. Any exception is printed and the result stays 0.
            Class displayClass = Class.forName("android.view.Display");
            Method methodGetRealsize = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            methodGetRealsize.invoke(d, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realSize = realHeight - wm.getDefaultDisplay().getHeight();
            result = realSize;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Static entry point: a null path only shows a "无数据分享" toast. Any other path, an empty one
     * included, builds the popup with a ShareCallback for that path and shows it at once.
     */
    public static void share2(final Activity activity, String imagePath) {
        if (imagePath == null) {
            Toast.makeText(activity, "无数据分享", Toast.LENGTH_LONG).show();
        } else {
            new CustomShareLongPic(activity, imagePath, new ShareCallback(imagePath)).show2();
        }
    }
}
