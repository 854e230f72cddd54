package io.selvedex.sdk;

import io.selvedex.sdk.s.v_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SelveDex servers (an ad and analytics service): it keeps the events it received,
 * serves the in-app messages and settings it holds, and says whether the app is suspended. Only a
 * test's own call sets the messages, settings and the suspended flag.
 */
public class Backend {

    public static final List<v_2> events = new ArrayList<>();
    public static final List<Object> inAppMessages = new ArrayList<>();
    public static final Map<String, Object> settings = new HashMap<>();
    public static boolean suspended = false;
}
