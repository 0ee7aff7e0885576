package app.core;

import app.core.NH2;
import app.core.Ze2;
import app.core.cQ1;
import app.core.kQ1;
import app.core.wX0;
import app.core.z20;
import app.core.zT1;
import app.core.zo0;

/**
 * Stateless singleton for io.ktor.http.Url. serialize casts its value to NH2, so any other type
 * throws ClassCastException.
 */
public final class UrlSerializer implements wX0 {
    public static final UrlSerializer instance = new UrlSerializer();
    public static final zT1 descriptor = cQ1.a("io.ktor.http.Url");

    @Override
    public final Ze2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(zo0 encoder, Object value) {
        NH2 url = (NH2) value;
        encoder.y1(url.o_3);
    }

    @Override
    public final Object deserialize(z20 decoder) {
        return kQ1.d(decoder.o1());
    }
}
