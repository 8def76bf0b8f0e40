/*
 * Finds the current process's name by matching its pid against the running app processes that
 * ActivityManager reports.
 */
package com.yy.mobile.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

fun Context.getCurProcessName(): String? {
    val curPid = Process.myPid()
    val activityManager =
        this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (info in activityManager.runningAppProcesses) {
        if (info.pid == curPid) {
            return info.processName
        }
    }
    // Null is returned when no listed process has this pid.
    return null
}
