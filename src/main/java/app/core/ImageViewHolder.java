/*
 * RecyclerView holder built from an ItemProviderBinding: the binding's root becomes the item view,
 * and the binding stays reachable for filling in item data.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import it.inps.mobile.app.servizi.activity.databinding.ItemProviderBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ItemProviderBinding binding;

    public ImageViewHolder(ItemProviderBinding binding) {
       super(binding.getRoot());
        this.binding = binding;
    }
}
