/*
 * Runs a spinning sound image and a wave view together as one playback animation. The playing flag
 * guards every transition, so start and resume act only when stopped, and pause and stop only when
 * running. The given root view must hold both views. Pause keeps the spin angle for resume, while
 * stop ends the spin.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.evnedor.wxhn.activity.R;
import com.gelitenight.waveview.library.WaveView;

public class SoundAnimation {
    private ObjectAnimator rotationAnimator;
    private ImageView soundImage;
    private WaveHelper waveHelper;
    private WaveView waveView;
    private boolean playing;
    SoundAnimation(View v){
        soundImage = v.findViewById(R.id.sound_play_img);
        waveView = v.findViewById(R.id.sound_wave);

        setupAnimator();
        setupWave();
    }
    private void setupAnimator() {
        // One turn takes 30 seconds and restarts from 0. The 999 repeats give 1000 turns, about
        // 8.3 hours.
        rotationAnimator= ObjectAnimator.ofFloat(soundImage,"rotation",0,360);
        //旋转时间为30秒
        rotationAnimator.setDuration(30*1000);
        //匀速旋转
        rotationAnimator.setInterpolator(new LinearInterpolator());
        //重复旋转999次
        rotationAnimator.setRepeatCount(999);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }
    private void setupWave() {
        // The wave helper built here is what the play methods start and stop alongside the
        // rotation.
        waveHelper = new WaveHelper(waveView);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveView.setWaveColor(Color.parseColor("#3cffffff"),Color.parseColor("#3cffffff"));
    }

    /**
     * Animator pause and resume need API level 19, so callers must check the platform version.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void pauseAnimation(){
        if (playing){
            rotationAnimator.pause();
            waveHelper.stop();
            playing=false;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void resumeAnimation(){
        if (!playing){
            rotationAnimator.resume();
            waveHelper.start();
            playing=true;
        }
    }
    public void startAnimation(){
        if (!playing){
            rotationAnimator.start();
            playing=true;
            waveHelper.start();
        }
    }
    void stopAnimation(){
        if (playing) {
            // end jumps the rotation to its final value, unlike pause, which keeps the angle.
            rotationAnimator.end();
            waveHelper.stop();
            playing = false;
        }
    }
}
