/*
 * Gets hold of a translate activity matched to the current process for callers, and finishes it
 * again later. The process name picks both the translate activity class and the IPC service that
 * launches it, and any other process throws. If the tracked current activity already has that
 * exact class, it is handed back at once. Otherwise a one-shot lifecycle listener is registered,
 * and then the activity is started through the service. onHideUnionUI closes the given activity,
 * or else the current one when it is the translate activity.
 */
package com.yy.mobile.dialog

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.yy.mobile.init.DefaultActivityLifecycleCallbacks
import com.yy.mobile.init.UnionActivityManager
import com.yy.mobile.init.UnionServicesKeeper
import com.yy.mobile.util.getCurProcessName
import tv.athena.ipc.api.IPC
import tv.athena.ipc.api.IPCService

object UnionContextUtil {
    interface UnionContextResponseCallback {
        fun onResponse(context: Activity)
    }

    //主进程和小进程调用方式不一样
    fun requestUnionContext(responseCallback: UnionContextResponseCallback) {
        //1 首先在application中注册activity 的 生命周期监听
        //2 调用 getService方法 打开中转activity
        //3 监听中转activity的状态，如果resume则继续后续操作，
        resumeTranslateActivity(responseCallback)
    }

    private fun resumeTranslateActivity(responseCallback: UnionContextResponseCallback) {
        val curTranslateActivityClass = getCurTranslateActivityClass()
        val curActivity = UnionActivityManager.mCurActivity
        // Compares exact classes, so a subclass of the translate activity does not count as a
        // match.
        if (curActivity != null && curActivity::class.java == curTranslateActivityClass) {
            responseCallback.onResponse(curActivity)
            return
        }
        // This listener removes itself at the first resume of the translate activity, so it answers once.
        val frontListener = object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity?) {
                activity?.let {
                    if (it::class.java == curTranslateActivityClass) {
                        (IPC.ipcApi.context as Application).unregisterActivityLifecycleCallbacks(this)
                        responseCallback.onResponse(activity)
                    }
                }
            }
        }
        (IPC.ipcApi.context as Application).registerActivityLifecycleCallbacks(frontListener)
        // The listener is registered before the launch so the first resume cannot be missed.
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a non-activity context.
        getCurService()?.let { it.startActivity(Intent(it, curTranslateActivityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    //主进程和小进程调用方式不一样
    fun onHideUnionUI(context: Activity?) {
        context?.let {
            context.safeFinish()
        } ?: let {
            // With no activity given, the tracked current activity is finished only when its exact
            // class is this process's translate activity, so an unrelated foreground screen stays
            // open.
            val curTranslateActivityClass = getCurTranslateActivityClass()
            val unionCurActivity = UnionActivityManager.mCurActivity
            if (unionCurActivity != null
                && unionCurActivity::class.java == curTranslateActivityClass
            ) {
                UnionActivityManager.mCurActivity?.safeFinish()
            }
        }
    }

    /**
     * Skips finish() on an activity that is already finishing, so a repeated hide call does
     * nothing.
     */
    private fun Activity.safeFinish() {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * A name ending with the small-process suffix is checked first; otherwise only a name equal to
     * the package name counts as main, for example "com.x.app" in package "com.x.app" gives
     * MainProcessTranslateActivity.
     */
    private fun getCurTranslateActivityClass(): Class<out BaseUnionTranslateActivity> {
        val curProcessName = IPC.ipcApi.context.getCurProcessName()
        return if (curProcessName?.endsWith(UnionServicesKeeper.YY_PROCESS_NAME_END) == true) {
            SmallProcessTranslateActivity::class.java
        } else if (curProcessName == IPC.ipcApi.context.packageName) {
            MainProcessTranslateActivity::class.java
        } else {
            throw Exception("The process is not main process or small process!Check your process:$curProcessName")
        }
    }

    /**
     * Uses the same process test as getCurTranslateActivityClass, so the service and the activity
     * class it starts always belong to the same kind of process.
     */
    private fun getCurService(): IPCService? {
        val curProcessName = IPC.ipcApi.context.getCurProcessName()
        return if (curProcessName?.endsWith(UnionServicesKeeper.YY_PROCESS_NAME_END) == true) {
            UnionServicesKeeper.smallProcessService
        } else if (curProcessName == IPC.ipcApi.context.packageName) {
            UnionServicesKeeper.mainProcessService
        } else {
            throw Exception("The process is not main process or small process!Check your process:$curProcessName")
        }
    }
}
