/*
 * Checks that BaseApplication.sTextSizeProgress holds an offset of (level − 1) × step, where step
 * is the x2 dimension. For example, level 0 gives −step and level 4 gives 3 × step.
 */
package cn.com.elrotor.mobile.base.application;

import static org.junit.Assert.assertEquals;

import cn.com.elrotor.mobile.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void textSizeOffsetGrowsOneStepPerLevelFromStandard() {
        float step = BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x2);
        // 启动时按保存的字号（默认1）计算
        assertEquals(0f, BaseApplication.sTextSizeProgress.getValue(), 0.001f);
        BaseApplication.updateTextSize(0);
        assertEquals(-step, BaseApplication.sTextSizeProgress.getValue(), 0.001f);
        // Level 4 is three levels above the default level 1, so the offset is 3 × step.
        BaseApplication.updateTextSize(4);
        assertEquals(3 * step, BaseApplication.sTextSizeProgress.getValue(), 0.001f);
    }
}
