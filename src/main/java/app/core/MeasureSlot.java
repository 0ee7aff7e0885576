package app.core;

import java.util.ArrayList;

/**
 * Per-slot layout record. Flags start false and weight starts at 0. children and the six neighbour
 * slots stay null until assigned.
 */
public final class MeasureSlot {
    public int firstIndex;
    public int lastIndex;
    public final boolean isFixed;
    public boolean isLaidOut;
    public boolean isMeasured;
    public boolean isPlaced;
    public boolean isVisible;
    public final LayoutWidget measurable;
    public float weight = 0.0f;
    public final int slotIndex;
    public LayoutWidget leftSlot;
    public LayoutWidget rightSlot;
    public LayoutWidget topSlot;
    public LayoutWidget bottomSlot;
    public LayoutWidget baseSlot;
    public LayoutWidget overlaySlot;

    public ArrayList children;

    public MeasureSlot(LayoutWidget measurable, int slotIndex, boolean isFixed) {
        this.measurable = measurable;
        this.slotIndex = slotIndex;
        this.isFixed = isFixed;
    }
}
