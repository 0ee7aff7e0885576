/*
 * Adapts a two-argument composable callback into one of two PIN login screens, passing along a
 * stored name, a transform action and an error callback. Which constructor is called fixes kind:
 * name first gives kind 1, action first gives kind 0, and the trailing int is ignored.
 */
package app.core;

public final class ComposeLambdaAdapter implements SuspendFunction2 {
    public final int kind;
    public final String name;
    public final ComposeAction transform;
    public final ActionCallback3 callback;

    public ComposeLambdaAdapter(String name, ComposeAction transformLambda, ActionCallback3 onErrorLambda, int i) {
        this.kind = 1;
        this.name = name;
        this.transform = transformLambda;
        this.callback = onErrorLambda;
    }

    public ComposeLambdaAdapter(ComposeAction transformLambda, String name, ActionCallback3 onErrorLambda, int i) {
        this.kind = 0;
        this.transform = transformLambda;
        this.name = name;
        this.callback = onErrorLambda;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        UiComposer composer = (UiComposer) v;
        // Only the first argument is used, cast to UiComposer. Kind 0 shows PinLoginContent, and
        // any other kind goes to KindHolder.showPin.
        switch (kind) {
            case 0: {
                return invoke2(composer);
            }
            default: {
                return invoke(composer);
            }
        }
    }

    private UnitResult invoke(UiComposer composer) {
        KindHolder.showPin(AppSupportUtils.interleaveBits(1), this.name, composer, this.transform, this.callback);
        return UnitResult.INSTANCE;
    }

    private UnitResult invoke2(UiComposer composer) {
        PinLoginContent.show(AppSupportUtils.interleaveBits(1), this.name, composer, this.transform, this.callback);
        return UnitResult.INSTANCE;
    }
}
