/*
 * Converts SportelliSede values to and from an encoded form through one shared INSTANCE and a
 * descriptor built at class load from the name "SportelliSede", the label "Sedi" and two XML
 * annotations. Its single element is a Sedi decoded by SediSerializer.INSTANCE; deserialize tracks
 * whether it appeared in a bit mask, and serialize hands field writing to SportelliSede itself.
 */
package unnamed;

import app.core.YP;
import app.core.YQ1;
import app.core.ZP;
import app.core.Ze2;
import app.core.fI2;
import app.core.nU0;
import app.core.pU2;
import app.core.uC0;
import app.core.wX0;
import app.core.yR0;
import app.core.z20;
import app.core.zo0;

public final class SportelliSedeSerializer implements uC0 {
    private static final Ze2 descriptor;
    public static final SportelliSedeSerializer INSTANCE;

    static {
        // Assigned before the descriptor is built so that it receives a non-null INSTANCE.
        INSTANCE = new SportelliSedeSerializer();
        YQ1 desc = new YQ1("SportelliSede", SportelliSedeSerializer.INSTANCE, 1);
        desc.l("Sedi", true);
        desc.m(new XmlElementAnnotation());
        desc.n(new XmlSerialNameAnnotation("SportelliSede"));
        descriptor = desc;
    }

    @Override
    public final wX0[] childSerializers() {
        // Reports SediSerializer wrapped by fI2.T, while deserialize passes
        // SediSerializer.INSTANCE unwrapped.
        return new wX0[]{fI2.T(SediSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(z20 decoder) {
        Ze2 desc = SportelliSedeSerializer.descriptor;
        YP composite = decoder.r(desc);
        Object obj;
        // bit mask of the elements that were present in the input
        int seen;
        // Either path sets bit 0 of seen after reading element 0; with no element, seen stays 0
        // and obj null.
        if(composite.s0()) {
            obj = composite.i0(desc, 0, SediSerializer.INSTANCE, null);
            seen = 1;
        }
        else {
            obj = null;
            seen = 0;
            int reading = 1;
            while(reading != 0) {
                int index = composite.B1(desc);
                if(index == -1) {
                    reading = 0;
                }
                else if(index == 0) {
                    obj = composite.i0(desc, 0, SediSerializer.INSTANCE, ((Sedi)obj));
                    seen = 1;
                }
                else {
                    throw new nU0(index);
                }
            }
        }
        composite.w(desc);
        return new SportelliSede(seen, ((Sedi)obj), null);
    }

    @Override
    public final Ze2 getDescriptor() {
        return SportelliSedeSerializer.descriptor;
    }

    @Override
    public final void serialize(zo0 encoder, Object value) {
        SportelliSede sportelliSede = (SportelliSede)value;
        yR0.w(sportelliSede, "value");
        Ze2 desc = SportelliSedeSerializer.descriptor;
        ZP composite = encoder.r(desc);
        SportelliSede.write$Self$app_smartphoneGoogleProdRelease(sportelliSede, composite, desc);
        composite.w(desc);
    }

    @Override
    public final wX0[] typeParametersSerializers() {
        return pU2.z0;
    }
}
