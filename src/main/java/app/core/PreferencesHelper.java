package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preference files by name (the start part owns the full helper).
 */
public final class PreferencesHelper {
    private PreferencesHelper() {
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
