/*
 * A function-reference object for createSegment: when invoked with a segment id and the previous
 * segment, it builds a new SemaphoreSegment from those two values and a third argument of 0.
 */
package app.core;

public final class SemaphoreSegmentFactory extends TypedConstructor implements SuspendFunction2 {
    public static final SemaphoreSegmentFactory CREATE_SEGMENT_REF = new SemaphoreSegmentFactory(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        int value = SemaphoreKt.a;
        return new SemaphoreSegment(longValue, previous, 0);
    }
}
