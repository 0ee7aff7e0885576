/*
 * Three strictness levels for parsing: STRICT, SMART and LENIENT.
 */
package app.core;

public enum ParseStrictness {
    STRICT,
    SMART,
    LENIENT
}
