/*
 * Adapts Android's ServiceConnection to ServiceCallback. The connection field forwards connect and
 * disconnect events, and on connect it unwraps the LocalBinder so the callback receives the
 * Service instance itself.
 */
package com.valrolin.binder

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

class ServiceBinder(@JvmField var context: Context, callback: ServiceCallback) {
    interface ServiceCallback {
        fun onConnected(className: ComponentName?, service: Service)
        fun onServiceDisconnected(className: ComponentName?)
    }

    /**
     * callback is mutable, and setting it to null silences both events.
     */
    inner class ConnectionListener(@JvmField var callback: ServiceCallback?) : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Throws ClassCastException when the bound service returns any binder other than
            // LocalBinder.
            callback?.onConnected(className, (service as LocalBinder).service)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            callback?.onServiceDisconnected(className)
        }
    }

    @JvmField val connection = ConnectionListener(callback)
}
