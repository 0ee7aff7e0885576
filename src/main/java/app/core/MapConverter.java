/*
 * Single-method interface that turns a Map into a result object of an unspecified type.
 */
package app.core;

import java.util.Map;

public interface MapConverter {
    Object convert(Map map);
}
