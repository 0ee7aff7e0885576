/*
 * Describes how a map is laid out in XML. Even element indices use a key descriptor and odd
 * indices use a value descriptor. The tag name, the transparency flag and both child descriptors
 * are computed lazily on first read from the codec config and the two parents. The description
 * text shows the map as TransparentMap or ExplicitMap, followed by its key and value descriptions.
 */
package app.core;

import java.io.IOException;
import java.util.LinkedHashSet;

import javax.xml.namespace.QName;

public final class XmlMapDescriptor extends XmlContainerDescriptor {
    public final BooleanState transparentFlag;
    public final BooleanState tagName;
    public final BooleanState keyDescriptor;
    public final BooleanState valueDescriptor;

    public XmlMapDescriptor(XmlCodecConfig xmlCodecConfig, XmlParent xmlParent, XmlParent xmlParent2) {
        super(xmlCodecConfig, xmlParent, xmlParent2);
        Intrinsics.checkNotNullParameter(xmlCodecConfig, "codecConfig");
        Intrinsics.checkNotNullParameter(xmlParent, "serializerParent");
        Intrinsics.checkNotNullParameter(xmlParent2, "tagParent");
        // Each property is lazy, so its lambda runs only when the property is first read. The
        // lambdas receive this, so they can use the descriptor's other members when they run.
        this.transparentFlag = ColorResources.lazy(new MapDescriptorLambda(xmlCodecConfig, xmlParent, this));
        this.tagName = ColorResources.lazy(new MapDescriptorLambda(this, xmlCodecConfig, xmlParent));
        // The trailing 0 or 1 tells the shared lambda class whether to build the key descriptor or
        // the value descriptor.
        this.keyDescriptor = ColorResources.lazy(new MapEntryDescriptorLambda(xmlCodecConfig, xmlParent, this, xmlParent2, 0));
        this.valueDescriptor = ColorResources.lazy(new MapEntryDescriptorLambda(xmlCodecConfig, xmlParent, this, xmlParent2, 1));
    }

    // Even indices are keys, odd indices are values
    @Override
    public final XmlDescriptor getElementDescriptor(int i) {
        // For example, index 2 returns the key descriptor and index 3 the value descriptor. A
        // negative odd index gives a remainder of -1, so it also returns the value descriptor.
        return i % 2 == 0 ? (XmlDescriptor) this.keyDescriptor.getValue() : (XmlDescriptor) this.valueDescriptor.getValue();
    }

    @Override
    public final OutputKind getKind() {
        return OutputKind.Element;
    }

    @Override
    public final boolean isNullable() {
        // The map descriptor itself always reports that it is not nullable.
        return false;
    }

    public final QName getTagName() {
        return (QName) this.tagName.getValue();
    }

    public final boolean isTransparent() {
        return ((Boolean) this.transparentFlag.getValue()).booleanValue();
    }

    @Override
    public final void appendDescription(StringBuilder sb, int i, LinkedHashSet linkedHashSet) throws IOException {
        // The prefix comes from the inherited transparent field, not from the lazy flag behind
        // isTransparent, so that flag is not evaluated here.
        sb.append(getDescriptorName().toString()).append(this.transparent ? ": TransparentMap<" : ": ExplicitMap<");
        // Key and value are each indented 4 deeper than this entry, so at indent 2 both are
        // described at 6. The same set is passed to both calls.
        getElementDescriptor(0).appendDescription(sb, i + 4, linkedHashSet);
        sb.append(", ");
        getElementDescriptor(1).appendDescription(sb, i + 4, linkedHashSet);
        sb.append('>');
    }
}
