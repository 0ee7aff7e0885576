package unnamed;

import kotlinx.serialization.KSerializer;

public final class SedeCompanion {
    /**
     * Returns the shared serializer the plugin generates for Sede; nothing new is created.
     */
    public final KSerializer serializer() {
        return Sede.Companion.serializer();
    }
}
