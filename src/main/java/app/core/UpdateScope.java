/*
 * Captures the arguments of a render call so they can be passed again later through a two-argument
 * lambda that takes a composer. The second argument is ignored.
 */
package app.core;

public final class UpdateScope implements Lambda2 {
    public final DataSource dataSource;
    public final Modifier2 modifier;
    public final Lambda1 onAction;
    public final UpdateOptions options;
    public final UpdateStyle style;
    public final int flags;
    public final int extraFlags;

    public UpdateScope(DataSource provider, Modifier2 modifier, Lambda1 onAction, UpdateOptions options, UpdateStyle style, int flags, int extraFlags) {
        this.dataSource = provider;
        this.modifier = modifier;
        this.onAction = onAction;
        this.options = options;
        this.style = style;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        // The lowest bit of flags is set before interleaving, while extraFlags is interleaved
        // unchanged. The two results are passed to render as its changed and default masks.
        int $changed = RuntimeHelpers.interleaveBits(this.flags | 1);
        int $default = RuntimeHelpers.interleaveBits(this.extraFlags);
        DataSource provider = this.dataSource;
        Modifier2 modifier = this.modifier;
        Lambda1 onAction = this.onAction;
        UpdateOptions options = this.options;
        UpdateStyle style = this.style;
        CharsetNameFormatter.render(provider, modifier, onAction, options, style, (ComposerHandle) composer, $changed, $default);
        return UnitValue.INSTANCE;
    }
}
