/*
 * Response model holding a data section with promote and points flags and URLs. Besides the usual
 * setters, an instance can be built from an existing BaseBean, which AppinfoModel uses to report a
 * failure.
 */
package cn.com.elrotor.mobile.common.appinfo;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class AppInfoBean extends BaseBean {

    /**
     * This stays null in an instance built through the BaseBean constructor, since that
     * constructor does not set it.
     */
    private DataBean data;

    public AppInfoBean(BaseBean baseBean) {
        super(baseBean);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @NotProguard
    public static class DataBean {
        /**
         * Flags start at 0 and strings at "" rather than null, so an instance whose setters were
         * never called returns those values. ActionBarTodaySign treats an empty points URL as
         * absent.
         */
        private int isPromote = 0;
        private String promoteUrl = "";
        private String pointsDetailUrl = "";
        private int isPoints = 0;
        private String pointsUrl = "";

        public int getIsPoints() {
            return isPoints;
        }

        public int getIsPromote() {
            return isPromote;
        }

        public String getPointsDetailUrl() {
            return pointsDetailUrl;
        }

        public String getPointsUrl() {
            return pointsUrl;
        }

        public String getPromoteUrl() {
            return promoteUrl;
        }

        public void setIsPoints(int isPoints) {
            this.isPoints = isPoints;
        }

        public void setIsPromote(int isPromote) {
            this.isPromote = isPromote;
        }

        public void setPointsDetailUrl(String pointsDetailUrl) {
            this.pointsDetailUrl = pointsDetailUrl;
        }

        public void setPointsUrl(String pointsUrl) {
            this.pointsUrl = pointsUrl;
        }

        public void setPromoteUrl(String promoteUrl) {
            this.promoteUrl = promoteUrl;
        }
    }
}
