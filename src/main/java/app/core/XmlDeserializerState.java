/*
 * Deserializes the elements of a list-shaped XML value. nextIndex moves the reader to the next
 * element event: an end element ends the list with -1, and any other event returns the running
 * eventCount as the index. decodeElement then reads that element with the list's item descriptor.
 * It chooses defaults-aware reading, merging into a collection, or plain deserialize, and records
 * any named item in the owner's id map.
 */
package app.core;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.EventType;

public final class XmlDeserializerState extends DeserializerStateBase {
    public int eventCount;
    public final XmlOwner owner;

    public XmlDeserializerState(XmlOwner xmlOwner, ValueDeserializer valueDeserializer, ListXmlDescriptor xmlDescriptor, QName qName) {
        super(xmlOwner, valueDeserializer, xmlDescriptor, qName);
        Intrinsics.checkNotNullParameter(valueDeserializer, "deserializer");
        Intrinsics.checkNotNullParameter(xmlDescriptor, "xmlDescriptor");
        this.owner = xmlOwner;
    }

    @Override
    public final Object decodeElement(SerialDescriptor serialDescriptor, int i, ValueDeserializer valueDeserializer, Object obj) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(valueDeserializer, "deserializer");
        // The parent must be a ListXmlDescriptor; its item descriptor decides which deserializer
        // is actually used.
        ListXmlDescriptor listDescriptor = (ListXmlDescriptor) this.parent;
        BaseXmlDescriptor descriptor = listDescriptor.getDescriptor();
        ValueDeserializer resolvedDeserializer = descriptor.resolve(valueDeserializer);
        XmlOwner xmlOwner = this.owner;
        ElementDecoder elementDecoder = new ElementDecoder(xmlOwner, resolvedDeserializer, descriptor, this.eventState, this.depth, null, false);
        // DefaultsDeserializer is checked before CollectionSerializerBase, so a type matching both
        // takes the defaults path. The previous value obj reaches only those two paths; plain
        // deserialize ignores it.
        Object value = resolvedDeserializer instanceof DefaultsDeserializer ? ParserUtils.readWithDefaults((DefaultsDeserializer) resolvedDeserializer, elementDecoder, this.readerHolder.reader, obj, false, 8) : resolvedDeserializer instanceof CollectionSerializerBase ? ((CollectionSerializerBase) resolvedDeserializer).readElement(elementDecoder, obj) : resolvedDeserializer.deserialize(elementDecoder);
        NamedItem namedItem = elementDecoder.namedItem;
        String name = namedItem != null ? namedItem.getName() : null;
        // Elements carrying an id are remembered so that a repeated id is rejected
        if (name != null) {
            // A named element with a null value throws instead of being stored. A name already in
            // the map throws on the second put, e.g. the id x seen twice.
            if (value != null) {
                if (xmlOwner.ids.put(name, value) != null) {
                    throw new XmlSerializationException("Duplicate use of id ".concat(name), (ErrorCause) null);
                }
            } else {
                throw new IllegalStateException("Required value was null.");
            }
        }
        return value;
    }

    @Override
    public final int nextIndex() {
        // state is set to 3 before reading and to 5 at the end. Nothing here resets eventCount, so
        // one instance hands out indexes 0, 1, 2 and so on in order.
        this.state = 3;
        XmlReaderImpl xmlReaderImpl = this.readerHolder.reader;
        EventType eventType = ParserUtils.nextElement(xmlReaderImpl);
        switch (eventType) {
            case END_ELEMENT:
                this.state = 5;
                return -1;
            default:
                int i = this.eventCount;
                this.eventCount = i + 1;
                return i;
        }
    }
}
