/*
 * Function2 callback that draws a section title: invoking it with a composer renders SectionTitle
 * with the stored title, color and action, then returns Unit.
 */
package app.core;

public final class ActionInvoker implements Function2 {
    public final String title;
    public final long color;
    public final ActionCallback action;

    public ActionInvoker(String title, long color, ActionCallback action, int i) {
        this.title = title;
        this.color = color;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The change flags passed on come from AppSupportUtils.interleaveBits(1); the integer
        // argument is only checked for null.
        int changed = AppSupportUtils.interleaveBits(1);
        SectionTitleComposables.SectionTitle(this.title, this.color, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
