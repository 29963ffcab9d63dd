/*
 * Plain data holder for one POI list row, with public mutable fields. tag starts as an empty
 * string and visible starts as true; the other fields stay null or zero until set.
 */
package cn.com.elrotor.mobile.common.router.gaodemapservice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

//POI列表项的数据模型
public class PoiItemModel extends BaseViewModel {
    public String name;//地名
    public String poiId;
    public String tags;//标签(多个)
    public float score;//评分
    public String img;//图片
    public String distance;//距离
    public String address;//地址
    public String city;
    public String tag = "";//标签
    public String phone;
    public boolean visible = true;
}
