/*
 * Static helper that passes an x,y hotspot to the given view's drawableHotspotChanged.
 */
package app.core;

import android.view.View;

public abstract class ViewHotspotHelper {
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
