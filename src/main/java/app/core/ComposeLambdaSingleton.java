/*
 * An operation, shared through INSTANCE, that calls the Function1 in object slot 0 with the
 * CompositionHandle in slot 1.
 */
package app.core;

public final class ComposeLambdaSingleton extends OperationBase {
    public static final ComposeLambdaSingleton INSTANCE = new ComposeLambdaSingleton(0, 2, 1);

    public ComposeLambdaSingleton(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, OperationTarget target, OperationContext context, OperationListener listener) {
        ((Function1) args.getObject(0)).invoke((CompositionHandle) args.getObject(1));
    }

    @Override
    public final String objectParameterName(int i) {
        // Slot 0 is named anchor and slot 1 composition; any other index falls back to the base
        // class.
        return BlendModeUtils.isSameParameter(i, 0) ? "anchor" : BlendModeUtils.isSameParameter(i, 1) ? "composition" : super.objectParameterName(i);
    }
}
