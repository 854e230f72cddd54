/*
 * Forwards Android activity lifecycle callbacks to SelveDexFacade: creation updates its activity
 * context, start and resume report the activity, and stop reports it leaving, while pause,
 * save-state and destroy do nothing. The facade test sees one start_session after an activity's
 * setup and one end_session only after its stop.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import selvedex.facade.SelveDexFacade;

/**
 * Hands the activities' lifecycle to the SDK facade; initialize registers it on the Application.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SelveDexFacade.updateActivityContext(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SelveDexFacade.onActivityStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        SelveDexFacade.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SelveDexFacade.onActivityStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
