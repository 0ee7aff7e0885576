package unnamed;

import app.core.KSerializer;

public final class SedeCompanion {
    /**
     * Returns the shared SedeSerializer.INSTANCE; nothing new is created.
     */
    public final KSerializer serializer() {
        return SedeSerializer.INSTANCE;
    }
}
