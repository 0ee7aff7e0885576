package unnamed;

import app.core.wX0;

public final class SportelliSedeCompanion {
    /**
     * Returns the shared singleton, so every call gets the same serializer.
     */
    public final wX0 serializer() {
        return SportelliSedeSerializer.INSTANCE;
    }
}
