package unnamed;

import kotlinx.serialization.KSerializer;

public final class InpsCompanion {
    /**
     * Returns the shared serializer the plugin generates for Inps; nothing new is created.
     */
    public final KSerializer serializer() {
        return Inps.Companion.serializer();
    }
}
