package io.selvedex.sdk.j;

/**
 * Stand-in for the SelveDex SDK core: one entry of its data registry. Only the key and the value
 * are kept.
 */
public class b_2 {

    final a_2 key;
    final Object value;

    public b_2(a_2 key, Object value, int priority, String source, boolean persist) {
        this.key = key;
        this.value = value;
    }
}
