package io.selvedex.sdk.ui.push.models;

/**
 * Stand-in for the SelveDex SDK core: a push content model.
 */
public abstract class a_2 {
}
