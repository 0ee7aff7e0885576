package app.core;

/**
 * Implements AnimationSpec3 with no members of its own.
 */
public final class EmptyCallback implements AnimationSpec3 {}
