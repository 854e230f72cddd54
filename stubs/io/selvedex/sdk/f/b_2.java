package io.selvedex.sdk.f;

import android.app.Activity;
import android.content.Context;

import io.selvedex.sdk.Backend;
import io.selvedex.sdk.c.c_2;
import io.selvedex.sdk.c.p_2;
import io.selvedex.sdk.j.Registry;
import io.selvedex.sdk.j.a_2;
import io.selvedex.sdk.s.v_2;

/**
 * Stand-in for the SelveDex SDK core: its context, controller, user data and data registry, and
 * the sessions it opens and closes. The keys are not checked.
 */
public class b_2 {

    /** The most attributes an event keeps. */
    static final int MAX_ATTRIBUTES = 100;

    public Context a_5;
    public d_2 b = new d_2();
    public c_2 c;

    private final Registry registry = new Registry();
    private final boolean autoTracking;
    private int startedActivities;

    public b_2(Context context, String appKey, String secretKey, p_2 config, boolean autoTracking) {
        this.a_5 = context;
        this.autoTracking = autoTracking;
        this.c = new c_2(registry);
    }

    public Registry a() {
        return registry;
    }

    /** Push enabled, as the registry holds it. */
    public boolean b() {
        return Boolean.parseBoolean(registry.a(a_2.BOOLEAN_IS_PUSH_ENABLE_OS, "false"));
    }

    public int c() {
        return MAX_ATTRIBUTES;
    }

    /** Whether the backend has suspended the app. */
    public boolean e() {
        return Backend.suspended;
    }

    /** True when auto tracking is off. */
    public boolean g() {
        return !autoTracking;
    }

    /** An activity started: the first one opens the session. */
    public void b(Activity activity) {
        if (startedActivities++ == 0) {
            b.a(new v_2("abx", "start_session", null, 0, 0));
        }
    }

    /** An activity stopped: the last one closes the session. */
    public void a(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            b.a(new v_2("abx", "end_session", null, 0, 0));
        }
    }
}
