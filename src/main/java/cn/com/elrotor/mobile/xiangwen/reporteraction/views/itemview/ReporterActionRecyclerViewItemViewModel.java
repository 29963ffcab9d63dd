/*
 * Plain holder for one reporter action entry, filled field by field by ReporterActionModel; type
 * is its only int field.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 记者行动条目
 */
public class ReporterActionRecyclerViewItemViewModel extends BaseViewModel {
    public String id;
    public int type;
    public String url;
    public String title;
    public String summary;
    public String time;
    public String source;
    public String avatarUrl;
    public String coverUrl;
    public String imageUrl;
}
