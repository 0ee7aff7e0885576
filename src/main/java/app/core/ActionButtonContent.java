/*
 * Composable content function that draws one action button from a stored title, enabled flag and
 * callback, discarding the integer argument and always returning Unit.
 */
package app.core;

public final class ActionButtonContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final ActionCallback onAction;

    public ActionButtonContent(int i, String str, ActionCallback actionCallback, boolean z) {
        this.title = str;
        this.enabled = z;
        this.onAction = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The composer and the three stored fields go straight to ActionButton, so a new instance
        // is needed for any change of title, state or callback.
        ActionButtons.ActionButton(AppSupportUtils.interleaveBits(1), this.title, composer, this.onAction, this.enabled);
        return Unit.INSTANCE;
    }
}
