/*
 * Immutable value holding one isRight flag; a data class gives it value equality.
 */
package cn.com.elrotor.composebase.newslist

data class GoNextFragment(
    val isRight: Boolean,
)
