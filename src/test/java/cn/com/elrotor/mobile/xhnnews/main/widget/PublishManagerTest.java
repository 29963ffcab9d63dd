/*
 * Checks that PublishManager's popup, opened from a two-child ViewFlipper used as the button,
 * lists three entries and flips the button to its second child while open. Clicking the second
 * entry must start a page carrying the witness-submit scheme URL, dismiss the popup and flip the
 * button back to its first child. As in the other widget test, ARouter's static context is first
 * pointed at the test application so the started intent is recorded there.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 发布菜单：点开后列出投诉、目击者、湘影投稿，点一项打开它的页面并收起菜单
 */
@RunWith(RobolectricTestRunner.class)
public class PublishManagerTest {

    // ARouter只初始化一次：导航用的Context换成本测试的应用
    static void routeFromThisApplication() throws Exception {
        // Static field, hence the null target in set.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    @Test
    public void thePublishMenuListsTheEntriesAndOpensOne() throws Exception {
        routeFromThisApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two children let getDisplayedChild report the menu state: 0 while closed, 1 while the
        // popup is open.
        ViewFlipper button = new ViewFlipper(activity);
        button.addView(new TextView(activity));
        button.addView(new TextView(activity));
        activity.setContentView(button);
        PublishManager manager = new PublishManager(activity, button);

        manager.showPopup(button);
        shadowOf(Looper.getMainLooper()).idle();
        // The application shadow returns the window PublishManager created, without reaching into
        // the manager's fields.
        PopupWindow popup = shadowOf(BaseApplication.INSTANCE).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(1, button.getDisplayedChild());
        RecyclerView entries = popup.getContentView().findViewById(R.id.publish_recyclerview);
        // A RecyclerView only creates and binds child views during layout, so it is measured at
        // exactly 400 wide and at most 600 tall and then laid out by hand; without this getChildAt
        // would return null.
        entries.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        entries.layout(0, 0, 400, 600);
        assertEquals(3, entries.getAdapter().getItemCount());
        assertEquals("投诉", ((TextView) entries.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        entries.getChildAt(1).performClick();
        // Runs the posted navigation and dismissal before the intent, the popup state and the
        // flipper are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals("xhnscheme://openWitnessSubmitPage", intent.getStringExtra("url"));
        assertFalse(popup.isShowing());
        assertEquals(0, button.getDisplayedChild());
    }
}
