/*
 * Response wrapper whose JSON "data" field fills newsList, which starts as an empty list; both
 * constructors pass status fields to BaseBean, and the first copies them from another bean.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TodayNewsPackage extends BaseBean {

    public TodayNewsPackage(BaseBean bean) {
        super(bean.statecode,bean.errorID,bean.message);
    }

    public TodayNewsPackage(int statecode, int errorID, String message) {
        super(statecode, errorID, message);
    }

    @SerializedName("data")
    public List<TodayNews> newsList = new ArrayList<>();
}
