/*
 * When invoked, registers a lazily wrapped NavigateBackCallbackFactory under key on the
 * NavigationController and returns Unit. kind 0 builds the factory with 0, and every other kind
 * builds it with 3.
 */
package app.core;

public final class DeferredAction3 implements ActionCallback3 {
    public final int kind;
    public final NavigationController target;
    public final String key;

    public DeferredAction3(NavigationController navigationController, String str, int i) {
        this.kind = i;
        this.target = navigationController;
        this.key = str;
    }

    @Override // app.core.ActionCallback3
    public final Object invoke() {
        String key = this.key;
        NavigationController navigationController = this.target;
        // Any kind other than 0, negative values included, falls to the default branch.
        switch (this.kind) {
            case 0:
                NavigateBackCallbackFactory bo = new NavigateBackCallbackFactory(navigationController, 0);
                // The registration stores the lazy wrapper from CoroutineLauncher.lazy, not a
                // factory call result.
                navigationController.registerLazy(key, CoroutineLauncher.lazy(bo));
                return Unit.INSTANCE;
            default:
                NavigateBackCallbackFactory bo2 = new NavigateBackCallbackFactory(navigationController, 3);
                navigationController.registerLazy(key, CoroutineLauncher.lazy(bo2));
                return Unit.INSTANCE;
        }
    }
}
