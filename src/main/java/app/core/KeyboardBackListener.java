/*
 * Stateless OnBackPressedListener value shared through INSTANCE: any two instances are equal, the
 * hash is a fixed constant to match, and toString returns its label.
 */
package app.core;

public final class KeyboardBackListener implements OnBackPressedListener {
    public static final KeyboardBackListener INSTANCE = new KeyboardBackListener();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardBackListener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1652774536;
    }

    @Override
    public final String toString() {
        return "OnKeyboardBack";
    }
}
