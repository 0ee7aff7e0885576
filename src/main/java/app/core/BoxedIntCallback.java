package app.core;

public final class BoxedIntCallback implements NullaryFunction {
    public final UnaryFunction callback;
    public final int value;

    public BoxedIntCallback(int value, UnaryFunction callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Boxed because the callback takes an Object. Whatever it returns is ignored, and Unit is
        // always returned.
        Integer boxed = value;
        this.callback.invoke(boxed);
        return UnitValue.INSTANCE;
    }

}
