/*
 * Reads and sets a RenderNode's ambient and spot shadow colours through one shared instance,
 * passing each call straight to the node.
 */
package o;

import android.graphics.RenderNode;

public final class RenderNodeShadowColors {
    /**
     * The class holds no state, so any caller can share this instance.
     */
    public static final RenderNodeShadowColors INSTANCE = new RenderNodeShadowColors();

    public final int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public final void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public final void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
