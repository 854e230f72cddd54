package io.selvedex.sdk.c;

import io.selvedex.sdk.j.Registry;
import io.selvedex.sdk.j.a_2;

/**
 * Stand-in for the SelveDex SDK core's user data: h.b() gives the stored user id.
 */
public class c_2 {

    public final UserId h;

    public c_2(Registry registry) {
        h = new UserId(registry);
    }

    public static class UserId {

        private final Registry registry;

        UserId(Registry registry) {
            this.registry = registry;
        }

        public String b() {
            return registry.a(a_2.STRING_USER_ID, "");
        }
    }
}
