/*
 * Binder holding a Service so same-process clients can reach it directly.
 */
package com.valrolin.binder

import android.app.Service
import android.os.Binder

class LocalBinder(
    @JvmField val service: Service
) : Binder()
