package cn.com.elrotor.mobile.baidumap;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 测试地图选点页面
 */
@Route(path = "/map//choicetestlocation")
public class TestLocationActivity extends BaiduLocationActivity {
}
