/*
 * Exposes SportelliSede's companion-held KSerializer through an instance method, delegating
 * entirely.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SportelliSedeCompanion {
    public final KSerializer serializer() {
        return SportelliSede.Companion.serializer();
    }
}
