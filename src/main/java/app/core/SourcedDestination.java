/*
 * Event payload that also exposes the source it came from through getSource.
 */
package app.core;

public interface SourcedDestination extends EventPayload {
   SourceInfo getSource();
}
