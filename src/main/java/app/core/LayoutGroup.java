package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

public abstract class LayoutGroup extends HelperWidget {
    public BasicMeasure.Measurer cachedPool = null;

    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int contentWidth = 0;
    public int contentHeight = 0;
    public boolean needsMeasure = false;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public final BasicMeasure.Measure scratchParams = new BasicMeasure.Measure();

    public abstract void layoutContent(int i, int i2, int i3, int i4);

    public final void invalidateChildren() {
        int i = 0;
        // Only the first mWidgetsCount slots are live. Null slots are skipped.
        while (i < this.mWidgetsCount) {
            ConstraintWidget constraintWidget = this.mWidgets[i];
            if (constraintWidget != null) {
                constraintWidget.setInVirtualLayout(true);
            }
            i++;
        }
    }

    /**
     * Argument order differs from the field order. For a call (a, b, c, d), the horizontal behaviour is a,
     * the horizontal dimension b, the vertical behaviour c and the vertical dimension d.
     */
    public final void applyChildLayout(ConstraintWidget.DimensionBehaviour i, int i2, ConstraintWidget.DimensionBehaviour i3, int i4, ConstraintWidget constraintWidget) {
        // Take the measure pool from the parent while none is cached.
        while (this.cachedPool == null && this.mParent != null) {
            this.cachedPool = ((ConstraintWidgetContainer) this.mParent).getMeasurer();
        }
        // One shared instance is reused by every call. The results must be copied into the widget
        // before the next measure overwrites them.
        BasicMeasure.Measure measureParams = this.scratchParams;
        measureParams.horizontalBehavior = i;
        measureParams.verticalBehavior = i3;
        measureParams.horizontalDimension = i2;
        measureParams.verticalDimension = i4;
        this.cachedPool.measure(constraintWidget, measureParams);
        constraintWidget.setWidth(this.scratchParams.measuredWidth);
        constraintWidget.setHeight(this.scratchParams.measuredHeight);
        constraintWidget.setHasBaseline(this.scratchParams.measuredHasBaseline);
        constraintWidget.setBaselineDistance(this.scratchParams.measuredBaseline);
    }
}
