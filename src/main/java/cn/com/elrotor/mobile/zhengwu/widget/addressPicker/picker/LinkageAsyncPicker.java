/*
 * A WheelPicker subclass built from an Activity, which it passes straight to WheelPicker's
 * constructor; it adds no fields or state of its own.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker.picker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 异步联动选择器
 */
public class LinkageAsyncPicker extends WheelPicker{
    public LinkageAsyncPicker(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected View createCenterView() {
        throw new RuntimeException("Stub");
    }
}
