/*
 * Wraps an Android KeyEvent so that two wrappers are equal, and hash alike, when their events
 * compare equal under Intrinsics.areEqual; toString prints the wrapped event inside a labelled
 * form.
 */
package app.core;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
    public final KeyEvent event;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.event = keyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyEventWrapper)) return false;
        KeyEventWrapper that = (KeyEventWrapper) other;
        return Intrinsics.areEqual(this.event, that.event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.event + ")";
    }
}
