/*
 * Holds the ISchemeHandler implementations found by VocServiceLoader and routes a URI to the first
 * handler whose canHandle accepts it. Only that handler's handle result is returned, and later
 * handlers are not tried.
 */
package cn.com.elrotor.composebase.autoservice.handlers

import android.content.Context
import android.net.Uri
import cn.com.elrotor.composebase.autoservice.VocServiceLoader

/**
 * 统一注册scheme资源：各模块以@AutoService(ISchemeHandler)注册自己能打开的scheme
 */
interface ISchemeHandler {
    fun canHandle(uri: Uri): Boolean

    fun handle(context: Context, uri: Uri): Boolean
}

object SchemeHandlerInstance {

    private val handlers = mutableListOf<ISchemeHandler>()

    @JvmStatic
    fun init() {
        // Clearing first lets init run again without adding handlers twice. Before any init the
        // list is empty, and handle returns false.
        handlers.clear()
        handlers.addAll(VocServiceLoader.loadAll(ISchemeHandler::class.java))
    }

    /**
     * @return 是否有注册的handler处理了该scheme
     */
    @JvmStatic
    fun handle(context: Context, uri: Uri): Boolean =
        handlers.firstOrNull { it.canHandle(uri) }?.handle(context, uri) ?: false
}
