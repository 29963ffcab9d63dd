package cn.com.elrotor.mobile.network.environment;

/**
 * 接口的测试环境与正式环境地址
 */
public interface IEnvironment {

    /**
     * 测试环境地址
     */
    String getDefaultUrl();

    /**
     * 正式环境地址，为空时使用测试环境地址
     */
    String getFormalUrl();
}
