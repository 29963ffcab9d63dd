/*
 * Mutable static S3 client settings. The endpoint is built once, when the class initializes, by
 * appending s3/ to BaseNetworkApi.getTestServerUrl().
 */
package cn.com.elrotor.mobile.qiniu.common;

import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

/**
 * S3 上传配置：端点指向测试环境服务端（wxhn.server.url）下的 s3/
 */
public class Config {
    public static String accessKeyId = "";
    public static String secretKey = "";
    public static String regionName = "us-east-1";
    public static String endpoint = BaseNetworkApi.getTestServerUrl() + "s3/";
    public static boolean useS3ClientOptions = true;
}
