/*
 * ConstraintHelper base that can pass its own visibility and elevation on to the views it
 * references. init records which of the two features the XML attributes request, and
 * onAttachedToWindow applies them to each referenced view found in the parent ConstraintLayout.
 * Changes to the helper's visibility or elevation, and each pre-layout pass, call
 * applyLayoutFeatures on that parent. Subclasses supply updateLayout.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.VirtualLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class VisibilityElevationHelper extends ConstraintHelper {
    public boolean usesVisibility;
    public boolean usesElevation;

    public VisibilityElevationHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // With a null attribute set, neither feature is turned on.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Only styleable indices 6 and 22 are looked at; every other attribute is ignored
                // here.
                if (index == 6) {
                    this.usesVisibility = true;
                } else if (index == 22) {
                    this.usesElevation = true;
                }
            }
            // TypedArray instances must be recycled once read.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.usesVisibility || this.usesElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // mCount and mIds from ConstraintHelper list the referenced view ids; ids not
                // found in the parent are skipped.
                for (int i = 0; i < this.mCount; i++) {
                    View view = constraintLayout.getViewById(this.mIds[i]);
                    if (view != null) {
                        if (this.usesVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to each view's existing translationZ: a view at 2
                        // with helper elevation 4 ends at 6. A zero or negative elevation changes
                        // nothing.
                        if (this.usesElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void updatePreLayout(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    public abstract void updateLayout(VirtualLayout layoutGroup, int i, int i2);
}
