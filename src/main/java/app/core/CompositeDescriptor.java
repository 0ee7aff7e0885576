/*
 * Describes a composite serialized type whose output kind is always Element, with its child
 * descriptors built lazily on first access. The constructor asks the config policy for the
 * effective output kind and reports an error when it is not Element, then installs a lazy
 * initializer for the child list. buildChildDescriptor fills a per-index descriptor array
 * recursively: it resolves a node's predecessors first and caches each result, so an index already
 * filled is returned as is. It also records which child indices act as key and value. appendTo
 * prints the children as an indented, comma-separated block, and equality adds the type's element
 * list to the base comparison.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CompositeDescriptor extends DescriptorBase {
    public final BooleanState childrenLazy;
    public final boolean nullable;

    public CompositeDescriptor(CodecConfig codecConfig, SerialParent serialParent, SerialParent serialParent2, boolean z) {
        Intrinsics.checkNotNullParameter(codecConfig, "codecConfig");
        Intrinsics.checkNotNullParameter(serialParent, "serializerParent");
        Intrinsics.checkNotNullParameter(serialParent2, "tagParent");
        super(codecConfig, serialParent, serialParent2);
        this.nullable = z;
        OutputKind outputKind = codecConfig.getConfig().policy.effectiveOutputKind(serialParent, serialParent2, false);
        // Construction continues after reportError returns, so a descriptor built with a
        // non-Element kind still reports Element from getKind.
        if (outputKind != OutputKind.Element) {
            codecConfig.getConfig().policy.reportError("Class SerialKinds/composites can only have Element output kinds, not " + outputKind);
        }
        // No child is resolved here; ChildrenLazyInit runs on the first getChildren call, after
        // the constructor has finished.
        this.childrenLazy = ColorResources.lazyValue(new ChildrenLazyInit(0, this, codecConfig));
    }

    public final ChildDescriptorList getChildren() {
        return (ChildDescriptorList) this.childrenLazy.getValue();
    }

    /**
     * Returns the descriptor for the child at graphNode.depth, computing it and storing it in
     * descriptors on the first request. Before resolving the child it recursively resolves each
     * predecessor to find out whether all of them are attributes, and passes that flag to the
     * descriptor cache. As side effects it writes the index into continuation22 when the child has
     * a key marker, and into continuation2 when the child is an inline value.
     */
    public static final XmlNodeDescriptor buildChildDescriptor(GraphNode graphNode, XmlNodeDescriptor[] descriptors, CodecConfig codecConfig, CompositeDescriptor compositeDescriptor, Continuation2 continuation2, XmlTypeResolver xmlTypeResolver, Continuation2 continuation22) {
        boolean z;
        // The node's depth doubles as the child index into descriptors.
        int i = graphNode.depth;
        XmlNodeDescriptor descriptor = descriptors[i];
        if (descriptor == null) {
            ElementConfig elementConfig = new ElementConfig(codecConfig.getConfig(), compositeDescriptor, i, null, null, 56);
            ArrayList arrayList = graphNode.predecessors;
            // true unless a predecessor resolves to something other than an attribute
            z = true;
            // With no predecessors the loop never runs, so z stays true even when the element flag
            // is TRUE. Example: with two predecessors, where the first resolves to Attribute and
            // the second to Element, z becomes false and the loop stops at the second.
            if (Intrinsics.areEqual(elementConfig.elementFlag, Boolean.TRUE) || !arrayList.isEmpty()) {
                if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Each recursive call also fills that predecessor's slot and may update
                        // the key and value indices, all before this child's own slot is written.
                        if (buildChildDescriptor((GraphNode) it.next(), descriptors, codecConfig, compositeDescriptor, continuation2, xmlTypeResolver, continuation22).getKind() != OutputKind.Attribute) {
                            z = false;
                            break;
                        }
                    }
                }
            }
            // The policy may swap the serializer for this element before the cache lookup.
            Serializer serializer = codecConfig.getConfig().policy.overrideSerializer(elementConfig, elementConfig);
            // The cache receives the serializer, the element config, z and a lambda that builds
            // the child descriptor from the same values.
            XmlNodeDescriptor childDescriptor = codecConfig.getConfig().descriptorCache.lookupDescriptor(serializer, elementConfig, elementConfig, z, new ChildSerializerLambda(serializer, elementConfig, elementConfig, codecConfig, z));
            // Storing the result makes later requests for the same index return it without
            // repeating the predecessor walk.
            descriptors[i] = childDescriptor;
            if (elementConfig.keyMarker != null) {
                continuation22.element = i;
            }
            // An inline child with the value flag sets the value index even if one was already
            // set. Otherwise an inline child takes the index only while it is still negative and
            // the resolver reports an implicit value.
            if (elementConfig.valueFlag && (childDescriptor instanceof InlineDescriptor)) {
                continuation2.element = i;
            } else if (continuation2.element < 0 && xmlTypeResolver.hasImplicitValue() && (childDescriptor instanceof InlineDescriptor)) {
                continuation2.element = i;
            }
            return childDescriptor;
        }
        return descriptor;
    }

    @Override
    public final void appendTo(StringBuilder sb, int i, LinkedHashSet linkedHashSet) throws IOException {
        // Output form: the tag name, " (", a newline, each child on its own indented line with
        // ",\n" between children, then a newline, an indent of i - 4 and ")".
        sb.append(getTagName().toString()).append(" (");
        StringBuilder sb2 = sb.append('\n');
        Intrinsics.checkNotNullExpressionValue(sb2, "append(...)");
        // z marks the first child, so the separator goes only between children and never before
        // the first one.
        boolean z = true;
        for (XmlNodeDescriptor childDescriptor : (List<XmlNodeDescriptor>) getChildren().children) {
            if (z) {
                z = false;
            } else {
                StringBuilder sb3 = sb.append(',');
                Intrinsics.checkNotNullExpressionValue(sb3, "append(...)");
                StringBuilder sb4 = sb3.append('\n');
                Intrinsics.checkNotNullExpressionValue(sb4, "append(...)");
            }
            DescriptorUtils.appendIndent(sb, i);
            // Children are described at indent i + 4, one level deeper than this block.
            childDescriptor.appendDescription(sb, i + 4, linkedHashSet);
        }
        StringBuilder sb5 = sb.append('\n');
        Intrinsics.checkNotNullExpressionValue(sb5, "append(...)");
        DescriptorUtils.appendIndent(sb5, i - 4);
        sb.append(')');
    }

    @Override
    public final XmlNodeDescriptor getElementDescriptor(int i) {
        // Reads from the lazily built list, so the first call may trigger resolution of all
        // children.
        return (XmlNodeDescriptor) getChildren().children.get(i);
    }

    @Override
    public final OutputKind getKind() {
        return OutputKind.Element;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override
    public final boolean isIdAttribute() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        XmlNodeDescriptor other = (CompositeDescriptor) obj;
        // Beyond base equality, the element lists from both type infos must be equal, and this
        // comparison forces both lazy values.
        return super.equals(obj) && Intrinsics.areEqual((Collection) this.typeInfo.elementsLazy.getValue(), (Collection) other.typeInfo.elementsLazy.getValue());
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * base + elements, and a null element list contributes 0.
        int hash = super.hashCode() * 31;
        Collection elements = (Collection) this.typeInfo.elementsLazy.getValue();
        return hash + (elements != null ? elements.hashCode() : 0);
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
