package io.selvedex.sdk.c;

/**
 * Stand-in for the SelveDex SDK core: the publisher of in-app message clicks.
 */
public class u_2 extends Publisher {

    public static class a_2 {
        public static final u_2 a = new u_2();
    }
}
