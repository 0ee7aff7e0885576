/*
 * Returns the kotlinx serializer for Segnalazione from its companion on each call.
 */
package app.core;

import it.inps.servizi.instantfeedback.model.Segnalazione;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return Segnalazione.Companion.serializer();
    }
}
