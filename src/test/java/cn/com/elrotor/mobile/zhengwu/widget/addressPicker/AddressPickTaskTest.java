/*
 * One Robolectric test seeds the area table and runs the address picker task twice. The seed holds
 * two level-0 cities with pid 1436 and three counties whose pid is their city's id. After each run
 * the test waits for the picker dialog, presses confirm and checks what the callback received. The
 * first run picks province, city and county. The second hides the county and picks only a city.
 * findText locates views by exact text, and awaitPicker polls the latest dialog.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.elrotor.mobile.zhengwu.db.ZhengwuDBHelper;
import cn.com.elrotor.mobile.zhengwu.widget.addressPicker.db.AreaTree;
import cn.com.elrotor.mobile.zhengwu.widget.addressPicker.entity.MyAreaTree;

import com.j256.ormlite.dao.Dao;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 地址选择：地区表中level 0的市归在湖南省下，县区按pid归到所属的市；按名称选中，确定后回调选中的省市县区
 */
@RunWith(RobolectricTestRunner.class)
public class AddressPickTaskTest {

    /**
     * Depth-first search for a TextView with exactly this text; returns null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 等选择器弹出（进度框之后） */
    private static Dialog awaitPicker(Dialog previous) throws InterruptedException {
        // Polls up to 300 rounds, skipping the given previous dialog and any dialog without a "确定"
        // text, such as the progress dialog. It returns null on timeout.
        for (int i = 0; i < 300; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != previous && findText(dialog.getWindow().getDecorView(), "确定") != null) {
                return dialog;
            }
            Thread.sleep(10);
            // The looper clock is advanced 10 ms each round so delayed tasks also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return null;
    }

    @Test
    public void citiesAndCountiesAreGroupedAndTheSelectedOnesPicked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dao<AreaTree, ?> dao = ZhengwuDBHelper.getHelper(activity).getClassDao(AreaTree.class);
        // Changsha has id 1 with counties 11 and 12; Zhuzhou has id 2 with county 21. Level is
        // stored as text.
        dao.executeRaw("INSERT INTO AreaTree (id, pid, level, title) VALUES (1, 1436, '0', '长沙市'), (2, 1436, '0', '株洲市'),"
                + " (11, 1, '1', '芙蓉区'), (12, 1, '1', '岳麓区'), (21, 2, '1', '荷塘区')");
        MyAreaTree[] picked = new MyAreaTree[3];
        AddressPickTask task = new AddressPickTask(activity);
        task.setCallback(new AddressPickTask.Callback() {
            public void onEmptyData() {
            }

            public void onAddressPicked(MyAreaTree province, MyAreaTree city, MyAreaTree county) {
                picked[0] = province;
                picked[1] = city;
                picked[2] = county;
            }
        });
        // The names are the initial selection.
        task.execute("湖南省", "长沙市", "岳麓区");
        Dialog dialog = awaitPicker(null);
        // The asserts follow with no wait, so the callback runs within the click.
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals("湖南省", picked[0].getTitle());
        assertEquals("长沙市", picked[1].getTitle());
        assertEquals("岳麓区", picked[2].getTitle());
        // Changsha's two counties are 芙蓉区 and 岳麓区.
        assertEquals(2, picked[1].getChildren().size());

        task = new AddressPickTask(activity);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            public void onEmptyData() {
            }

            // Only city and county are written, so picked[0] keeps the first run's province.
            public void onAddressPicked(MyAreaTree province, MyAreaTree city, MyAreaTree county) {
                picked[1] = city;
                picked[2] = county;
            }
        });
        task.execute("湖南省", "株洲市");
        // Passing the first dialog makes awaitPicker wait for the new one.
        findText(awaitPicker(dialog).getWindow().getDecorView(), "确定").performClick();
        assertEquals("株洲市", picked[1].getTitle());
        // With the county hidden, the callback's county is null.
        assertNull(picked[2]);
    }
}
