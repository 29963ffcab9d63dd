package cn.com.elrotor.mobile.base.widget.floatingview.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Draws a Movie-decoded GIF from a raw resource, scaled to the measure spec and centred. It plays
 * once and then stops unless setOnShot(false) is used.
 */
public class GifView extends View {
	
	private Movie movie;
	private boolean mVisible = true;

	private float scaleH = 1.0f;
	private float scaleW = 1.0f;
	private int scaleType = 0;
	public static int FIT_CENTER = 1;
	private boolean mOneShot = true;
	/**
	 * The ID of the movie to be used.
	 */
	private int mMovieResourceId;

	/**
	 * Sets the content of this Movie to the Movie referenced by the supplied
	 * raw resource ID.
	 * 
	 * @param movieResourceId
	 *            the ID of the movie whose data should be added to the content
	 *            of this view.
	 */
	public void setGifResource(int movieResourceId) {
		this.mMovieResourceId = movieResourceId;
		// If decoding yields null, the view measures to its suggested minimum and draws nothing.
		// requestLayout is needed because the measured size depends on the movie.
		movie = Movie.decodeStream(getResources().openRawResource(mMovieResourceId));
		
		requestLayout();
	}

	public int getGifResource() {
		return mMovieResourceId;
	}

	/**
	 * Position for the GIF the left edge of the GIF
	 */
	private float mLeft;
	/**
	 * Position for the GIF the top the edge of the GIF
	 */
	private float mTop;
	/**
	 * Scaling factor to fit the animation within to the the view
	 */
	private float mScale;
	/**
	 * Measured size of the movie, used for drawing the GIF centered in the
	 * View.
	 */
	private int mMeasuredMovieWidth;
	private int mMeasuredMovieHeight;

	private static final int DEFAULT_MOVIE_VIEW_DURATION = 1000;
	private long mMovieStart;
	private int mCurrentAnimationTime;
	private volatile boolean mPaused;

	public GifView(Context context) {
		this(context, null);
	}

	/**
	 * The screen size is filled in only on this path (and the one-argument path). Calling the
	 * three-argument constructor directly leaves it 0.
	 */
	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

		screenHeight = getScreenHeight(getContext());
		screenWidth = getScreenWidth(getContext());
	}
	
	private int screenHeight;
	private int screenWidth;

	public int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setViewAttributes(context, attrs, defStyle);

	}

	@SuppressLint("NewApi")
	private void setViewAttributes(Context context, AttributeSet attrs, int defStyle) {
		// Movie 需要软件渲染
		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * Sets the desired scaling
	 * 
	 * @param scaleType
	 */
	public void setScaleType(int scaleType) {
		this.scaleType = scaleType;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie != null) {
			// 如果是暂停状态，还需要绘画当前帧，避免从缓存中清除了
			if (!mPaused) {
				updateAnimationTime();
				drawMovieFrame(canvas);
				invalidateView();
			} else {
				drawMovieFrame(canvas);
			}
		}
	}

	/**
	 * Scales come from the spec size, whatever the mode. E.g. a 100x50 movie in a 300x300 spec
	 * gives scales 3 and 6, measured 300x300 (stretched). With FIT_CENTER both scales become 3,
	 * measured 300x150.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 如果movie的不为null的话就执行操作。
		if (movie != null) {
			// 获取movie的原始宽度
			int movieWidth = movie.width();
			// 获取movie的原始高度
			int movieHeight = movie.height();
			// 获取视图最大允许的宽度和高度
			int mode = MeasureSpec.getMode(widthMeasureSpec);
			int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
			scaleW = maximumWidth / (float) movieWidth;
			mode = MeasureSpec.getMode(heightMeasureSpec);
			int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
			scaleH = maximumHeight / (float) movieHeight;

			// 计算缩放系数
			mScale = Math.min(scaleW, scaleH);

			// 如果图片中心模式显示
			if (FIT_CENTER == scaleType) {
				scaleW = mScale;
				scaleH = mScale;
			}

			// 保存测量后宽度
			mMeasuredMovieWidth = (int) (movieWidth * scaleW);
			// 保存测量后的高度
			mMeasuredMovieHeight = (int) (movieHeight * scaleH);

			setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);

		} else {
			setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 把图片居中到中心位置
		mLeft = (getWidth() - mMeasuredMovieWidth) / 2f;
		mTop = (getHeight() - mMeasuredMovieHeight) / 2f;
		// Visibility is only refreshed at layout; invalidateView relies on this value.
		mVisible = getVisibility() == View.VISIBLE;
	}

	/**
	 * mMovieStart == 0 means not started yet. A zero-duration movie is treated as 1000 ms long.
	 * E.g. dur 800, start 1000, now 1500 gives frame time 500.
	 */
	private void updateAnimationTime() {
		long now = android.os.SystemClock.uptimeMillis();

		// 如果第一帧，记录起始时间
		if (mMovieStart == 0) {
			mMovieStart = now;
		}
		// 取出动画的时长
		int dur = movie.duration();

		if (dur == 0) {
			dur = DEFAULT_MOVIE_VIEW_DURATION;
		}

		// 算出需要显示第几帧
		if (mOneShot) {
			// In one-shot mode the last computed frame time is kept, so the final frame drawn is
			// the last one reached before dur elapsed.
			if (now - mMovieStart >= dur) {
				mPaused = true;
			} else {
				mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
			}
		} else {
			mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
		}

	}

	@SuppressLint("WrongConstant")
	private void drawMovieFrame(Canvas canvas) {
		// 设置要显示的帧，绘制即可
		movie.setTime(mCurrentAnimationTime);

		canvas.save();
		canvas.scale(scaleW, scaleH);
		// Offsets are in view pixels but the canvas is scaled, so they are divided back. E.g.
		// mLeft 30 at scale 3 becomes 10, which draws at 30 px.
		movie.draw(canvas, mLeft / scaleW, mTop / scaleH);
		canvas.restore();
	}

	/**
	 * 设置是否只播放一次
	 * 
	 * @param oneshot
	 */
	public void setOnShot(boolean oneshot) {
		mOneShot = oneshot;
	}

	/**
	 * Invalidates the view so that onDraw is called again at the right time If
	 * the view is not visible or the animation is paused, it isn't invalidated.
	 */
	@SuppressLint("NewApi")
	private void invalidateView() {
		// play() does nothing when not paused. A hidden view pauses itself, and pause's invalidate
		// still draws the current frame.
		if (mVisible && !mPaused) {
			if (Build.VERSION.SDK_INT >= 16) {
				postInvalidateOnAnimation();
			} else {
				invalidate();
			}
			play();
		} else {
			pause();
		}
	}

	/**
	 * Pause the animation.
	 */
	public void pause() {
		if (!mPaused) {
			mPaused = true;
			invalidate();
		}
	}

	/**
	 * Resume the animation if it's paused
	 */
	public void play() {
		// Shifts the start so elapsed time equals the paused frame time, e.g. paused at 400 ms,
		// resumed at uptime 10000 gives start 9600.
		if (mPaused) {
			mPaused = false;
			mMovieStart = android.os.SystemClock.uptimeMillis() - mCurrentAnimationTime;
			invalidate();
		}
	}

	/**
	 * @return true if the animation is currently paused
	 */
	public boolean isPaused() {
		return mPaused;
	}

	/**
	 * @return true if the animation is currently playing
	 */
	public boolean isPlaying() {
		return !mPaused;
	}
}
