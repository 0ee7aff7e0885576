/*
 * Places the owner's lookahead placeable at the stored offset. The placement scope is taken from
 * the outer coordinator's wrapper when one is found, otherwise from the scope's own placement
 * scope.
 */
package app.core;

public final class PlacementAction extends LambdaBase implements ActionCallback3 {
    public final WrapperNode owner;
    public final Owner scope;
    public final long offset;

    public PlacementAction(WrapperNode owner, Owner scope, long offset) {
        super(0);
        this.owner = owner;
        this.scope = scope;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        WrapperNode owner = this.owner;
        boolean lookahead = IconCatalog.isLookahead(owner.layoutNode);
        PlacementContext placementScope = null;
        // In lookahead mode the wrapper's own placement scope is used. Otherwise the scope comes
        // from the wrapper's lookahead delegate. A null anywhere along either chain leaves
        // placementScope null, which triggers the fallback.
        if (lookahead) {
            LocalMeasureScope measureScope = owner.getOuterCoordinator().wrappedBy;
            if (measureScope != null) {
                placementScope = measureScope.placementScope;
            }
        } else {
            DensityScope wrapped = owner.getOuterCoordinator().wrappedBy;
            if (wrapped != null) {
                LocalMeasureScope measureScope = wrapped.getLookaheadDelegate();
                if (measureScope != null) {
                    placementScope = measureScope.placementScope;
                }
            }
        }
        PlacementContext target = placementScope == null ? ((FocusableView) scope).getPlacementScope() : placementScope;
        LookaheadPlaceable placeable = owner.getOuterCoordinator().getLookaheadDelegate();
        // Placement fails here when the outer coordinator has no lookahead delegate.
        Checks.checkNotNull(placeable);
        PlacementContext.place(target, placeable, offset);
        return Unit.INSTANCE;
    }
}
