package com.valrolin.lingotube.jsbridge

import android.util.Log
import android.webkit.JavascriptInterface

import com.google.android.gms.common.wrappers.b

class JsLogBridge {

    /**
     * Called from page JavaScript; each call writes one debug line under the tag valrolin.
     */
    @JavascriptInterface
    fun log(msg : String) {
        Log.d("valrolin", "${b.e()} $msg")
    }

}
