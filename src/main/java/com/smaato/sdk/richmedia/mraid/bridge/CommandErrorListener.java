package com.smaato.sdk.richmedia.mraid.bridge;

import androidx.annotation.NonNull;

/**
 * The CommandErrorListener contains the callback for a failed command execution.
 */
public interface CommandErrorListener {

    /**
     * The onCommandFailed callback.
     * Will be called in case of failed execution of a command.
     *
     * @param command Command name
     * @param reason  Reason of failure
     */
    void onCommandFailed(@NonNull final String command, @NonNull final String reason);
}
