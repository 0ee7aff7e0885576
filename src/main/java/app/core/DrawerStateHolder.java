/*
 * Holds a navigation drawer's anchored drag state, built from a starting value, the shared drawer
 * animation spec and the shared value-change check.
 */
package app.core;

public final class DrawerStateHolder {
    public final AnchoredDragState drawerState;

    public DrawerStateHolder(DrawerValue drawerValue) {
        SharedLambdas confirmValueChange = SharedLambdas.confirmValueChange;
        TweenAnimationSpec animationSpec = NavigationDrawerConstants.animationSpec;
        // Positional and velocity thresholds both resolve through this holder.
        this.drawerState = new AnchoredDragState(drawerValue, new IndexedFunction1(27, this), new IndexedFunction0(26, this), animationSpec, confirmValueChange);
    }

    /**
     * Never returns despite its Density type: it always throws IllegalArgumentException with a
     * message naming the holder, to be called when no density has been set.
     */
    public static final Density throwMissingDensity(DrawerStateHolder drawerStateHolder) {
        String str;
        drawerStateHolder.getClass();
        str = "The density on DrawerState (" + drawerStateHolder + ") was not set. Did you use DrawerState with the Drawer composable?";
        throw new IllegalArgumentException(str.toString());
    }
}
