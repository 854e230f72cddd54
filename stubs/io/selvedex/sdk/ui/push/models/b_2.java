package io.selvedex.sdk.ui.push.models;

/**
 * Stand-in for the SelveDex SDK core: a push notification model.
 */
public abstract class b_2 {
}
