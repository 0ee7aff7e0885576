package app.core;

import io.ktor.client.plugins.HttpPlainTextConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ObjectFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * Constructor reference for HttpPlainTextConfig. Each invoke returns a new instance, never a
     * shared one.
     */
    public static final ObjectFactory INSTANCE = new ObjectFactory(0, HttpPlainTextConfig.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new HttpPlainTextConfig();
    }

    public ObjectFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
