/*
 * Checks that BaseDialogFragment counts nested showCustomDialog calls. The second call reuses the
 * same SweetAlertDialog, the first dismiss leaves it showing, and the second dismiss hides it and
 * clears mDialog.
 */
package cn.com.elrotor.mobile.base.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    @Test
    public void nestedProgressDialogsCloseOnTheLastDismiss() {
        BaseDialogFragment fragment = new BaseDialogFragment();
        fragment.mContext = Robolectric.buildActivity(Activity.class).setup().get();

        fragment.showCustomDialog("提交中", false);
        fragment.showCustomDialog("提交中", false);
        SweetAlertDialog dialog = fragment.mDialog;
        fragment.dismissCustomDialog();
        assertTrue(dialog.isShowing());

        fragment.dismissCustomDialog();
        assertNull(fragment.mDialog);
        assertTrue(!dialog.isShowing());
    }
}
