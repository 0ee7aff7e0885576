/*
 * Converts SediList values to and from an encoded form through one shared INSTANCE and a
 * descriptor built at class load from the name "SediList", the label "Sede" and two XML
 * annotations. deserialize reads element 0 with SediList's child serializer and records its
 * presence in a bit mask; serialize hands field writing to SediList itself.
 */
package unnamed;

import java.util.List;

import app.core.YP;
import app.core.YQ1;
import app.core.ZP;
import app.core.Ze2;
import app.core.nU0;
import app.core.pU2;
import app.core.uC0;
import app.core.wX0;
import app.core.yR0;
import app.core.z20;
import app.core.zo0;

public final class SediListSerializer implements uC0 {
    private static final Ze2 descriptor;
    public static final SediListSerializer INSTANCE = new SediListSerializer();

    static {
        // Already set: its initializer runs before this static block, in declaration order.
        YQ1 desc = new YQ1("SediList", SediListSerializer.INSTANCE, 1);
        desc.l("Sede", false);
        desc.m(new XmlElementAnnotation());
        desc.n(new XmlSerialNameAnnotation("sedi"));
        descriptor = desc;
    }

    @Override
    public final wX0[] childSerializers() {
        // The same serializer deserialize uses for element 0.
        return new wX0[]{SediList.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(z20 decoder) {
        List sedi;
        Ze2 desc = descriptor;
        YP composite = decoder.r(desc);
        wX0[] serializers = SediList.$childSerializers;
        // bit mask of the elements that were present in the input
        int seen;
        // Either path sets bit 0 of seen after reading element 0; with no element, seen stays 0
        // and sedi null.
        if(composite.s0()) {
            sedi = (List) composite.q1(desc, 0, serializers[0], null);
            seen = 1;
        }
        else {
            List decoded = null;
            seen = 0;
            int reading = 1;
            while(reading != 0) {
                int index = composite.B1(desc);
                if(index == -1) {
                    reading = 0;
                }
                else {
                    // Only index 0 exists; any other index aborts with nU0 carrying it.
                    if(index != 0) {
                        throw new nU0(index);
                    }
                    decoded = (List) composite.q1(desc, 0, serializers[0], decoded);
                    seen = 1;
                }
            }
            sedi = decoded;
        }
        composite.w(desc);
        return new SediList(seen, sedi, null);
    }

    @Override
    public final Ze2 getDescriptor() {
        return SediListSerializer.descriptor;
    }

    @Override
    public final void serialize(zo0 encoder, Object value) {
        SediList sediList = (SediList)value;
        yR0.w(sediList, "value");
        Ze2 desc = SediListSerializer.descriptor;
        ZP composite = encoder.r(desc);
        // Same r/w bracketing as deserialize, with the same descriptor.
        SediList.write$Self$app_smartphoneGoogleProdRelease(sediList, composite, desc);
        composite.w(desc);
    }

    @Override
    public final wX0[] typeParametersSerializers() {
        return pU2.z0;
    }
}
