/*
 * Encodes a LogSourceStats into an EncoderContext as two fields, under descriptors built once in
 * the static block and shared by the single INSTANCE. INSTANCE is created before that block runs,
 * which is harmless because its constructor never reads the descriptors.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements EventExtensionHandler {
    public static final EncodedField CLOG_SOURCE_DESCRIPTOR;
    public static final EncodedField LOG_EVENT_DROPPED_DESCRIPTOR;
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        // Each descriptor carries a one-entry map from ProtoTag.class to its tag number: 1 for
        // logSource and 2 for logEventDropped.
        ProtoTagValue tag = new ProtoTagValue(1);
        HashMap hashMapSingletonHashMap = StringUtils.singletonHashMap(ProtoTag.class, tag);
        CLOG_SOURCE_DESCRIPTOR = new EncodedField("logSource", StringUtils.copyOfMap(hashMapSingletonHashMap));
        ProtoTagValue tag2 = new ProtoTagValue(2);
        HashMap hashMapSingletonHashMap2 = StringUtils.singletonHashMap(ProtoTag.class, tag2);
        LOG_EVENT_DROPPED_DESCRIPTOR = new EncodedField("logEventDropped", StringUtils.copyOfMap(hashMapSingletonHashMap2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogSourceStats stats = (LogSourceStats) obj;
        EncoderContext dataEncoder = (EncoderContext) obj2;
        String str = stats.logSource;
        // Fields are written in tag order, logSource first and then droppedEvents.
        dataEncoder.write(CLOG_SOURCE_DESCRIPTOR, str);
        dataEncoder.write(LOG_EVENT_DROPPED_DESCRIPTOR, stats.droppedEvents);
    }
}
