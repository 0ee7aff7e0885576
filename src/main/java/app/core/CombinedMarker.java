/*
 * Declares no members of its own; it only joins oP1 and jQ into one type.
 */
package app.core;

import app.core.jQ;
import app.core.oP1;

public interface CombinedMarker extends oP1, jQ {
}
