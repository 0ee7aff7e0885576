package unnamed;

import kotlinx.serialization.KSerializer;

public final class ContattiCompanion {
    /**
     * Returns the shared serializer the plugin generates for Contatti; no new serializer is created per call.
     */
    public final KSerializer serializer() {
        return Contatti.Companion.serializer();
    }
}
