package io.selvedex.sdk.j;

/**
 * Stand-in for the SelveDex SDK core: the keys of its data registry.
 */
public enum a_2 {
    STRING_USER_ID,
    BOOLEAN_IS_PUSH_ENABLE_OS
}
