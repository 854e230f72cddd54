package io.selvedex.sdk.component;

/**
 * Stand-in for the SelveDex SDK core: an observer of one of its publishers.
 */
public interface IObserver {

    void update(Object value);
}
