/*
 * A TextureView that owns a MediaPlayer and draws video into its own surface, scaled to fill the
 * view with center cropping. setDataSource creates or resets the player. It must come before
 * setVolume, prepare, the listener setters and start, which all use the player without a null
 * check. The surface is attached when the player is created after the texture exists, or later in
 * onSurfaceTextureAvailable. Each video size change applies a scale matrix, and detaching from the
 * window releases the player.
 */
package cn.com.elrotor.mobile.base.widget.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * 按中心裁剪铺满显示视频的TextureView
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Null until the first setDataSource, and null again after release.
     */
    protected MediaPlayer mMediaPlayer;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own texture so it can hand the surface to the player once the
        // texture exists.
        setSurfaceTextureListener(this);
    }

    private void initializeMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            if (isAvailable()) {
                mMediaPlayer.setSurface(new Surface(getSurfaceTexture()));
            }
        } else {
            // A player that was already used is reset to the idle state, which setDataSource
            // requires.
            mMediaPlayer.reset();
        }
    }

    public void setDataSource(String path) throws IOException {
        initializeMediaPlayer();
        mMediaPlayer.setDataSource(path);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public void prepare(MediaPlayer.OnPreparedListener listener) throws IOException, IllegalStateException {
        mMediaPlayer.setOnPreparedListener(listener);
        // Preparation is asynchronous, so start should wait until the listener's onPrepared is
        // called.
        mMediaPlayer.prepareAsync();
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mMediaPlayer.setOnInfoListener(listener);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mMediaPlayer.setOnCompletionListener(listener);
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void stop() {
        // Does nothing after release or before any data source has been set.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            // The field is cleared after release, so later stop and release calls do nothing and
            // the next setDataSource builds a new player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 按中心裁剪缩放视频画面
     */
    private void scaleVideoSize(int videoWidth, int videoHeight) {
        // Zero sizes are skipped, which also avoids dividing by zero. A view that is not yet laid
        // out gets no transform, and onSurfaceTextureSizeChanged does not rescale later.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scaleX = (float) videoWidth / getWidth();
        float scaleY = (float) videoHeight / getHeight();
        float scale = Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        // Example: a 1080x1920 view and a 1920x1080 video give scaleX about 1.78, scaleY 0.5625
        // and scale 0.5625. The matrix widens x by about 3.16 and keeps y at 1, so the frame
        // becomes about 3413x1920 around the center. That keeps the video's shape and crops the
        // sides.
        matrix.setScale(scaleX / scale, scaleY / scale, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        scaleVideoSize(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mMediaPlayer != null) {
            // A player created before the texture existed gets its surface here.
            mMediaPlayer.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released whenever the view leaves the window. A reattached view needs
        // setDataSource and prepare again before start.
        release();
    }
}
