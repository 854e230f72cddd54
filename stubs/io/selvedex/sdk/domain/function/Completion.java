package io.selvedex.sdk.domain.function;

import io.selvedex.sdk.domain.model.Result;

/**
 * Stand-in for the SelveDex SDK core: answers a fetch.
 */
public interface Completion {

    void handle(Result result);
}
