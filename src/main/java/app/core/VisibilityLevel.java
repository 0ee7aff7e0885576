package app.core;

public final class VisibilityLevel extends VisibilityBase {
    /**
     * Shared instance for the "internal" level, created with isPublic false.
     */
    public static final VisibilityLevel INTERNAL = new VisibilityLevel("internal", false);

    public VisibilityLevel(String name, boolean isPublic) {
        super(name, isPublic);
    }
}
