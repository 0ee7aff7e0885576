package unnamed;

import app.core.wX0;

public final class SediListCompanion {
    /**
     * Returns the shared singleton, so every call gets the same serializer.
     */
    public final wX0 serializer() {
        return SediListSerializer.INSTANCE;
    }
}
