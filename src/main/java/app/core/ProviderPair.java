/*
 * Pairs two providers, each read through its own getter.
 */
package app.core;

public interface ProviderPair {
    Callback2 getFirstProvider();

    SecondProvider getSecondProvider();
}
