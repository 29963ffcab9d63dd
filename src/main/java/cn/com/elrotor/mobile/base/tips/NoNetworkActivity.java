/*
 * Full-screen page telling the user the network can't connect. onCreate inflates the layout, then
 * init fills the shared title bar: it sets the centre text, shows a back icon on the left and
 * hides the right button. Tapping the left button finishes the activity; clicks on other views are
 * ignored.
 */
package cn.com.elrotor.mobile.base.tips;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.widget.FontTextView;

public class NoNetworkActivity extends Activity implements View.OnClickListener {
    private ImageView btn_left;
    private ImageButton btn_right;
    private FontTextView tvCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);

        init();
    }

    private void init() {
        btn_left = (ImageView) this.findViewById(R.id.common_left);
        btn_right = (ImageButton) this.findViewById(R.id.common_right);
        tvCenter = (FontTextView) this.findViewById(R.id.common_center);
        tvCenter.setText("网络无法连接");
        btn_left.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the bar.
        btn_right.setVisibility(View.INVISIBLE);
        btn_left.setImageResource(R.mipmap.icon_back);
        btn_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_left) {
            finish();
        }
    }
}
