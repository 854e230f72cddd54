package io.selvedex.sdk.c;

/**
 * Stand-in for the SelveDex SDK core: the publisher of push enable changes.
 */
public class v_2 extends Publisher {

    public static class a_2 {
        public static final v_2 a = new v_2();
    }
}
