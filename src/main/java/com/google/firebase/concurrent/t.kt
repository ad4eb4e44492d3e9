/*
 * Implements three unrelated callback interfaces and adds a static animator builder. create
 * returns the executor given by ExecutorsRegistrar.a.get(). A failed consent-info update is
 * recorded in Crashlytics as an AdManagerException. a turns network exceptions into error types
 * and wraps them in a NetworkLayerException. c builds a float ObjectAnimator for a property of the
 * given view.
 */
package com.google.firebase.concurrent

import android.animation.ObjectAnimator

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smaato.sdk.core.network.exception.HttpsOnlyPolicyViolationException
import com.smaato.sdk.core.network.exception.HttpsOnlyPolicyViolationOnRedirectException
import com.smaato.sdk.core.network.exception.NetworkNotAvailableException
import com.smaato.sdk.core.network.exception.TaskCancelledException
import com.smaato.sdk.core.network.exception.TooManyRedirectsException
import com.smaato.sdk.core.network.execution.NetworkLayerException
import com.valrolin.ad.AdManagerException

import java.io.IOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ScheduledExecutorService

class t : ComponentFactory<ScheduledExecutorService>, com.smaato.sdk.core.network.execution.d,
    com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
    companion object {
        @JvmStatic
        fun c(
            view: net.i2p.android.ext.floatingactionbutton.b,
            propertyName: String,
            values: FloatArray?,
            label: String,
            duration: Long
        ): ObjectAnimator {
            // values!! throws on a null array. The spread operator passes the array elements as
            // the varargs of ofFloat.
            val animator = ObjectAnimator.ofFloat(view, propertyName, *values!!)
            animator.duration = duration
            return animator
        }
    }

    override fun onConsentInfoUpdateFailure(formError: com.google.android.ump.FormError) {
        // Error code 2 with message "x" produces "ReqeustConsentError-2 : x".
        FirebaseCrashlytics.getInstance().recordException(AdManagerException("ReqeustConsentError-${formError.errorCode} : ${formError.message}"))
    }

    override fun create(container: ComponentContainer): ScheduledExecutorService {
        return ExecutorsRegistrar.a.get()
    }

    override fun a(e: Exception?): Any {
        // GENERIC stays when e is null or matches none of the branches.
        var errorType = com.smaato.sdk.core.network.h.a.GENERIC
        // when takes the first branch that matches, top to bottom, so order decides the result.
        // SocketTimeoutException is an IOException but not a SocketException, so it reaches
        // TIMEOUT before the general IOException branch. The three IO types listed earlier are
        // IOExceptions too, and they map to IO_ERROR just as that general branch would. A type
        // listed below the IOException branch is matched only if it is not an IOException.
        when (e) {
            is TaskCancelledException ->
                errorType = com.smaato.sdk.core.network.h.a.CANCELLED

            // IO Errors
            is ProtocolException, is UnknownHostException, is SocketException ->
                errorType = com.smaato.sdk.core.network.h.a.IO_ERROR
            is NetworkNotAvailableException ->
                errorType = com.smaato.sdk.core.network.h.a.NO_NETWORK_CONNECTION
            is SocketTimeoutException ->
                errorType = com.smaato.sdk.core.network.h.a.TIMEOUT
            is IOException -> errorType = com.smaato.sdk.core.network.h.a.IO_ERROR
            is HttpsOnlyPolicyViolationException, is HttpsOnlyPolicyViolationOnRedirectException ->
                errorType = com.smaato.sdk.core.network.h.a.GENERIC

            // Too many redirects
            is TooManyRedirectsException ->
                errorType = com.smaato.sdk.core.network.h.a.IO_TOO_MANY_REDIRECTS
        }

        // The original exception, possibly null, is kept as the wrapped cause.
        return NetworkLayerException(errorType, e)
    }
}
