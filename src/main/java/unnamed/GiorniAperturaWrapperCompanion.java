package unnamed;

import app.core.KSerializer;

public final class GiorniAperturaWrapperCompanion {
    /**
     * Returns the shared GiorniAperturaWrapperSerializer.INSTANCE; nothing new is created.
     */
    public final KSerializer serializer() {
        return GiorniAperturaWrapperSerializer.INSTANCE;
    }
}
