package cn.com.elrotor.mobile.xhnmedia.witness.manage.item;

/**
 * 见证管理列表的条目
 */
public class WitnessManageItemViewModel {
    public String title;
    public String className;
    public String time;
    public String imageUrl;
    public String videoUrl;
    public boolean checked;
}
