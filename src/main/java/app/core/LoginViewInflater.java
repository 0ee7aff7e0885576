/*
 * Supplies one of three values for LoginActivityV2, chosen by mode. Modes 0 and 1 resolve
 * CacheEntry3 or AuthRepository from the activity's scope. Any other mode inflates the login
 * layout and wraps it in an ActivityLoginV2Binding.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.servizi.activity.R;

public final class LoginViewInflater implements ActionCallback3 {
    public final int mode;
    public final LoginActivityV2 activity;

    public LoginViewInflater(LoginActivityV2 loginActivityV2, int i) {
        mode = i;
        activity = loginActivityV2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Calling getClass on the scope makes a null scope fail here with
                // NullPointerException, before get is reached.
                KoinScope koinScope = ColorResources.scopeOf(this.activity);
                RouteDescriptor route = ReflectionJvmClassHolder.factory.classOf(CacheEntry3.class);
                koinScope.getClass();
                return koinScope.get(route, null);
            case 1:
                KoinScope koinScope2 = ColorResources.scopeOf(this.activity);
                RouteDescriptor route2 = ReflectionJvmClassHolder.factory.classOf(AuthRepository.class);
                koinScope2.getClass();
                return koinScope2.get(route2, null);
            default:
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // The layout is inflated without a parent, so its root view is returned directly
                // and becomes the binding's LinearLayout.
                View rootView = layoutInflater.inflate(R.layout.activity_login_v2, null, false);
                // The binding is built only if the nav host container child exists. Otherwise the
                // resource name of the missing id goes into the exception message.
                if (((FragmentContainerView) ViewFinder.findChildViewById(rootView, R.id.nav_host_fragment_container)) != null) {
                    return new ActivityLoginV2Binding((LinearLayout) rootView);
                }
                String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_host_fragment_container));
                throw new NullPointerException(message);
        }
    }
}
