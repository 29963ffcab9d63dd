/*
 * Holds the title and picture of department news entries for JSON parsing. The fields have getters
 * but no setters, so only a deserializer fills them.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 部门新闻列表json bean
 */
@NotProguard
public class DeptNewsListPackage {

    public static class DataBean {

        public static class DataListBean {
            private String title;
            private String pic;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
