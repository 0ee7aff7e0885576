/*
 * ResourceBase subtype that only keeps the given PrimitiveLookup in a final field.
 */
package app.core;

public final class TrackedResource extends ResourceBase {
    public final PrimitiveLookup resource;

    public TrackedResource(PrimitiveLookup primitiveLookup) {
        this.resource = primitiveLookup;
    }
}
