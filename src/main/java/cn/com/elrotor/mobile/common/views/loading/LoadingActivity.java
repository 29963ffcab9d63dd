/*
 * Activity registered with ARouter under the loading path that only shows the loading layout, with
 * no logic beyond setting its content view.
 */
package cn.com.elrotor.mobile.common.views.loading;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.CommonRouter;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 加载中页面
 */
@Route(path = CommonRouter.LOADING_ACTIVITY)
public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_loading);
    }
}
