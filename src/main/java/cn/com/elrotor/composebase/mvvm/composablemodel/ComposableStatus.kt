/*
 * Four lifecycle states, from creation to destruction, that a composable can be in.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

enum class ComposableStatus {
    ON_CREATE,
    ON_RESUMED,
    ON_PAUSED,
    ON_DESTROY
}
