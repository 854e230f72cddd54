/*
 * Holds a deeplink string together with the Context it came in; the subclass adds an extra string,
 * and neither field is checked for null.
 */
package handler;

import android.content.Context;

/**
 * A deeplink to be handled in the given context.
 */
public class DeeplinkHandler {

    protected final Context context;
    protected final String deeplink;

    public DeeplinkHandler(Context context, String deeplink) {
        this.context = context;
        this.deeplink = deeplink;
    }
}
