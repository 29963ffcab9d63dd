/*
 * Runtime exception that carries a numeric error code along with an optional message.
 */
package cn.com.elrotor.network.error

class BusinessException(val errorCode: Int, message: String?) : RuntimeException(message) {

}
