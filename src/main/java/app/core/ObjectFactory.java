package app.core;

public final class ObjectFactory extends TypedConstructor implements Action0 {
    /**
     * Constructor reference for CharsetPluginConfig. Each invoke returns a new instance, never a
     * shared one.
     */
    public static final ObjectFactory INSTANCE = new ObjectFactory(0, CharsetPluginConfig.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new CharsetPluginConfig();
    }

    public ObjectFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
