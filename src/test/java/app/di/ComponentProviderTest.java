/*
 * Checks how a ComponentProvider built from two test providers is wired: a write through its cache
 * must land in its store and in both providers' maps, a count must reach both providers, and the
 * logger must be the concrete provider.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import core.Cache;
import core.Logger;
import core.Stats;
import provider.StoreProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ComponentProviderTest {

    /** A provider whose store, counts and logger the test holds. */
    static class HeldProvider implements StoreProvider, Cache, Stats, Logger {
        final Map<String, Object> stored = new HashMap<>();
        final List<String> counted = new ArrayList<>();

        public Object get(String key) { return stored.get(key); }
        public void put(String key, Object value) { stored.put(key, value); }
        public void increment(String name) { counted.add(name); }
        /**
         * Every accessor returns this, so whichever component is taken from a provider, writes and
         * counts end up in the same map and list.
         */
        public Cache cache() { return this; }
        public Logger logger() { return this; }
        public Stats counter() { return this; }
        public Cache store() { return this; }
    }

    @Test
    public void cacheWritesReachStoreAndBothProviders() {
        HeldProvider concrete = new HeldProvider();
        HeldProvider mirrored = new HeldProvider();
        ComponentProvider provider = new ComponentProvider(concrete, mirrored, null);

        provider.cache().put("cart", "A-1");
        provider.counter().increment("hits");

        // store() reads back what cache() wrote, so both must lead to the concrete provider.
        assertEquals("A-1", provider.store().get("cart"));
        assertEquals("A-1", concrete.stored.get("cart"));
        assertEquals("A-1", mirrored.stored.get("cart"));
        assertEquals(List.of("hits"), concrete.counted);
        assertEquals(List.of("hits"), mirrored.counted);
        assertSame(concrete, provider.logger());
    }
}
