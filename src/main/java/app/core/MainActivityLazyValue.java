package app.core;

import android.content.Context;
import android.content.Intent;

import it.inps.mobile.app.home.MainActivity;

/**
 * The variant picks the value: 0 is the cookie handler, 1 the stored cookie string, anything else
 * the notification-list flag.
 */
public final class MainActivityLazyValue implements ActionCallback3 {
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
                int i2 = MainActivity.stable;
                CookieJarComponent component;
                // Lazily creates the shared component on first use.
                synchronized (CookieJarComponentHolder.class) {
                    if (CookieJarComponentHolder.instance == null) {
                        Context applicationContext;
                        // The application context is preferred, and the given context is the
                        // fallback when it is null.
                        ContextModule module = new ContextModule((applicationContext = context.getApplicationContext()) != null ? applicationContext
                                : context, false);
                        CookieJarComponentHolder.instance = new CookieJarComponent(module);
                    }
                    component = CookieJarComponentHolder.instance;
                }
                CookieJarHandler handler = (CookieJarHandler) component.handlerProvider.get();
                Intrinsics.checkNotNullExpressionValue(handler, "create(...)");
                return handler;
            case 1:
                int i3 = MainActivity.stable;
                String string = PreferencesHelper.getPreferences(mainActivity, "Impostazioni").getString("KEY_COOKIE", "");
                // A null stored value becomes "", so callers never get null.
                return string == null ? "" : string;
            default:
                int i4 = MainActivity.stable;
                Intent intent = mainActivity.getIntent();
                // A missing intent or a missing extra both count as false.
                if (intent != null && intent.getBooleanExtra("from_lista_notifiche", false)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
