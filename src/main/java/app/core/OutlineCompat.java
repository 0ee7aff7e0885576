/*
 * Static helper that sets an Outline's shape from a convex Path.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineCompat {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
