package app.core;

public abstract class ShapeTokens {
    /**
     * Slot instance created once when the class loads.
     */
    public static final ComposableSlot defaultSpec = new ComposableSlot(612572536, ScreenContent4.content20, false);
}
