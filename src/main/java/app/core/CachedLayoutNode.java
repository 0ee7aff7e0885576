/*
 * A modifier node that other nodes find by traversal under the same key as
 * ScrollableContainerNode, carrying one mutable needsUpdate flag.
 */
package app.core;

import androidx.compose.foundation.gestures.ScrollableContainerNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class CachedLayoutNode extends Modifier.Node implements TraversableNode {
    public static final Object SIZE_CACHE = ScrollableContainerNode.TraverseKey;

    public boolean needsUpdate;

    @Override
    public final Object getTraverseKey() {
        return SIZE_CACHE;
    }
}
