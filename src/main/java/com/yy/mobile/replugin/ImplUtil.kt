package com.yy.mobile.replugin

import java.util.concurrent.ConcurrentHashMap

object ImplUtil {
    /**
     * Each factory is wrapped in a lazy, so it runs once, on the first get; a later add replaces it.
     */
    private val impls = ConcurrentHashMap<Class<*>, Lazy<Any?>>()

    fun <T> addImpl(clazz: Class<T>, lazyInitialize: () -> T) {
        impls[clazz] = lazy(lazyInitialize)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getImpl(clazz: Class<T>): T? {
        // A class never added gives null. The cast is unchecked, so a mismatched type fails only
        // where the result is used.
        return impls[clazz]?.value as T?
    }
}
