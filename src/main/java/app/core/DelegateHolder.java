/*
 * Holds one EndpointProvider reference, set once in the constructor.
 */
package app.core;

public final class DelegateHolder {
    public final EndpointProvider delegate;

    public DelegateHolder(EndpointProvider endpointProvider) {
        this.delegate = endpointProvider;
    }
}
