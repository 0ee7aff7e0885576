/*
 * Singleton with one call that drops a RenderNode's recorded display list via discardDisplayList.
 */
package app.core;

import android.view.RenderNode;

public final class RenderNodeHelper {

    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    public final void releaseDisplayList(RenderNode node) {
        node.discardDisplayList();
    }
}
