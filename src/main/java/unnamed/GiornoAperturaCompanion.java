package unnamed;

import app.core.KSerializer;

public final class GiornoAperturaCompanion {
    /**
     * Returns the shared GiornoAperturaSerializer.INSTANCE; nothing new is created.
     */
    public final KSerializer serializer() {
        return GiornoAperturaSerializer.INSTANCE;
    }
}
