/*
 * Builds the shared apiClient once, at class initialization, after registering the standard
 * applier with ColorResources.
 */
package app.core;

public abstract class ApiClientHolder {
    public static final ColorSpace2 apiClient;

    static {
        ColorResources.register(ComposeApplier.standard);
        ComposeApplier composeApplier = ComposeApplier.applier;
        apiClient = new ColorSpace2(composeApplier);
    }
}
