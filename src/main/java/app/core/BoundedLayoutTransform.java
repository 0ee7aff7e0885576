/*
 * Adds no behavior of its own: the decoder config and input go straight to JsonInputBase.
 */
package app.core;

public final class BoundedLayoutTransform extends JsonInputBase {
    public BoundedLayoutTransform(DecoderConfig decoderConfig, DecoderInput decoderInput) {
        super(decoderConfig, decoderInput);
    }
}
