/*
 * Immutable result that pairs an optional value with a required set of integer error codes; its
 * Builder gathers both in mutable fields.
 */
package com.smaato.sdk.video.vast.build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.Set;

public final class VastResult<Result> {
    @NonNull
    public final Set<Integer> errors;
    @Nullable
    public final Result value;

    public VastResult(@Nullable Result value, @NonNull Set<Integer> errors) {
        this.errors = Objects.requireNonNull(errors);
        this.value = value;
    }

    public final static class Builder<Result> {
        @Nullable
        public Result value;
        @NonNull
        public Set<Integer> errors;

        @NonNull
        public final VastResult<Result> build() {
            // Fails only when both fields are null, so a value with null errors passes this check.
            if (this.value == null && this.errors == null) {
                throw new IllegalStateException("VastResult should contain value or list of errors at least");
            }
            // The constructor's requireNonNull throws if this helper returns null.
            Set<Integer> errorSet = com.google.firebase.b.d(this.errors);
            return new VastResult<>(this.value, errorSet);
        }
   }
}
