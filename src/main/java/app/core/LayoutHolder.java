/*
 * Holds one LinearLayout reference in view, fixed at construction.
 */
package app.core;

import android.widget.LinearLayout;

public final class LayoutHolder {
    public final LinearLayout view;

    public LayoutHolder(LinearLayout linearLayout) {
        this.view = linearLayout;
    }
}
