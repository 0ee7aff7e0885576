/*
 * Resolves a type by fetching a built-in class descriptor from the module, reporting an error when
 * none exists.
 */
package app.core;

public final class BuiltinTypeResolver extends BaseTypeResolver {
    public BuiltinTypeResolver(Object obj) {
        super(obj);
    }

    @Override
    public final Callback2 resolveType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        BuiltinClassDescriptor descriptor = moduleDescriptor.getBuiltIns().getTypes().findBuiltin(true);
        if (descriptor != null) {
            return descriptor;
        }
        ErrorReporter.reportError(49);
        // Reached only if reportError returns; throwing null raises NullPointerException.
        throw null;
    }
}
