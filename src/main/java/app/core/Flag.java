/*
 * Immutable holder for one boolean that is set at construction.
 */
package app.core;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
