package app.core;

import app.core.BG;
import app.core.Ir1;

/**
 * Extends BG with access to layout info through getLayoutInfo.
 */
public interface LayoutStateHolder extends BG {

    public abstract Ir1 getLayoutInfo();
}
