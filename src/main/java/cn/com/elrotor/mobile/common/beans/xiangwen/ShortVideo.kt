/*
 * Holds the short-video settings that Moshi reads from JSON, with each property matched to its
 * snake_case key by @Json and nullable, so an absent key gives null.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

/**
 * The start flag, duration and size limits stay raw Ints, and the watermark array keeps untyped
 * elements as List<Any>.
 */
data class ShortVideo(
    /**
     * 是否启动微短剧
     */
    @Json(name = "is_start")
    val isStart: Int?,
    /**
     * 录制最长时间
     */
    @Json(name = "record_max_duration")
    val recordMaxDuration: Int?,
    /**
     * 微短剧水印
     */
    @Json(name = "short_video_watermark")
    val shortVideoWatermark: String?,
    /**
     * 微短剧水印数组
     */
    @Json(name = "short_video_watermark_array")
    val shortVideoWatermarkArray: List<Any>?,
    /**
     * 上传视频大小限制
     */
    @Json(name = "video_max_size")
    val videoMaxSize: Int?
)
