package io.selvedex.sdk.f;

import android.app.Activity;

import io.selvedex.sdk.Backend;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.s.v_2;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the SelveDex SDK core's controller: it sends events to the Backend stand-in and
 * answers fetches from it.
 */
public class d_2 {

    public Activity resumedActivity;

    public void a(v_2 event) {
        Backend.events.add(event);
    }

    /**
     * 11: (name, group, List of JSONObject) sends one event an object; 15: (activity) notes the
     * resumed activity; 31: (Boolean, Completion) answers the in-app messages; 34: (key, Completion)
     * answers the setting of that key.
     */
    @SuppressWarnings("unchecked")
    public void a(int what, Object... args) {
        switch (what) {
            case 11:
                for (JSONObject attributes : (List<JSONObject>) args[2]) {
                    a(new v_2((String) args[1], (String) args[0], CommonUtils.getMapFromJSONObject(attributes), 0, 0));
                }
                break;
            case 15:
                resumedActivity = (Activity) args[0];
                break;
            case 31:
                ((Completion) args[1]).handle(Result.success(new ArrayList<>(Backend.inAppMessages)));
                break;
            case 34:
                Object value = Backend.settings.get((String) args[0]);
                ((Completion) args[1]).handle(value == null
                        ? Result.failure("no setting for " + args[0]) : Result.success(value));
                break;
        }
    }
}
