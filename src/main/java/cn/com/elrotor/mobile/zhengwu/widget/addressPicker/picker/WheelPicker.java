/*
 * Base class for pickers that slide up from the bottom of the screen. show builds a dialog with a
 * cancel and confirm bar above a view that the subclass supplies, then pins it to the bottom edge
 * at full width. Confirm dismisses the dialog and then calls onSubmit; cancel only dismisses. Each
 * call to show builds a new view and a new dialog.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 滚轮选择器：底部弹出，顶部“取消”“确定”，中间为子类提供的滚轮
 */
public abstract class WheelPicker {
    protected Activity activity;
    /**
     * Holds the most recently shown dialog, and dismiss acts only on that one.
     */
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 中间的滚轮
     */
    @NonNull
    protected abstract View createCenterView();

    /**
     * 点了“确定”
     */
    protected void onSubmit() {
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout topBar = new LinearLayout(activity);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button("确定");
        // Confirm dismisses first and then calls onSubmit; cancel never calls onSubmit.
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        View space = new View(activity);
        topBar.addView(cancel);
        // A zero-width spacer with weight 1 takes all the free width, pushing confirm to the right
        // edge.
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(submit);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // createCenterView runs on every show, so subclasses rebuild their wheels each time.
        root.addView(createCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(activity);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, so gravity and size are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show has never been called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private TextView button(String text) {
        TextView button = new TextView(activity);
        // 15 dp converted to pixels. For example, a density of 3 gives 45 px of padding on each
        // side.
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(0xFF0099FF);
        return button;
    }
}
