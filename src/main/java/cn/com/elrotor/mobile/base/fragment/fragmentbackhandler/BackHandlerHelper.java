/*
 * Passes a back press down the fragment tree. Each visible BaseMvpFragment child is asked through
 * interceptBackPressed, whose default calls back into this helper for that child's own children,
 * so the search recurses depth-first. If no child consumes the press, one entry of this manager's
 * back stack is popped.
 */
package cn.com.elrotor.mobile.base.fragment.fragmentbackhandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;

import java.util.List;

/**
 * 把返回键分发给可见的子Fragment处理
 */
public class BackHandlerHelper {

    /**
     * @return 返回键是否已被子Fragment处理
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Scans from the end of the fragment list backwards and asks only children that are
        // visible and have a true user-visible hint; the first one that returns true ends the
        // search.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child instanceof BaseMvpFragment && child.isVisible() && child.getUserVisibleHint()
                    && ((BaseMvpFragment) child).interceptBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
