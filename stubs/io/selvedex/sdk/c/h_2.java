package io.selvedex.sdk.c;

/**
 * Stand-in for the SelveDex SDK core: the publisher of deferred deeplinks.
 */
public class h_2 extends Publisher {

    public static class a_2 {
        public static final h_2 a = new h_2();
    }
}
