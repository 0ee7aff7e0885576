/*
 * An XmlNode that forwards descriptor creation, serializer resolution and unwrapping to a node
 * held by a LazyXmlNode built from the config. Each forwarding call fetches that node through
 * delegate.get() and casts it to XmlNode. copy builds a new instance from the same config, and so
 * a new lazy holder, instead of sharing the current one.
 */
package app.core;

/**
 * Delegates every call to a lazily created node built from the config.
 */
public final class ContextualSerializerFactory extends XmlNode {
    public final SerializerConfig config;
    /**
     * Created once in the constructor and read through get() on every call, so all forwarded calls
     * on one instance reach the same holder.
     */
    public final LazyXmlNode delegate;

    public ContextualSerializerFactory(SerializerConfig config) {
        this.config = config;
        delegate = new LazyXmlNode(config);
    }

    @Override
    public final CompositeDescriptor createDescriptor(
            CodecConfig codecConfig,
            ParentInfo serializerParent,
            ParentInfo tagParent,
            boolean isDefaultNamespace
    ) {
        Intrinsics.checkNotNullParameter(codecConfig, "codecConfig");
        Intrinsics.checkNotNullParameter(serializerParent, "serializerParent");
        Intrinsics.checkNotNullParameter(tagParent, "tagParent");
        // The null checks above run before the delegate is read, and codecConfig and
        // isDefaultNamespace pass through unchanged.
        return ((XmlNode) delegate.get()).createDescriptor(
                codecConfig,
                serializerParent,
                tagParent,
                isDefaultNamespace
        );
    }

    @Override
    public final ElementDescriptor createPrimitiveDescriptor(
            ElementSerializer primitiveSerializer,
            ParentInfo serializerParent,
            ParentInfo tagParent,
            boolean isDefaultNamespace,
            ExtraConfig extraConfig
    ) {
        Intrinsics.checkNotNullParameter(serializerParent, "serializerParent");
        Intrinsics.checkNotNullParameter(tagParent, "tagParent");
        // extraConfig and primitiveSerializer are forwarded without null checks, together with the
        // checked parents.
        return ((XmlNode) delegate.get()).createPrimitiveDescriptor(
                primitiveSerializer,
                serializerParent,
                tagParent,
                isDefaultNamespace,
                extraConfig
        );
    }

    @Override
    public final XmlNode unwrap() {
        Object node = delegate.get();
        Intrinsics.checkNotNullExpressionValue(node, "get(...)");
        return (XmlNode) node;
    }

    @Override
    public final ResolvedSerializer resolveSerializer(NamespaceInfo namespace, SerialDescriptor serialDesc, ActionCallback3 callee) {
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        return ((XmlNode) delegate.get()).resolveSerializer(namespace, serialDesc, callee);
    }

    @Override
    public final XmlNode copy() {
        return new ContextualSerializerFactory(config);
    }
}
