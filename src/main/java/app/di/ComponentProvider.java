/*
 * Combines two StoreProviders into one. The constructor builds a single MirroredStore from both
 * providers' stores and the config; store() returns it directly, while cache() returns it wrapped
 * in CacheAdapter and LockingCache. counter() merges both providers' stats, and logger() comes
 * from the concrete provider only.
 */
package app.di;

import cache.LockingCache;
import config.Config;
import core.Cache;
import core.Logger;
import core.Stats;
import provider.StoreProvider;

public class ComponentProvider implements StoreProvider {

    private final Cache cache;
    private final Cache store;
    private final Stats counter;
    private final Logger logger;

    public ComponentProvider(StoreProvider concreteStoreProvider, StoreProvider mirroredStoreProvider, Config pluginConfig) {
        MirroredStore mirroredStore = new MirroredStore(concreteStoreProvider.store(), mirroredStoreProvider.store(), pluginConfig);
        // cache and store wrap the same MirroredStore instance, which is why it is built first.
        cache = new LockingCache(new CacheAdapter(mirroredStore));
        store = mirroredStore;
        counter = new StatsCounter(concreteStoreProvider.counter(), mirroredStoreProvider.counter());
        logger = concreteStoreProvider.logger();
    }

    @Override
    public Cache cache() {
        return cache;
    }

    @Override
    public Logger logger() {
        return logger;
    }

    @Override
    public Stats counter() {
        return counter;
    }

    @Override
    public Cache store() {
        return store;
    }
}
