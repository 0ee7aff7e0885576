/*
 * Acts as a no-argument function that computes a value from the main activity each time invoke is
 * called. The variant given to the constructor fixes which value, so one instance always yields
 * the same kind of result. The result is typed as Object, so callers must cast it to the type
 * their variant produces.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import it.inps.mobile.app.home.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The variant picks the value: 0 is the in-app update manager, 1 the stored cookie string, anything else
 * the notification-list flag.
 */
public final class MainActivityLazyValue implements Function0<Object> {
    public final int variant;
    public final MainActivity activity;

    public MainActivityLazyValue(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        boolean z = false;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Context context = mainActivity;
                Context applicationContext = context.getApplicationContext();
                // Uses the activity itself only when getApplicationContext returns null.
                AppUpdateManager handler = AppUpdateManagerFactory.create(applicationContext != null ? applicationContext : context);
                Intrinsics.checkNotNullExpressionValue(handler, "create(...)");
                return handler;
            case 1:
                String string = PreferencesHelper.getPreferences(mainActivity, "Impostazioni").getString("KEY_COOKIE", "");
                // A missing key yields the empty default, and the null check maps a stored null to
                // an empty string, so this variant never returns null.
                return string == null ? "" : string;
            default:
                Intent intent = mainActivity.getIntent();
                // A missing intent or a missing extra both count as false.
                if (intent != null && intent.getBooleanExtra("from_lista_notifiche", false)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
