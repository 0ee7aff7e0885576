package unnamed;

import kotlinx.serialization.KSerializer;

public final class GiornoAperturaCompanion {
    /**
     * Returns the shared serializer the plugin generates for GiornoApertura; nothing new is created.
     */
    public final KSerializer serializer() {
        return GiornoApertura.Companion.serializer();
    }
}
