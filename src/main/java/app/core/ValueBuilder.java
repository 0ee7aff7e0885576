/*
 * Accumulates the four fields of an Effect message and builds or merges Effect instances. bitField
 * records which fields were set and whether values is a list the builder owns. buildPartial
 * translates those bits into the message's own presence bits, and mergeFrom and mergeFromStream
 * both funnel into the same field-by-field merge in mergeFromMessage.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueBuilder extends MessageBuilder implements EffectOrBuilder {
    /**
     * Bits: 0x1 means returnStrategy is set, 0x2 means values is this builder's own ArrayList, 0x4
     * means options is set and 0x8 means mode is set.
     */
    public int bitField;
    public ReturnMode returnStrategy;
    public List values;
    public Expression options;
    public InvocationKind mode;

    /**
     * Starts with a constant return mode, an empty list, the default expression and the
     * at-most-once mode, with no bits set.
     */
    public static ValueBuilder createDefault() {
        final ValueBuilder valueBuilder = new ValueBuilder();
        valueBuilder.returnStrategy = ReturnMode.RETURNS_CONSTANT;
        valueBuilder.values = Collections.emptyList();
        valueBuilder.options = Expression.DEFAULT;
        valueBuilder.mode = InvocationKind.AT_MOST_ONCE;
        return valueBuilder;
    }

    @Override
    public final MessageLite build() {
        final Effect buildPartial = this.buildPartial();
        if (!buildPartial.isInitialized()) {
            throw new UninitializedMessageException(false);
        }
        return buildPartial;
    }

    @Override
    public final Object clone() {
        final ValueBuilder default1 = createDefault();
        // Copies by merging a partial build of this builder into a fresh one; buildPartial also
        // freezes this builder's list as a side effect.
        default1.mergeFromMessage(this.buildPartial());
        return default1;
    }

    @Override
    public final MessageBuilder mergeFromStream(final CodedInputStream input, final ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        Effect unfinished = null;
        final Effect parsed;
        try {
            try {
                Effect.PARSER.getClass();
                parsed = new Effect(input, registry);
            }
            catch (final InvalidProtocolBufferException ex) {
                unfinished = (Effect) ex.unfinishedMessage;
                throw ex;
            }
        }
        catch (final Throwable t) {
            // keep whatever was parsed before the failure
            if (unfinished != null) {
                this.mergeFromMessage(unfinished);
            }
            throw t;
        }
        this.mergeFromMessage(parsed);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(final GeneratedMessage message) {
        this.mergeFromMessage((Effect) message);
        return this;
    }

    public final Effect buildPartial() {
        final Effect effect = new Effect(this);
        final int bitField = this.bitField;
        int l = 1;
        // Message bits are renumbered: builder bit 0x1 stays 0x1, 0x4 becomes 0x2 and 0x8 becomes
        // 0x4. For example, builder bits 0xD give message bits 0x7.
        if ((bitField & 0x1) != 0x1) {
            l = 0;
        }
        effect.effectType = this.returnStrategy;
        if ((bitField & 0x2) == 0x2) {
            // The list is wrapped as unmodifiable and shared with the message; clearing 0x2 makes
            // the next merge copy it before adding.
            this.values = DesugarCollections.unmodifiableList((List<? extends Object>)this.values);
            this.bitField &= 0xFFFFFFFD;
        }
        effect.arguments = this.values;
        if ((bitField & 0x4) == 0x4) {
            l |= 0x2;
        }
        effect.conclusion = this.options;
        if ((bitField & 0x8) == 0x8) {
            l |= 0x4;
        }
        effect.kind = this.mode;
        effect.bitField = l;
        return effect;
    }

    public final void mergeFromMessage(final Effect effect) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (effect == Effect.DEFAULT_INSTANCE) {
            return;
        }
        final int l = effect.bitField;
        if ((l & 0x1) == 0x1) {
            final ReturnMode returnMode = effect.effectType;
            // getClass forces a null check on the incoming return mode before it is stored.
            returnMode.getClass();
            this.bitField |= 0x1;
            this.returnStrategy = returnMode;
        }
        if (!effect.arguments.isEmpty()) {
            // An empty builder list simply adopts the message's list and marks it as not owned. A
            // non-empty list is copied into an ArrayList once, and then the message's arguments
            // are appended; for example, [a] merged with [b, c] gives [a, b, c].
            if (this.values.isEmpty()) {
                this.values = effect.arguments;
                this.bitField &= 0xFFFFFFFD;
            }
            else {
                if ((this.bitField & 0x2) != 0x2) {
                    this.values = new ArrayList(this.values);
                    this.bitField |= 0x2;
                }
                this.values.addAll(effect.arguments);
            }
        }
        if ((effect.bitField & 0x2) == 0x2) {
            final Expression options = effect.conclusion;
            final Expression options2;
            // When options already holds a non-default value, both values are merged into a new
            // Expression, with the incoming one applied second; otherwise the incoming value
            // replaces it.
            if ((this.bitField & 0x4) == 0x4 && (options2 = this.options) != Expression.DEFAULT) {
                final ExpressionBuilder g = ExpressionBuilder.create();
                g.mergeFrom(options2);
                g.mergeFrom(options);
                this.options = g.buildPartial();
            }
            else {
                this.options = options;
            }
            this.bitField |= 0x4;
        }
        if ((effect.bitField & 0x4) == 0x4) {
            final InvocationKind mode = effect.kind;
            mode.getClass();
            this.bitField |= 0x8;
            this.mode = mode;
        }
        this.unknownFields = this.unknownFields.concat(effect.unknownFields);
    }
}
