/*
 * A grid view that, while expanded is true, measures itself against a large AT_MOST height and
 * then fixes its layout height to the measured one, so it takes the full height of its rows
 * instead of scrolling. Otherwise it measures as a normal grid. Both setters write the same field.
 */
package it.inps.mobile.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public final class ExpandableHeightGridView extends GridView {
    public boolean expanded;

    public final boolean getExpanded() {
        return this.expanded;
    }

    public final void settaExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Metodo onMeasure
     * <annotation>
     * METHOD: onMeasure
     * PARAMETERS: widthMeasureSpec: int
     * heightMeasureSpec: int
     * ACTIONS: Ridimensiona l' item se e stato espanso o no.
     * OUTPUT: None
     * </annotation>
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Expanded is read on every measure pass, so a change takes effect at the next layout.
        if (this.expanded) {
            int expandSpec = MeasureSpec.makeMeasureSpec(16777215, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // getLayoutParams must be non-null here, so the view has to be attached to a parent
            // before an expanded measure.
            layoutParams.height = this.getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
