/*
 * Couples two playback visuals for the sound panel: a slow linear rotation of the play image and a
 * wave animation run through WaveHelper. A single playing flag gates all four transitions. start
 * and resume act only when not playing, and pause and end act only when playing, so repeated calls
 * do nothing. pause and resume keep the current rotation angle, while end jumps the rotator to its
 * final value.
 */
package cn.com.elrotor.mobile.speech.audio;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import cn.com.elrotor.mobile.speech.R;

import com.gelitenight.waveview.library.WaveView;

public class SoundAnimation {

    private ImageView playImg;
    private WaveView waveView;
    private ObjectAnimator rotationAnimator;
    private WaveHelper waveHelper;
    /**
     * True from a start or resume until the next pause or end.
     */
    private boolean playing;

    SoundAnimation(View rootView){
        playImg = rootView.findViewById(R.id.sound_play_img);
        waveView = rootView.findViewById(R.id.sound_wave);
        initRotation();
        initWave();
    }

    /**
     * 初始化旋转动画
     */
    private void initRotation() {
        // One full turn every 30 s; with RESTART and 999 repeats the image keeps turning for up to
        // 1000 turns.
        rotationAnimator = ObjectAnimator.ofFloat(playImg, "rotation", 0F, 360F);
        rotationAnimator.setDuration(30000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(999);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    private void initWave(){
        waveHelper = new WaveHelper(waveView);
        // Both wave colours get the same value, so the two wave layers look alike.
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveView.setWaveColor(Color.parseColor("#3cffffff"),Color.parseColor("#3cffffff"));
    }

    /**
     * Animator pause and resume exist only from API 19, which is why this annotation is carried
     * here and by resume.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void pause(){
        if(playing){
            rotationAnimator.pause();
            waveHelper.stop();
            playing = false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void resume(){
        if(!playing){
            rotationAnimator.resume();
            waveHelper.start();
            playing = true;
        }
    }

    public void start(){
        if(!playing){
            rotationAnimator.start();
            playing = true;
            waveHelper.start();
        }
    }

    void end(){
        if(playing){
            // end rather than cancel sets the rotation to 360, the same angle as 0, so the image
            // comes to rest upright.
            rotationAnimator.end();
            waveHelper.stop();
            playing = false;
        }
    }
}
