/*
 * Singleton UiState for the empty case; it has no content model, so a() returns null.
 */
package app.core;

public final class EmptyState extends UiState {

    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final ContentModel a() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Any EmptyState instance counts as equal, which fits the fixed hash code.
            return (other instanceof EmptyState) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1515560141;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
