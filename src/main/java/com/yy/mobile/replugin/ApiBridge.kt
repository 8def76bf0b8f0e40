/*
 * Logs each call, then passes registration of lazily built implementations, and their lookup by
 * class, on to ImplUtil.
 */
package com.yy.mobile.replugin

import android.util.Log

object ApiBridge {
    private const val TAG = "RepluginBridge"

    /**
     * The factory is handed over without being called here.
     */
    fun <T> register(clazz: Class<T>, lazyInitialize: () -> T) {
        Log.i(TAG, "register,clazz:$clazz")
        ImplUtil.addImpl(clazz, lazyInitialize)
    }

    fun <T> getApi(clazz: Class<T>): T? {
        Log.i(TAG, "getApi,clazz:$clazz")
        return ImplUtil.getImpl(clazz)
    }
}
