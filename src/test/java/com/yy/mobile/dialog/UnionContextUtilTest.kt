/*
 * Checks UnionContextUtil under Robolectric. Each test first creates an IPC service so that
 * UnionActivityManager tracks activities. It then calls requestUnionContext or onHideUnionUI and
 * inspects the started intents, the collected callback answers and whether activities are
 * finishing. The application is handed to IPC before each test, and runIn fakes the current
 * process name through the shadow ActivityManager's process list.
 */
package com.yy.mobile.dialog

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.yy.mobile.init.UnionServicesKeeper
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.ipc.api.IPC
import tv.athena.ipc.api.IPCApi

@RunWith(RobolectricTestRunner::class)
class UnionContextUtilTest {
    private lateinit var app: Application
    /**
     * Every Activity passed to the callback, in order; tests compare the whole list, so it also
     * counts the answers.
     */
    private val answers = mutableListOf<Activity>()
    private val callback = object : UnionContextUtil.UnionContextResponseCallback {
        override fun onResponse(context: Activity) {
            answers += context
        }
    }

    @Before
    fun handApplicationToIpc() {
        app = RuntimeEnvironment.getApplication()
        // IPC.ipcApi is lateinit, so any read of it before this assignment would throw.
        IPC.ipcApi = IPCApi(app)
    }

    private fun runIn(processName: String) {
        val info = ActivityManager.RunningAppProcessInfo().apply {
            this.processName = processName
            // The pid is set to this process's own so the entry describes the running test
            // process.
            pid = Process.myPid()
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(info))
    }

    @Test
    fun mainProcessRequestStartsAnswersAndHidesTheTranslateActivity() {
        Robolectric.buildService(UnionServicesKeeper.MainProcessService::class.java).create()
        UnionContextUtil.requestUnionContext(callback)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainProcessTranslateActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(MainProcessTranslateActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(listOf(activity), answers)
        // Pausing and resuming again must not answer a second time; the list stays at the single
        // activity.
        controller.pause().resume()
        assertEquals(listOf(activity), answers)

        // With the translate activity already current, a second request answers at once with it
        // and starts no new activity.
        UnionContextUtil.requestUnionContext(callback)
        assertEquals(listOf(activity, activity), answers)
        assertNull(shadowOf(app).nextStartedActivity)

        // A null argument finishes the current translate activity.
        UnionContextUtil.onHideUnionUI(null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun smallProcessRequestStartsTheSmallTranslateActivity() {
        runIn(app.packageName + UnionServicesKeeper.YY_PROCESS_NAME_END)
        Robolectric.buildService(UnionServicesKeeper.SmallProcessService::class.java).create()
        UnionContextUtil.requestUnionContext(callback)
        assertEquals(SmallProcessTranslateActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun hideSparesOtherActivitiesAndRequestRefusesOtherProcesses() {
        Robolectric.buildService(UnionServicesKeeper.MainProcessService::class.java).create()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null argument leaves a plain Activity running, while passing that activity finishes
        // it.
        UnionContextUtil.onHideUnionUI(null)
        assertFalse(other.isFinishing)
        UnionContextUtil.onHideUnionUI(other)
        assertTrue(other.isFinishing)

        // A process that is neither the main one nor the ':yy' one makes requestUnionContext
        // throw, with the process name at the end of the message.
        runIn("com.yy.mobile:push")
        val error = assertThrows(Exception::class.java) { UnionContextUtil.requestUnionContext(callback) }
        assertTrue(error.message!!.endsWith("com.yy.mobile:push"))
    }
}
