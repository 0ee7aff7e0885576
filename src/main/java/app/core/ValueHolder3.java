/*
 * Abstract type whose only member, getValue, returns a tA2 supplied by subclasses.
 */
package app.core;

import app.core.tA2;

public abstract class ValueHolder3 {
   public abstract tA2 getValue();
}
