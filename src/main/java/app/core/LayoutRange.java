package app.core;

import java.util.Map;

/**
 * Fixed-size measure result that defers placement to the stored block.
 */
public final class LayoutRange implements LayoutResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Action1 placementBlock;
    public final MeasureContext context;

    public LayoutRange(int width, int height, Map alignmentLines, Action1 placementBlock, MeasureContext context) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
        this.context = context;
    }

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // The block runs against the context's placement scope on each call.
        PlacementContext placementScope = context.placementScope;
        placementBlock.invoke(placementScope);
    }

    @Override
    public final Action1 getRulers() {
        // No rulers are provided; this always returns null.
        return null;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
