/*
 * A rating bar that widens itself after normal measuring so that one bitmap tile fits per star.
 * The constructor applies the theme, then creates a helper bound to this view and loads its XML
 * attributes. onMeasure reads the tile from the helper's value field.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import it.inps.mobile.app.servizi.activity.R;

public final class BitmapRatingBar extends RatingBar {
    public final FragmentAppointmentDetailBinding helper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);

        ThemeHelper.applyTheme(this, getContext());

        this.helper = new FragmentAppointmentDetailBinding(this);
        this.helper.loadAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final Bitmap sampleTile = (Bitmap) this.helper.value;
        if (sampleTile != null) {
            // Example: a 24-pixel-wide tile with 5 stars asks for 120 pixels, which
            // resolveSizeAndState fits to the parent's width spec. The superclass height is kept,
            // and a null tile leaves the normal measurement unchanged.
            final int width = sampleTile.getWidth() * getNumStars();
            final int measuredWidth = View.resolveSizeAndState(width, widthMeasureSpec, 0);
            final int measuredHeight = getMeasuredHeight();
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }
}
