/*
 * Builds, once at class load, a logger named for the Ktor request-lifecycle plugin and a plugin
 * holder named RequestLifecycle from a g2 and a selector lambda.
 */
package app.core;

import app.core.ak1;
import app.core.g2;

public abstract class RequestLifecycleConfig {
    public static final PlatformDispatcher logger;
    public static final ControllerHolder requestLifecyclePlugin;

    static {
        logger = ak1.b().a().a("io.ktor.client.plugins.HttpRequestLifecycle");
        SelectorLambda selectorLambda = new SelectorLambda(21);
        requestLifecyclePlugin = new ControllerHolder("RequestLifecycle", new g2(3), selectorLambda);
    }

}
