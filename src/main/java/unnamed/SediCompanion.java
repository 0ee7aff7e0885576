package unnamed;

import kotlinx.serialization.KSerializer;

public final class SediCompanion {
    /**
     * Returns the shared serializer the plugin generates for Sedi; nothing new is created.
     */
    public final KSerializer serializer() {
        return Sedi.Companion.serializer();
    }
}
