/*
 * A WindowInsets implementation backed by Compose snapshot state. update copies one inset type's
 * values and visibility from a WindowInsetsCompat. The four getters read the current Insets, so
 * composition reading them follows later updates. Density and layout direction are ignored, and
 * the raw Insets ints are returned. Identity rests only on keyId, in both equals and hashCode.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsValue implements WindowInsets {
    public final MutableState insetsState;
    public final MutableState visibleState;
    /**
     * keyId serves as the WindowInsetsCompat type mask passed to getInsets and isVisible.
     */
    public final int keyId;
    public final String label;

    public InsetsValue(int keyId, String label) {
        super();
        this.keyId = keyId;
        this.label = label;
        // Insets start at Insets.NONE (all zero) and visibility starts as true until the first
        // update.
        this.insetsState = SnapshotStateKt.mutableStateOf(Insets.NONE, SnapshotStateKt.structuralEqualityPolicy());
        this.visibleState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public int getLeft(Density density, LayoutDirection direction) {
        return this.currentInsets().left;
    }

    @Override
    public int getBottom(Density density) {
        return this.currentInsets().bottom;
    }

    @Override
    public int getRight(Density density, LayoutDirection direction) {
        return this.currentInsets().right;
    }

    @Override
    public int getTop(Density density) {
        return this.currentInsets().top;
    }

    public Insets currentInsets() {
        return (Insets)this.insetsState.getValue();
    }

    @Override
    public boolean equals(Object object) {
        // Only keyId is compared. Two instances with the same keyId but different labels or inset
        // values are equal, which matches hashCode.
        boolean equal = true;
        if(this == object) {
            return true;
        }

        if(!(object instanceof InsetsValue)) {
            return false;
        }

        if(this.keyId != (((InsetsValue)object)).keyId) {
            equal = false;
        }

        return equal;
    }

    public final void update(WindowInsetsCompat insets, int mask) {
        int type = this.keyId;
        // A mask of 0 updates unconditionally. Otherwise the update runs only if the mask shares a
        // bit with keyId. For example, with keyId 1, mask 2 skips and mask 3 updates.
        if(mask != 0 && (mask & type) == 0) {
            return;
        }

        this.insetsState.setValue(insets.getInsets(type));
        this.visibleState.setValue(insets.isVisible(type));
    }

    @Override
    public int hashCode() {
        return this.keyId;
    }

    @Override
    public String toString() {
        // Values print in the order right, top, left, bottom. For example, right 0, top 24, left 0
        // and bottom 48 give "label(0, 24, 0, 48)".
        StringBuilder builder = new StringBuilder().append(this.label).append('(');
        builder.append(this.currentInsets().right).append(", ");
        builder.append(this.currentInsets().top).append(", ");
        builder.append(this.currentInsets().left).append(", ");
        return builder.append(this.currentInsets().bottom).append(')').toString();
    }
}
