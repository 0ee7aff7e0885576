/*
 * Protocol-buffer-lite message with an int key size and a nested params message. A single default
 * instance, registered in the static block, backs parsing, the builders and dynamicMethod, which
 * answers the runtime's per-message requests such as new instances, builders and the parser.
 */
package app.core;

public final class KeyTemplate extends Payload2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static final KeyTemplate DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    private int keySize_;
    private KeyParams params_;

    public static KeyTemplate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws ErrorMessages {
        return (KeyTemplate) Payload2.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    /**
     * An unset params field reads as KeyParams.getDefaultInstance() instead of null.
     */
    public final KeyParams getParams() {
        KeyParams params = this.params_;
        KeyParams result = params;
        if (params == null) {
            result = KeyParams.getDefaultInstance();
        }

        return result;
    }

    static  {
        KeyTemplate defaultInstance = new KeyTemplate();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default with the base class so generic lookups by class find it, and the
        // static block runs before any static method here.
        Payload2.registerDefaultInstance(KeyTemplate.class, defaultInstance);
    }

    public static KeyTemplateBuilder newBuilder() {
        return (KeyTemplateBuilder)((KeyTemplateBuilder)((KeyTemplateBuilder) KeyTemplate.DEFAULT_INSTANCE.newBuilderForType()));
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (StringUtils.getMethodToInvoke(method)) {
            case 0:
                // Case 0 always reports 1, and case 1 ignores any argument and returns null.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{"keySize_", "params_"};
                // Names the two backing fields for the runtime's reflective schema.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new KeyTemplate();
            case 4:
                return new KeyTemplateBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the second read inside the lock stops two threads from each creating a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyTemplate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setDefaultKeySize(KeyTemplate template) {
        // Always writes 32, overwriting any earlier key size.
        template.keySize_ = 32;
    }

    public static void setParams(KeyTemplate template, KeyParams params) {
        // getClass() serves only to throw NullPointerException when template is null, before the
        // write happens.
        template.getClass();
        KeyParams params_ = params;
        template.params_ = params_;
    }

}
