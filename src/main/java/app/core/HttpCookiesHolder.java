/*
 * Holds one shared logger for the HTTP cookies client plugin, created through Ktor's simple logger
 * factory.
 */
package app.core;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;
import org.slf4j.Logger;
public abstract class HttpCookiesHolder {
    public static final Logger httpCookiesPlugin = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpCookies");
}
