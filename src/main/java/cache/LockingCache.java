/*
 * Both methods synchronize on this wrapper, so calls made through it reach the wrapped cache one
 * at a time; calls made on the wrapped cache directly bypass the lock.
 */
package cache;

import core.Cache;

/**
 * A Cache that makes each call to the one it wraps under one lock.
 */
public class LockingCache implements Cache {

    private final Cache cache;

    public LockingCache(Cache cache) {
        this.cache = cache;
    }

    @Override
    public synchronized Object get(String key) {
        return cache.get(key);
    }

    @Override
    public synchronized void put(String key, Object value) {
        cache.put(key, value);
    }
}
