/*
 * Holds the base plugin's global init stage and pushes each assignment to registered callbacks,
 * which are replayed the current stage when they register.
 */
package com.yy.mobile.init

import java.util.concurrent.CopyOnWriteArrayList

object BasePluginInit {

    interface BasePluginInitCallBack {
        fun onInitStateChanged(initializeStage: BaseInitState)
    }

    enum class BaseInitState {
        SUC, FAIL, INITIALIZING, WAITING
    }

    var initializeStage: BaseInitState = BaseInitState.WAITING
        set(value) {
            field = value
            // Callbacks run synchronously on the assigning thread, even when the value has not
            // changed.
            callbacks.forEach { it.onInitStateChanged(value) }
        }

    private val callbacks = CopyOnWriteArrayList<BasePluginInitCallBack>()

    /**
     * 注册时会立即以当前的InitStage回调一次。
     */
    fun registerInitializeCallback(callback: BasePluginInitCallBack) {
        callbacks.add(callback)
        callback.onInitStateChanged(initializeStage)
    }
}
