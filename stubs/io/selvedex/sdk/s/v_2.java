package io.selvedex.sdk.s;

import java.util.Map;

/**
 * Stand-in for the SelveDex SDK core: one event. The two times are not kept.
 */
public class v_2 {

    public final String group;
    public final String name;
    public final Map<String, Object> attributes;

    public v_2(String group, String name, Map<String, Object> attributes, long time, long duration) {
        this.group = group;
        this.name = name;
        this.attributes = attributes;
    }
}
