/*
 * Maps a detail response. Gson turns its data object into a WZDetail that carries the item's id,
 * check state, image lists, two forms of add time, counters, and text. No field has @Expose, so a
 * Gson built to require that annotation would skip every one.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WZDetailBean extends BaseBean{
    /**
     * Passes the whole bean to BaseBean's copying constructor. detail stays null until it is
     * filled.
     */
    public WZDetailBean(BaseBean mBaseBean) {
        super(mBaseBean);
    }
    @SerializedName("data")
    public WZDetail detail;
    /**
     * WZDetail is a non-static inner class, so code that constructs one needs an enclosing
     * WZDetailBean instance.
     */
    public class WZDetail{

        @SerializedName("NewsID")
        public String newsId;

        @SerializedName("check_state")
        public int checkState;

        @SerializedName("top")
        public int top;

        /**
         * Both image lists start out empty rather than null when this initializer runs.
         */
        @SerializedName("imgs")
        public ArrayList<String> imgs = new ArrayList<String>();

        @SerializedName("thumb_imgs")
        public ArrayList<String> thumbImgs = new ArrayList<String>();

        /**
         * The time arrives twice, as the number AddTime and as the text add_time. The two are read
         * independently and never reconciled.
         */
        @SerializedName("AddTime")
        public long addTime;

        @SerializedName("add_time")
        public String addTimeText;

        @SerializedName("thumbed")
        public boolean thumbed;

        @SerializedName("org_id")
        public int orgId;

        @SerializedName("leader_title")
        public String leaderTitle;

        @SerializedName("gov_name")
        public String govName;

        @SerializedName("priview_url")
        public String previewUrl;

        @SerializedName("receipts")
        public int receipts;

        @SerializedName("likes")
        public int likes;

        @SerializedName("comments")
        public int comments;

        @SerializedName("hits")
        public int hits;

        @SerializedName("Title")
        public String title;

        @SerializedName("Content")
        public String content;
    }
}
