/*
 * Wraps a BaseBean response with a single DataBean payload, which carries a user name, an app
 * name, a URL, a hasPromoted flag and an integer jumpNow value, all reached through plain getters
 * and setters.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class TuiGuangBean  extends BaseBean {
    /**
     * Only passes the given BaseBean to the parent, so data stays null; TuiGuangModel builds its
     * failure result this way.
     */
    public TuiGuangBean(BaseBean baseBean) {
        super(baseBean);
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @NotProguard
    public static class DataBean {

        private String userName;
        private String appName;
        private String url;
        private boolean hasPromoted;
        /**
         * This is an int, not a boolean, and it reads 0 until it is set.
         */
        private int jumpNow;

        public String getAppName() {
            return appName;
        }

        public int getJumpNow() {
            return jumpNow;
        }

        public String getUrl() {
            return url;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isHasPromoted() {
            return hasPromoted;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setHasPromoted(boolean hasPromoted) {
            this.hasPromoted = hasPromoted;
        }

        public void setJumpNow(int jumpNow) {
            this.jumpNow = jumpNow;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
