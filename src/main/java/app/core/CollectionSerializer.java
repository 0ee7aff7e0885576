/*
 * Base serializer for collections that runs every element through one shared element serializer.
 * serialize opens a collection with the known size, encodes the elements by index in iterator
 * order and then closes the structure. On reading, each index goes to readElement, which decodes
 * the value and passes it to the subclass's insertElement.
 */
package app.core;

import java.util.Iterator;

public abstract class CollectionSerializer extends CollectionSerializerBase {
    public final KSerializer elementSerializer;

    public CollectionSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public final void readAll(CompositeDecoder decoder, Object builder, int startIndex, int size) {
        // A negative size means the length is unknown, and it is rejected because elements are
        // read by a fixed count. With startIndex 2 and size 3, indices 2, 3 and 4 are read.
        if (size >= 0) {
            for (int i = 0; i < size; i++) {
                readElement(decoder, startIndex + i, builder);
            }
            return;
        }
        throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder) {
        insertElement(index, builder, decoder.decodeSerializableElement(getDescriptor(), index, this.elementSerializer, null));
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = collectionSize(value);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginCollection(descriptor, size);
        Iterator iterator = collectionIterator(value);
        // The loop is bounded by collectionSize and not by hasNext, so the iterator must yield at
        // least that many items.
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeSerializableElement(getDescriptor(), i, this.elementSerializer, iterator.next());
        }
        compositeEncoder.endStructure(descriptor);
    }

    public abstract void insertElement(int index, Object builder, Object element);
}
