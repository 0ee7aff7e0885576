/*
 * Protocol-buffer message with one repeated message field, number 1, holding ListEntryMessage
 * items, plus any unknown fields it read. The parsing constructor fills items and unknownFields
 * from a CodedInput. isInitialized and getSerializedSize each compute their answer once and cache
 * it in a field. writeTo writes the items in list order and then the unknown bytes unchanged.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessage2 extends ProtoMessage {
    /**
     * Shared parser instance; the argument 10 is passed through to MessageParser.
     */
    public static final MessageParser parser;
    /**
     * Default instance whose items list is the shared immutable empty list.
     */
    public static final ListMessage2 DEFAULT_INSTANCE;
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSize;
    /**
     * Raw bytes of fields this message did not recognise, written back unchanged by writeTo.
     */
    public final ByteSequence unknownFields;
    /**
     * Unmodifiable after parsing; the parsing constructor wraps it once reading ends.
     */
    public List items;

    static {
        parser = new MessageParser(10);
        ListMessage2 listMessage2 = new ListMessage2();
        DEFAULT_INSTANCE = listMessage2;
        listMessage2.items = Collections.emptyList();
    }

    public ListMessage2() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 is returned at once; only -1 runs the check below.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The message counts as initialized only if every item is; the first failing item stores 0
        // and stops the loop, and an empty list stores 1.
        int i = 0;
        while (i < this.items.size()) {
            int length = i++;
            if (!((ListEntryMessage) this.items.get(length)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // A cached size is returned as is; the field stays at -1 until the first full computation.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        int size = 0;
        // Adds the encoded size of each item as field 1, so two items give their two field sizes
        // plus the unknown-field byte count below.
        while (i < this.items.size()) {
            int length = i++;
            size = size + CodedOutput.computeMessageSize(1, (BaseMessage) this.items.get(length));
        }
        i = this.unknownFields.size() + size;
        this.memoizedSize = i;
        return i;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        // The new builder starts with an empty items list and takes nothing from this message.
        ListMessage2Builder builder = new ListMessage2Builder(0);
        builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        ListMessage2Builder builder = new ListMessage2Builder(0);
        builder.items = Collections.emptyList();
        // Starts from an empty list, then merges this message in, so the builder begins with this
        // message's items.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Fills memoizedSize before any bytes are written; the returned value itself is not used.
        getSerializedSize();
        int i = 0;
        while (i < this.items.size()) {
            int length = i++;
            output.writeMessage(1, (BaseMessage) this.items.get(length));
        }
        // Unknown fields go after all items, in the same order they take in getSerializedSize.
        output.writeRawBytes(this.unknownFields);
    }

    public ListMessage2(ListMessage2Builder builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ListMessage2(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        // Starts empty so a message with no field-1 entries ends up with the shared empty list.
        this.items = Collections.emptyList();
        // Bytes of skipped unknown fields are collected here and become unknownFields when parsing
        // ends.
        ByteSequenceOutput unknownOutput = new ByteSequenceOutput();
        CodedOutput unknownFieldsOutput = CodedOutput.newInstance(unknownOutput, 1);
        boolean done = false;
        boolean itemsMutable = false;
        try {
            while (!done) {
                try {
                    // A tag of 0 means the input is used up. Tag 10 is field 1 with the
                    // length-delimited wire type, the only field this message reads.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // The mutable list is made only on the first item, so messages with no
                        // items keep the shared empty list.
                        if (!itemsMutable) {
                            this.items = new ArrayList();
                            itemsMutable = true;
                        }
                        this.items.add(input.readMessage(ListEntryMessage.PARSER, extensions));
                    } else if (!input.skipField(tag, unknownFieldsOutput)) {
                        done = true;
                    }
                } catch (InvalidMessageException e) {
                    // Both kinds of failure carry this partly filled message as the unfinished
                    // message before they are thrown.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
                    wrapped.unfinishedMessage = this;
                    throw wrapped;
                }
            }
        } finally {
            // Runs on success and on failure alike, so items becomes unmodifiable whenever a list
            // was made.
            if (itemsMutable) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                // A flush failure is ignored, and unknownFields is still set from whatever bytes
                // were collected.
                unknownFieldsOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownOutput.toByteSequence();
            }
        }
    }
}
