/*
 * Gson model of the whitelist response: state code, message and time around a data object whose
 * whiteList holds the strings that BaseNetworkApi caches and passes to GbsTrack.
 */
package cn.com.elrotor.mobile.network.base.gbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppGbsWhiteListBean {
    @SerializedName("statecode")
    @Expose
    public Integer stateCode;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public WhiteListData data;
    @SerializedName("time")
    @Expose
    public long time;

    public class WhiteListData {
        @SerializedName("whiteList")
        @Expose
        public List<String> whiteList;
    }
}
