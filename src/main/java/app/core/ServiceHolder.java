/*
 * Builds a service from context, config and source once, at construction, and keeps it.
 */
package app.core;

public final class ServiceHolder {
    public final GraphicsLayerScope2 service;

    public ServiceHolder(ServiceContext context, ServiceConfig config, ServiceSource source) {
        this.service = new GraphicsLayerScope2(context, config, source, 20);
    }
}
