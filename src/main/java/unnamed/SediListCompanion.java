/*
 * Exposes SediList's companion-held KSerializer through an instance method, delegating entirely.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SediListCompanion {
    public final KSerializer serializer() {
        return SediList.Companion.serializer();
    }
}
