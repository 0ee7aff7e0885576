/*
 * Protocol-buffer-lite message with a repeated ItemMessage as field 1 and an optional int as field
 * 2, keeping unrecognised fields as raw bytes in unknownFields. The stream constructor fills it
 * tag by tag, and the builder constructor takes only the builder's unknown fields. b() and c()
 * cache their answers in isInitialized and memoizedSerializedSize. writeTo calls c() first, then
 * writes each item, then the value when its bit is set, then the unknown bytes.
 */
package app.core;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessage extends GeneratedMessageLite {
    public static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    public static final ProtoParser PARSER = new ProtoParser(25);
    /**
     * Bit 1 is set only when field 2 was read, and only then is value sized and written.
     */
    public int bitField0;
    /**
     * -1 means not yet checked, 0 means a failing item was found, and 1 means all items passed.
     */
    public byte isInitialized;
    public List items;
    public int memoizedSerializedSize;
    public final ByteString unknownFields;
    public int value;

    static {
        // The shared default has no items and value -1, the same start values the stream
        // constructor uses.
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.value = -1;
    }

    public ListMessage() {
        this.isInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.k;
    }

    public static ListMessageBuilder newBuilder(ListMessage listMessage) {
        ListMessageBuilder builder = ListMessageBuilder.create();
        builder.mergeFrom(listMessage);
        return builder;
    }

    @Override
    public final boolean b() {
        byte state = this.isInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        // An empty list passes; the first failing item stores 0 so later calls return at once.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ItemMessage) this.items.get(i)).b()) {
                this.isInitialized = (byte) 0;
                return false;
            }
        }
        this.isInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int c() {
        int total;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            i2 += CodedOutputStream.e(1, (AbstractMessageLite) this.items.get(i3));
        }
        // Example: two items plus a set value gives both items' field-1 sizes plus the field-2
        // size, and then unknownFields.size() is added.
        if ((this.bitField0 & 1) == 1) {
            total = CodedOutputStream.c(2, this.value) + i2;
        } else {
            total = i2;
        }
        int size = this.unknownFields.size() + total;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final jC0 d() {
        return ListMessageBuilder.create();
    }

    @Override
    public final jC0 e() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        c();
        for (int i = 0; i < this.items.size(); i++) {
            output.v(1, (AbstractMessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            output.t(2, this.value);
        }
        output.y(this.unknownFields);
    }

    public final ListMessageBuilder newBuilderFor() {
        return newBuilder(this);
    }

    public ListMessage(CodedInputStream ph, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        this.isInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        this.value = -1;
        su bytes = new su();
        CodedOutputStream output = CodedOutputStream.p(bytes, 1);
        boolean done = false;
        boolean itemsMutable = false;
        try {
            while (!done) {
                int tag = ph.n();
                // Tag 0 means the input has ended.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // The shared empty list is replaced by an ArrayList only on the first item.
                    if (!itemsMutable) {
                        this.items = new ArrayList();
                        itemsMutable = true;
                    }
                    this.items.add(ph.g(ItemMessage.PARSER, registry));
                } else if (tag == 16) {
                    this.bitField0 |= 1;
                    this.value = ph.k();
                } else if (!ph.q(tag, output)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is stored in the exception's k field before rethrowing.
            e.k = this;
            throw e;
        } catch (IOException e2) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
            wrapped.k = this;
            throw wrapped;
        } finally {
            // Runs on success or failure, so a replaced items list is made read-only either way.
            if (itemsMutable) {
                this.items = DesugarCollections.unmodifiableList(this.items);
            }
            try {
                output.j();
            } catch (IOException ignored) {
            } finally {
                // unknownFields is assigned even when output.j() throws.
                this.unknownFields = bytes.f();
            }
        }
    }

    public ListMessage(ListMessageBuilder builder) {
        this.isInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.k;
    }
}
