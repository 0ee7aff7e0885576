package app.core;

import android.widget.ImageView;

public final class ImageViewHolder extends BaseViewHolder {
    public final DispatchHolder binding;

    /**
     * The binding's primary view must be an ImageView, or this cast throws.
     */
    public ImageViewHolder(DispatchHolder binding) {
       super((ImageView)binding.primary);
        this.binding = binding;
    }
}
