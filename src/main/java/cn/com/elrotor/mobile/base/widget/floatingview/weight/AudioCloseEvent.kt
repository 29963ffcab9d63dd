/*
 * An empty class with no fields, methods or constructor arguments.
 */
package cn.com.elrotor.mobile.base.widget.floatingview.weight

class AudioCloseEvent
