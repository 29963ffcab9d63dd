/*
 * Lets the user choose the body text size from four options. The stored index selects the matching
 * radio button when the screen opens. Each later change saves the new index and posts a
 * WordSizeEvent on RxBus. The position of a button in SIZE_BUTTONS is the value that gets stored:
 * 0 is small and 3 is extra large.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 正文字号：小、标准、大、超大
 */
@Route(path = "/user/font_size")
public class SettingFontSizeActivity extends BaseSlideBackActivity {
    /**
     * The array order is what the stored index means, so reordering it changes how every saved
     * size is read.
     */
    private static final int[] SIZE_BUTTONS = {R.id.rb_font_small, R.id.rb_font_standard, R.id.rb_font_large, R.id.rb_font_huge};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_font_size);
        findViewById(R.id.top_left_btn).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.top_title_view)).setText("正文字号");
        RadioGroup group = findViewById(R.id.font_size_group);
        int size = SharedPreferencesTools.getTextSize(this);
        // Math.min limits high stored values to the last button; for example, a stored 7 selects
        // index 3.
        group.check(SIZE_BUTTONS[Math.min(size, SIZE_BUTTONS.length - 1)]);
        // The listener is attached after check, so selecting the saved size on open neither saves
        // it again nor posts an event.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The loop turns the checked button id back into its index; for example, rb_font_large
            // gives 2, which is saved and posted.
            for (int i = 0; i < SIZE_BUTTONS.length; i++) {
                if (SIZE_BUTTONS[i] == checkedId) {
                    SharedPreferencesTools.setTextSize(this, i);
                    WordSizeEvent event = new WordSizeEvent();
                    event.size = i;
                    RxBus.getDefault().post(event);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Uses a slide-out animation for every finish, including the one triggered by back.
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }
}
