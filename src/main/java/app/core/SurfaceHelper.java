/*
 * Composable entry point that resolves default arguments for a surface and delegates drawing to
 * SurfaceLayout.render. changed carries per-parameter state bits from the caller, and defaults
 * flags which optional parameters were omitted. dirty collects what actually changed so the whole
 * body can be skipped. After the group ends, a restart lambda capturing the resolved values is
 * stored so the call can be rerun.
 */
package app.core;

public abstract class SurfaceHelper {
    static {
        CompositionKey key = SurfaceLocals.KEY;
    }

    public static final void SurfaceContent(ComposableSlot content, ActionCallback3 onClick, Modifier2 modifier, ComposableSlot trailing, boolean enabled, SurfaceStyle style, ContentPadding padding, ScopeHolder scopeHolder, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1826340448);
        int dirty;
        // Each parameter has a 3-bit slot in changed. When a slot's bits are 0 the caller gave no
        // information, so the value is compared here and recorded as 4 (changed) or 2 (same) in
        // the first slot, 32 or 16 in the second, and 256 or 128 in the third.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // Omitted parameters get their slots set to static bits instead of being compared: 0x6000
        // for trailing, 0x30000 for enabled and 0x6000000 for the scope holder.
        int dirtyWithTrailing = dirty | 0xc00;
        int trailingDefault = 0x10 & defaults;
        ComposableSlot trailingSlot;
        if (trailingDefault != 0) {
            dirtyWithTrailing = dirty | 0x6c00;
            trailingSlot = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailingSlot = trailing;
            dirtyWithTrailing |= composerImpl.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailingSlot = trailing;
        }
        int enabledDefault = 0x20 & defaults;
        if (enabledDefault != 0) {
            dirtyWithTrailing |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirtyWithTrailing |= composerImpl.changed(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // The style slot is marked with 0x80000 without any comparison whenever the caller
            // left it unset.
            dirtyWithTrailing |= 0x80000;
        }
        int dirtyAll = 0xc00000 | dirtyWithTrailing;
        int scopeDefault = 0x100 & defaults;
        ScopeHolder holder;
        if (scopeDefault != 0) {
            dirtyAll = 0x6c00000 | dirtyWithTrailing;
            holder = scopeHolder;
        } else if ((0x6000000 & changed) == 0) {
            holder = scopeHolder;
            dirtyAll |= composerImpl.changed(scopeHolder) ? 67108864 : 33554432;
        } else {
            holder = scopeHolder;
        }
        ContentPadding paddingValue;
        SurfaceStyle styleValue;
        // The mask keeps bit 0 and the lowest bit of each slot, and 38347922 is exactly those slot
        // bits with bit 0 clear. Skipping therefore needs every slot to be same or static and the
        // composer to allow it. A single slot marked 4 (changed) has that bit clear and forces the
        // body to run.
        if ((0x2492493 & dirtyAll) == 38347922 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            paddingValue = padding;
            styleValue = style;
        } else {
            composerImpl.startDefaults();
            int flags;
            // Bit 0 of changed, with defaults still valid, means the defaults were resolved in an
            // earlier pass, so the passed style and padding are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                flags = dirtyAll & ~0x380000;
                styleValue = style;
                paddingValue = padding;
            } else {
                if (trailingDefault != 0) {
                    trailingSlot = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                float elevation = SurfaceDefaults.elevation;
                ColorSchemeValues colorSchemeValues = (ColorSchemeValues) composerImpl.consume(SurfaceTokens.LOCAL_SCHEME);
                styleValue = colorSchemeValues.surfaceStyle;
                // The default style is built once and cached on the color scheme.
                if (styleValue == null) {
                    long container = SurfaceTokens.colorFor(colorSchemeValues, TokenKeys.CONTAINER_COLOR);
                    long label = SurfaceTokens.colorFor(colorSchemeValues, TokenKeys.LABEL_COLOR);
                    long icon = SurfaceTokens.colorFor(colorSchemeValues, TokenKeys.ICON_COLOR);
                    long disabledContainerColor = SurfaceTokens.colorFor(colorSchemeValues, TokenKeys.DISABLED_CONTAINER_COLOR);
                    long disabledContainer = BrushValue.applyOpacity(TokenKeys.DISABLED_CONTAINER_OPACITY, disabledContainerColor);
                    long disabledLabelColor = SurfaceTokens.colorFor(colorSchemeValues, TokenKeys.DISABLED_LABEL_COLOR);
                    long disabledLabel = BrushValue.applyOpacity(TokenKeys.DISABLED_LABEL_OPACITY, disabledLabelColor);
                    long disabledIconColor = SurfaceTokens.colorFor(colorSchemeValues, TokenKeys.DISABLED_ICON_COLOR);
                    long disabledIcon = BrushValue.applyOpacity(TokenKeys.DISABLED_ICON_OPACITY, disabledIconColor);
                    styleValue = new SurfaceStyle(container, label, icon, disabledContainer, disabledLabel, disabledIcon);
                    colorSchemeValues.surfaceStyle = styleValue;
                }
                flags = ~0x380000 & dirtyAll;
                paddingValue = SurfaceDefaults.contentPadding;
                if (scopeDefault != 0) {
                    holder = null;
                }
            }
            composerImpl.endDefaults();
            // flags & 0xffffffe clears bit 0 and the highest bits before the flags are passed to
            // render.
            SurfaceLayout.render(content, onClick, modifier, trailingSlot, enabled, styleValue, paddingValue, holder, composerImpl, flags & 0xffffffe);
        }
        // The restart lambda captures the resolved trailing slot, enabled flag, style, padding and
        // holder, together with the original changed and defaults.
        DerivedStateObserver scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.computation = new SurfaceContentLambda(content, onClick, modifier, trailingSlot, enabled, styleValue, paddingValue, holder, changed, defaults);
        }
    }
}
