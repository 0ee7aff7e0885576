/*
 * Static wrapper that passes an int straight to View.setImportantForContentCapture on the given
 * view.
 */
package app.core;

import android.view.View;

public abstract class ContentCaptureHelper2
{
    public static void setImportantForContentCapture(final View view, final int importantForContentCapture) {
        view.setImportantForContentCapture(importantForContentCapture);
    }
}
