/*
 * Holds an activity together with its navigator, plus a public binding field that stays null until
 * a caller assigns it.
 */
package app.core;

import android.app.Activity;

public final class ActivityHost {

    public final Activity activity;

    public final HostNavigator navigator;

    public HostBinding binding;

    public ActivityHost(Activity activity, HostInflater inflater, HostNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }
}
