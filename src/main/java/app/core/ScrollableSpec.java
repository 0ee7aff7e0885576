package app.core;

/**
 * Declares nothing of its own beyond Response2.
 */
public interface ScrollableSpec extends Response2 {

}
