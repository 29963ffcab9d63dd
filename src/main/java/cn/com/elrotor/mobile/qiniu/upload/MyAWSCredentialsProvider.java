/*
 * Gives the S3 client a new MyAWSCredentials on each request; refresh does nothing.
 */
package cn.com.elrotor.mobile.qiniu.upload;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;

public class MyAWSCredentialsProvider implements AWSCredentialsProvider{

    @Override
    public AWSCredentials getCredentials() {
        return new MyAWSCredentials();
    }

    @Override
    public void refresh() {
    }
}
