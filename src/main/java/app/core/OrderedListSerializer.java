/*
 * Serializer for OrderedList that delegates to a list serializer of OrderedElementSerializer
 * elements. It writes the OrderedList itself as that list, and on reading it wraps the decoded
 * list in a new OrderedList.
 */
package app.core;

import java.util.List;

public final class OrderedListSerializer implements ElementSerializer {
    public static final OrderedListSerializer INSTANCE = new OrderedListSerializer();
    public static final OrderedListDescriptor descriptor = OrderedListDescriptor.INSTANCE;

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // PreferencesHelper.checkDecoder is called on the decoder before any reading.
        PreferencesHelper.checkDecoder(decoder);
        // Decodes a List of elements with OrderedElementSerializer and wraps it in a new
        // OrderedList.
        return new OrderedList((List) DateFormatter.listSerializer(OrderedElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Always returns the shared OrderedListDescriptor instance.
        return descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object value) {
        // The value is cast before the null check, so a non-null value of another type fails with
        // ClassCastException.
        OrderedList list = (OrderedList) value;
        Intrinsics.checkNotNullParameter(list, "value");
        PreferencesHelper.checkEncoder(encoder);
        // Passes the OrderedList object itself to the list serializer, so that serializer must be
        // able to handle it as a list.
        DateFormatter.listSerializer(OrderedElementSerializer.INSTANCE).serialize(encoder, list);
    }
}
