/*
 * Shows the video autoplay choice as a three-button radio group that is backed by a string index
 * stored through SharedPreferencesTools. In onCreate it reads the stored index and checks the
 * matching button. After that, it writes the index of whichever button the user checks.
 */
package cn.com.elrotor.loginutil.setting;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 视频自动播放：0=总是自动播放，1=仅在WIFI上自动播放，2=不自动播放
 */
@Route(path = "/user/setting")
public class AutoPlaySettingActivity extends BaseSlideBackActivity {
    /**
     * Array position is the stored value, so the order must stay: 0 always, 1 Wi-Fi only, 2 never,
     * as in the class comment.
     */
    private static final int[] STYLE_BUTTONS = {R.id.rb_auto_play_always, R.id.rb_auto_play_wifi, R.id.rb_auto_play_never};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_play_setting);
        findViewById(R.id.top_left_btn).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.top_title_view)).setText("视频自动播放");
        RadioGroup group = findViewById(R.id.auto_play_group);
        int style = Integer.parseInt(SharedPreferencesTools.getAutoPlayVideoSet());
        // Only the upper end is clamped: a stored 5 gives min(5, 2) = 2, which checks the never
        // button.
        group.check(STYLE_BUTTONS[Math.min(style, STYLE_BUTTONS.length - 1)]);
        // The listener is attached after check(), so restoring the saved choice does not write the
        // same value back.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            for (int i = 0; i < STYLE_BUTTONS.length; i++) {
                if (STYLE_BUTTONS[i] == checkedId) {
                    SharedPreferencesTools.setAutoPlayVideo(String.valueOf(i));
                }
            }
        });
    }
}
