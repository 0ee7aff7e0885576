/*
 * Captures every argument of a content panel call (shape, colors, brush, texts, slots and flags)
 * and replays them through OffsetValue.contentPanel when invoked with a composer. The stored
 * fields are final, so each invocation draws the panel from the same inputs.
 */
package app.core;

public final class ContentPanelLambda extends LambdaBase implements SuspendFunction2 {
    public final UnaryFunction onClick;
    public final float elevation;
    public final long contentColor;
    public final boolean enabled;
    public final int flags;
    public final LambdaBase actionSlot;
    public final long backgroundColor;
    public final FillBrush brush;
    public final LambdaBase trailingSlot;
    public final String title;
    public final LambdaBase leadingSlot;
    public final LatLngWrapper shape;
    public final String subtitle;
    public final int modifierFlags;

    public ContentPanelLambda(LatLngWrapper shape, float elevation, long backgroundColor, FillBrush brush, long contentColor, String title, String subtitle, boolean enabled, UnaryFunction leadingSlot, UnaryFunction onClick, UnaryFunction trailingSlot, UnaryFunction actionSlot, int flags, int modifierFlags) {
        super(2);
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.brush = brush;
        this.contentColor = contentColor;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        // The slots are cast to LambdaBase here and back to UnaryFunction in invoke, so each one
        // must be a LambdaBase or null, or construction fails with ClassCastException.
        this.leadingSlot = (LambdaBase) leadingSlot;
        this.onClick = onClick;
        this.trailingSlot = (LambdaBase) trailingSlot;
        this.actionSlot = (LambdaBase) actionSlot;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        // The value 1 is ORed into flags before they are passed on, while modifierFlags go through
        // unchanged; the second argument is ignored.
        OffsetValue.contentPanel(this.shape, this.elevation, this.backgroundColor, this.brush, this.contentColor, this.title, this.subtitle, this.enabled, (UnaryFunction) this.leadingSlot, this.onClick, (UnaryFunction) this.trailingSlot, (UnaryFunction) this.actionSlot, (UiComposer) v, this.flags | 1, this.modifierFlags);
        return UnitResult.INSTANCE;
    }
}
