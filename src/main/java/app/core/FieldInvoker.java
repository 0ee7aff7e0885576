/*
 * Wraps a reflected field with an integer kind that decides how invoke treats its arguments: kind
 * 1 formats them and applies them as a list, and every other kind defers to the parent handler.
 */
package app.core;

import java.lang.reflect.Field;

public final class FieldInvoker extends FieldHandler {
    public final int kind;

    public FieldInvoker(Field field, boolean accessible, int kind) {
        super(field, accessible);
        this.kind = kind;
    }

    @Override
    public void invoke(Object[] args) {
        int i = this.kind;
        switch (i) {
            case 1:
                CharsetNameFormatter.format(this, args);
                apply(CollectionUtils.toList(args));
                break;
            default:
                super.invoke(args);
                break;
        }
    }
}
