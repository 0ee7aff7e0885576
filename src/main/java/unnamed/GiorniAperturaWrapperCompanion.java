package unnamed;

import kotlinx.serialization.KSerializer;

public final class GiorniAperturaWrapperCompanion {
    /**
     * Returns the shared serializer the plugin generates for GiorniAperturaWrapper; nothing new is created.
     */
    public final KSerializer serializer() {
        return GiorniAperturaWrapper.Companion.serializer();
    }
}
