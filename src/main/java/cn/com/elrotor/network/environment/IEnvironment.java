/*
 * Supplies a base URL and an API key for one server environment.
 */
package cn.com.elrotor.network.environment;

public interface IEnvironment {

    String getBaseUrl();

    String getApiKey();
}
