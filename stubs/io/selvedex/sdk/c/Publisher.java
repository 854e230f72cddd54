package io.selvedex.sdk.c;

import io.selvedex.sdk.component.IObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SelveDex SDK core: a publisher that hands each value to its observers.
 */
public abstract class Publisher {

    public final List<IObserver> a = new ArrayList<>();

    /** The SDK side calls this when the thing happens. */
    public void publish(Object value) {
        for (IObserver observer : new ArrayList<>(a)) {
            observer.update(value);
        }
    }
}
