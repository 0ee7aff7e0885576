/*
 * VP2 subtype that forwards its three constructor arguments to VP2 and, in J, passes the
 * WindowInsetsController held in VP2's field c to DP2.l.
 */
package app.core;

import android.view.Window;
import android.view.WindowInsetsController;

import app.core.DP2;
import app.core.FA0;
import app.core.VP2;

public final class WindowInsetsControllerHelper extends VP2
{
    public WindowInsetsControllerHelper(final Window window, final FA0 owner, final int features) {
        super(window, owner, features);
    }
    
    @Override
    public final void J() {
        DP2.l((WindowInsetsController)super.c);
    }
}
