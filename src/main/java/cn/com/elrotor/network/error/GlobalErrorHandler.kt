/*
 * Implements the network response adapter factory's failure callback, which receives business
 * exceptions that carry an error code.
 */
package cn.com.elrotor.network.error

import cn.com.elrotor.network.apiresponse.NetworkResponseAdapterFactory

class GlobalErrorHandler: NetworkResponseAdapterFactory.FailureHandler {
    override fun onFailure(throwable: BusinessException) {
        throwable.errorCode
    }
}
