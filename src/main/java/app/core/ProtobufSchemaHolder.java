package app.core;

/**
 * liteSchema always exists. fullSchema is null when the full runtime class cannot be loaded.
 */
public abstract class ProtobufSchemaHolder {
    public static final ProtoExtensionSchema liteSchema = new ProtoExtensionSchema();
    public static final ProtoExtensionSchema fullSchema;

    static {
        // Any exception, including a failing constructor, leaves this null, so callers must check
        // fullSchema for null.
        ProtoExtensionSchema schema = null;
        try {
            schema = (ProtoExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            // Full protobuf runtime not available: only the lite schema is used.
        }
        fullSchema = schema;
    }
}
