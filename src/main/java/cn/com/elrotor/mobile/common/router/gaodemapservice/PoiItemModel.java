package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

//POI列表项的数据模型
public class PoiItemModel extends BaseViewModel {
    public String name;//地名
    public Float distance = 0F;//距离
    public String address;//地址
    public String city;
    public String tag = "";//标签
    public String phone;
    public boolean visible = true;
}
