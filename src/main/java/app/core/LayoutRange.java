/*
 * Acts as a Compose MeasureResult that reports a fixed width, height and alignment-line map and
 * defers child placement. placeChildren asks the stored context placeable for its placement scope
 * and runs the stored block with it, so placement happens only when the layout system calls it.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class LayoutRange implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 placementBlock;
    public final LookaheadCapablePlaceable context;

    public LayoutRange(int width, int height, Map alignmentLines, Function1 placementBlock, LookaheadCapablePlaceable context) {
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
        Placeable.PlacementScope placementScope = context.getPlacementScope();
        placementBlock.invoke(placementScope);
    }

    /**
     * Returns null, so this result supplies no rulers.
     */
    @Override
    public final Function1 getRulers() {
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
