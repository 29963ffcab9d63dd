/*
 * Plain holder for a failed request's url, response, headers and parameters.
 */
package cn.com.elrotor.mobile.network.pushapi;

/**
 * 上报的出错请求
 */
public class PostErrorBody {
    public String url;
    public String response;
    public String requestHeader;
    public String requestParams;
}
