/*
 * Copies the builder's two maps into new HashMaps, so later changes to the builder's maps do not
 * reach this registry.
 */
package app.core;

import java.util.HashMap;

public final class ExpressionRegistry {
    public final HashMap primary;
    public final HashMap secondary;

    public ExpressionRegistry(RegistryBuilder registryBuilder) {
        this.primary = new HashMap((HashMap) registryBuilder.primaryMap);
        this.secondary = new HashMap((HashMap) registryBuilder.secondaryMap);
    }
}
