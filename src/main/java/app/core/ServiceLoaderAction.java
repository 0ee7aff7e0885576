/*
 * PrivilegedAction whose run creates a ServiceLoader for LoadableService through the stored class
 * loader. Providers are located only when the loader is iterated.
 */
package app.core;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    @Override
    public final Object run() {
        return ServiceLoader.load(LoadableService.class, this.loader);
    }
}
