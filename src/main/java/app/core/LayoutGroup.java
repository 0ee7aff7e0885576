package app.core;

public abstract class LayoutGroup extends GuidelineWidget {
    public MeasurePool cachedPool = null;

    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int contentWidth = 0;
    public int contentHeight = 0;
    public boolean needsMeasure = false;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public final MeasureParams scratchParams = new MeasureParams();

    public abstract void layoutContent(int i, int i2, int i3, int i4);

    @Override
    public final void invalidateChildren() {
        int i = 0;
        // Only the first widgetCount slots are live. Null slots are skipped.
        while (i < this.widgetCount) {
            LayoutWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.invalidated = true;
            }
            i++;
        }
    }

    /**
     * Argument order differs from the field order. For a call (a, b, c, d), left is a, right is b,
     * top is c and bottom is d.
     */
    public final void applyChildLayout(int i, int i2, int i3, int i4, LayoutWidget constraintWidget) {
        // Take the measure pool from the parent while none is cached.
        while (this.cachedPool == null && this.parentNode != null) {
            this.cachedPool = this.parentNode.measurePool;
        }
        // One shared instance is reused by every call. The results must be copied into the widget
        // before the next measure overwrites them.
        MeasureParams measureParams = this.scratchParams;
        measureParams.left = i;
        measureParams.top = i3;
        measureParams.right = i2;
        measureParams.bottom = i4;
        this.cachedPool.measure(constraintWidget, measureParams);
        constraintWidget.setWidth(this.scratchParams.width);
        constraintWidget.setHeight(this.scratchParams.height);
        constraintWidget.changed = this.scratchParams.changed;
        constraintWidget.setBaseline(this.scratchParams.baseline);
    }
}
