/*
 * Holds a colour theme as twelve observable colour states plus a light flag, all created through
 * createMutableState. The constructor wraps each long colour in a BrushValue, and the getters
 * unwrap it back to a long. Only onSurface, primary, surface and isLight have getters; the other
 * states are read through their public fields. toString describes all thirteen values.
 */
package app.core;

public final class ThemeColors {
    public final MutableState2 primary;
    public final MutableState2 primaryVariant;
    public final MutableState2 secondary;
    public final MutableState2 secondaryVariant;
    public final MutableState2 background;
    public final MutableState2 surface;
    public final MutableState2 error;
    public final MutableState2 onPrimary;
    public final MutableState2 onSecondary;
    public final MutableState2 onBackground;
    public final MutableState2 onSurface;
    public final MutableState2 onError;
    public final MutableState2 isLight;

    public ThemeColors(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface, long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError) {
        // The same policy instance is passed to all thirteen states.
        AlignmentCompanion policy = AlignmentCompanion.DEFAULT;
        this.primary = StringFormatter.createMutableState(new BrushValue(primary), policy);
        this.primaryVariant = StringFormatter.createMutableState(new BrushValue(primaryVariant), policy);
        this.secondary = StringFormatter.createMutableState(new BrushValue(secondary), policy);
        this.secondaryVariant = StringFormatter.createMutableState(new BrushValue(secondaryVariant), policy);
        this.background = StringFormatter.createMutableState(new BrushValue(background), policy);
        this.surface = StringFormatter.createMutableState(new BrushValue(surface), policy);
        this.error = StringFormatter.createMutableState(new BrushValue(error), policy);
        this.onPrimary = StringFormatter.createMutableState(new BrushValue(onPrimary), policy);
        this.onSecondary = StringFormatter.createMutableState(new BrushValue(onSecondary), policy);
        this.onBackground = StringFormatter.createMutableState(new BrushValue(onBackground), policy);
        this.onSurface = StringFormatter.createMutableState(new BrushValue(onSurface), policy);
        this.onError = StringFormatter.createMutableState(new BrushValue(onError), policy);
        // isLight always starts as true, whatever colours are passed in.
        this.isLight = StringFormatter.createMutableState(Boolean.TRUE, policy);
    }

    public final long getOnSurface() {
        // Reads the state's current value, so callers see later updates; the cast requires the
        // state to still hold a BrushValue.
        return ((BrushValue) this.onSurface.getValue()).value;
    }

    public final long getPrimary() {
        return ((BrushValue) this.primary.getValue()).value;
    }

    public final long getSurface() {
        return ((BrushValue) this.surface.getValue()).value;
    }

    public final boolean isLight() {
        // Unboxes the stored Boolean, so a null value in the state would throw
        // NullPointerException.
        return ((Boolean) this.isLight.getValue()).booleanValue();
    }

    @Override
    public final String toString() {
        // Labels appear in field order from primary to isLight, and the text ends with a closing
        // parenthesis.
        StringBuilder sb = new StringBuilder("Colors(primary=");
        sb.append((Object) BrushValue.describe(((BrushValue) this.primary.getValue()).value));
        sb.append(", primaryVariant=");
        ColorStateHelpersKt.appendColor(((BrushValue) this.primaryVariant.getValue()).value, ", secondary=", sb);
        ColorStateHelpersKt.appendColor(((BrushValue) this.secondary.getValue()).value, ", secondaryVariant=", sb);
        ColorStateHelpersKt.appendColor(((BrushValue) this.secondaryVariant.getValue()).value, ", background=", sb);
        sb.append((Object) BrushValue.describe(((BrushValue) this.background.getValue()).value));
        sb.append(", surface=");
        sb.append((Object) BrushValue.describe(((BrushValue) this.surface.getValue()).value));
        sb.append(", error=");
        ColorStateHelpersKt.appendColor(((BrushValue) this.error.getValue()).value, ", onPrimary=", sb);
        ColorStateHelpersKt.appendColor(((BrushValue) this.onPrimary.getValue()).value, ", onSecondary=", sb);
        ColorStateHelpersKt.appendColor(((BrushValue) this.onSecondary.getValue()).value, ", onBackground=", sb);
        sb.append((Object) BrushValue.describe(((BrushValue) this.onBackground.getValue()).value));
        sb.append(", onSurface=");
        sb.append((Object) BrushValue.describe(((BrushValue) this.onSurface.getValue()).value));
        sb.append(", onError=");
        sb.append((Object) BrushValue.describe(((BrushValue) this.onError.getValue()).value));
        sb.append(", isLight=");
        // isLight is printed as true or false rather than through describe.
        sb.append(((Boolean) this.isLight.getValue()).booleanValue());
        sb.append(')');
        return sb.toString();
    }
}
