/*
 * Mutable holder for the arguments of the video detail or collection page. Callers fill it through
 * setters before it is turned into json. Most fields have only setters, so nothing in this class
 * reads them back. Only page, index, single, fromNewsList and videoList also have getters.
 */
package cn.com.elrotor.mobile.common.beans.videos;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 视频详情页参数（以json形式通过"benVideoParams"传给视频详情/合辑页）
 */
public class BenVideoDetailParams {
    private String classId;
    private String videoId;
    private String collectionId;
    private String collectionTitle;
    private String collectionUrl;
    private String topicId;
    private String topicTitle;
    /**
     * page starts at "1" and index at "0"; both are strings, so parse them before any arithmetic,
     * for example computing the next page.
     */
    private String page = "1";
    private String index = "0";
    private String order;
    private String rTime;
    private boolean single;
    private boolean fromNewsList;
    private boolean fromPersonal;
    private boolean fromeBenKeHome;
    /**
     * Starts as an empty ArrayList; setVideoList replaces the reference, so passing null makes
     * getVideoList return null.
     */
    private List<BaseViewModel> videoList = new ArrayList<>();

    public void setClassId(String classId) { this.classId = classId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public void setCollectionTitle(String collectionTitle) { this.collectionTitle = collectionTitle; }
    public void setCollectionUrl(String collectionUrl) { this.collectionUrl = collectionUrl; }
    public void setTopicId(String topicId) { this.topicId = topicId; }
    public void setTopicTitle(String topicTitle) { this.topicTitle = topicTitle; }
    public String getPage() { return page; }
    public void setPage(String page) { this.page = page; }
    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }
    public void setOrder(String order) { this.order = order; }
    public void setRTime(String rTime) { this.rTime = rTime; }
    public boolean isSingle() { return single; }
    public void setSingle(boolean single) { this.single = single; }
    public boolean isFromNewsList() { return fromNewsList; }
    public void setFromNewsList(boolean fromNewsList) { this.fromNewsList = fromNewsList; }
    public void setFromPersonal(boolean fromPersonal) { this.fromPersonal = fromPersonal; }
    public void setFromeBenKeHome(boolean fromeBenKeHome) { this.fromeBenKeHome = fromeBenKeHome; }
    /**
     * Returns the live list, not a copy, so adding to it changes these params directly.
     */
    public List<BaseViewModel> getVideoList() { return videoList; }
    public void setVideoList(List<BaseViewModel> videoList) { this.videoList = videoList; }
}
