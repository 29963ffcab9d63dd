/*
 * Shows an audio player control as a floating window, added through WindowManager, that the user
 * drags up and down and that then slides to a screen edge. Playback data comes from an
 * IAudioPlayerService found by route. A LiveData observer re-runs updatePlayState, so the title,
 * cover, play/pause icon and spinning cover follow the service. The last window position and
 * whether the expanded panel is open live in static fields, so a new instance reopens where the
 * previous one left off. showFloat attaches the view before any drag or updateViewLayout call;
 * dismissFloatView detaches it, stops the collapse countdown and removes the observer.
 */
package cn.com.elrotor.mobile.base.widget.floatingview.weight;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.widget.GlideCircleWithBorder;
import cn.com.elrotor.mobile.base.widget.floatingview.utils.ScreenUtils;
import cn.com.elrotor.mobile.base.widget.floatingview.utils.ViewHideAnimation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FloatingView extends RelativeLayout implements View.OnClickListener {
    private final int mScreenWidth;
    private final int mScreenHeight;
    private int mDp48;
    private int mDp167;
    private int slop;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mFloatBallParams;
    /**
     * Shared by all instances: updateWindowManager writes the window position here on every layout
     * update, and showFloat reads it back; showFloat treats -1 in either field as unset.
     */
    private static int mFloatBallParamsX;
    private static int mFloatBallParamsY;
    private boolean isDrag;
    private final Context mContext;
    private boolean mIsShow;
    private ImageView btnPlay;
    private AudioTitleView tvTitle;
    private ImageView ivCover;
    private boolean moveVertical;
    private ValueAnimator mValueAnimator;
    /**
     * Only the first instance built in the process seeds the stored position, at x 0 and three
     * quarters down the screen.
     */
    private static boolean isFirst = true;
    private ObjectAnimator mCircleAnimator;
    private AudioFloatBean currentData;
    private View rootView;
    private View audioContent;
    private CountDownTimer timer;
    /**
     * Static, so the open or closed state of the expanded panel carries over to the next
     * instance's showFloat.
     */
    private static boolean isShowContent;

    /**
     * 自动隐藏时长
     */
    private final long HIDE_AUDIO_CONTENT_TIME = 5000L;
    /**
     * May be null; every use below checks it first.
     */
    private final IAudioPlayerService audioService = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        RelativeLayout.inflate(context, R.layout.floating_view, this);
        mScreenWidth = ScreenUtils.getScreenWidth(context);
        mScreenHeight = ScreenUtils.getScreenHeight(context);
        initView();
        initAnimation();
        // Must follow initAnimation, because updatePlayState starts or ends mCircleAnimator.
        updatePlayState();
        initFloatBallParams(context);
        if (audioService != null) {
            // Field initializers run before this body, so audioService and playStateObserver are
            // already set. The context must be a LifecycleOwner, or the cast throws
            // ClassCastException.
            audioService.getPlayState().observe((LifecycleOwner) getContext(), playStateObserver);
        }
    }

    private void initAnimation() {
        mCircleAnimator = ObjectAnimator.ofFloat(ivCover, "rotation", 0, 360);
        mCircleAnimator.setDuration(30000);
        mCircleAnimator.setInterpolator(new LinearInterpolator());
        // At 30 s per turn, 999 repeats keep the cover spinning for 1000 turns, about 8.3 hours.
        mCircleAnimator.setRepeatCount(999);
        mCircleAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }


    private void initFloatBallParams(Context context) {
        mFloatBallParams = new WindowManager.LayoutParams();
        // NOT_TOUCH_MODAL passes touches outside the window to windows behind it.
        // WATCH_OUTSIDE_TOUCH delivers them here as ACTION_OUTSIDE, which collapses the panel.
        // NOT_FOCUSABLE leaves key input with the window underneath.
        mFloatBallParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mFloatBallParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mFloatBallParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mFloatBallParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        mFloatBallParams.dimAmount = 0.2f;
        mFloatBallParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatBallParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatBallParams.gravity = Gravity.LEFT | Gravity.TOP;
        mFloatBallParams.format = PixelFormat.RGBA_8888;
        mFloatBallParams.alpha = 1;
        mFloatBallParams.x = 0;
        mFloatBallParams.y = 0;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        btnPlay = findViewById(R.id.ivPlay);
        ImageView btnClose = findViewById(R.id.ivClose);
        ivCover = findViewById(R.id.sdv_cover);
        rootView = findViewById(R.id.rootView);
        audioContent = findViewById(R.id.audio_content);

        btnClose.setOnClickListener(this);
        btnPlay.setOnClickListener(this);

        if (isFirst) {
            mFloatBallParamsX = 0;
            // For example, on a 1920 px tall screen the starting y is 1440.
            mFloatBallParamsY = (int) (mScreenHeight * 0.75);
            isFirst = false;
        }

        mDp167 = (int) ScreenUtils.dp2px(mContext, 167);
        mDp48 = (int) ScreenUtils.dp2px(mContext, 48);
        // This 3 px threshold decides when a touch counts as a drag, and welt uses it as the
        // margin from the side edges.
        slop = 3;
    }

    private final Observer<Integer> playStateObserver = play -> updatePlayState();

    /**
     * 是否是左边
     */
    private boolean isLeftSide() {
        return getX() == 0;
    }

    /**
     * 是否是右边
     */
    private boolean isRightSide() {
        return getX() == mScreenWidth - getWidth();
    }

    private void startTimer() {
        // A countdown runs only while the window is shown and the panel is open; after 5 s it
        // collapses the panel, and its 1 s ticks do nothing.
        if (mIsShow && isShowContent) {
            timer = new CountDownTimer(HIDE_AUDIO_CONTENT_TIME, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    hideAudioContent();
                }
            };
            timer.start();
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Picks the snap target. It snaps to the top if y is within one view height of the top, and to
     * the bottom if y is past the screen height minus two view heights, both only when x is at
     * least slop away from each side. Otherwise it slides horizontally to whichever side holds the
     * view's centre: with a 1080 px screen and a 200 px view the split is 440, so x 300 goes to 0
     * and x 500 goes to 880.
     */
    private void welt() {
        int endX, endY;
        int endLeft = mFloatBallParams.x;
        int endTop = mFloatBallParams.y;

        moveVertical = false;
        if (mFloatBallParams.y < getHeight() && mFloatBallParams.x >= slop && mFloatBallParams.x <= mScreenWidth - getWidth() - slop) {
            //顶部贴边
            endY = 0;
            endX = endLeft;
        } else if (mFloatBallParams.y > mScreenHeight - getHeight() * 2 && mFloatBallParams.x >= slop && mFloatBallParams.x <= mScreenWidth - getWidth() - slop) {
            //底部贴边
            endY = mScreenHeight - getHeight();
            endX = endLeft;
        } else {
            //水平贴边
            moveVertical = true;
            if (mFloatBallParams.x < mScreenWidth / 2 - getWidth() / 2) {
                endX = 0;

            } else {
                endX = mScreenWidth - getWidth();

            }
            endY = endTop;
        }

        if (moveVertical) {
            mValueAnimator = ValueAnimator.ofInt(mFloatBallParams.x, endX);
            // The duration equals the distance in milliseconds: sliding from x 300 to 0 takes 300
            // ms, and a view already at the edge gets zero.
            mValueAnimator.setDuration(Math.abs(endX - mFloatBallParams.x));
            mValueAnimator.addUpdateListener(valueAnimator -> {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                // Reads the field on every frame rather than a copy; moveVertical true here means
                // the x coordinate is animating.
                if (moveVertical) {
                    mFloatBallParams.x = value;
                } else {
                    mFloatBallParams.y = value;
                }
                updateWindowManager();
            });
        } else {
            mValueAnimator = ValueAnimator.ofInt(mFloatBallParams.y, endY);
            mValueAnimator.setDuration(Math.abs(endY - mFloatBallParams.y));
            mValueAnimator.addUpdateListener(valueAnimator -> {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                if (moveVertical) {
                    mFloatBallParams.x = value;
                } else {
                    mFloatBallParams.y = value;
                }
                updateWindowManager();
            });
        }

        mValueAnimator.setInterpolator(new AccelerateInterpolator());
        mValueAnimator.start();

    }

    /**
     * Captured on ACTION_DOWN. A move sets y = viewStartY + (currentRawY - inputStartY): with a
     * press at raw 800 and the window at y 600, dragging to 900 puts the window at 700.
     */
    private int inputStartY = 0;
    private int viewStartY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handle = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mValueAnimator != null && mValueAnimator.isRunning()) {
                    mValueAnimator.cancel();
                }
                setPressed(true);
                isDrag = false;

                inputStartY = (int) event.getRawY(); //inputStartY 为点击下时手的坐标Y
                viewStartY = mFloatBallParams.y; //viewStartY 为点击下时点击view的坐标Y

                // 移除隐藏倒计时
                stopTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                int mTouchCurrentY = (int) event.getRawY();

                // 要移动到的y轴坐标需要减去inputStartY
                int moveY = mTouchCurrentY + viewStartY - inputStartY;

                if ((mScreenHeight > 0) && (mScreenWidth > 0)) {
                    //防抖
                    if (Math.abs(mTouchCurrentY - inputStartY) > slop) {
                        isDrag = true;
                        mFloatBallParams.y = moveY;
                        updateWindowManager();
                    } else {
                        isDrag = false;
                    }

                    // Cancelling again on each move keeps the panel from collapsing during the
                    // gesture.
                    stopTimer();
                } else {
                    isDrag = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    setPressed(false); //防止长按时,拖动时候放手.
                }
                // Runs on every release, taps included, and then restarts the collapse countdown.
                welt();
                // 启动隐藏倒计时
                startTimer();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                if (mIsShow && isShowContent) {
                    hideAudioContent();
                }
                break;
            default:
        }
        // Because && short-circuits, super.onTouchEvent runs only when not dragging. The result is
        // false only when there is no drag and the layout's own handling declines; otherwise it is
        // true.
        return !isDrag && !super.onTouchEvent(event) ? false : handle;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name, and returns 0 if the
        // resource does not exist.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    @SuppressLint("CheckResult")
    public void loadImgHasBorder(Context mContext, String url, ImageView imageView, int color) {
        // 在主线程加载带边框的圆形图片
        new Handler(Looper.getMainLooper()).post(() -> {
                    RequestOptions options = new RequestOptions();
                    options.transform(new GlideCircleWithBorder(1, color));
                    Glide.with(mContext)
                            .load(TextUtils.isEmpty(url) ? R.mipmap.icon_mp3_cover : url)
                            .apply(options)
                            .into(imageView);
                }
        );
    }

    public boolean isShow() {
        return mIsShow;
    }

    public void dismissFloatView() {
        if (mIsShow) {
            stopTimer();
            mIsShow = false;
            // removeViewImmediate detaches at once, which runs onDetachedFromWindow to cancel both
            // animators. The mIsShow guard makes a second dismiss do nothing.
            mWindowManager.removeViewImmediate(this);
            if (this.audioService != null) {
                audioService.getPlayState().removeObserver(playStateObserver);
            }
        }
    }

    public void showFloat() {
        mIsShow = true;
        // Falls back to a default near the bottom right. At density 3 on a 1080x1920 screen, 48dp
        // is 144 px and 167dp is 501 px, giving x 936 and y 1275.
        if (mFloatBallParamsX != -1 && mFloatBallParamsY != -1) {
            mFloatBallParams.x = mFloatBallParamsX;
            mFloatBallParams.y = mFloatBallParamsY;
        } else {
            mFloatBallParams.x = mScreenWidth - mDp48;
            mFloatBallParams.y = mScreenHeight - mDp167 - mDp48;
            mFloatBallParamsX = mFloatBallParams.x;
            mFloatBallParamsY = mFloatBallParams.y;
        }
        // The open panel widens the root to the x250 dimension, matching showAudioContent.
        if (isShowContent) {
            audioContent.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.x250);
            rootView.setLayoutParams(layoutParams);
        } else {
            audioContent.setVisibility(GONE);
        }
        mWindowManager.addView(this, mFloatBallParams);
        updatePlayState();
        welt();

        // 隐藏倒计时
        startTimer();
    }

    public void updateWindowManager() {
        if (mContext != null && mWindowManager != null) {
            mWindowManager.updateViewLayout(this, mFloatBallParams);
        }
        // Each layout update saves the position to the static fields, so the next instance reopens
        // here.
        mFloatBallParamsX = mFloatBallParams.x;
        mFloatBallParamsY = mFloatBallParams.y;
    }

    @SuppressLint("CheckResult")
    public void updatePlayState() {
        if (audioService != null) {
            // The title and cover reload only when the service's data differs, by equals, from the
            // data last shown, so play-state changes alone do not refetch the image.
            if (audioService.getAudioData() != null && !audioService.getAudioData().equals(currentData)) {
                tvTitle.setText(audioService.getAudioData().getTitle());
                loadImgHasBorder(BaseApplication.INSTANCE, audioService.getAudioData().getPic(), ivCover, Color.parseColor("#D8D8D8"));
                currentData = audioService.getAudioData();
            }

            // State 1 spins the cover; states 0 and 2 end the spin. end() jumps to rotation 360,
            // which looks the same as upright, and start() restarts from 0.
            if (audioService.getPlayState().getValue() == 0) {
                btnPlay.setImageResource(R.drawable.ic_audio_float_play);
                mCircleAnimator.end();
            } else if (audioService.getPlayState().getValue() == 1) {
                btnPlay.setImageResource(R.drawable.ic_audio_float_pause);
                mCircleAnimator.start();
            } else if (audioService.getPlayState().getValue() == 2) {
                btnPlay.setImageResource(R.drawable.ic_audio_float_play);
                mCircleAnimator.end();
            }
        }
    }

    /**
     * Gives callers the cover ImageView that the rotation animator and image loads use.
     */
    public ImageView CircleImageView() {
        return ivCover;
    }

    /**
     * Does nothing if the panel is already open. Otherwise it widens the root, reveals the panel
     * through ViewHideAnimation and starts the countdown, which startTimer skips if the window is
     * not shown.
     */
    public void showAudioContent() {
        if (!isShowContent) {
            isShowContent = true;
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.x250);
            rootView.setLayoutParams(layoutParams);

            ViewHideAnimation.visible(audioContent, getResources().getDimensionPixelSize(R.dimen.x190));
            startTimer();
        }
    }

    /**
     * The flag and collapse animation take effect at once. The root shrinks to the x70 width only
     * 500 ms later, after the panel is gone. Does nothing while the window is hidden.
     */
    public void hideAudioContent() {
        if (mIsShow) {
            isShowContent = false;
            ViewHideAnimation.gone(audioContent);
            new Handler().postDelayed(() -> {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.x70);
                rootView.setLayoutParams(layoutParams);
            }, 500);
        }

    }

    @Override
    public void onClick(View v) {
        // Close clears the panel flag, asks the service to stop and posts an AudioCloseEvent on
        // RxBus; this view does not dismiss itself here.
        if (v.getId() == R.id.ivClose) {
            isShowContent = false;
            if (audioService != null) {
                audioService.closeAudio();
            }
            RxBus.getDefault().post(new AudioCloseEvent());
        } else if (v.getId() == R.id.ivPlay) {
            if (audioService != null) {
                //0 未开始 1 播放中 2暂停中
                if (audioService.getPlayState().getValue() == null) {
                    return;
                }
                if (audioService.getPlayState().getValue() == 0) {
                    audioService.startAudio();
                } else if (audioService.getPlayState().getValue() == 1) {
                    audioService.pause();
                } else if (audioService.getPlayState().getValue() == 2) {
                    audioService.resume();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops both animators when the view leaves the window, so no welt animation calls
        // updateViewLayout on a detached view.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        if (mCircleAnimator != null) {
            mCircleAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Only changes the shared flag; the current layout is unchanged until the next showFloat reads
     * it.
     */
    public void setShowContent(boolean isShowContent) {
        FloatingView.isShowContent = isShowContent;
    }
}
