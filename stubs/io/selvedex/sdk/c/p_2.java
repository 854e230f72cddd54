package io.selvedex.sdk.c;

/**
 * Stand-in for the SelveDex SDK core's config; the facade passes none.
 */
public class p_2 {
}
