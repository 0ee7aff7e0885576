/*
 * Declares an abstract SpecProvider subtype whose subclasses supply raw bytes.
 */
package app.core;

public abstract class BinaryPayload extends SpecProvider {
    public abstract byte[] getPayload();
}
