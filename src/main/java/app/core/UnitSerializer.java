package app.core;

public final class UnitSerializer implements ElementSerializer {
    public final ID1 a = new ID1(Unit.INSTANCE, "kotlin.Unit");
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    /**
     * The wrapped serializer's decoded value is discarded; the single Unit instance is always
     * returned.
     */
    @Override
    public final Object deserialize(z20 decoder) {
        a.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return a.getDescriptor();
    }

    @Override
    public final void serialize(DataEncoder encoder, Object value) {
        Unit unit = (Unit) value;
        a.serialize(encoder, unit);
    }
}
