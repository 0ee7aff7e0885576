package it.inps.mobile.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public final class NonScrollListView extends ListView {
    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures with an unbounded height so that every row is laid out and the list does not scroll.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is always ignored.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // The height is pinned to the measured value, so the list is never shorter than its rows.
        // This needs layout params to be already set.
        layoutParams.height = this.getMeasuredHeight();
    }
}
