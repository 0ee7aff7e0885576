/*
 * On each invoke, returns one of three values for SmartTvActivity, chosen by mode. Modes 0 and 1
 * resolve CacheEntry3 and AuthRepository through the scope returned by TX.y(activity). Any other
 * mode inflates the activity_google_cast layout and wraps it in an ActivityGoogleCastBinding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity;
import app.core.GQ1;
import app.core.Ha2;
import app.core.TX;
import app.core.aW0;
import app.core.f12;
import app.core.iB0;
import app.core.yR0;

/**
 * Fornisce a {@link SmartTvActivity} le dipendenze (modalità 0 e 1) o il binding del layout.
 */
public final class SmartTvProvider implements iB0 {

    public final int mode;
    public final SmartTvActivity activity;

    public SmartTvProvider(SmartTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The class is turned into an aW0 by f12.a.b and looked up with null as the second
                // argument. Mode 1 repeats this for AuthRepository.
                Ha2 koinScope = TX.y(activity);
                aW0 kClass = f12.a.b(CacheEntry3.class);
                return koinScope.b(kClass, null);

            case 1:
                Ha2 koinScope2 = TX.y(activity);
                aW0 kClass2 = f12.a.b(AuthRepository.class);
                return koinScope2.b(kClass2, null);

            default:
                LayoutInflater layoutInflaterFrom = activity.getLayoutInflater();
                yR0.v(layoutInflaterFrom, "getLayoutInflater(...)");
                // With no parent and no attach, the root view stays detached, and its layout_
                // attributes are not turned into layout params.
                View viewInflate = layoutInflaterFrom.inflate(R.layout.activity_google_cast, null, false);
                Object composeView = GQ1.p(viewInflate, R.id.compose_view);
                // A layout without compose_view fails here with a NullPointerException naming the
                // resource, rather than later.
                if (composeView == null) {
                    String resourceName = viewInflate.getResources().getResourceName(R.id.compose_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The root is cast to ConstraintLayout, so a layout whose root has another type
                // throws ClassCastException.
                return new ActivityGoogleCastBinding((ConstraintLayout) viewInflate, (ComposeView) composeView);
        }
    }
}
