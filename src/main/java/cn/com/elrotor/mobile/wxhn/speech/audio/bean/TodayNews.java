/*
 * One news item with title, content, ID and picture address as public fields and plain getters and
 * setters; SoundManager joins title and content into spoken text and loads pic as the cover image.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class TodayNews {

    public String Title;
    public String Content;
    public String ID;
    public String pic;

    public String getContent() {
        return Content;
    }

    public String getID() {
        return ID;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return Title;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

}
