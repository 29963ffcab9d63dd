/*
 * Lets the user pick one of three write types and opens WriteActivity for result with that type
 * and the from-personal-center flag. Each choice maps to a position code: select_zixun gives 1,
 * select_jianyi gives 2 and select_tousu gives 0, while the back button just closes the screen.
 * When the write screen returns RESULT_OK, this screen opens XiangWenMyActivity and closes itself.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/xiangwen/typeSelect")
public class TypeSelectActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public ImageView leftButton;
    public ImageButton rightButton;
    public FontTextView centerTitle;
    private LinearLayout zixunLayout;
    private LinearLayout jianyiLayout;
    private LinearLayout tousuLayout;
    private TextView zixunText;
    private TextView jianyiText;
    private TextView tousuText;
    /**
     * Must stay equal to the literal 10001 given to startActivityForResult, since onActivityResult
     * matches against this field.
     */
    private final int requestCode = 10001;
    /**
     * Starts false and is overwritten in onCreate from the isFromPersonCenterAct extra.
     */
    @Autowired
    boolean fromPersonCenter = false;

    private void initViews9(){
        leftButton = (ImageView)findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        centerTitle = (FontTextView) findViewById(R.id.common_center);
        centerTitle.setText("选择类型");

        zixunLayout = (LinearLayout)findViewById(R.id.select_zixun);
        jianyiLayout = (LinearLayout)findViewById(R.id.select_jianyi);
        tousuLayout = (LinearLayout)findViewById(R.id.select_tousu);
        zixunText = (TextView)findViewById(R.id.select_zixun_tv);
        jianyiText = (TextView)findViewById(R.id.select_jianyi_tv);
        tousuText = (TextView)findViewById(R.id.select_tousu_tv);

        leftButton.setOnClickListener(this);
        zixunLayout.setOnClickListener(this);
        jianyiLayout.setOnClickListener(this);
        tousuLayout.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful write moves on to XiangWenMyActivity; a cancelled one leaves this
        // screen open for another choice.
        if(requestCode == this.requestCode && resultCode == RESULT_OK){
            startActivity(new Intent(this,XiangWenMyActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this,WriteActivity.class);
        int id = v.getId();
        int mWriteType;
        // Back finishes the screen and sets -1, so no write screen is started.
        if (id == R.id.common_left) {
            finish();
            mWriteType = -1;
        } else if (id == R.id.select_zixun) {
            mWriteType = 1;
        } else if (id == R.id.select_jianyi) {
            mWriteType = 2;
        } else if (id == R.id.select_tousu) {
            mWriteType = 0;
        } else {
            mWriteType = -1;
        }
        if(mWriteType != -1){
            // WriteActivity gets the flag from this screen and the chosen type under the position
            // key.
            intent.putExtra("isFromPersonCenterAct",fromPersonCenter);
            intent.putExtra("position",mWriteType);
            startActivityForResult(intent,10001);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_select);

        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, this.findViewById(R.id.activity_type_select_ll));

        // Read before initViews9, so the flag is set before any click can forward it.
        fromPersonCenter = getIntent().getBooleanExtra("isFromPersonCenterAct",false);
        initViews9();
        findViewById(R.id.activity_type_select_ll).setOnClickListener(this);
    }


}
