/*
 * Shows TextSizeDialog over a bare Activity and simulates a drag on its SeekBar by calling the
 * listener Robolectric recorded for it. It then checks the callback value, the stored level, the
 * shared progress value and that the OK button closes the dialog.
 */
package cn.com.elrotor.mobile.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SeekBar;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSizeDialogTest {

    @Test
    public void draggingTheSeekBarChangesTheTextSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the chosen size, since a captured local must
        // be effectively final.
        int[] changed = {-1};
        TextSizeDialog dialog = new TextSizeDialog(activity, size -> changed[0] = size);
        dialog.show();

        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        assertEquals(SharedPreferencesTools.getTextSize(activity), seekBar.getProgress());
        SeekBar.OnSeekBarChangeListener user = shadowOf(seekBar).getOnSeekBarChangeListener();
        user.onStartTrackingTouch(seekBar);
        // Start, change and stop are called in the order a real drag produces, with fromUser true.
        user.onProgressChanged(seekBar, 4, true);
        user.onStopTrackingTouch(seekBar);

        assertEquals(4, changed[0]);
        assertEquals(4, SharedPreferencesTools.getTextSize(activity));
        float step = activity.getResources().getDimension(R.dimen.x2);
        // Level 4 is expected to map to (4 − 1) × R.dimen.x2.
        assertEquals(3 * step, BaseApplication.sTextSizeProgress.getValue(), 0.01f);

        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
