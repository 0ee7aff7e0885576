package unnamed;

import app.core.KSerializer;

public final class SediCompanion {
    /**
     * Returns the shared SediSerializer.INSTANCE; nothing new is created.
     */
    public final KSerializer serializer() {
        return SediSerializer.INSTANCE;
    }
}
