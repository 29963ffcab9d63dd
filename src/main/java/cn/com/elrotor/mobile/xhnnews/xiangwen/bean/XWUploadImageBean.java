/*
 * Holds the result of an image upload: a status code and the stored image path.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

/**
 * 图片上传结果：status 1 成功，imgPath 图片地址
 */
public class XWUploadImageBean {
    public int status;
    public String imgPath;
}
