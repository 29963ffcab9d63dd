/*
 * Starts NoNetworkActivity under Robolectric and checks its title bar: the centre text, a visible
 * back button, a right button hidden with INVISIBLE rather than GONE, and that clicking back
 * finishes the activity.
 */
package cn.com.elrotor.mobile.base.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoNetworkActivityTest {

    @Test
    public void showsTheNoNetworkTitleAndBackCloses() {
        NoNetworkActivity activity = Robolectric.buildActivity(NoNetworkActivity.class).setup().get();

        assertEquals("网络无法连接", ((TextView) activity.findViewById(R.id.common_center)).getText().toString());
        View back = activity.findViewById(R.id.common_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.common_right).getVisibility());

        // performClick runs the click listener synchronously, so isFinishing can be checked right
        // after it.
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
