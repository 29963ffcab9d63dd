/*
 * One page of the reading circle: the base status fields plus data, whose value holds the accounts
 * and their latest articles. On failure the model passes null data.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * 新湖南号阅读圈的一页
 */
public class XhnhBean extends BaseBean {
    private DataBean data;

    public XhnhBean(int statecode, int errorID, String message, DataBean data) {
        super(statecode, errorID, message);
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be empty; the presenter treats an empty page as the end of the data.
         */
        private List<ZMTNews> value;

        public DataBean(List<ZMTNews> value) {
            this.value = value;
        }

        public List<ZMTNews> getValue() {
            return value;
        }
    }
}
