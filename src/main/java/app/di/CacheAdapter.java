/*
 * Passes get and put straight to the MirroredStore it wraps, so reads come from that store's
 * concrete cache and writes reach both of its caches.
 */
package app.di;

import core.Cache;

/**
 * A Cache that forwards to a MirroredStore.
 */
public class CacheAdapter implements Cache {

    private final MirroredStore store;

    public CacheAdapter(MirroredStore store) {
        this.store = store;
    }

    @Override
    public Object get(String key) {
        return store.get(key);
    }

    @Override
    public void put(String key, Object value) {
        store.put(key, value);
    }
}
