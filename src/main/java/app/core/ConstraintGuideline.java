/*
 * Adapts a constraint-layout Guideline to the State Facade and Reference interfaces. widgetId is
 * passed as the guideline's orientation, and apply positions the guideline from the first setting
 * present among beginOffset, endOffset and percent.
 */
package app.core;

import androidx.constraintlayout.core.state.Reference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.state.helpers.Facade;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Guideline;

public final class ConstraintGuideline implements Facade, Reference {
    public Guideline guideline;
    public int widgetId;
    public Object key;
    /**
     * -1 marks an offset as unset. apply checks beginOffset first, then endOffset, then percent.
     */
    public int beginOffset = -1;
    public int endOffset = -1;
    /**
     * The default of 0.0 passes the greater-than -1 test, so with both offsets unset the guideline
     * is placed at percent 0.
     */
    public float percent = 0.0f;
    public final State state;

    public ConstraintGuideline(State state) {
        this.state = state;
    }

    @Override
    public final ConstraintWidget getConstraintWidget() {
        // Created lazily; a widget cleared by setConstraintWidget is replaced with a fresh one on the next
        // call.
        if (this.guideline == null) {
            this.guideline = new Guideline();
        }
        return this.guideline;
    }

    @Override
    public final void apply() {
        // apply uses the field directly, so a Guideline must be assigned first through
        // getConstraintWidget or setConstraintWidget.
        Guideline guideline = this.guideline;
        guideline.setOrientation(this.widgetId);
        int i = this.beginOffset;
        if (i != -1) {
            // A negative value other than -1 still ends the checks without positioning. For
            // example, beginOffset -5 leaves the guideline unplaced even if endOffset is 10.
            if (i > -1) {
                guideline.setGuideBegin(i);
                return;
            }
            guideline.getClass();
            return;
        }
        int i2 = this.endOffset;
        if (i2 != -1) {
            if (i2 > -1) {
                guideline.setGuideEnd(i2);
                return;
            }
            guideline.getClass();
            return;
        }
        float f = this.percent;
        if (f > -1.0f) {
            guideline.setGuidePercent(f);
        } else {
            guideline.getClass();
        }
    }

    @Override
    public final Facade getFacade() {
        return null;
    }

    @Override
    public final void setConstraintWidget(ConstraintWidget constraintWidget) {
        // Any widget that is not a Guideline clears the reference, so the next getConstraintWidget
        // call creates a new one.
        if (constraintWidget instanceof Guideline) {
            this.guideline = (Guideline) constraintWidget;
        } else {
            this.guideline = null;
        }
    }

    @Override
    public final void setKey(Object obj) {
        this.key = obj;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }
}
