/*
 * Supplies the S3 access key ID and secret key from Config.
 */
package cn.com.elrotor.mobile.qiniu.upload;

import cn.com.elrotor.mobile.qiniu.common.Config;

import com.amazonaws.auth.AWSCredentials;

public class MyAWSCredentials implements AWSCredentials {

    @Override
    public String getAWSAccessKeyId() {
        return Config.accessKeyId;
    }

    @Override
    public String getAWSSecretKey() {
        return Config.secretKey;
    }
}
