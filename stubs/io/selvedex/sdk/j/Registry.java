package io.selvedex.sdk.j;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the SelveDex SDK core's data registry, kept in memory.
 */
public class Registry {

    private final Map<a_2, Object> values = new EnumMap<>(a_2.class);

    public String a(a_2 key, String defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public void a(b_2 entry) {
        values.put(entry.key, entry.value);
    }
}
