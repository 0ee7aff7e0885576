/*
 * Base handler whose four hooks default to doing nothing: canHandle returns false, onStarted and
 * onStopped are empty, and createHandle returns null. Subclasses override only what they need.
 */
package app.core;

public abstract class ExtensionHandler {

    public boolean canHandle(ExtensionContext context) {
        return false;
    }

    public void onStarted(ExtensionContext context) {
    }

    public void onStopped(ExtensionContext context) {
    }

    public ExtensionHandle createHandle(ExtensionRequest request) {
        return null;
    }
}
