/*
 * Exception whose task constructor builds its message from the task's index and content.
 */
package cn.com.elrotor.composebase.splashactivity

/**
 * 传入错误的Index
 */
class DuplicateIndexException : Exception {
    /**
     * Example: a task with index 100 gives "100 is duplicate. Class name is " followed by its
     * content's toString.
     */
    constructor(message: ISplashComposableTask): super("${message.index} is duplicate. Class name is "+ message.content.toString())

    constructor() : super()

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
