/*
 * Uses reflection on three InputMethodManager fields and nulls each one that still points at a
 * view of a destroyed Activity. Views of live activities are left alone. Each call makes one
 * sweep.
 */
package cn.com.elrotor.mobile.wxhn.utils;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager 持有已销毁页面的 View 导致内存泄漏：页面销毁时清掉这些引用
 */
public class IMMLeaks {

    public static void fixLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            // Each field is tried on its own and any Throwable is swallowed, so a field absent
            // from the platform class skips only that field.
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // A view whose context is a wrapper rather than the Activity itself does not match
                // and stays referenced.
                if (view instanceof View && ((View) view).getContext() instanceof android.app.Activity
                        && ((android.app.Activity) ((View) view).getContext()).isDestroyed()) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
