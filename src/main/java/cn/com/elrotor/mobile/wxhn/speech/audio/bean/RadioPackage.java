/*
 * Response wrapper holding a total count and a list read from the JSON "value" field; both
 * constructors pass status code, error ID and message to BaseBean, and the first copies them from
 * another bean.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio.bean;

import android.provider.MediaStore;

import cn.com.elrotor.composebase.beans.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioPackage extends BaseBean {
    public RadioPackage(BaseBean bean) {
        super(bean.statecode,bean.errorID,bean.message);
    }

    public int total;
    @SerializedName("value")
    public List<MediaStore.Audio.Radio> radios;


    public RadioPackage(int statecode, int errorID, String message) {
        super(statecode, errorID, message);
    }
}
