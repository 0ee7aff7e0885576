package app.core;

public abstract class HttpCookiesHolder {
    /**
     * Created once at class load, keyed by the HttpCookies plugin class name.
     */
    public static final PlatformDispatcher httpCookiesPlugin = SerializationFactory.create("io.ktor.client.plugins.HttpCookies");
}
