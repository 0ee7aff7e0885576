/*
 * Supplies one object for a LoginActivity on each invocation: a scope-resolved AuthRepository for
 * variant 0, a scope-resolved CacheEntry3 for variant 1, and for any other variant a freshly
 * inflated LoginViewBinding.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.home.activity.login.LoginActivity;
import it.inps.mobile.app.servizi.activity.R;

public final class LoginScreenFactory implements ActionCallback3 {
    public final int variant;
    public final LoginActivity activity;

    @Override
    public final Object invoke() {
        int i = this.variant;
        LoginActivity loginActivity = this.activity;
        // The variant selects which dependency or view binding this factory supplies.
        switch (i) {
            case 0:
                return ColorResources.getScope(loginActivity).get(ReflectionJvmClassHolder.FACTORY.classOf(AuthRepository.class), null);
            case 1:
                return ColorResources.getScope(loginActivity).get(ReflectionJvmClassHolder.FACTORY.classOf(CacheEntry3.class), null);
            default:
                LayoutInflater layoutInflater = loginActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflated with no parent and attachToRoot false, so the returned root is detached
                // and the caller decides where it goes.
                View view = layoutInflater.inflate(R.layout.activity_login, null, false);
                int i2 = R.id.compose_view;
                ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(view, i2);
                if (composeView != null) {
                    // The layout root itself is the LinearLayout and is passed as both the first
                    // and the third argument of LoginViewBinding.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new LoginViewBinding(linearLayout, composeView, linearLayout);
                }
                // A layout lacking compose_view fails at once, with the resource name in the
                // message, instead of returning a partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }

    public LoginScreenFactory(LoginActivity loginActivity, int i) {
        this.variant = i;
        this.activity = loginActivity;
    }
}
