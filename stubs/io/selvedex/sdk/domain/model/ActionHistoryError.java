package io.selvedex.sdk.domain.model;

/**
 * Stand-in for the SelveDex SDK core: the errors a fetch can answer with.
 */
public enum ActionHistoryError {
    SDK_DISABLED_STATE_ERROR("SDK_DISABLED_STATE_ERROR: the app is suspended");

    private final String message;

    ActionHistoryError(String message) {
        this.message = message;
    }

    public Result getError() {
        return Result.failure(message);
    }
}
