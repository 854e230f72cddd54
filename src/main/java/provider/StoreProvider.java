/*
 * Exposes a cache, logger, counter and store; the test's provider returns itself for all four.
 */
package provider;

import core.Cache;
import core.Logger;
import core.Stats;

/**
 * Provides a store, a cache over it, a counter and a logger.
 */
public interface StoreProvider {

    Cache cache();

    Logger logger();

    Stats counter();

    Cache store();
}
