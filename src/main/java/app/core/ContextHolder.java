package app.core;

public final class ContextHolder {
    public final ContextualScope appContext;

    public ContextHolder(ContextualScope context) {
        // A null context is rejected at construction.
        Checks.checkNotNullParameter(context, "context");
        this.appContext = context;
    }
}
