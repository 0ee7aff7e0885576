/*
 * Immutable holder that exposes one HeldContent reference through a public final field.
 */
package app.core;

public final class ContentHolder {
    public final HeldContent wrapped;

    public ContentHolder(HeldContent wrapped) {
        this.wrapped = wrapped;
    }
}
