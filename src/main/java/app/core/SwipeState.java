/*
 * Holds the state of a swipe-dismissible item: an observable offset, an anchor, a visibility flag
 * that starts true, and a dismiss callback. dismiss hides the item, then runs the callback.
 * resolve maps the current anchor through the resolver's function.
 */
package app.core;

public final class SwipeState {

    public long maximumValue;
    public AnchorState anchor;
    public final long threshold;
    public final DefaultColors resolver;
    public final MutableState2 offsetState;
    public final Object initialValue;
    public final MutableState2 visibleState;

    public long minimumValue;

    public final AbstractLambda onDismiss;

    public SwipeState(Object initialOffset, DefaultColors resolver, AnchorState anchorValue, long minAnchor, Object grace, long durationMillis, ActionCallback3 onDismissAction) {
        super();
        this.resolver = resolver;
        this.initialValue = grace;
        this.threshold = durationMillis;
        // onDismissAction must also be an AbstractLambda, since it is cast here and cast back to
        // ActionCallback3 in dismiss.
        this.onDismiss = (AbstractLambda) onDismissAction;
        this.offsetState = StringFormatter.createMutableState(initialOffset, AlignmentHolder.statePolicy);
        this.anchor = NavigationHelper.createState(anchorValue);
        this.minimumValue = minAnchor;
        // maximumValue starts at Long.MIN_VALUE, below any real value.
        this.maximumValue = Long.MIN_VALUE;
        this.visibleState = StringFormatter.createMutableState(true, AlignmentHolder.statePolicy);
    }

    public final void dismiss() {
        this.visibleState.setValue(false);
        ((ActionCallback3) this.onDismiss).invoke();
    }

    public final Object resolve() {
        return this.resolver.resolveFunction.invoke(this.anchor);
    }
}
