/*
 * Abstract base whose subclasses supply an FY1 through getSource.
 */
package app.core;

import app.core.FY1;

public abstract class ItemSource {
    public abstract FY1 getSource();
}
