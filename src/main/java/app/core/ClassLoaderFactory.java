/*
 * Builds a DelegateLastClassLoader that searches the given path before asking the parent.
 */
package app.core;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
    public static void noop() {
    }

    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader parent, String path) {
        return new DelegateLastClassLoader(path, parent);
    }
}
