package unnamed;

import kotlinx.serialization.KSerializer;

public final class RispostaCompanion {
    /**
     * Returns the shared serializer the plugin generates for Risposta; nothing new is created.
     */
    public final KSerializer serializer() {
        return Risposta.Companion.serializer();
    }
}
