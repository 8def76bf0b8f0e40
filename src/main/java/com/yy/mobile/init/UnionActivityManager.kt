package com.yy.mobile.init

import android.app.Activity

object UnionActivityManager : DefaultActivityLifecycleCallbacks() {
    /**
     * The activity last resumed in this process; null once that same activity is destroyed.
     */
    var mCurActivity: Activity? = null

    override fun onActivityResumed(activity: Activity?) {
        mCurActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity?) {
        // Destroying an older activity leaves the tracked one in place; only the tracked one
        // clears it.
        if (mCurActivity == activity) {
            mCurActivity = null
        }
    }
}
