/*
 * Each increment goes to the concrete counter first and then to the mirrored one, so both see the
 * same counts; if the first throws, the second is skipped.
 */
package app.di;

import core.Stats;

/**
 * Counts into both providers' counters.
 */
public class StatsCounter implements Stats {

    private final Stats concrete;
    private final Stats mirrored;

    public StatsCounter(Stats concrete, Stats mirrored) {
        this.concrete = concrete;
        this.mirrored = mirrored;
    }

    @Override
    public void increment(String name) {
        concrete.increment(name);
        mirrored.increment(name);
    }
}
