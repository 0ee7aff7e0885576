package app.core;

import app.core.vI2;

/**
 * Adds no members of its own to vI2.
 */
public interface Marker extends vI2 {}
