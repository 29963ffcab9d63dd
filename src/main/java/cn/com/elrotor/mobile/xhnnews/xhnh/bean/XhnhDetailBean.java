/*
 * Holds an account's profile and one page of its articles, which the model builds from two
 * responses. equals and hashCode cover only the profile fields and isstore. So two pages of the
 * same account with the same profile compare equal even when their article lists differ. isstore
 * is the only mutable field, so a subscribe toggle can update it in place. Because that changes
 * the hash, an instance must not be changed while it is a key in a hashed collection.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;
import java.util.Objects;

/**
 * 新湖南号主页：号的信息和它的文章（一页）
 */
public class XhnhDetailBean extends BaseBean {
    private String absid; // 号的id
    private String title; // 名称
    private String editor; // 主编
    /**
     * Kept as a string, as the model copies the fans value unchanged.
     */
    private String cnt; // 关注数
    private String content; // 简介
    /**
     * Already formatted by the model: empty when the response has no IP, otherwise a label with a
     * leading space followed by the value.
     */
    private String add; // 属地
    private String picurl; // 头像
    /**
     * The model sets 1 only when the response's focus flag is exactly "1".
     */
    private int isstore; // 1--已订阅，0--未订阅
    /**
     * Null in the failure bean the model builds, so getData() can return null.
     */
    private DataBean data;

    public XhnhDetailBean(int statecode, int errorID, String message, String absid, String title, String editor,
                          String cnt, String content, String add, String picurl, int isstore, DataBean data) {
        super(statecode, errorID, message);
        this.absid = absid;
        this.title = title;
        this.editor = editor;
        this.cnt = cnt;
        this.content = content;
        this.add = add;
        this.picurl = picurl;
        this.isstore = isstore;
        this.data = data;
    }

    public String getAbsid() {
        return absid;
    }

    public String getTitle() {
        return title;
    }

    public String getEditor() {
        return editor;
    }

    public String getCnt() {
        return cnt;
    }

    public String getContent() {
        return content;
    }

    public String getAdd() {
        return add;
    }

    public String getPicurl() {
        return picurl;
    }

    public int getIsstore() {
        return isstore;
    }

    /**
     * Changes the result of equals and hashCode for this instance.
     */
    public void setIsstore(int isstore) {
        this.isstore = isstore;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 号的信息相同（文章列表不比较）
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XhnhDetailBean)) {
            return false;
        }
        XhnhDetailBean that = (XhnhDetailBean) o;
        // The status fields and message from BaseBean are not compared. So two failure beans,
        // whose profile fields are all null and whose isstore is 0, compare equal whatever their
        // messages.
        return isstore == that.isstore && Objects.equals(absid, that.absid) && Objects.equals(title, that.title)
                && Objects.equals(editor, that.editor) && Objects.equals(cnt, that.cnt)
                && Objects.equals(content, that.content) && Objects.equals(add, that.add)
                && Objects.equals(picurl, that.picurl);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal objects hash alike.
        return Objects.hash(absid, title, editor, cnt, content, add, picurl, isstore);
    }

    public static class DataBean {
        private List<XhnhDetail> value;

        public DataBean(List<XhnhDetail> value) {
            this.value = value;
        }

        public List<XhnhDetail> getValue() {
            return value;
        }

        public static class XhnhDetail {
            private String ID;
            private String title;
            private String url;
            private String picurl;
            private String abscontent; // 摘要
            /**
             * 0 when the response gave no publish time.
             */
            private long addtime; // 发布时间（秒）

            public XhnhDetail(String ID, String title, String url, String picurl, String abscontent, long addtime) {
                this.ID = ID;
                this.title = title;
                this.url = url;
                this.picurl = picurl;
                this.abscontent = abscontent;
                this.addtime = addtime;
            }

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getAbscontent() {
                return abscontent;
            }

            public long getAddtime() {
                return addtime;
            }
        }
    }
}
