/*
 * Extends RecyclerView item layout parameters with a span index and span size per item.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutParams extends RecyclerView.LayoutParams {

    public int spanIndex;
    public int spanSize;

    /**
     * Only this constructor marks spanIndex as unset with -1; the other constructors leave both
     * span fields at the Java default of 0.
     */
    public ItemLayoutParams(int i, int i2) {
        super(i, i2);
        this.spanIndex = -1;
        this.spanSize = 0;
    }

    public ItemLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
