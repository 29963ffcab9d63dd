package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.more;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

/**
 * 更多栏目页：订阅按钮的显示与点击处理
 */
public abstract class DingyueListener {

    /**
     * @param hasClickEvent true: 按钮被点击，切换订阅状态；false: 只显示状态
     */
    public abstract void bindSubscribeButton(DingyueChildAdapter.DingyueHolder holder, Dingyue_list child, boolean hasClickEvent);
}
