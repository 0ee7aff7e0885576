package app.core;

/**
 * Declares no members, so it adds no behavior beyond being an AnimationSpec3.
 */
public final class NoOpTag implements AnimationSpec3 {
}
