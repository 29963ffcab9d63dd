/*
 * Poster share data: an image URL and the text to encode as a QR code.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 分享海报事件
 */
public class SharePosterEvent {

    public String imageUrl;
    public String qrCodeContent;
}
