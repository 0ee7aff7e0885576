package app.core;

/**
 * Insets for the single type keyId. Values live in mutable state, so readers observe each update.
 */
public final class InsetsValue implements InsetsProvider {
    public final MutableState2 insetsState;
    public final MutableState2 visibleState;
    public final int keyId;
    public final String label;

    public InsetsValue(int keyId, String label) {
        super();
        this.keyId = keyId;
        this.label = label;
        this.insetsState = StringFormatter.createMutableState(InsetSizes.DEFAULT, AlignmentCompanion.DEFAULT_POLICY);
        this.visibleState = StringFormatter.createMutableState(Boolean.TRUE, AlignmentCompanion.DEFAULT_POLICY);
    }

    @Override
    public int getLeft(DensityProvider density, LayoutDir direction) {
        return this.currentInsets().left;
    }

    @Override
    public int getBottom(DensityProvider density) {
        return this.currentInsets().bottom;
    }

    @Override
    public int getRight(DensityProvider density, LayoutDir direction) {
        return this.currentInsets().right;
    }

    @Override
    public int getTop(DensityProvider density) {
        return this.currentInsets().top;
    }

    public InsetSizes currentInsets() {
        return (InsetSizes)this.insetsState.getValue();
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hashCode use keyId only, so the label and the current insets never affect
        // them.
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

    public final void update(WindowInsetsState insets, int mask) {
        int type = this.keyId;
        // A zero mask always updates. Otherwise the update needs a bit shared with keyId: keyId 2
        // updates for mask 6 and is skipped for mask 1.
        if(mask != 0 && (mask & type) == 0) {
            return;
        }

        this.insetsState.setValue(insets.impl.getInsets(type));
        this.visibleState.setValue(insets.impl.isVisible(type));
    }

    @Override
    public int hashCode() {
        return this.keyId;
    }

    @Override
    public String toString() {
        // Prints label(right, top, left, bottom), in that order.
        StringBuilder builder = new StringBuilder().append(this.label).append('(');
        builder.append(this.currentInsets().right).append(", ");
        builder.append(this.currentInsets().top).append(", ");
        builder.append(this.currentInsets().left).append(", ");
        return TextBuilders.finish(builder, this.currentInsets().bottom, ')');
    }
}
