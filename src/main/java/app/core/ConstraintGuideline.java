package app.core;

public final class ConstraintGuideline implements ConstraintFacade, WidgetReference {
    public GuidelineWidget guideline;
    public int widgetId;
    public String key;
    /**
     * -1 marks an offset as unset. apply gives beginOffset priority, then endOffset, then percent.
     */
    public int beginOffset = -1;
    public int endOffset = -1;
    public float percent = 0.0f;
    public final ConstraintState state;

    public ConstraintGuideline(ConstraintState state) {
        this.state = state;
    }

    @Override
    public final ConstraintWidget getWidget() {
        // Created lazily; a widget cleared by setWidget is replaced with a fresh one on the next
        // call.
        if (this.guideline == null) {
            this.guideline = new GuidelineWidget();
        }
        return this.guideline;
    }

    @Override
    public final void apply() {
        GuidelineWidget guideline = this.guideline;
        guideline.setWidgetId(this.widgetId);
        int i = this.beginOffset;
        // Values below -1 match neither branch and leave the guideline unchanged.
        if (i != -1) {
            if (i > -1) {
                guideline.relativePercent = -1.0f;
                guideline.relativeBegin = i;
                guideline.relativeEnd = -1;
                return;
            }
            guideline.getClass();
            return;
        }
        int i2 = this.endOffset;
        if (i2 != -1) {
            if (i2 > -1) {
                guideline.relativePercent = -1.0f;
                guideline.relativeBegin = -1;
                guideline.relativeEnd = i2;
                return;
            }
            guideline.getClass();
            return;
        }
        // percent starts at 0, so with both offsets unset the guideline is placed at percent 0.
        float f = this.percent;
        if (f > -1.0f) {
            guideline.relativePercent = f;
            guideline.relativeBegin = -1;
            guideline.relativeEnd = -1;
        } else {
            guideline.getClass();
        }
    }

    @Override
    public final ConstraintFacade getParent() {
        return null;
    }

    @Override
    public final void setWidget(ConstraintWidget constraintWidget) {
        if (constraintWidget instanceof GuidelineWidget) {
            this.guideline = (GuidelineWidget) constraintWidget;
        } else {
            this.guideline = null;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
