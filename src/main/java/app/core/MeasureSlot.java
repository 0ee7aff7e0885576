/*
 * Mutable record around one ConstraintWidget. The widget, slot index and fixed flag are set once
 * in the constructor, while the index range, state flags, weight and six neighbouring widget links
 * are left for other code to fill.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class MeasureSlot {
    public int firstIndex;
    public int lastIndex;
    public final boolean isFixed;
    public boolean isLaidOut;
    public boolean isMeasured;
    public boolean isPlaced;
    public boolean isVisible;
    public final ConstraintWidget measurable;
    public float weight = 0.0f;
    public final int slotIndex;
    public ConstraintWidget leftSlot;
    public ConstraintWidget rightSlot;
    public ConstraintWidget topSlot;
    public ConstraintWidget bottomSlot;
    public ConstraintWidget baseSlot;
    public ConstraintWidget overlaySlot;

    /**
     * Stays null until some caller assigns a list.
     */
    public ArrayList children;

    public MeasureSlot(ConstraintWidget measurable, int slotIndex, boolean isFixed) {
        this.measurable = measurable;
        this.slotIndex = slotIndex;
        this.isFixed = isFixed;
    }
}
