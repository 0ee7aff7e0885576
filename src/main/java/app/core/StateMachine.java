package app.core;

public final class StateMachine extends ScopedContinuation {
    public Object L$0;
    public Object L$1;
    public ReadCursor L$2;
    public int[] L$3;
    public Segment L$4;
    public byte[] L$5;
    public SegmentInfo L$6;
    public long J$0;
    public boolean Z$0;
    public byte B$0;
    public Object result;
    public int label;

    public StateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption so the suspend function continues from the saved state.
        this.label |= 0x80000000;
        // The placeholder arguments are ignored on resumption, because the function reads its
        // saved locals and label from this object.
        return Coroutines.process(null, null, null, 0L, false, this);
    }
}
