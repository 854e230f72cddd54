package io.selvedex.sdk.s;

/**
 * Stand-in for the SelveDex SDK core: a deferred deeplink.
 */
public class h_2 {

    public final String a;
    public final String b;

    public h_2(String deeplink, String extra) {
        a = deeplink;
        b = extra;
    }
}
