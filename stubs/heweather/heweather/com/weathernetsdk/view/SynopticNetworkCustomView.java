// Stand-in for the HeWeather SDK (heweather.com.weathernetsdk, closed): the compact weather view
package heweather.com.weathernetsdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the weather now ("长沙 晴 25°"). {@link #show()} asks the weather service as the SDK does
 * (s6/weather/now, location auto_ip, answer in the HeWeather6 shape); the service is the app's backend
 * setting (system property wxhn.server.url, default http://localhost:8080/).
 */
public class SynopticNetworkCustomView extends LinearLayout {

    private final TextView weatherText;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SynopticNetworkCustomView(Context context) {
        this(context, null);
    }

    public SynopticNetworkCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        weatherText = new TextView(context);
        weatherText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(weatherText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewGravity(String gravity) {
        setGravity("left".equals(gravity) ? Gravity.START | Gravity.CENTER_VERTICAL
                : "right".equals(gravity) ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }

    public void setViewType(String type) {
        setOrientation("vertical".equals(type) ? VERTICAL : HORIZONTAL);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setViewTextColor(int color) {
        weatherText.setTextColor(color);
    }

    public void show() {
        final String url = System.getProperty("wxhn.server.url", "http://localhost:8080/") + "s6/weather/now?location=auto_ip";
        new Thread(() -> {
            try {
                JSONObject weather = new JSONObject(get(url)).getJSONArray("HeWeather6").getJSONObject(0);
                if (!"ok".equals(weather.optString("status"))) {
                    return;
                }
                String text = weather.getJSONObject("basic").optString("location") + " "
                        + weather.getJSONObject("now").optString("cond_txt") + " "
                        + weather.getJSONObject("now").optString("tmp") + "°";
                mainHandler.post(() -> weatherText.setText(text));
            } catch (Exception e) {
                // 天气取不到时不显示
            }
        }, "heweather").start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
