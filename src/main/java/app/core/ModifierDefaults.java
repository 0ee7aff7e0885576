/*
 * Builds one shared default configuration at class load. The remember helper caches a compute
 * block per index in the composer and passes it to rememberSaveable with no inputs.
 */
package app.core;

public abstract class ModifierDefaults {
    public static final DefaultConfig DEFAULTS;

    static {
        InsetsValue insets = new InsetsValue(0);
        EmptyItems items = EmptyItems.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        ValueChecks.check(EmptyDefaults.INSTANCE);
        DEFAULTS = new DefaultConfig(null, 0, false, 0.0F, insets, false, 0, Defaults.EMPTY, items, 0, 0, 0, orientation, 0, 0);
    }

    public static final RememberedDefault remember(int index, UiComposer composer, int mask) {
        // When bit 0 of mask is set, the index argument is ignored and 0 is used.
        if ((mask & 1) != 0) {
            index = 0;
        }
        Object[] inputs = new Object[0];
        InstallmentsBinding installmentsBinding = RememberedDefault.BINDING;
        boolean changed = ((UiComposerImpl) composer).changed(index) | ((UiComposerImpl) composer).changed(0);
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        Object remembered = composerImpl.rememberedValue();
        // A new block is built when the index changed or nothing has been remembered yet (the
        // sentinel); otherwise the cached block is reused.
        if (changed || remembered == Sentinels.sentinel) {
            remembered = new ComputeBlock(index, 0);
            composerImpl.updateRememberedValue(remembered);
        }
        return (RememberedDefault) ComposeWidgetsB.rememberSaveable(inputs, installmentsBinding, (ActionCallback3) remembered, composerImpl, 0, 4);
    }
}
