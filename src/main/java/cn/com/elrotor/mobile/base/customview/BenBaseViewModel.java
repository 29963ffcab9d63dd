/*
 * Adds a type code, a video-topic flag and topic fields to BaseViewModel, all defaulting to 0 or
 * "" and serialised along with the base fields.
 */
package cn.com.elrotor.mobile.base.customview;

import java.io.Serializable;

public class BenBaseViewModel extends BaseViewModel implements Serializable {

    public int benType = 0;
    public int is_video_topic = 0;

    //专题数据
    public String topic_title ="";
    public int topic_id =0;

    public String topic_pic="";
    public int topic_num =0;
    public String topic_url = "";
    public int is_media=0;
}
