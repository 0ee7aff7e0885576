/*
 * Singleton helper that discards a given RenderNode's display list.
 */
package app.core;

import android.view.RenderNode;

public final class RenderNodeHelper2 {
    public static final RenderNodeHelper2 INSTANCE = new RenderNodeHelper2();

    public final void discard(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
