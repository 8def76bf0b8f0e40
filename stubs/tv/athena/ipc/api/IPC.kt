// Stand-in for the host's IPC framework tv.athena.ipc, which can't be had here: the host hands in
// its application, and the IPC services are plain Android services.
package tv.athena.ipc.api

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class IPCApi(val context: Context)

object IPC {
    lateinit var ipcApi: IPCApi
}

open class IPCService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
