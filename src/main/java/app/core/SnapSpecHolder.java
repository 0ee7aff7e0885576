/*
 * Holds one shared ComposableSlot that wraps ScreenContent4.content12 and is built once at class
 * load.
 */
package app.core;

public abstract class SnapSpecHolder {
    public static final ComposableSlot SNAP_SPEC = new ComposableSlot(856263980, ScreenContent4.content12, false);
}
