/*
 * Static helper that sets an Outline's shape from a Path.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineSupport {

    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
