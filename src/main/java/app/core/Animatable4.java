package app.core;

public interface Animatable4 {
    /**
     * The Resumable last argument lets animate finish by continuation instead of returning
     * directly.
     */
    Object animate(InputSource2 source, BinaryFunction block, Resumable continuation);
    float scale(float value);
    boolean isReady();
    boolean isActive();
    boolean isFocused();
}
