/*
 * Mutable holder for an animation's value, index, active flag and start and end floats.
 */
package app.core;

public final class AnimationState {
    public Object value;
    public int index;
    public boolean active;
    public float startValue;
    public float endValue;
}
