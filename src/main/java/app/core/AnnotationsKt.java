/*
 * Reads an annotations value out of a type-attribute container. The static initializer builds a
 * one-element property array and registers zg's class with tE2.l to get an integer id, stored with
 * that class in attributeKey. getAnnotationsAttribute then looks up key.k in the container's k,
 * takes the a field of the zg found there, and falls back to Cm0.n.
 */
package app.core;

import app.core.Cm0;
import app.core.Uj1;
import app.core.aW0;
import app.core.f12;
import app.core.g12;
import app.core.gC1;
import app.core.oX0;
import app.core.qW0;
import app.core.tE2;
import app.core.xg;
import app.core.yR0;
import app.core.zU1;
import app.core.zg;

public abstract class AnnotationsKt
{
    public static final oX0[] $$delegatedProperties;
    public static final gC1 attributeKey;

    public static final xg getAnnotationsAttribute(tE2 attributeContainer) {
        yR0.w(attributeContainer, "<this>");
        // kProperty is only passed to yR0.w; the lookup itself depends on attributeKey alone.
        oX0 kProperty = AnnotationsKt.$$delegatedProperties[0];
        gC1 key = AnnotationsKt.attributeKey;
        yR0.w(kProperty, "property");
        zg attributeValue = (zg) attributeContainer.k.get(key.k);
        xg annotations = attributeValue != null ? attributeValue.a : null;
        // Both an absent entry and an entry whose a is null return Cm0.n, so callers never get
        // null from this method.
        return annotations == null ? Cm0.n : annotations;
    }

    static {
        g12 factory = f12.a;
        qW0 container = factory.c(AnnotationsKt.class, "descriptors");
        $$delegatedProperties = new oX0[]{factory.h(new zU1(container, "annotationsAttribute",
                "getAnnotationsAttribute(Lorg/jetbrains/kotlin/types/TypeAttributes;)Lorg/jetbrains/kotlin/types/AnnotationsTypeAttribute;"))};
        Uj1 registry = tE2.l;
        aW0 attributeClass = factory.b(zg.class);
        int id = registry.p(attributeClass);
        attributeKey = new gC1(id, attributeClass);
    }
}
