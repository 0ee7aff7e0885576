/*
 * A serializable model that pairs an error code with a description. Equality and hashing use both
 * fields, and toString prints them under the label Segnalazione.
 */
package app.core;

@SerializableModel
public final class ErrorInfo {

    public static final SerializerHolder2 Companion = new SerializerHolder2();

    public final String codice;
    public final String descrizione;

    /**
     * This is the deserialization constructor: seen is a bitmask of the fields read, and both low
     * bits must be set. Example: seen = 1 gives 1 & 3 = 1, not 3, so it reports a missing field.
     */
    public ErrorInfo(String codice, int seen, String descrizione) {
        if (3 != (seen & 3)) {
            ItemRunner.throwMissingFieldException(seen, 3, ErrorInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.codice = codice;
        this.descrizione = descrizione;
    }

    /**
     * Builds an error that doesn't come from a payload; its code is always "-1".
     */
    public ErrorInfo(String description) {
        this.codice = "-1";
        this.descrizione = description;
    }

    public final String getCodice() {
        return this.codice;
    }

    public final String getDescrizione() {
        return this.descrizione;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) obj;
        String otherCodice = errorInfo.codice;
        if (!KotlinUtils.areEqual(this.codice, otherCodice)) {
            return false;
        }
        if (!KotlinUtils.areEqual(this.descrizione, errorInfo.descrizione)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so they must be non-null. The hash is the code's hash
        // times 31 plus the description's hash.
        int hashCode = this.codice.hashCode() * 31;
        String description = this.descrizione;
        return description.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Segnalazione(codice=");
        sb.append(this.codice);
        sb.append(", descrizione=");
        return unnamed.StringConcat.appendTwo(sb, this.descrizione, ")");
    }
}
