/*
 * Holds an image id, video id, image URL and video URL, each defaulting to an empty string.
 */
package com.example.benshipin.packages;

import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class BenVideoData {

    public String imagesid = "";
    public String videoId = "";
    public String imageUrl = "";
    public String videoUrl = "";
}
