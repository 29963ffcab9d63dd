/*
 * Developer screen with two checkboxes that store the test-environment and show-all-channels
 * switches in shared preferences; the static readers return the stored values, defaulting to true
 * and false respectively.
 */
package cn.com.elrotor.mobile.network.environment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

/**
 * 环境切换(设置页标题连续点击进入)：测试环境、显示全部频道，重启应用后生效
 */
public class EnvironmentActivity extends Activity {

    private static final String TEST_ENVIRONMENT_PREF_KEY = "network_test_environment_pref_key";
    private static final String ALL_CHANNELS_PREF_KEY = "network_all_channels_pref_key";

    /**
     * 是否为测试环境，默认为true
     */
    public static boolean isTestEnvironment() {
        return SharedPreferencesTools.getCommonDataBoolean(TEST_ENVIRONMENT_PREF_KEY, true);
    }

    /**
     * 是否显示全部频道，默认为false
     */
    public static boolean isAllChannelsEnabled() {
        return SharedPreferencesTools.getCommonDataBoolean(ALL_CHANNELS_PREF_KEY, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("环境切换");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createSwitch("测试环境", TEST_ENVIRONMENT_PREF_KEY, isTestEnvironment()));
        layout.addView(createSwitch("显示全部频道", ALL_CHANNELS_PREF_KEY, isAllChannelsEnabled()));
        setContentView(layout);
    }

    private CheckBox createSwitch(String text, String prefKey, boolean checked) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(text);
        // The initial state is applied before the listener is attached, so opening the screen
        // neither writes the preference nor shows the toast.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle writes the new value at once; nothing here applies it to running code,
            // hence the restart notice.
            SharedPreferencesTools.setCommonDataBoolean(prefKey, isChecked);
            Toast.makeText(this, "重启应用后生效", Toast.LENGTH_SHORT).show();
        });
        return checkBox;
    }
}
