/*
 * Mutable holder for one picked local media file: its path, display name, duration and media type
 * flag. Values are set through setters and read back unchanged.
 */
package cn.com.elrotor.mobile.qiniu.videoedit.choose.bean;

/**
 * 本地媒体文件（视频/图片）
 */
public class VideoFileBean {
    private String filePath;
    private String fileName;
    private long duration;
    /**
     * 0 视频，1 图片
     */
    private int mediaType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Any int is accepted here. Only 0 and 1 carry the meanings documented on the field.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
