/*
 * Static helpers of three kinds: view-model factory defaults over yL2, pull-style XML checks over
 * an aT2 reader that throw HS2, and bridges that fill default arguments from a bitmask before
 * delegating. nextElement and requireEvent route every throwable through rethrow, so checked
 * exceptions surface unwrapped.
 */
package app.core;

import java.util.HashMap;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.EventType;
import app.core.BZ0;
import app.core.GR;
import app.core.HS2;
import app.core.JV;
import app.core.MR;
import app.core.NJ1;
import app.core.aT2;
import app.core.aW0;
import app.core.bY2;
import app.core.g63;
import app.core.lT2;
import app.core.o8;
import app.core.p13;
import app.core.q53;
import app.core.sL2;
import app.core.tR1;
import app.core.x23;
import app.core.yL2;
import app.core.yR0;
import app.core.z20;

public abstract class ParserUtils {
    public static final sL2 create(yL2 viewModelProvider, Class cls, JV options) {
        yR0.w(cls, "modelClass");
        yR0.w(options, "extras");
        // options is checked but not passed on; only the class reaches viewModelProvider.a.
        return viewModelProvider.a(cls);
    }

    public static final sL2 createWithExtras(yL2 viewModelProvider, aW0 kClass, JV options) {
        yR0.w(kClass, "modelClass");
        yR0.w(options, "extras");
        // Unlike create, this converts kClass through NJ1.w and forwards options to
        // viewModelProvider.b.
        return viewModelProvider.b(NJ1.w(kClass), options);
    }

    public static final void throwNotImplemented(Class cls) {
        yR0.w(cls, "modelClass");
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    public static final QName parseQNameAt(aT2 reader, int i) {
        // Reads namespace, local name and prefix at index i and passes them to tR1.v in the same
        // order getQName uses.
        return tR1.v(reader.c0(i), reader.z0(i), reader.y0(i));
    }

    public static final QName getQName(aT2 reader) {
        return tR1.v(reader.getNamespaceURI(), reader.getLocalName(), reader.getPrefix());
    }

    public static final boolean isWhitespaceOrText(aT2 reader) {
        // True for ignorable whitespace, or for a TEXT event whose content tR1.t accepts; any
        // other event gives false.
        return reader.n0() == EventType.IGNORABLE_WHITESPACE || (reader.n0() == EventType.TEXT && tR1.t(reader.E()));
    }

    public static final EventType nextElement(aT2 reader) {
        try {
            EventType next = reader.next();
            // Skips every event other than element starts and ends; a TEXT event whose content
            // tR1.t rejects aborts with HS2 instead of being skipped.
            while (next != EventType.START_ELEMENT && next != EventType.END_ELEMENT) {
                if (next == EventType.TEXT && !tR1.t(reader.E())) {
                    throw new HS2("Unexpected text content", (o8) null);
                }
                next = reader.next();
            }
            return next;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void requireEvent(aT2 reader, EventType eventType, String str, String str2) {
        try {
            yR0.w(eventType, "type");
            // Checks run in order: parsing started, event type, local name, then namespace; the
            // first mismatch throws, and each message appends reader.Z().
            if (!reader.t0()) {
                throw new HS2("Parsing not started yet", (o8) null);
            }
            if (reader.n0() != eventType) {
                throw new HS2("Type " + reader.n0() + " does not match expected type \"" + eventType + "\" (" + reader.Z() + ")", (o8) null);
            }
            // A null str2 skips the local-name check and a null str skips the namespace check; str
            // is the namespace and str2 the local name.
            if (str2 != null && !yR0.n(reader.getLocalName(), str2)) {
                throw new HS2("local name \"" + reader.getLocalName() + "\" does not match expected \"" + str2 + "\" (" + reader.Z() + ")", (o8) null);
            }
            if (str != null && !yR0.n(reader.getNamespaceURI(), str)) {
                throw new HS2("Namespace \"" + reader.getNamespaceURI() + "\" does not match expected \"" + str + "\" (" + reader.Z() + ")", (o8) null);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void writeEvent(aT2 reader, EventType eventType, QName name) {
        yR0.w(eventType, "type");
        reader.B0(eventType, name != null ? name.getNamespaceURI() : null, name != null ? name.getLocalPart() : null);
    }

    public static final Object readWithDefaults(lT2 typeInfo, z20 decoder, aT2 input, Object obj, boolean z, int i) {
        // Bit 4 of i resets obj to null and bit 8 resets z to false, whatever was passed; i = 12
        // resets both.
        if ((i & 4) != 0) {
            obj = null;
        }
        if ((i & 8) != 0) {
            z = false;
        }
        return typeInfo.a(decoder, input, obj, z);
    }

    public static void applyAlpha$default(GR gr, MR mr, float f, int i) {
        // Bit 2 forces f to 0; the last argument to gr.b is always 0.
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        gr.b(mr, f, 0);
    }

    public static final int sumOfThree(int i, int i2, int i3) {
        return q53.L(i) + i2 + i3;
    }

    public static final int sumOfFour(int i, int i2, int i3, int i4) {
        return p13.p0(i) + i2 + i3 + i4;
    }

    public static final Integer putBoth(HashMap map, Integer num, String str, int i, String str2) {
        // If num equals i, the second put replaces str with str2 under the same key.
        map.put(num, str);
        Integer num2 = i;
        map.put(num2, str2);
        return num2;
    }

    public static final StringBuilder concatStrings(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static final void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    public static final void checkNullCast(bY2 value) {
        // Only null passes; any non-null value throws ClassCastException, as in the two methods
        // below.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static final void checkNullCastX(x23 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static final void checkNullCastG(g63 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static final int sumOfFourOffset(int i, int i2, int i3, int i4) {
        return q53.L(i) + i2 + i3 + i4;
    }

    public static void setEncoding$default(BZ0 writer, String str, int i) {
        // Bit 1 resets str to null; bit 2 passes null instead of "UTF-8"; the third argument is
        // always null.
        if ((i & 1) != 0) {
            str = null;
        }
        writer.r0(str, (i & 2) != 0 ? null : "UTF-8", null);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T is erased, so th is thrown as is; the method never returns, and
        // its return type only lets callers write throw rethrow(th).
        throw (T) th;
    }
}
