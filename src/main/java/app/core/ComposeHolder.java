/*
 * Pairs a LinearLayout with a ComposeView; both references are fixed at construction and exposed
 * as public final fields.
 */
package app.core;

import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeHolder {
    public final LinearLayout linearLayout;
    public final ComposeView composeView;

    public ComposeHolder(LinearLayout linearLayout, ComposeView composeView) {
        this.linearLayout = linearLayout;
        this.composeView = composeView;
    }
}
