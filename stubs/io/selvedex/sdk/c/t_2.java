package io.selvedex.sdk.c;

/**
 * Stand-in for the SelveDex SDK core: the publisher of in-app message auto fetches.
 */
public class t_2 extends Publisher {

    public static class a_2 {
        public static final t_2 a = new t_2();
    }
}
