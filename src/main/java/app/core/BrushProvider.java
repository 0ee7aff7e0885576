/*
 * Interface whose single method, getBrush, returns an xg object.
 */
package app.core;

import app.core.xg;

public interface BrushProvider {
   xg getBrush();
}
