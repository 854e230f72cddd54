package io.selvedex.sdk.m;

/**
 * Stand-in for the SelveDex SDK core: the controller's state.
 */
public class d_2 {
}
