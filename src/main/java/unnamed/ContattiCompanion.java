package unnamed;

import app.core.KSerializer;

public final class ContattiCompanion {
    /**
     * Returns the shared ContattiSerializer.INSTANCE; no new serializer is created per call.
     */
    public final KSerializer serializer() {
        return ContattiSerializer.INSTANCE;
    }
}
