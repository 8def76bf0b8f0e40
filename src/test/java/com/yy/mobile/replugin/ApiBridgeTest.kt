/*
 * Checks that ApiBridge.register defers the factory. Nothing runs at registration, both getApi
 * calls return one instance with the counter at 1, and an unregistered class gives null.
 */
package com.yy.mobile.replugin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiBridgeTest {
    @Test
    fun getApiRunsTheFactoryOnceOnFirstGet() {
        var made = 0
        ApiBridge.register(StringBuilder::class.java) { made++; StringBuilder() }
        assertEquals(0, made)
        assertSame(ApiBridge.getApi(StringBuilder::class.java), ApiBridge.getApi(StringBuilder::class.java))
        assertEquals(1, made)
        assertNull(ApiBridge.getApi(Thread::class.java))
    }
}
