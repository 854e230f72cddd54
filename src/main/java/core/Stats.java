/*
 * The counting interface that StatsCounter forwards through and the test provider records.
 */
package core;

/**
 * Counts named events.
 */
public interface Stats {

    void increment(String name);
}
