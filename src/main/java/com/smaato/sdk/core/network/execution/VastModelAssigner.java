/*
 * Serves two unrelated roles, chosen by which method is called, so both constructor arguments are
 * kept as plain Objects that each method casts. As a ResultFactory, first is the AtomicReference
 * to the current connection and second the next factory, and the connection is disconnected before
 * the redirect is delegated. As a Consumer, first is a VastModelHolder.Builder and second a list
 * collecting errors.
 */
package com.smaato.sdk.core.network.execution;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastModel;
import com.smaato.sdk.video.vast.model.VastModelHolder;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class VastModelAssigner implements ResultFactory, Consumer {
    public final Object first;
    public final Object second;

    public VastModelAssigner(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @NonNull
    @Override
    public TaskStepResult create(int responseCode, @NonNull String redirectUrl) {
        final AtomicReference connectionRef = (AtomicReference) first;
        final ResultFactory delegate = (ResultFactory) second;
        ConnectionCanceller.disconnect(connectionRef);
        return delegate.create(responseCode, redirectUrl);
    }

    @Override
    public void accept(@NonNull Object value) {
        final VastModelHolder.Builder builder = (VastModelHolder.Builder) first;
        final List errorsList = (List) second;
        final ParseResult parserResult = (ParseResult) value;

        builder.model = (VastModel) parserResult.value;
        final List errors = parserResult.errors;
        // Parse errors are appended to the shared list; a null error list adds nothing.
        if (errors != null) {
            errorsList.addAll(errors);
        }
    }
}
