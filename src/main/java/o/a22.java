package o;

import android.graphics.RenderNode;

/**
 * Stateless singleton. Each method forwards one ambient or spot shadow color, as an ARGB int, to
 * the given RenderNode.
 */
public final class a22 {
    public static final a22 a = new a22();

    public final int a(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public final int b(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public final void c(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public final void d(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }
}
