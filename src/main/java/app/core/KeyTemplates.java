/*
 * Builds, once at class load, the class holders and parsers for XChaCha20-Poly1305 keys.
 */
package app.core;

public abstract class KeyTemplates {
    public static final ClassHolder aeadPrimitive;
    public static final KeyTypeParser keyTemplate;
    public static final DependencyResolver keyManager;
    public static final KeyFormatParser keyTemplateFactory;

    static {
        // The type URL is turned into bytes once. Both the key parser and the key-format parser
        // reuse those bytes.
        TypeUrlBytes objectId = AsciiBytes.toBytes("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        aeadPrimitive = new ClassHolder(XChaChaKeyFormat.class);

        KeyTypeParser keyTypeValuePair = new KeyTypeParser(objectId);
        keyTemplate = keyTypeValuePair;

        DependencyResolver primitiveObject = new DependencyResolver(XChaChaKeyData.class);
        keyManager = primitiveObject;

        SerializationLambda keyFormatFactory = new SerializationLambda(21);
        // The key-format parser pairs that type URL with a serialization lambda.
        KeyFormatParser keyTemplateTypeValuePair = new KeyFormatParser(objectId, keyFormatFactory);
        keyTemplateFactory = keyTemplateTypeValuePair;
    }
}
