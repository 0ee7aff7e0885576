/*
 * Continuation that records the resumed value, sets the sign bit of state, and returns whatever
 * the owner's resumeWithInternal yields when handed this object.
 */
package app.core;

public final class ResumeWithState extends ContinuationBase {
    public Builder source;
    public ScopeState scope;
    public Object value;
    public final Builder owner;
    public int state;

    public ResumeWithState(Builder owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resumeWithInternal(null, this);
    }
}
