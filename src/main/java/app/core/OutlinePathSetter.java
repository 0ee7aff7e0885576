package app.core;

import android.graphics.Outline;

import app.core.Wd;
import app.core.kK1;

public final class OutlinePathSetter {
    public static final OutlinePathSetter INSTANCE = new OutlinePathSetter();

    public final void setOutlinePath(Outline outline, kK1 androidPath) {
        // Only a Wd carries an android.graphics.Path. Any other kK1 throws.
        if (!(androidPath instanceof Wd)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        outline.setPath(((Wd) androidPath).a);
    }
}
