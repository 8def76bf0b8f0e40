/*
 * Checks that a callback registered with BasePluginInit first hears the stage already set, then
 * each later assignment to initializeStage, giving INITIALIZING followed by SUC.
 */
package com.yy.mobile.init

import com.yy.mobile.init.BasePluginInit.BaseInitState
import org.junit.Assert.assertEquals
import org.junit.Test

class BasePluginInitTest {
    @Test
    fun callbackHearsTheCurrentStateThenEachChange() {
        // The stage is set before registering, so the first entry comes from registration itself.
        BasePluginInit.initializeStage = BaseInitState.INITIALIZING
        val heard = mutableListOf<BaseInitState>()
        BasePluginInit.registerInitializeCallback(object : BasePluginInit.BasePluginInitCallBack {
            override fun onInitStateChanged(initializeStage: BaseInitState) {
                heard += initializeStage
            }
        })
        BasePluginInit.initializeStage = BaseInitState.SUC
        assertEquals(listOf(BaseInitState.INITIALIZING, BaseInitState.SUC), heard)
    }
}
