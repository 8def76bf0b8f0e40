package com.yy.mobile.init

import tv.athena.ipc.api.IPCService

object UnionServicesKeeper {
    /**
     * The small process is named as the package name followed by this suffix.
     */
    const val YY_PROCESS_NAME_END = ":yy"

    var mainProcessService: IPCService? = null
    var smallProcessService: IPCService? = null

    /**
     * Started by the host in the main process; from then on that process's activities are tracked.
     */
    class MainProcessService : IPCService() {
        override fun onCreate() {
            super.onCreate()
            mainProcessService = this
            // Activities resumed before this service is created are not tracked.
            application.registerActivityLifecycleCallbacks(UnionActivityManager)
        }
    }

    /**
     * Started by the host in the small process, whose name ends with YY_PROCESS_NAME_END.
     */
    class SmallProcessService : IPCService() {
        override fun onCreate() {
            super.onCreate()
            smallProcessService = this
            application.registerActivityLifecycleCallbacks(UnionActivityManager)
        }
    }
}
