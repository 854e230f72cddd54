/*
 * Adds an extra string to the context and deeplink of a DeeplinkHandler; all three are stored as
 * given, null included.
 */
package handler;

import android.content.Context;

/**
 * A deferred deeplink to be handled in the given context.
 */
public class DeferredDeeplinkHandler extends DeeplinkHandler {

    protected final String extra;

    public DeferredDeeplinkHandler(Context context, String deeplink, String extra) {
        super(context, deeplink);
        this.extra = extra;
    }
}
