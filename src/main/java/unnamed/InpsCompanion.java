package unnamed;

import app.core.KSerializer;

public final class InpsCompanion {
    /**
     * Returns the shared InpsSerializer.INSTANCE; nothing new is created.
     */
    public final KSerializer serializer() {
        return InpsSerializer.INSTANCE;
    }
}
