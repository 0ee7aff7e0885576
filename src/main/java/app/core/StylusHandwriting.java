/*
 * Singleton that asks an InputMethodManager to start stylus handwriting on a view, an API added in
 * Android 13.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class StylusHandwriting {
    public static final StylusHandwriting INSTANCE = new StylusHandwriting();

    public final void startStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }
}
