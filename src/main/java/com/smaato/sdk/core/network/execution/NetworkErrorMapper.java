/*
 * Maps failures to codes in two ways: mapError sorts an exception into a NetworkErrorType, and
 * apply turns a VastError's cause into a numeric code or null.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.Nullable;

import com.smaato.sdk.core.network.NetworkError.NetworkErrorType;
import com.smaato.sdk.core.network.exception.HttpsOnlyPolicyViolationException;
import com.smaato.sdk.core.network.exception.HttpsOnlyPolicyViolationOnRedirectException;
import com.smaato.sdk.core.network.exception.NetworkNotAvailableException;
import com.smaato.sdk.core.network.exception.TaskCancelledException;
import com.smaato.sdk.core.network.exception.TooManyRedirectsException;
import com.smaato.sdk.core.util.fi.Transformer;
import com.smaato.sdk.video.vast.exceptions.wrapper.WrapperLimitException;
import com.smaato.sdk.video.vast.exceptions.wrapper.WrapperLoopException;
import com.smaato.sdk.video.vast.parser.VastError;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class NetworkErrorMapper implements ErrorMapper<NetworkErrorType>, Transformer<VastError, Integer> {
    @Override
    public NetworkErrorType mapError(Exception error) {
        try {
            // Rethrowing lets the catch clauses sort the exception by type, and the first matching
            // clause wins. More specific clauses must therefore stay above the IOException and
            // Exception ones. A null error makes the throw raise NullPointerException, which ends
            // in GENERIC.
            throw error;
        } catch (TaskCancelledException e) {
            return NetworkErrorType.CANCELLED;
        } catch (ProtocolException | UnknownHostException | SocketException e) {
            return NetworkErrorType.IO_ERROR;
        } catch (NetworkNotAvailableException e) {
            return NetworkErrorType.NO_NETWORK_CONNECTION;
        } catch (SocketTimeoutException e) {
            return NetworkErrorType.TIMEOUT;
        } catch (IOException e) {
            return NetworkErrorType.IO_ERROR;
        } catch (HttpsOnlyPolicyViolationException | HttpsOnlyPolicyViolationOnRedirectException e) {
            return NetworkErrorType.GENERIC;
        } catch (TooManyRedirectsException ignored) {
            return NetworkErrorType.IO_TOO_MANY_REDIRECTS;
        } catch (Exception e) {
            return NetworkErrorType.GENERIC;
        }
    }

    @Override
    public Integer apply(@Nullable VastError source) {
        // A null source or a null cause both return null. For example, a WrapperLoopException
        // cause gives 301, and any other throwable gives null.
        final Throwable error = source == null ? null : source.cause;

        if (error instanceof WrapperLimitException) {
            return 300;

        } else if (error instanceof WrapperLoopException) {
            return 301;

        } else
            return null;
    }
}
