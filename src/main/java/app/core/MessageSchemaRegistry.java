/*
 * Caches one MessageCodec per message class. getMessageInfo returns a cached codec when present;
 * otherwise it checks the class type, asks the factory's delegate for a descriptor, and builds a
 * codec whose field, list, unknown-field and extension handlers depend on whether the class is a
 * Payload2 subtype, on bit 2 of the descriptor flags and on the descriptor syntax, then stores it
 * with putIfAbsent. INSTANCE is the shared registry.
 */
package app.core;

import j$.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    /**
     * Keyed by message Class and shared across threads, which is why insertion uses putIfAbsent.
     */
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    public final SearchQueryListener messageInfoFactory = new SearchQueryListener(0);

    public final MessageCodec getMessageInfo(Class cls) {
        Class generatedV3Class;
        SchemaLayout layout;
        MessageChecks.checkNotNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.messageInfoCache;
        MessageCodec messageInfo = (MessageCodec) concurrentHashMap.get(cls);
        if (messageInfo == null) {
            SearchQueryListener searchQueryListener = this.messageInfoFactory;
            searchQueryListener.getClass();
            Class baseClass = ProtoRuntime.generatedV3Class;
            // Rejects a class only when it is not a Payload2 subtype and generatedV3Class is
            // loaded but not a supertype; with generatedV3Class null, any class passes.
            if (!Payload2.class.isAssignableFrom(cls) && (generatedV3Class = ProtoRuntime.generatedV3Class) != null && !generatedV3Class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            }
            MessageDescriptorData descriptor = ((DescriptorSource) searchQueryListener.delegate).messageInfoFor(cls);
            // Bit 2 set selects a MessageInfoSchema built from the descriptor's schema instead of
            // SchemaFactory.create.
            if ((descriptor.flags & 2) == 2) {
                if (Payload2.class.isAssignableFrom(cls)) {
                    UnknownFieldsParser unknownFields = ProtoRuntime.v3UnknownFields;
                    ExtensionHandler extensions = ExtensionHandlers.v3;
                    layout = descriptor.schema;
                    messageInfo = new MessageInfoSchema(unknownFields, extensions, layout);
                } else {
                    UnknownFieldsParser unknownFields = ProtoRuntime.liteUnknownFields;
                    ExtensionHandler extensions = ExtensionHandlers.lite;
                    // Non-Payload2 classes need ExtensionHandlers.lite; when it is null the method
                    // throws IllegalStateException and caches nothing.
                    if (extensions != null) {
                        layout = descriptor.schema;
                        messageInfo = new MessageInfoSchema(unknownFields, extensions, layout);
                    } else {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                }
            } else if (Payload2.class.isAssignableFrom(cls)) {
                // For Payload2 classes only syntax 1 passes extension handlers; other syntax
                // values pass null.
                if (descriptor.getSyntax() == 1) {
                    messageInfo = SchemaFactory.create(descriptor, FieldSets.v3, ListFieldSchemas.v3, ProtoRuntime.v3UnknownFields, ExtensionHandlers.v3, MessageSchemas.v3);
                } else {
                    messageInfo = SchemaFactory.create(descriptor, FieldSets.v3, ListFieldSchemas.v3, ProtoRuntime.v3UnknownFields, null, MessageSchemas.v3);
                }
            } else if (descriptor.getSyntax() == 1) {
                FieldStrategy fieldSet = FieldSets.legacy;
                ListFieldHandler listFieldSchemas = ListFieldSchemas.legacy;
                UnknownFieldsParser unknownFields = ProtoRuntime.liteUnknownFields;
                ExtensionHandler extensions = ExtensionHandlers.lite;
                if (extensions != null) {
                    messageInfo = SchemaFactory.create(descriptor, fieldSet, listFieldSchemas, unknownFields, extensions, MessageSchemas.legacy);
                } else {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
            } else {
                // Non-Payload2 classes with a syntax other than 1 use liteUnknownFieldsAlt and no
                // extensions, so ExtensionHandlers.lite is not required on this path.
                messageInfo = SchemaFactory.create(descriptor, FieldSets.legacy, ListFieldSchemas.legacy, ProtoRuntime.liteUnknownFieldsAlt, null, MessageSchemas.legacy);
            }
            // Two threads missing the cache together may both build a codec; putIfAbsent keeps the
            // first stored one and both callers return that same instance.
            MessageCodec existing = (MessageCodec) concurrentHashMap.putIfAbsent(cls, messageInfo);
            return existing != null ? existing : messageInfo;
        }
        return messageInfo;
    }
}
