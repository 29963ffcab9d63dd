/*
 * Animates a WaveView with three animators that one AnimatorSet, built once in the constructor,
 * runs together. A horizontal shift loops every second, the water level rises from empty to half
 * height over ten seconds, and the amplitude swings between nearly flat and 0.11 and back. start
 * shows the view and plays the set; stop ends it and hides the view.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {
    private AnimatorSet animatorSet;
    private WaveView waveView;

    public WaveHelper(WaveView waveView) {
        this.waveView = waveView;
        createAnimators();
    }

    private void createAnimators() {
        List<Animator> animators = new ArrayList<>();
        // horizontal animation.
        // wave waves infinitely.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                waveView, "waveShiftRatio", 0f, 1f);
        // ObjectAnimator resolves each property name to a matching setter on WaveView, so these
        // strings must keep matching those setters.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);
        // vertical animation.
        // water level increases from 0 to center of WaveView
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                waveView, "waterLevelRatio", 0f, 0.5f);
        // This animator has no repeat count, so the level settles at 0.5 after ten seconds while
        // shift and amplitude keep looping.
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);
        // amplitude animation.
        // wave grows big then grows small, repeatedly
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
                waveView, "amplitudeRatio", 0.0001f, 0.11f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        // With reverse mode, the amplitude climbs from 0.0001 to 0.11 over ten seconds, then falls
        // back over the next ten, and so on.
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(10000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);
        animatorSet = new AnimatorSet();
        // Because two children repeat forever, the set never finishes on its own; only stop ends
        // it.
        animatorSet.playTogether(animators);
    }

    public void stop(){
        if(animatorSet!=null){
            // end() jumps the animators to their end values before the view is hidden.
            animatorSet.end();
            waveView.setVisibility(View.GONE);
        }
    }

    public void start(){
        // The wave is switched on even when no animator set exists.
        waveView.setShowWave(true);
        if (animatorSet!=null){
            animatorSet.start();
            waveView.setVisibility(View.VISIBLE);
        }
    }
}
