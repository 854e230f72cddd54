/*
 * Every put goes to the concrete cache and then to the mirrored one, while get reads only the
 * concrete cache, so the mirror is written but never read here.
 */
package app.di;

import config.Config;
import core.Cache;

/**
 * Writes to both stores and reads from the concrete one. The plug-in's Config sets nothing here.
 */
public class MirroredStore implements Cache {

    private final Cache concrete;
    private final Cache mirrored;

    public MirroredStore(Cache concrete, Cache mirrored, Config config) {
        this.concrete = concrete;
        this.mirrored = mirrored;
    }

    @Override
    public Object get(String key) {
        return concrete.get(key);
    }

    @Override
    public void put(String key, Object value) {
        // Concrete first: if this put throws, the mirror is not written either.
        concrete.put(key, value);
        mirrored.put(key, value);
    }
}
