/*
 * Stores every argument for one TextInputs.inputField call and replays them when the composable
 * lambda is invoked with a composer. The three ints stored as width, height and padding are used
 * only as the last three arguments of that call, never as sizes. The first is passed with its
 * lowest bit set through interleaveBits, the second goes through interleaveBits unchanged, and the
 * third is passed as it is.
 */
package app.core;

/**
 * Composable lambda that forwards its captured arguments to {@link TextInputs#inputField}.
 */
public final class ComposeCall implements SuspendFunction2 {
    public final String hint;
    public final boolean selected;
    public final boolean enabled;
    public final ActionCallback3 leadingIcon;
    public final ActionCallback3 endContent;
    public final ComposeAction shape;
    public final InputActions trailing;
    public final int width;
    public final InputOptions colors;
    public final TextTransformation typography;
    public final int height;
    public final int padding;
    public final Function1 onClick;
    public final Modifier modifier;
    public final ActionCallback3 startContent;
    public final String caption;
    public final String subtitle;
    public final String label;
    public final String iconName;
    public final String title;

    /**
     * Each argument is stored in the field of the same name. i, i2 and i3 go into width, height
     * and padding, whose names do not match how invoke uses them.
     */
    public ComposeCall(String caption, Modifier modifier, boolean enabled, Function1 onClick, String label, ComposeAction shape, String subtitle, String iconName, ActionCallback3 leadingIcon, String hint, String title, TextTransformation typography, boolean selected, InputOptions colors, InputActions trailing, ActionCallback3 startContent, ActionCallback3 endContent, int i, int i2, int i3) {
        this.caption = caption;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.shape = shape;
        this.subtitle = subtitle;
        this.iconName = iconName;
        this.leadingIcon = leadingIcon;
        this.hint = hint;
        this.title = title;
        this.typography = typography;
        this.selected = selected;
        this.colors = colors;
        this.trailing = trailing;
        this.startContent = startContent;
        this.endContent = endContent;
        this.width = i;
        this.height = i2;
        this.padding = i3;
    }

    @Override
    public final Object invoke(Object composer, Object intChangedFlag) {
        ((Integer) intChangedFlag).intValue();
        Composer composer2 = (Composer) composer;
        // Example: with width 6 and height 6, interleaveBits receives 7 and 6 respectively,
        // because only the first int has bit 0 forced on.
        TextInputs.inputField(this.caption, this.modifier, this.enabled, this.onClick, this.label, this.shape, this.subtitle, this.iconName, this.leadingIcon, this.hint, this.title, this.typography, this.selected, this.colors, this.trailing, this.startContent, this.endContent, composer2, AppSupportUtils.interleaveBits(this.width | 1), AppSupportUtils.interleaveBits(this.height), this.padding);
        return Unit.INSTANCE;
    }
}
