/*
 * Registers a lifecycle callback on one activity, after checking that neither argument is null, so
 * the callback hears only that activity's lifecycle events.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityLifecycleUtils {
    public static final void registerLifecycleCallback(Activity activity, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // A null argument throws with the given parameter name before anything is registered.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(activityLifecycleCallbacks, "callback");
        activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
