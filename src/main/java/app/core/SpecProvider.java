/*
 * A spec base where only getDurationMillis must be supplied. The transition and fallback specs
 * default to null, and the default spec to the shared no0.c value.
 */
package app.core;

public abstract class SpecProvider {
    public HT getTransitionSpec() {
        return null;
    }

    public abstract Long getDurationMillis();

    public LocationRepository getDefaultSpec() {
        LocationRepository.Companion.getClass();
        return no0.c;
    }

    public HttpResponse2 getFallbackSpec() {
        return null;
    }
}
