/*
 * Defers the computation of a popup's position. When invoked, it asks the view's current position
 * provider for a position from the stored anchor bounds, offset, layout direction and window size,
 * and stores the result in the target.
 */
package app.core;

public final class PopupPositionCalculator extends LambdaBase implements ActionCallback3 {
    public final Pending target;
    public final PopupLayoutView positionProvider;
    public final IntBounds anchor;
    public final long offset;
    public final long windowSize;

    public PopupPositionCalculator(Pending target, PopupLayoutView popupPositionProvider, IntBounds intBounds, long offset, long windowSize) {
        super(0);
        this.target = target;
        this.positionProvider = popupPositionProvider;
        this.anchor = intBounds;
        this.offset = offset;
        this.windowSize = windowSize;
    }

    @Override
    public final Object invoke() {
        // The provider and the layout direction are read at call time, not at construction.
        this.target.value = this.positionProvider.getPositionProvider().calculatePosition(this.anchor, this.offset, this.positionProvider.getParentLayoutDirection(), this.windowSize);
        return UnitResult.INSTANCE;
    }
}
