/*
 * Holds a logger named for Ktor's HttpCache plugin, and a factory that passes content to yR0.w and
 * then builds an Rb from all three arguments.
 */
package app.core;

public abstract class HttpCacheLogger
{
    public static final Yj1 LOGGER;
    
    public static final Rb createHttpCachePlugin(final PF1 content, final sB0 handler, final sB0 extraHandler) {
        yR0.w(content, "content");
        return new Rb(content, handler, extraHandler);
    }
    
    static {
        LOGGER = pp1.n("io.ktor.client.plugins.HttpCache");
    }
}
