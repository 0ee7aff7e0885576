/*
 * Relays an animator's start or end to the host's animation target by toggling its animating flag.
 * One listener is built for each event kind, and the type fixed at construction decides which
 * callback acts. The other callback falls through to the adapter's empty default.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    // 0 reports the start of the animation to the owner, 1 its end.
    public final int animationType;
    public final AnimationHost owner;

    public AnimatorStateListener(AnimationHost owner, int animationType) {
        this.animationType = animationType;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only type 1 reacts here, so a listener built with type 0 leaves the flag untouched when
        // the animation ends.
        switch (this.animationType) {
            case 1:
                this.owner.animationTarget.setAnimating(false);
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.animationType) {
            case 0:
                this.owner.animationTarget.setAnimating(true);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
