package unnamed;

import app.core.KSerializer;

public final class RispostaCompanion {
    /**
     * Returns the shared RispostaSerializer.INSTANCE; nothing new is created.
     */
    public final KSerializer serializer() {
        return RispostaSerializer.INSTANCE;
    }
}
