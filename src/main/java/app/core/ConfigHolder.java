/*
 * Holds one EndpointProvider, set once at construction in a final field.
 */
package app.core;

public final class ConfigHolder {
    public final EndpointProvider config;

    public ConfigHolder(EndpointProvider endpointProvider) {
        this.config = endpointProvider;
    }
}
