/*
 * Gson model for a search response. It holds a time value and a Data block. Data carries paging
 * fields and, under its own "data" key, a list of Datum entries. The @Expose annotations matter
 * when Gson is built to skip unannotated fields. Both constructors only forward to BaseBean and
 * leave time and data null.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WenzhengSearchResultBean extends BaseBean {

    @Expose
    @SerializedName("time")
    public Integer time;
    @Expose
    @SerializedName("data")
    public Data data;

    public WenzhengSearchResultBean(int code, int errorCode, String errorMsg) {
        super(code, errorCode, errorMsg);
    }

    public WenzhengSearchResultBean(BaseBean mBaseBean) {
        super(mBaseBean);
    }

    /**
     * One search result. JSON "id" maps to datumId. The numeric fields are boxed, so a key missing
     * from the JSON leaves null rather than 0.
     */
    public class Datum {

        @SerializedName("id")
        @Expose
        public Integer datumId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("object_type")
        @Expose
        public Integer objectType;
        @SerializedName("anonymous")
        @Expose
        public Integer anonymous;
        @SerializedName("submitter_id")
        @Expose
        public Integer submitterId;
        @SerializedName("submitter_name")
        @Expose
        public String submitterName;
        @SerializedName("submitter_phone")
        @Expose
        public String submitterPhone;
        @SerializedName("device")
        @Expose
        public Integer device;
        @SerializedName("receipts")
        @Expose
        public Integer receipts;
        @SerializedName("hits")
        @Expose
        public Integer hits;
        @SerializedName("comments")
        @Expose
        public Integer comments;
        @SerializedName("likes")
        @Expose
        public Integer likes;
        @SerializedName("check_time")
        @Expose
        public String checkTime;
        @SerializedName("create_time")
        @Expose
        public String createTime;
        @SerializedName("gov_name")
        @Expose
        public String govName;
        @SerializedName("leader_title")
        @Expose
        public String leaderTitle;
        @SerializedName("type_title")
        @Expose
        public String typeTitle;
        @SerializedName("content")
        @Expose
        public String content;
        @SerializedName("detail_url")
        @Expose
        public String detailUrl;
        /**
         * Stays null when the JSON has no "pics" key, so callers need to check it before
         * iterating.
         */
        @SerializedName("pics")
        @Expose
        public List<String> pics = null;

    }

    /**
     * The paging block. perPage, currentPage and lastPage report the position in the result set,
     * and lastOrderId is kept as a string exactly as the JSON gives it.
     */
    public class Data {
        @SerializedName("total")
        @Expose
        public Integer total;
        @SerializedName("per_page")
        @Expose
        public Integer perPage;
        @SerializedName("current_page")
        @Expose
        public Integer currentPage;
        @SerializedName("last_page")
        @Expose
        public Integer lastPage;
        @SerializedName("last_order_id")
        @Expose
        public String lastOrderId;
        /**
         * This JSON key is also named "data", nested inside the outer "data" object, and is mapped
         * to items. It is null when the key is absent.
         */
        @SerializedName("data")
        @Expose
        public List<Datum> items = null;
    }
}
