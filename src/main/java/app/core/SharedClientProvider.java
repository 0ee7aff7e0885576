/*
 * Creates one PdfSaver on first request and returns that same instance on every later call.
 */
package app.core;

import android.content.Context;

public final class SharedClientProvider {
    public static final SharedClientProvider instance;
    public PdfSaver client;

    static {
        SharedClientProvider provider = new SharedClientProvider();
        provider.client = null;
        instance = provider;
    }

    public static PdfSaver getClient(Context context) {
        SharedClientProvider sharedClientProvider = instance;
        PdfSaver client;
        // Locking the instance makes the null check and the creation one step, so concurrent first
        // calls still build a single client. The first caller's context is used, preferring its
        // application context, and contexts passed later are ignored.
        synchronized (sharedClientProvider) {
            if (sharedClientProvider.client == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                sharedClientProvider.client = new PdfSaver(applicationContext, false);
            }
            client = sharedClientProvider.client;
        }
        return client;
    }
}
