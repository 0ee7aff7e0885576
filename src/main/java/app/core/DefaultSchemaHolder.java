/*
 * Publishes SchemaConfig.DEFAULT as DEFAULT_SCHEMA once it has passed the validate call with
 * argument 3 at class load.
 */
package app.core;

public abstract class DefaultSchemaHolder {
    public static final SchemaConfig DEFAULT_SCHEMA;

    static {
        SchemaConfig schema = SchemaConfig.DEFAULT;
        AttivazioneWebMeetingContent.validate(3, schema);
        DEFAULT_SCHEMA = schema;
    }
}
