/*
 * Encodes the characters [, ] and , into byte arrays once, in the charset given at construction,
 * so the same bytes can be reused; a null charset is rejected.
 */
package app.core;

import io.ktor.utils.io.core.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.Charset;

public final class JsonDelimiters {
    public final byte[] openBracket;
    public final byte[] closeBracket;
    public final byte[] comma;

    public JsonDelimiters(Charset charset) {
        Intrinsics.checkNotNullParameter(charset, "charset");
        this.openBracket = StringsKt.toByteArray("[", charset);
        this.closeBracket = StringsKt.toByteArray("]", charset);
        this.comma = StringsKt.toByteArray(",", charset);
    }
}
