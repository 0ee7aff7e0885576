package it.inps.mobile.app;

/** The app's build constants (the manifest's package and the links the services match). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "it.inps.mobile.app";
    /** The link of the pension-outcome sub-service in the services list. */
    public static final String URL_ESITO_DOMANDE_PENSIONE = "esitodomandepensione";
}
