package app.core;

/**
 * Subclasses supply their current state through resolveState.
 */
public abstract class AbstractViewModel extends SpecProvider {
    public abstract IntOffsetValue resolveState();
}
