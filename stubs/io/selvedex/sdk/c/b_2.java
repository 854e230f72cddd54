package io.selvedex.sdk.c;

/**
 * Stand-in for the SelveDex SDK core: the publisher of deeplinks.
 */
public class b_2 extends Publisher {

    public static class a_2 {
        public static final b_2 a = new b_2();
    }
}
