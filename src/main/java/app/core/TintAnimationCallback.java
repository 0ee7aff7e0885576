/*
 * Keeps a drawable's tint in step with stateHolder.b.y during an animation: at start it applies
 * the one colour for state C, and at end it restores the whole list. Both callbacks do nothing
 * when the list is null.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import app.core.So1;
import app.core.Uo1;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final So1 stateHolder;

    public TintAnimationCallback(So1 stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList tintList = this.stateHolder.b.y;
        if (tintList != null) {
            drawable.setTintList(tintList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        Uo1 tintSource = this.stateHolder.b;
        ColorStateList tintList = tintSource.y;
        if (tintList != null) {
            // Apply the colour for the current drawable state while the animation runs
            drawable.setTint(tintList.getColorForState(tintSource.C, tintList.getDefaultColor()));
        }
    }
}
