/*
 * SyncPositionSource decorator: each query method forwards to the delegate with the same argument
 * whatever the variant, and getSeekPoints turns the delegate's answers into a FixedSizePlaceable.
 * There, axis picks which constraint dimension is queried, unit picks which of two delegate
 * methods answers it, and variant only sets the placeable's third argument. The other dimension
 * takes the constraint maximum when bounded, else 0x7FFF.
 */
package app.core;

public final class SeekMapWrapper implements SyncPositionSource {
    public final SyncPositionSource delegate;
    /**
     * Selects the delegate query in getSeekPoints: 2 picks getNextSyncPosition or getFrameIndex,
     * any other value getPreviousSyncPosition or getClosestSyncPosition.
     */
    public final int unit;
    /**
     * Value 1 sizes width from the maximum height; any other value sizes height from the maximum
     * width.
     */
    public final int axis;
    /**
     * Only read by getSeekPoints, where 0 and 1 pass through as the placeable's third argument and
     * any other value becomes 2.
     */
    public final int variant;

    public SeekMapWrapper(SyncPositionSource delegate, int unit, int axis, int variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.unit = unit;
        this.axis = axis;
    }

    @Override
    public final int getPreviousSyncPosition(int size) {
        // All three cases forward identically; variant does not alter the sync-position queries.
        switch (this.variant) {
            case 0: {
                return this.delegate.getPreviousSyncPosition(size);
            }
            case 1: {
                return this.delegate.getPreviousSyncPosition(size);
            }
            default: {
                return this.delegate.getPreviousSyncPosition(size);
            }
        }
    }

    @Override
    public final int getNextSyncPosition(int size) {
        switch (this.variant) {
            case 0: {
                return this.delegate.getNextSyncPosition(size);
            }
            case 1: {
                return this.delegate.getNextSyncPosition(size);
            }
            default: {
                return this.delegate.getNextSyncPosition(size);
            }
        }
    }

    @Override
    public final int getClosestSyncPosition(int size) {
        switch (this.variant) {
            case 0: {
                return this.delegate.getClosestSyncPosition(size);
            }
            case 1: {
                return this.delegate.getClosestSyncPosition(size);
            }
            default: {
                return this.delegate.getClosestSyncPosition(size);
            }
        }
    }

    @Override
    public final Object getSourceId() {
        switch (this.variant) {
            case 0: {
                return this.delegate.getSourceId();
            }
            case 1: {
                return this.delegate.getSourceId();
            }
            default: {
                return this.delegate.getSourceId();
            }
        }
    }

    @Override
    public final int getFrameIndex(int size) {
        switch (this.variant) {
            case 0: {
                return this.delegate.getFrameIndex(size);
            }
            case 1: {
                return this.delegate.getFrameIndex(size);
            }
            default: {
                return this.delegate.getFrameIndex(size);
            }
        }
    }

    @Override
    public final LayoutPlaceable getSeekPoints(long constraints) {
        switch (this.variant) {
            case 0: {
                // Axis 1: width comes from the delegate given the maximum height; height is that
                // maximum if bounded, else 0x7FFF. Example: unit 2 and a bounded maximum height of
                // 300 give width getNextSyncPosition(300) and height 300.
                if (this.axis == 1) {
                    int width = this.unit == 2 ? this.delegate.getNextSyncPosition(ConstraintsUtil.getMaxHeight(constraints)) : this.delegate.getPreviousSyncPosition(ConstraintsUtil.getMaxHeight(constraints));
                    int height = (ConstraintsUtil.hasBoundedHeight(constraints)) ? ConstraintsUtil.getMaxHeight(constraints) : 0x7FFF;
                    return new FixedSizePlaceable(width, height, 0);
                }
                // Other axes: height comes from the delegate given the maximum width, and width is
                // that maximum if bounded, else 0x7FFF. Example: unit 1 with unbounded width
                // queries getClosestSyncPosition with whatever getMaxWidth reports and uses width
                // 0x7FFF.
                int height = this.unit == 2 ? this.delegate.getFrameIndex(ConstraintsUtil.getMaxWidth(constraints)) : this.delegate.getClosestSyncPosition(ConstraintsUtil.getMaxWidth(constraints));
                int width = (ConstraintsUtil.hasBoundedWidth(constraints)) ? ConstraintsUtil.getMaxWidth(constraints) : 0x7FFF;
                return new FixedSizePlaceable(width, height, 0);
            }
            // Same computation as variant 0, with 1 as the third placeable argument.
            case 1: {
                if (this.axis == 1) {
                    int width = this.unit == 2 ? this.delegate.getNextSyncPosition(ConstraintsUtil.getMaxHeight(constraints)) : this.delegate.getPreviousSyncPosition(ConstraintsUtil.getMaxHeight(constraints));
                    int height = (ConstraintsUtil.hasBoundedHeight(constraints)) ? ConstraintsUtil.getMaxHeight(constraints) : 0x7FFF;
                    return new FixedSizePlaceable(width, height, 1);
                }
                int height = this.unit == 2 ? this.delegate.getFrameIndex(ConstraintsUtil.getMaxWidth(constraints)) : this.delegate.getClosestSyncPosition(ConstraintsUtil.getMaxWidth(constraints));
                int width = (ConstraintsUtil.hasBoundedWidth(constraints)) ? ConstraintsUtil.getMaxWidth(constraints) : 0x7FFF;
                return new FixedSizePlaceable(width, height, 1);
            }
            // Any variant other than 0 or 1 lands here and passes 2; e.g. variant 5 builds the
            // same placeable as variant 2.
            default: {
                if (this.axis == 1) {
                    int width = this.unit == 2 ? this.delegate.getNextSyncPosition(ConstraintsUtil.getMaxHeight(constraints)) : this.delegate.getPreviousSyncPosition(ConstraintsUtil.getMaxHeight(constraints));
                    int height = (ConstraintsUtil.hasBoundedHeight(constraints)) ? ConstraintsUtil.getMaxHeight(constraints) : 0x7FFF;
                    return new FixedSizePlaceable(width, height, 2);
                }
                int height = this.unit == 2 ? this.delegate.getFrameIndex(ConstraintsUtil.getMaxWidth(constraints)) : this.delegate.getClosestSyncPosition(ConstraintsUtil.getMaxWidth(constraints));
                int width = (ConstraintsUtil.hasBoundedWidth(constraints)) ? ConstraintsUtil.getMaxWidth(constraints) : 0x7FFF;
                return new FixedSizePlaceable(width, height, 2);
            }
        }
    }
}
