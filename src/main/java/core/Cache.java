/*
 * The key-value interface that the caches, wrappers and test providers here implement.
 */
package core;

/**
 * A store that is read and written by key.
 */
public interface Cache {

    Object get(String key);

    void put(String key, Object value);
}
