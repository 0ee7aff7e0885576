/*
 * Declares one accessor through which implementers expose their Payload2 value.
 */
package app.core;

public interface Snapshottable {
    Payload2 getPayload();
}
