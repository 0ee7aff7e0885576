/*
 * Singleton ContactEvent for the dismissed success dialog; any instance of this type equals any
 * other, which fits its fixed hash.
 */
package app.core;

public final class SuccessDialogDismissed extends ContactEvent {

    public static final SuccessDialogDismissed INSTANCE = new SuccessDialogDismissed();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SuccessDialogDismissed) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 505506259;
    }

    @Override
    public final String toString() {
        return "SuccessDialogDismissed";
    }
}
