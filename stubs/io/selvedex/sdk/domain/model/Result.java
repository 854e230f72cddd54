package io.selvedex.sdk.domain.model;

/**
 * Stand-in for the SelveDex SDK core: a success with its value, or a failure with its message.
 */
public class Result {

    public final boolean success;
    public final Object value;
    public final String message;

    private Result(boolean success, Object value, String message) {
        this.success = success;
        this.value = value;
        this.message = message;
    }

    public static Result success(Object value) {
        return new Result(true, value, null);
    }

    public static Result failure(String message) {
        return new Result(false, null, message);
    }
}
