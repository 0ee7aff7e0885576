/*
 * Holds every argument of a checkbox-with-label call so h can replay
 * LabeledCheckbox.checkboxWithAnnotatedLabel with them and the composer passed as its first
 * argument; the second argument is ignored.
 */
package app.core;

public final class RequestInvokerLambda implements vB0 {
    public final boolean checked;
    public final eg label;
    public final Av1 modifier;
    public final int firstValue;
    public final int secondValue;
    public final sB0 onCheckedChange;
    public final int changed;

    public RequestInvokerLambda(boolean checked, eg label, Av1 modifier, int firstValue, int secondValue, sB0 onCheckedChange, int changed) {
        this.checked = checked;
        this.label = label;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        OP composer = (OP) obj;
        // changed gets its lowest bit set before AppSupportUtils.interleaveBits, e.g. 6 becomes 7,
        // and h always returns LG2.a.
        LabeledCheckbox.checkboxWithAnnotatedLabel(this.checked, this.label, this.modifier, this.firstValue, this.secondValue, this.onCheckedChange, composer, AppSupportUtils.interleaveBits(this.changed | 1));
        return LG2.a;
    }
}
