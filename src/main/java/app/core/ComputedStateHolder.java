package app.core;

public final class ComputedStateHolder implements StateValue {
    public final StateScope scope;
    public final DefaultColors config;
    public final MutableValueState stateValue;
    public Number start;
    public Number end;
    public long lastUpdate;
    public boolean initialized;
    public ValueAnimation job;
    public boolean dirty;

    public ComputedStateHolder(StateScope scope, Number n, Number n2, DefaultColors defaultColors, ValueSpec spec) {
        super();
        this.scope = scope;
        this.start = n;
        this.end = n2;
        this.config = defaultColors;
        // The observable state starts at the start value n. getValue reads from this state, not
        // from the start or end fields.
        this.stateValue = StringFormatter.createMutableState(n, AlignmentCompanion.defaultPolicy);
        // The animation receives the start and end values held at construction. Reassigning start
        // or end later does not change this job.
        this.job = new ValueAnimation(spec, defaultColors, this.start, this.end, null);
    }

    @Override
    public final Object getValue() {
        return this.stateValue.getValue();
    }
}
