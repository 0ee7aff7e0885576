/*
 * Enumerates field value kinds, each given a zero or empty default that the constructor accepts
 * but does not store. ENUM and MESSAGE pass null.
 */
package app.core;

import java.io.Serializable;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    ProtoFieldType(Serializable serializable) {
    }
}
