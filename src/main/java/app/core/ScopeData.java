package app.core;

public final class ScopeData implements HttpRequestView {
    public final RequestMethod details;
    public final HttpCall parent;
    public final RoutePath route;
    public final SpecProvider metadata;
    public final ActionRepository actions;
    public final AttributeStore attributes;

    public ScopeData(HttpCall call, RequestDataBundle data) {
        ArgChecks.notNull(data, "data");
        this.parent = call;
        this.details = data.details;
        this.route = data.route;
        this.metadata = data.metadata;
        this.actions = data.actions;
        this.attributes = data.attributes;
    }

    @Override
    public final RequestMethod getDetails() {
        return this.details;
    }

    @Override
    public final HttpCall getParent() {
        return this.parent;
    }

    @Override
    public final SpecProvider getMetadata() {
        return this.metadata;
    }

    @Override
    public final LocationRepository getActions() {
        return this.actions;
    }

    @Override
    public final ContextSet getScope() {
        return this.parent.getContext();
    }

    @Override
    public final RoutePath getRoute() {
        return this.route;
    }

    @Override
    public final AttributeStore getAttributes() {
        return this.attributes;
    }
}
